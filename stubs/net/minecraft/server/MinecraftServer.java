// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Map;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;

public class MinecraftServer {

    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_3218 overworld;
    private final class_3324 playerManager = new class_3324();
    private int ticks;

    public MinecraftServer() { this(Map.of()); }

    /** A world reloaded from the compounds that save() handed back. */
    public MinecraftServer(Map<String, class_2487> saved) {
        overworld = new class_3218(this, new class_26(saved));
        // Registry access and environment are passed as null, unlike Fabric.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
    }

    public class_3218 method_30002() { return overworld; }
    public class_3324 method_3760() { return playerManager; }
    public int method_3780() { return ticks; }

    public void tick() {
        ticks++;
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void connect(class_3222 player) {
        overworld.spawn(player);
        playerManager.method_14571().add(player);
        player.field_13987 = new class_3244(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, null, this);
    }

    public void disconnect(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, this);
        remove(player);
    }

    /** The player comes back as a new entity with the same UUID and connection. */
    public class_3222 respawn(class_3222 old) {
        // Only the UUID and connection carry over, whereas Minecraft copies state from the old
        // player onto the new one.
        class_3222 player = new class_3222();
        player.uuid = old.uuid;
        player.field_13987 = old.field_13987;
        player.field_13987.field_14140 = player;
        remove(old);
        overworld.spawn(player);
        playerManager.method_14571().add(player);
        // Always false, as after death.
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, player, false);
        return player;
    }

    public Map<String, class_2487> save() { return overworld.method_17983().save(); }

    private void remove(class_3222 player) {
        player.removed = true;
        overworld.entities.remove(player);
        playerManager.method_14571().remove(player);
    }
}
