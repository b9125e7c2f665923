// Stand-in for Minecraft's CampfireBlock.
package net.minecraft;

public final class class_3922 {

    public static final class_2746 field_17352 = new class_2746("lit");

    private class_3922() {}
}
