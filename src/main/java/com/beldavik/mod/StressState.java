/*
 * Server-wide saved data keyed by player UUID, holding each player's stress and the set of players
 * already shown the tips. get always fetches the one instance named psychology_stress from the
 * storage of server.method_30002(), so the player's current world does not matter. Each change
 * calls method_80. method_75 writes a stress compound and a tips string list, and fromNbt reads
 * them back.
 */
package com.beldavik.mod;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_3532;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

/** Persists per-player stress, plus which players have seen the first-time tips. */
public class StressState extends class_18 {

    private final Map<UUID, Float> stress = new HashMap<>();
    private final Set<UUID> tipsSeen = new HashSet<>();

    public static final class_18.class_8645<StressState> TYPE =
            new class_18.class_8645<>(StressState::new, StressState::fromNbt, null);

    public static StressState get(MinecraftServer server) {
        return server.method_30002().method_17983()
                .method_17924(TYPE, "psychology_stress");
    }

    public float get(UUID id) {
        // A player with no entry reads as 0, and no entry is created for them.
        return stress.getOrDefault(id, 0.0F);
    }

    public void set(UUID id, float value) {
        // Callers such as setAndSync with s - 30 or stress + 25 may pass any float. The value is
        // stored after a method_15363 call with bounds 0 and 100.
        stress.put(id, class_3532.method_15363(value, 0.0F, 100.0F));
        method_80();
    }

    /** Whether the player has already been shown the tips. */
    public boolean hasSeenTips(UUID id) {
        return tipsSeen.contains(id);
    }

    public void markTipsSeen(UUID id) {
        // method_80 runs only when the UUID was newly added, so repeated calls change nothing.
        if (tipsSeen.add(id)) {
            method_80();
        }
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 lookup) {
        class_2487 c = new class_2487();
        // Each stress entry is stored as a float under the player's UUID string.
        stress.forEach((k, v) -> c.method_10548(k.toString(), v));
        nbt.method_10566("stress", c);
        class_2499 tips = new class_2499();
        for (UUID id : tipsSeen) {
            tips.add(class_2519.method_23256(id.toString()));
        }
        nbt.method_10566("tips", tips);
        return nbt;
    }

    public static StressState fromNbt(class_2487 nbt, class_7225.class_7874 lookup) {
        StressState s = new StressState();
        class_2487 c = nbt.method_10562("stress");
        for (String key : c.method_10541()) {
            // Keys are parsed back with UUID.fromString, which throws on a key that is not a UUID
            // string.
            s.stress.put(UUID.fromString(key), c.method_10583(key));
        }
        class_2499 tips = nbt.method_10554("tips", 8); // 8 = string tag
        for (int i = 0; i < tips.size(); i++) {
            s.tipsSeen.add(UUID.fromString(tips.method_10608(i)));
        }
        return s;
    }
}
