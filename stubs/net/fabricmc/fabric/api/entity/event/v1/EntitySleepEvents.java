// Stand-in for Fabric API's EntitySleepEvents.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1309;
import net.minecraft.class_2338;

public final class EntitySleepEvents {

    public static final Event<StopSleeping> STOP_SLEEPING = new Event<>(StopSleeping.class);

    private EntitySleepEvents() {}

    public interface StopSleeping { void onStopSleeping(class_1309 entity, class_2338 sleepingPos); }
}
