/*
 * Server entry point: it registers the stress payload, starts StressTicker and SleepHandler, and
 * hooks three events around the persistent StressState. On join, the stored stress is sent to the
 * client, and on a player's first join the tips are queued for 100 ticks later. On respawn, stress
 * is set to 0. The psychology command offers the tips to anyone and a permission-gated stress
 * setter. The payload type is registered first because every handler below may send it.
 */
package com.beldavik.mod;

import com.mojang.brigadier.arguments.FloatArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class Psychology implements ModInitializer {

    public static final String MOD_ID = "psychology";

    @Override
    public void onInitialize() {
        PayloadTypeRegistry.playS2C().register(StressPayload.ID, StressPayload.CODEC);

        StressTicker.register();
        SleepHandler.register();

        // Sync stress and show the how-it-works tips the first time a world sees
        // the player (singleplayer / first login on a server).
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 p = handler.field_14140;
            StressState st = StressState.get(server);
            // This is sent on every join, so a client whose HUD was reset to 0 on disconnect shows
            // the saved value again.
            ServerPlayNetworking.send(p, new StressPayload(st.get(p.method_5667())));
            if (!st.hasSeenTips(p.method_5667())) {
                // The UUID is marked before the delayed message is scheduled, so the tips are
                // queued at most once per UUID even if the player leaves before the delay ends.
                st.markTipsSeen(p.method_5667());
                StressTicker.schedule(server, 100, () -> showTips(p));
            }
        });

        // Respawning resets stress.
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) ->
                StressTicker.setAndSync(newPlayer, 0));

        // Commands: /psychology stress <value> requires OP; /psychology tips is open to all,
        // but only ever addresses the player who typed it.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                dispatcher.register(class_2170.method_9247(MOD_ID)
                        .then(class_2170.method_9247("tips")
                                .executes(ctx -> {
                                    showTips(ctx.getSource().method_9207());
                                    return 1;
                                }))
                        .then(class_2170.method_9247("stress")
                                .requires(src -> src.method_9259(2))
                                .then(class_2170.method_9244("value", FloatArgumentType.floatArg(0, 100))
                                        .executes(ctx -> {
                                            // This always targets whoever ran the command, never
                                            // another player.
                                            StressTicker.setAndSync(ctx.getSource().method_9207(),
                                                    FloatArgumentType.getFloat(ctx, "value"));
                                            return 1;
                                        })))));
    }

    /** Short chat explanation of the mechanic. */
    private static void showTips(class_3222 p) {
        // This also runs from the task scheduled on join, 100 ticks after it captured p, so
        // p.method_31481() is checked before any message goes out.
        if (p.method_31481()) {
            return;
        }
        p.method_43496(class_2561.method_43471("msg.psychology.tip.title")
                .method_27695(class_124.field_1065, class_124.field_1067));
        p.method_43496(class_2561.method_43471("msg.psychology.tip.what").method_27692(class_124.field_1080));
        p.method_43496(class_2561.method_43471("msg.psychology.tip.relief").method_27692(class_124.field_1080));
        // The last line embeds a component built from key.psychology.settings, the same binding
        // PsychologyClient registers.
        p.method_43496(class_2561.method_43469("msg.psychology.tip.settings",
                class_2561.method_43472("key.psychology.settings")).method_27692(class_124.field_1080));
    }
}
