// Stand-in for Minecraft's Blocks.
package net.minecraft;

public final class class_2246 {

    public static final class_2248 AIR = new class_2248(false);
    public static final class_2248 STONE = new class_2248(true);
    public static final class_2248 field_10223 = new class_2248(true);  // JUKEBOX
    public static final class_2248 field_10504 = new class_2248(true);  // BOOKSHELF
    public static final class_2248 field_40276 = new class_2248(true);  // CHISELED_BOOKSHELF
    /**
     * Marked non-solid here, though Minecraft gives lanterns and campfires a collision shape.
     */
    public static final class_2248 field_16541 = new class_2248(false); // LANTERN
    public static final class_2248 field_22110 = new class_2248(false); // SOUL_LANTERN
    public static final class_2248 field_17350 = new class_2248(false); // CAMPFIRE
    public static final class_2248 field_23860 = new class_2248(false); // SOUL_CAMPFIRE

    private class_2246() {}
}
