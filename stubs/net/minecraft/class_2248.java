// Stand-in for Minecraft's Block.
package net.minecraft;

import java.util.Set;

public class class_2248 {

    final boolean solid;
    final Set<String> tags;

    public class_2248(boolean solid, String... tags) {
        this.solid = solid;
        this.tags = Set.of(tags);
    }
}
