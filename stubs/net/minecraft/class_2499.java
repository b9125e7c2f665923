// Stand-in for Minecraft's NbtList.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<Object> {

    public String method_10608(int index) {
        // A negative index throws here, unlike Minecraft.
        return index < size() && get(index) instanceof class_2519 s ? s.value() : "";
    }
}
