// Stand-in for Minecraft's Items.
package net.minecraft;

public final class class_1802 {

    /**
     * Each field is a bare item with no properties or registry entry, unlike the game's registered
     * items.
     */
    public static final class_1792 field_8176 = new class_1792(); // COOKED_BEEF
    public static final class_1792 field_8208 = new class_1792(); // MUSHROOM_STEW
    public static final class_1792 field_8261 = new class_1792(); // COOKED_PORKCHOP
    public static final class_1792 field_8308 = new class_1792(); // RABBIT_STEW
    public static final class_1792 field_8347 = new class_1792(); // COOKED_MUTTON
    public static final class_1792 field_8373 = new class_1792(); // COOKED_COD
    public static final class_1792 field_8509 = new class_1792(); // COOKED_SALMON
    public static final class_1792 field_8512 = new class_1792(); // BAKED_POTATO
    public static final class_1792 field_8515 = new class_1792(); // BEETROOT_SOUP
    public static final class_1792 field_8544 = new class_1792(); // COOKED_CHICKEN
    public static final class_1792 field_8741 = new class_1792(); // PUMPKIN_PIE
    public static final class_1792 field_8752 = new class_1792(); // COOKED_RABBIT
    public static final class_1792 field_8766 = new class_1792(); // SUSPICIOUS_STEW

    private class_1802() {}
}
