// Stand-in for Minecraft's World.
package net.minecraft;

public abstract class class_1937 {

    public static final class_2960 field_25179 = class_2960.method_60655("minecraft", "overworld");
}
