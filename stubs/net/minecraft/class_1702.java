// Stand-in for Minecraft's HungerManager.
package net.minecraft;

public class class_1702 {

    public int food = 20;
    public float saturation = 5.0F;
    public float exhaustion;

    public int method_7586() { return food; }
    public float method_7589() { return saturation; }
    /**
     * No 40 cap, unlike Minecraft.
     */
    public void method_7583(float amount) { exhaustion += amount; }
}
