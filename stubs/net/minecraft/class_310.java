// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {

    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    private final class_1144 soundManager = new class_1144();
    public boolean paused;
    public class_437 screen;
    public int width = 427;
    public int height = 240;

    public static class_310 method_1551() { return INSTANCE; }
    public boolean method_1493() { return paused; }
    public class_1144 method_1483() { return soundManager; }

    /**
     * Only stores and inits the screen; Minecraft also closes the old one and may swap in another
     * screen for null.
     */
    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, width, height);
        }
    }
}
