/*
 * Carries one float from server to client under the psychology:stress id. CODEC encodes it through
 * the record's value accessor and rebuilds it with the canonical constructor. Psychology registers
 * and sends it, and PsychologyClient copies value into its stress field.
 */
package com.beldavik.mod;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Server -> client: the player's current stress (0-100). */
public record StressPayload(float value) implements class_8710 {

    public static final class_8710.class_9154<StressPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655(Psychology.MOD_ID, "stress"));

    public static final class_9139<class_9129, StressPayload> CODEC =
            class_9139.method_56434(class_9135.field_48552, StressPayload::value, StressPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
