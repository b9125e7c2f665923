// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2168 {

    private final class_3222 player;
    private final int level;

    /** A null player is the server console, of level 4. */
    public class_2168(class_3222 player) {
        this.player = player;
        this.level = player == null ? 4 : player.permissionLevel;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    public boolean method_9259(int required) { return level >= required; }
}
