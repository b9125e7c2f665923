// Stand-in for Minecraft's ServerPlayNetworkHandler.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3244 {

    public class_3222 field_14140;
    public final List<Object> sent = new ArrayList<>();

    public class_3244(class_3222 player) { field_14140 = player; }
    /**
     * Records packets; nothing is sent.
     */
    public void method_14364(Object packet) { sent.add(packet); }
}
