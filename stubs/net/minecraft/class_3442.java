// Stand-in for Minecraft's ServerStatHandler.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3442 {

    private final Map<Object, Integer> values = new HashMap<>();

    public int method_15025(Object stat) { return values.getOrDefault(stat, 0); }
    public void set(Object stat, int value) { values.put(stat, value); }
}
