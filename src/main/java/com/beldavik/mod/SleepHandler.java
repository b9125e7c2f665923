package com.beldavik.mod;

import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1588;
import net.minecraft.class_1944;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class SleepHandler {

    private SleepHandler() {
    }

    public static void register() {
        // Sleeping through the night calms; a nightmare is likely in the dark or
        // near hostile mobs, and possible under high stress.
        EntitySleepEvents.STOP_SLEEPING.register((entity, sleepingPos) -> {
            // Only server players carry stress.
            if (!(entity instanceof class_3222 p)) {
                return;
            }
            class_3218 w = (class_3218) p.method_37908();
            if (!w.method_8530()) {
                return; // woke before morning -> no rest
            }
            StressState state = StressState.get(p.method_5682());
            float s = state.get(p.method_5667());

            // Sleeping in light below 5 or within the 24.0 box of any class_1588 makes the night
            // unsafe.
            boolean dark = w.method_8314(class_1944.field_9282, sleepingPos) < 5;
            boolean noisy = !w.method_8390(class_1588.class,
                    new class_238(sleepingPos).method_1014(24.0),
                    e -> true).isEmpty();
            boolean unsafe = dark || noisy;

            // Unsafe: 70% nightmare. Safe with stress over 70: 25%. Otherwise 0, so a safe night
            // always calms.
            float chance = unsafe ? 0.7F : (s > 70.0F ? 0.25F : 0.0F);
            if (p.method_59922().method_43057() < chance) {
                nightmare(p, s);
            } else if (!unsafe) {
                // Example: 50 → 20. Results below 0 are bounded by StressState.set.
                StressTicker.setAndSync(p, s - 30.0F);
                p.method_7353(class_2561.method_43471("msg.psychology.slept_well"), true);
            }
        });
    }

    private static void nightmare(class_3222 p, float stress) {
        // Terror instead of refuge: heavier stress, a short hard core of bad
        // effects, and a long weaker tail.
        StressTicker.setAndSync(p, stress + 25.0F);
        p.method_6092(new class_1293(class_1294.field_5916, 200, 0));   // Nausea I, 10s
        p.method_6092(new class_1293(class_1294.field_38092, 300, 0));  // Darkness I, 15s
        p.method_6092(new class_1293(class_1294.field_5909, 600, 0));   // Slowness I, 30s
        p.method_6092(new class_1293(class_1294.field_5911, 2400, 0));  // Weakness I, 2min
        p.method_7353(class_2561.method_43471("msg.psychology.nightmare").method_27692(class_124.field_1061), true);
    }
}
