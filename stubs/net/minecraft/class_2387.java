// Stand-in for Minecraft's JukeboxBlock.
package net.minecraft;

public final class class_2387 {

    public static final String field_11180 = "has_record";

    private class_2387() {}
}
