// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {

    private static final class_2680 AIR = new class_2680(class_2246.AIR);
    private static final int TOP = 320;

    final MinecraftServer server;
    private final class_26 states;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, Integer> blockLight = new HashMap<>();
    public final List<class_1309> entities = new ArrayList<>();
    public long timeOfDay;

    public class_3218(MinecraftServer server, class_26 states) {
        this.server = server;
        this.states = states;
    }

    public void setBlockState(class_2338 pos, class_2680 state) {
        blocks.put(new class_2338(pos.x, pos.y, pos.z), state);
    }

    public void setBlockLight(class_2338 pos, int level) {
        blockLight.put(new class_2338(pos.x, pos.y, pos.z), level);
    }

    public void spawn(class_1309 entity) {
        entity.world = this;
        entities.add(entity);
    }

    public class_26 method_17983() { return states; }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, AIR); }

    /** Open sky: nothing but air above. */
    public boolean method_8311(class_2338 pos) {
        // Any non-air block up to y 320 covers the sky, including glass, which Minecraft lets sky
        // light through.
        for (int y = pos.y + 1; y < TOP; y++) {
            if (!method_8320(new class_2338(pos.x, y, pos.z)).method_26215()) {
                return false;
            }
        }
        return true;
    }

    public int method_8314(class_1944 type, class_2338 pos) {
        if (type == class_1944.field_9282) {
            return blockLight.getOrDefault(pos, 0);
        }
        // Sky light is only 15 or 0; it never spreads sideways or under overhangs as in Minecraft.
        return method_8311(pos) ? 15 : 0;
    }

    /** Block light, or sky light: full by day, 4 at night. */
    public int method_22339(class_2338 pos) {
        int sky = method_8314(class_1944.field_9284, pos) == 15 ? (method_8530() ? 15 : 4) : 0;
        return Math.max(sky, method_8314(class_1944.field_9282, pos));
    }

    /**
     * Decided by the clock alone; Minecraft also counts weather darkness.
     */
    public boolean method_8530() { return method_8532() % 24000L < 13000L; }
    public long method_8532() { return timeOfDay; }
    public class_2960 method_27983() { return field_25179; }
    public List<class_3222> method_18456() { return method_8390(class_3222.class, null, p -> true); }

    /** Those whose box meets the box (any, for null) and that pass the filter. */
    public <T extends class_1309> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box == null || e.method_5829().intersects(box)).filter(filter)
                .collect(Collectors.toList());
    }
}
