// The stand-in host's start: loads the mod from fabric.mod.json and plays a short session.
package example;

import com.beldavik.mod.PsychologyClient;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

public final class Example {

    private Example() {}

    public static void main(String[] args) throws Exception {
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        MinecraftServer server = new MinecraftServer();
        // a dark tunnel, one block wide, 40 blocks down
        for (class_2338 pos : class_2338.method_10097(new class_2338(-8, -42, -3), new class_2338(8, -36, 3))) {
            boolean tunnel = pos.method_10260() == 0 && (pos.method_10264() == -40 || pos.method_10264() == -39);
            server.method_30002().setBlockState(pos, new class_2680(tunnel ? class_2246.AIR : class_2246.STONE));
        }
        class_3222 player = new class_3222();
        player.permissionLevel = 2;
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746();
        client.field_1724.uuid = player.uuid;
        server.connect(player);
        player.pos = new class_243(0.5, -40, 0.5);
        for (int tick = 1; tick <= 1200; tick++) {
            server.tick();
            if (tick % 200 == 0) {
                System.out.printf("%2d s in the tunnel: the HUD shows stress %.1f%n", tick / 20, PsychologyClient.stress);
            }
        }
        server.dispatcher.execute("psychology stress 90", new class_2168(player));
        System.out.printf("/psychology stress 90: the HUD shows stress %.1f%n", PsychologyClient.stress);

        BufferedImage image = new BufferedImage(client.width, client.height, BufferedImage.TYPE_INT_RGB);
        image.createGraphics().fillRect(0, 0, client.width, client.height);
        HudRenderCallback.EVENT.invoker().onHudRender(new class_332(image), null);
        File png = new File(System.getProperty("fabric.gameDir", "run"), "hud.png");
        ImageIO.write(image, "png", png);
        System.out.println("HUD drawn to " + png);

        class_304.onKeyPressed(GLFW.GLFW_KEY_J);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        class_437 screen = client.screen;
        System.out.println("J opens the settings: " + labels(screen));
        screen.mouseClicked(screen.children.get(0).x, screen.children.get(0).y);
        System.out.println("Position clicked:     " + labels(screen));
        System.out.println("Chat:");
        player.messages.forEach(m -> System.out.println("  " + m.getString()));
    }

    private static String labels(class_437 screen) {
        return screen.children.stream().map(b -> b.getMessage().getString()).toList().toString();
    }
}
