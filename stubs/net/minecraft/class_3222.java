// Stand-in for Minecraft's ServerPlayerEntity, with PlayerEntity folded in.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1309 {

    public class_3244 field_13987;
    public final class_1702 hunger = new class_1702();
    public final class_3442 stats = new class_3442();
    public final List<class_2561> messages = new ArrayList<>();
    public int permissionLevel;
    public boolean creative;
    public boolean spectator;

    public void method_43496(class_2561 message) { messages.add(message); }
    /**
     * Overlay is ignored; action-bar messages land in the same list as chat.
     */
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
    public class_1702 method_7344() { return hunger; }
    public class_3442 method_14248() { return stats; }
    public boolean method_7325() { return spectator; }
    public boolean method_7337() { return creative; }
}
