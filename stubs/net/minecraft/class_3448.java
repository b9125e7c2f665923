// Stand-in for Minecraft's StatType: a stat is the type and its key.
package net.minecraft;

import java.util.List;

public class class_3448<T> {

    public Object method_14956(T key) { return List.of(this, key); }
}
