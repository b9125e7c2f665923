// Stand-in for Minecraft's LightType: BLOCK, SKY.
package net.minecraft;

public enum class_1944 {
    field_9282, field_9284
}
