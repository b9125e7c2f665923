// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

public final class class_1294 {

    /**
     * Strings here, unlike Minecraft's effect entries.
     */
    public static final String field_5909 = "slowness";
    public static final String field_5911 = "weakness";
    public static final String field_5916 = "nausea";
    public static final String field_38092 = "darkness";

    private class_1294() {}
}
