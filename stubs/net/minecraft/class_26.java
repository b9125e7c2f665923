// Stand-in for Minecraft's PersistentStateManager.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_26 {

    private final Map<String, class_18> states = new HashMap<>();
    private final Map<String, class_2487> saved;

    public class_26(Map<String, class_2487> saved) { this.saved = new HashMap<>(saved); }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        // The deserializer gets null where Minecraft passes the world's registry lookup.
        return (T) states.computeIfAbsent(id, k -> saved.containsKey(k)
                ? type.deserializer().apply(saved.get(k), null) : type.constructor().get());
    }

    /** Writes each dirty state; hands back every saved compound by id. */
    public Map<String, class_2487> save() {
        states.forEach((id, state) -> {
            if (state.dirty) {
                saved.put(id, state.method_75(new class_2487(), null));
                state.dirty = false;
            }
        });
        return new HashMap<>(saved);
    }
}
