// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public final class class_3417 {

    public static final class_3414 field_14726 = new class_3414("entity.player.breath");
    public static final class_3414 field_14798 = new class_3414("block.gravel.step");
    public static final class_3414 field_14812 = new class_3414("entity.vex.ambient");
    public static final class_3414 field_14921 = new class_3414("block.stone.step");
    public static final class_3414 field_15057 = new class_3414("entity.creeper.primed");
    public static final class_3414 field_38068 = new class_3414("entity.warden.heartbeat");

    private class_3417() {}
}
