// Stand-in for Minecraft's Block.
package net.minecraft;

import java.util.Set;

public class class_2248 {

    final boolean solid;
    final Set<class_6862> tags;

    public class_2248(boolean solid, class_6862... tags) {
        this.solid = solid;
        this.tags = Set.of(tags);
    }
}
