// Stand-in for Minecraft's CampfireBlock.
package net.minecraft;

public final class class_3922 {

    public static final String field_17352 = "lit";

    private class_3922() {}
}
