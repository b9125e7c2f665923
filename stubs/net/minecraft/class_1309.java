// Stand-in for Minecraft's LivingEntity, with Entity folded in.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1309 {

    private static int lastId;

    private final int id = ++lastId;
    private final Map<String, class_1293> effects = new LinkedHashMap<>();
    public UUID uuid = UUID.randomUUID();
    public class_3218 world;
    public class_243 pos = new class_243(0, 0, 0);
    public float yaw;
    public float pitch;
    public float health = 20.0F;
    public boolean removed;
    public class_1799 activeItem;
    public class_5819 random = new class_5819(id);

    public UUID method_5667() { return uuid; }
    public int method_5628() { return id; }
    public MinecraftServer method_5682() { return world.server; }
    public class_1937 method_37908() { return world; }
    public class_243 method_19538() { return pos; }
    public class_2338 method_24515() { return class_2338.floored(pos.field_1352, pos.field_1351, pos.field_1350); }

    /**
     * Always 0.6 by 1.8 blocks, whatever the entity.
     */
    public class_238 method_5829() {
        return new class_238(pos.field_1352 - 0.3, pos.field_1351, pos.field_1350 - 0.3,
                pos.field_1352 + 0.3, pos.field_1351 + 1.8, pos.field_1350 + 0.3);
    }

    public double method_5858(class_1309 other) { return other.pos.method_1019(pos.method_1021(-1)).method_1027(); }

    /** False when a solid block stands between the eyes. */
    public boolean method_6057(class_1309 other) {
        // Eyes sit 1.62 up for every entity, and the line is sampled in quarter-block steps
        // against solid blocks rather than raycast.
        class_243 eye = new class_243(0, 1.62, 0);
        class_243 from = pos.method_1019(eye);
        class_243 step = other.pos.method_1019(eye).method_1019(from.method_1021(-1));
        int steps = (int) Math.ceil(Math.sqrt(step.method_1027()) * 4);
        for (int i = 1; i < steps; i++) {
            class_243 at = from.method_1019(step.method_1021((double) i / steps));
            class_2338 b = class_2338.floored(at.field_1352, at.field_1351, at.field_1350);
            if (!world.method_8320(b).method_26220(world, b).method_1110()) {
                return false;
            }
        }
        return true;
    }

    /**
     * tickDelta is ignored; Minecraft interpolates the rotation with it.
     */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch);
        double y = Math.toRadians(-yaw);
        return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    public float method_36454() { return yaw; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public float method_36455() { return pitch; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public float method_6032() { return health; }
    /**
     * Clamped to a fixed 20, not the entity's max health.
     */
    public void method_6033(float health) { this.health = class_3532.method_15363(health, 0.0F, 20.0F); }
    public boolean method_5805() { return !removed && health > 0.0F; }
    public boolean method_31481() { return removed; }
    public boolean method_6115() { return activeItem != null; }
    public class_1799 method_6030() { return activeItem; }
    public Collection<class_1293> method_6026() { return effects.values(); }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public class_5819 method_59922() { return random; }
}
