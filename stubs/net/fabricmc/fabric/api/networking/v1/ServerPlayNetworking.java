// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {

    private ServerPlayNetworking() {}

    public static void send(class_3222 player, class_8710 payload) {
        class_9139<class_9129, class_8710> codec = PayloadTypeRegistry.playS2C().codec(payload.method_56479());
        if (codec == null) {
            throw new IllegalArgumentException("Payload " + payload.method_56479().id() + " is not registered");
        }
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        buf.bytes.flip();
        // Unlike Fabric's network send, the payload is decoded in memory and delivered directly
        // when the local player matches.
        class_8710 received = codec.decode(buf);
        player.field_13987.method_14364(received);
        class_746 own = class_310.method_1551().field_1724;
        if (own != null && own.method_5667().equals(player.method_5667())) {
            ClientPlayNetworking.receive(received);
        }
    }
}
