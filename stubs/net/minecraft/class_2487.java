// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public Set<String> method_10541() { return values.keySet(); }
    public Object method_10566(String key, Object element) { return values.put(key, element); }
    public void method_10548(String key, float value) { values.put(key, value); }
    public float method_10583(String key) { return values.get(key) instanceof Float f ? f : 0.0F; }

    public class_2487 method_10562(String key) {
        return values.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /**
     * Type is ignored; Minecraft gives an empty list on mismatched element type.
     */
    public class_2499 method_10554(String key, int type) {
        return values.get(key) instanceof class_2499 l ? l : new class_2499();
    }
}
