// Stand-in for Minecraft's BlockPos, with Vec3i folded in.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2338 {

    int x;
    int y;
    int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    static class_2338 floored(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }
    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }

    /** Every position in the box from the lowest corner to the highest. */
    public static Iterable<class_2338> method_10097(class_2338 from, class_2338 to) {
        // Unlike Minecraft, which reuses one mutable position, this stub gives new positions, z
        // varying fastest.
        List<class_2338> all = new ArrayList<>();
        for (int i = from.x; i <= to.x; i++) {
            for (int j = from.y; j <= to.y; j++) {
                for (int k = from.z; k <= to.z; k++) {
                    all.add(new class_2338(i, j, k));
                }
            }
        }
        return all;
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z; }

    @Override
    public int hashCode() { return (y * 31 + z) * 31 + x; }

    public static class class_2339 extends class_2338 {

        public class_2339() { super(0, 0, 0); }

        public class_2339 method_10103(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }
    }
}
