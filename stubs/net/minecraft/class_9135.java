// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

public final class class_9135 {

    public static final class_9139<class_9129, Float> field_48552 = new class_9139<>() {
        @Override
        public Float decode(class_9129 buf) { return buf.bytes.getFloat(); }

        @Override
        public void encode(class_9129 buf, Float value) { buf.bytes.putFloat(value); }
    };

    private class_9135() {}
}
