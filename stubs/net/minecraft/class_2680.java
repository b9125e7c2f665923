// Stand-in for Minecraft's BlockState.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2680 {

    private final class_2248 block;
    private final Map<String, Boolean> properties = new HashMap<>();

    public class_2680(class_2248 block) { this.block = block; }

    public class_2680 with(String property, boolean value) {
        class_2680 state = new class_2680(block);
        state.properties.putAll(properties);
        state.properties.put(property, value);
        return state;
    }

    /**
     * An absent property reads false here; Minecraft throws IllegalArgumentException.
     */
    public Boolean method_11654(String property) { return properties.getOrDefault(property, false); }
    public boolean method_26215() { return block == class_2246.AIR; }
    public boolean method_27852(class_2248 other) { return block == other; }
    public boolean method_26164(String tag) { return block.tags.contains(tag); }
    public class_265 method_26220(class_1937 world, class_2338 pos) { return new class_265(!block.solid); }
}
