// Stand-in for Minecraft's BlockTags.
package net.minecraft;

public final class class_3481 {

    /**
     * Strings here, not Minecraft's tag keys.
     */
    public static final String field_16443 = "beds";
    public static final String field_15479 = "wool_carpets";
    public static final String field_15470 = "flower_pots";
    public static final String field_26983 = "candles";
    public static final String field_15501 = "banners";

    private class_3481() {}
}
