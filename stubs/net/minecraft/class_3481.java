// Stand-in for Minecraft's BlockTags.
package net.minecraft;

public final class class_3481 {

    public static final class_6862 field_16443 = new class_6862("beds");
    public static final class_6862 field_15479 = new class_6862("wool_carpets");
    public static final class_6862 field_15470 = new class_6862("flower_pots");
    public static final class_6862 field_26983 = new class_6862("candles");
    public static final class_6862 field_15501 = new class_6862("banners");

    private class_3481() {}
}
