// Stand-in for Minecraft's Formatting: RED, GOLD, BOLD, DARK_RED, GRAY.
package net.minecraft;

public enum class_124 {
    field_1061, field_1065, field_1067, field_1079, field_1080
}
