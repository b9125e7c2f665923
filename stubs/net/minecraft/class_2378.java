// Stand-in for Minecraft's Registry: an entry is the value itself.
package net.minecraft;

public class class_2378<T> {

    public T method_47983(T value) { return value; }
}
