// Stand-in for Minecraft's Random.
package net.minecraft;

import java.util.Random;

public class class_5819 extends Random {

    /**
     * A seed gives java.util.Random's sequence, not Minecraft's.
     */
    public class_5819(long seed) { super(seed); }
    public int method_43048(int bound) { return nextInt(bound); }
    public long method_43055() { return nextLong(); }
    public boolean method_43056() { return nextBoolean(); }
    public float method_43057() { return nextFloat(); }
}
