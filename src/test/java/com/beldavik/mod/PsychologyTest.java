/*
 * Drives the mod through JUnit against an in-process server and client. start() deletes the client
 * settings file and then runs every main entrypoint followed by every client entrypoint, so the
 * client's start writes the file afresh. Server tests get a fresh MinecraftServer from each
 * join(setup) call, advance it tick by tick, and read stored stress, chat, effects, sent packets
 * and the client's copy in PsychologyClient.stress. Client tests share the one CLIENT, fire
 * end-of-tick and HUD events directly, and inspect the screen, the settings file, the drawn image
 * and the played sounds. inAWorldWithDefaults restores the client player, its flags and the
 * settings file before each test, because these statics outlive a single test.
 */
package com.beldavik.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1293;
import net.minecraft.class_1588;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2387;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2767;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3468;
import net.minecraft.class_3481;
import net.minecraft.class_3922;
import net.minecraft.class_5819;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

/** The mod, started once as the host starts it. */
class PsychologyTest {

    static {
        // Static initializers run in textual order, so this property is set before CLIENT and
        // CONFIG below are initialized and before FabricLoader is first asked for its config dir.
        System.setProperty("fabric.gameDir", "target/test-run");
    }

    /**
     * One client object serves every test; per-test state on it (player, field_1842, paused) is
     * reset in inAWorldWithDefaults rather than by replacing it.
     */
    static final class_310 CLIENT = class_310.method_1551();
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("psychology-client.json");
    /** The settings file as the client's start wrote it. */
    static String firstConfig;

    @BeforeAll
    static void start() throws Exception {
        // Removing the file first makes the client's start write its defaults, which firstConfig
        // captures and settingsFileIsWrittenWithDefaultsAndReadBackClamped checks verbatim.
        Files.deleteIfExists(CONFIG);
        // Main entrypoints must run before client ones, so that server-side registrations exist
        // when the client initializes.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
        firstConfig = Files.readString(CONFIG);
    }

    /** The client's own player, new to a new world, then set up. */
    static class_3222 join(Consumer<class_3222> setup) {
        // Each call gets a new server, so world blocks, light and stored stress never leak between
        // tests; CLIENT and PsychologyClient.stress are still shared.
        class_3222 p = join(new MinecraftServer(), UUID.randomUUID(), 0);
        // Setup runs after the player has connected and been placed under the roof, so it can
        // override the position, light, blocks or stored stress that join set.
        setup.accept(p);
        return p;
    }

    /** The client's own player at x, 64, 0 under a roof in block light 5, where nothing moves stress. */
    static class_3222 join(MinecraftServer server, UUID id, int x) {
        class_3222 p = new class_3222();
        p.uuid = id;
        // The client's player is replaced and given the same uuid, so data the server sends for
        // this player lands on the client copy the HUD and sound code read.
        CLIENT.field_1724 = new class_746();
        CLIENT.field_1724.uuid = id;
        server.connect(p);
        p.pos = new class_243(x + 0.5, 64, 0.5);
        // A stone block six above the player is the roof; surroundingsMoveStressEachSecond removes
        // it to test open sky at night.
        p.world.setBlockState(new class_2338(x, 70, 0), new class_2680(class_2246.STONE));
        light(p, 5);
        return p;
    }

    static void light(class_3222 p, int level) {
        // Light is written at the position method_24515 gives for the player's current pos, so it
        // must be set again after moving the player, as tunnel does.
        p.world.setBlockLight(p.method_24515(), level);
    }

    static void ticks(class_3222 p, int n) {
        for (int i = 0; i < n; i++) {
            // Each pass advances the whole server one tick; second() treats 20 of them as one
            // second.
            p.method_5682().tick();
        }
    }

    static void set(class_3222 p, float stress) {
        StressState.get(p.method_5682()).set(p.uuid, stress);
    }

    static float stress(class_3222 p) {
        return StressState.get(p.method_5682()).get(p.uuid);
    }

    static String chat(class_3222 p, int line) {
        // Indexes the player's received messages in order, throwing when fewer than line + 1 have
        // arrived.
        return p.messages.get(line).getString();
    }

    static void run(class_3222 p, String command) throws CommandSyntaxException {
        // The command runs with this player as source; a node whose requirement fails is skipped
        // by the dispatcher, so a missing permission surfaces as CommandSyntaxException.
        p.method_5682().dispatcher.execute(command, new class_2168(p));
    }

    /** Stress change over one second, in hundredths. */
    static int second(class_3222 p, float start) {
        set(p, start);
        ticks(p, 20);
        // Start 40 ending at 40.85 gives round(0.85 * 100) = 85; rounding absorbs float error such
        // as 0.8499 in the subtraction.
        return Math.round((stress(p) - start) * 100);
    }

    @Test
    void joinSendsStoredStressAndShowsTipsOncePerWorld() {
        class_3222 p = join(q -> set(q, 42));
        // Tips arrive on the hundredth tick: 99 ticks leave chat empty and one more fills it, the
        // key hint being the fourth line.
        ticks(p, 99);
        assertEquals(List.of(), p.messages);
        ticks(p, 1);
        assertEquals("Press J to change the stress HUD.", chat(p, 3));
        p.method_5682().disconnect(p);
        // Rejoining the same server with the same uuid must resend the stored 42 to the client but
        // show no tips again.
        class_3222 again = join(p.method_5682(), p.uuid, 0);
        assertEquals(42, PsychologyClient.stress);
        ticks(again, 100);
        assertEquals(List.of(), again.messages);
    }

    @Test
    void tipsCommandAnswersOnlyAPlayer() throws CommandSyntaxException {
        class_3222 p = join(q -> { });
        run(p, "psychology tips");
        assertEquals("Psychology: you now have stress.", chat(p, 0));
        // A source with no player fails the command's requirement, so the dispatcher finds no
        // matching node.
        assertThrows(CommandSyntaxException.class,
                () -> p.method_5682().dispatcher.execute("psychology tips", new class_2168(null)));
    }

    @Test
    void stressCommandNeedsLevelTwoAndAValueFromZeroToHundred() throws CommandSyntaxException {
        class_3222 p = join(q -> { });
        // A new player's default permission level does not meet level two.
        assertThrows(CommandSyntaxException.class, () -> run(p, "psychology stress 80"));
        p.permissionLevel = 2;
        run(p, "psychology stress 80");
        assertEquals(80, PsychologyClient.stress);
        // 150 is outside the argument's 0 to 100 range and "abc" fails float parsing; both reject
        // the whole command.
        assertThrows(CommandSyntaxException.class, () -> run(p, "psychology stress 150"));
        assertThrows(CommandSyntaxException.class, () -> run(p, "psychology stress abc"));
        set(p, 250);
        assertEquals(100, stress(p)); // stored stress stays within 0 to 100
    }

    @Test
    void respawnClearsStress() {
        // setAndSync both stores the value and sends it to the client, so the client side of the
        // reset can be checked too.
        class_3222 p = join(q -> StressTicker.setAndSync(q, 50));
        // respawn returns the new player object; its stored stress and the client copy must both
        // read 0.
        assertEquals(0, stress(p.method_5682().respawn(p)));
        assertEquals(0, PsychologyClient.stress);
    }

    @Test
    void stressAndSeenTipsSurviveAReload() {
        class_3222 p = join(q -> set(q, 33));
        // The saved data seeds a second server, and rejoining with the old uuid must restore 33
        // and remember that tips were shown.
        class_3222 back = join(new MinecraftServer(p.method_5682().save()), p.uuid, 0);
        assertEquals(33, PsychologyClient.stress);
        ticks(back, 100);
        assertEquals(List.of(), back.messages);
    }

    /** Moves the player to y into a one-block-wide stone passage in the given light. */
    static void tunnel(class_3222 p, int y, int level) {
        p.pos = new class_243(0.5, y, 0.5);
        // The box spans 7 by 6 by 7 blocks; for y = -40 only z = 0 at y -40 and -39 stays air,
        // giving a two-high, one-wide passage along x walled by stone on every other side.
        for (class_2338 q : class_2338.method_10097(new class_2338(-3, y - 2, -3), new class_2338(3, y + 3, 3))) {
            boolean open = q.method_10260() == 0 && (q.method_10264() == y || q.method_10264() == y + 1);
            p.world.setBlockState(q, new class_2680(open ? class_2246.AIR : class_2246.STONE));
        }
        // Light is set last because the block loop and the move change what the position holds.
        light(p, level);
    }

    /** A block beside the player; on lights a campfire or puts a record in a jukebox. */
    static void put(class_3222 p, int dx, class_2248 block, boolean on) {
        class_2680 state = new class_2680(block).with(class_3922.field_17352, on).with(class_2387.field_11180, on);
        // The offset along z is dx % 2, so dx 2, 4 and -2, -4 stay in the player's row (Java gives
        // -4 % 2 = 0) while dx 3 lands one block over, keeping the blocks apart.
        p.world.setBlockState(p.method_24515().method_10069(dx, 0, dx % 2), state);
    }

    @Test
    void surroundingsMoveStressEachSecond() {
        // The same dark tunnel at light 3 adds 0.85 a second from 40, and at light 5 only 0.60, so
        // two levels of light are worth 25 hundredths.
        assertEquals(85, second(join(p -> tunnel(p, -40, 3)), 40));
        assertEquals(60, second(join(p -> tunnel(p, -40, 5)), 40));
        assertEquals(25, second(join(p -> p.pos = new class_243(0.5, -40, 0.5)), 40)); // deep, dark, open
        // Removing the roof and setting time to 14000 puts the player under an open night sky,
        // expected to add 0.35.
        assertEquals(35, second(join(p -> {
            p.world.setBlockState(new class_2338(0, 70, 0), new class_2680(class_2246.AIR));
            p.world.timeOfDay = 14000;
        }), 40));
        // Food at 4 alone should add 0.30 a second.
        assertEquals(30, second(join(p -> p.hunger.food = 4), 40));
        // Setting that stat to 72001 should add 0.25 a second.
        assertEquals(25, second(join(p -> p.stats.set(
                class_3468.field_15419.method_14956(class_3468.field_15429), 72001)), 40));
        // Creative mode must cancel every change, even in the darkest tunnel.
        assertEquals(0, second(join(p -> {
            tunnel(p, -40, 0);
            p.creative = true;
        }), 40));
        class_3222 room = join(p -> light(p, 8));
        put(room, 2, new class_2248(false, class_3481.field_16443), true);
        put(room, 3, new class_2248(false, class_3481.field_16443), true);
        put(room, 4, new class_2248(false, class_3481.field_15479), true);
        assertEquals(-50, second(room, 40)); // lit: 10, and 3 decor of 2 kinds: comfort 5
        // One lit field_17350 two blocks away takes off 0.40 a second; adding the field_10223
        // block four away raises the drop to 1.50.
        class_3222 fire = join(p -> put(p, -2, class_2246.field_17350, true));
        assertEquals(-40, second(fire, 40));
        put(fire, -4, class_2246.field_10223, true);
        assertEquals(-150, second(fire, 40));
        // A second player joins the same server at x 10; that inner join also makes the newcomer
        // CLIENT's player, which does not matter since only server stress is read.
        assertEquals(-30, second(join(p -> join(p.method_5682(), UUID.randomUUID(), 10)), 40));
        class_3222 alone = join(p -> { });
        // 12000 ticks with nobody near build up loneliness, which then adds 0.12 a second from 40.
        ticks(alone, 12000);
        assertEquals(12, second(alone, 40));
        assertEquals(0, second(alone, 60)); // loneliness alone stops at 60
    }

    static void eat(class_3222 p, class_1792 food) {
        // Eating is staged as using the item for one tick at food 10, then releasing it with food
        // raised to 16.
        p.hunger.food = 10;
        p.activeItem = new class_1799(food);
        ticks(p, 1);
        p.activeItem = null;
        p.hunger.food = 16;
        ticks(p, 1);
    }

    @Test
    void comfortFoodTakesTwelveOff() {
        class_3222 p = join(q -> set(q, 40));
        // A plain class_1792 must not count as comfort food; only field_8176 takes 12 off, giving
        // 40 - 12 = 28 and exactly one message.
        eat(p, new class_1792());
        eat(p, class_1802.field_8176);
        assertEquals(28, stress(p));
        assertEquals("A warm meal calms you down.", chat(p, 0));
        assertEquals(1, p.messages.size());
    }

    @Test
    void highStressDrainsHungerTakesBackSmallHealsAndBreaksDown() {
        class_3222 p = join(q -> { });
        // At 30 a second of ticks adds no exhaustion; at 70 it adds 0.028.
        second(p, 30);
        assertEquals(0, p.hunger.exhaustion);
        second(p, 70);
        assertEquals(0.028F, p.hunger.exhaustion, 1.0E-6F);
        p.health = 10;
        ticks(p, 1);
        p.health = 11;
        ticks(p, 1);
        assertEquals(10.65F, p.health, 1.0E-4F); // at 70, 1 - 0.7 * 0.5 of the heal stays
        // A second starting at 99.95 must reach breakdown, giving slowness amplifier 2 and nausea
        // for 200 ticks each, in that order.
        second(p, 99.95F);
        assertEquals(List.of(new class_1293("slowness", 200, 2), new class_1293("nausea", 200, 0)),
                List.copyOf(p.method_6026()));
        assertEquals("It's all too much. You break down.", chat(p, 0));
        // Comfort food must not lower stress mid-breakdown: it holds at 100 for 160 ticks, then
        // reads 60 within the next 40, with the recovery message as the sixth chat line.
        eat(p, class_1802.field_8176);
        ticks(p, 160);
        assertEquals(100, stress(p));
        ticks(p, 40);
        assertEquals(60, stress(p));
        assertEquals("You pull yourself together.", chat(p, 5));
    }

    @Test
    void hallucinatedFootstepsReachOnlyThatPlayer() {
        class_3222 other = join(q -> { });
        // Both players share one server, a hundred blocks apart, so a sound sent to both would
        // show in other's packets.
        class_3222 p = join(other.method_5682(), UUID.randomUUID(), 100);
        p.random = new class_5819(12000); // rolls 0.046, under 0.064 at 95, then footsteps
        // One second at 95 triggers the hallucination; stress then drops to 40 and the following
        // 37 ticks must carry five class_2767 packets to p only.
        second(p, 95);
        set(p, 40);
        ticks(p, 37);
        assertEquals(5, p.field_13987.sent.stream().filter(o -> o instanceof class_2767).count());
        assertEquals(0, other.field_13987.sent.stream().filter(o -> o instanceof class_2767).count());
    }

    static float wake(class_3222 p, long seed, float stress) {
        set(p, stress);
        p.random = new class_5819(seed); // seed 0 rolls 0.731, seed 5000 rolls 0.086
        // The stop-sleeping event fires straight from here at the player's position, without any
        // bed.
        EntitySleepEvents.STOP_SLEEPING.invoker().onStopSleeping(p, p.method_24515());
        return stress(p);
    }

    @Test
    void sleepCalmsUnlessANightmareComesAndNotBeforeMorning() {
        class_3222 p = join(q -> { });
        // With roll 0.086 under the roof in light 5, 50 drops to 20 with a calm message, while 80
        // rises to 100.
        assertEquals(20, wake(p, 5000, 50));
        assertEquals("You slept well and feel calmer.", chat(p, 0));
        assertEquals(100, wake(p, 5000, 80));
        class_3222 dark = join(q -> light(q, 4));
        // In light 4 the roll 0.731 leaves 50 unchanged, while roll 0.086 brings a nightmare: 50
        // becomes 75 with four effects.
        assertEquals(50, wake(dark, 0, 50));
        assertEquals(75, wake(dark, 5000, 50));
        assertEquals(4, dark.method_6026().size());
        assertEquals("A nightmare tore you from your sleep!", chat(dark, 0));
        // Waking at time 18000 is not yet morning, so stress stays 50 even with the low roll.
        assertEquals(50, wake(join(q -> q.world.timeOfDay = 18000), 5000, 50));
        class_1588 mob = new class_1588();
        class_3222 watched = join(q -> q.world.spawn(mob));
        // The mob is moved after spawning, to 20 blocks away on the same row; its presence turns
        // the same low roll into a nightmare, 50 to 75.
        mob.pos = new class_243(20, 64, 0);
        assertEquals(75, wake(watched, 5000, 50));
    }

    static final int FILL_60 = 0xFFCB20; // red full, green 0.8 of 255

    @BeforeEach
    void inAWorldWithDefaults() throws Exception {
        // Restores the client state that tests change: a fresh player, field_1842 off, unpaused,
        // and the settings file as first written, reloaded into ClientConfig.
        CLIENT.field_1724 = new class_746();
        CLIENT.field_1690.field_1842 = false;
        CLIENT.paused = false;
        Files.writeString(CONFIG, firstConfig);
        ClientConfig.load();
    }

    static void tick(int n) {
        for (int i = 0; i < n; i++) {
            // Fires every end-of-tick listener on the shared CLIENT; twenty calls stand for one
            // second of client time.
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT);
        }
    }

    @Test
    void settingsFileIsWrittenWithDefaultsAndReadBackClamped() throws Exception {
        assertEquals("{\n  \"corner\": 1,\n  \"scale\": 1.0,\n  \"visible\": true,\n  \"sounds\": true\n}", firstConfig);
        // Corner 7 and scale 5 load as 3 and 2.0; loading "not json" afterwards leaves those
        // values in place, as the assertions below show.
        Files.writeString(CONFIG, "{\"corner\": 7, \"scale\": 5}");
        ClientConfig.load();
        Files.writeString(CONFIG, "not json");
        ClientConfig.load();
        assertEquals(3, ClientConfig.corner);
        assertEquals(2.0F, ClientConfig.scale);
    }

    /** Clicks the button: its new label, marked when the file was left as it was. */
    static String click(int button) throws Exception {
        // The file is read before the click, so an unchanged file means the click saved nothing.
        String saved = Files.readString(CONFIG);
        CLIENT.screen.mouseClicked(CLIENT.screen.children.get(button).x, CLIENT.screen.children.get(button).y);
        // A click that closes the screen leaves CLIENT.screen null; the last click gives "closed
        // unsaved" because closing writes nothing.
        return (CLIENT.screen == null ? "closed" : CLIENT.screen.children.get(button).getMessage().getString())
                + (Files.readString(CONFIG).equals(saved) ? " unsaved" : "");
    }

    @Test
    void settingsKeyOpensTheScreenWhoseButtonsCycleSaveAndClose() throws Exception {
        // The key press is only queued; the next client tick opens the settings screen.
        class_304.onKeyPressed(org.lwjgl.glfw.GLFW.GLFW_KEY_J);
        tick(1);
        String labels = "";
        // Four clicks on button 0 cycle the position through all four corners, five on button 1
        // cycle the size, two on button 2 toggle the bar, one on button 3 turns sounds off, and
        // button 4 closes.
        for (int button : new int[] {0, 0, 0, 0, 1, 1, 1, 1, 1, 2, 2, 3, 4}) {
            labels += click(button) + ", ";
        }
        assertEquals("Position: Bottom Left, Position: Bottom Right, Position: Top Left, Position: Top Right, "
                + "Size: 125%, Size: 150%, Size: 200%, Size: 50%, Size: 75%, Stress Bar: OFF, Stress Bar: ON, "
                + "Sounds: OFF, closed unsaved, ", labels);
    }

    @Test
    void clientShowsTheServersStressUntilItLeaves() {
        StressTicker.setAndSync(join(p -> { }), 64);
        assertEquals(64, PsychologyClient.stress);
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, CLIENT);
        assertEquals(0, PsychologyClient.stress);
    }

    /** The RGB at x, y of the HUD drawn over white at that stress. */
    static int hud(float stress, int x, int y) {
        PsychologyClient.stress = stress;
        // Each call draws on a fresh white canvas of the client's size, so no earlier frame shows
        // through.
        BufferedImage image = new BufferedImage(CLIENT.width, CLIENT.height, BufferedImage.TYPE_INT_RGB);
        image.createGraphics().fillRect(0, 0, CLIENT.width, CLIENT.height);
        HudRenderCallback.EVENT.invoker().onHudRender(new class_332(image), null);
        // Masking drops the alpha byte so results compare with plain 0xRRGGBB values.
        return image.getRGB(x, y) & 0xFFFFFF;
    }

    @Test
    void hudDarkensTheEdgesAndFillsTheBarInItsCorner() {
        // The left edge pixel darker than 0x404040 shows the vignette at 60.
        assertTrue(hud(60, 0, 120) < 0x404040);
        // 80 wide, 8 in from the top-right corner, the fill 10 below the label's top
        assertEquals(FILL_60, hud(60, 339 + 47, 8 + 12));
        // At 60 about 48 of the 80 columns fill, so offset 47 shows the fill and offset 49 the
        // dark track.
        assertEquals(0x303030, hud(60, 339 + 49, 8 + 12));
        ClientConfig.corner = 2;
        // Corner 2 puts the bar bottom-left, 8 in from the left edge.
        assertEquals(FILL_60, hud(60, 8 + 2, 215 + 12));
        ClientConfig.corner = 1;
        ClientConfig.scale = 2.0F;
        // At scale 2 the bar is 160 wide starting at 259 and fills about 96 columns, so offset 98
        // shows track.
        assertEquals(0x303030, hud(60, 259 + 98, 8 + 24));
        ClientConfig.scale = 1.0F;
        CLIENT.field_1724.method_6092(new class_1293("speed", 100, 0));
        // An active status effect on the client player pushes the bar 54 down.
        assertEquals(FILL_60, hud(60, 339 + 2, 8 + 54 + 12));
        ClientConfig.visible = false;
        assertNotEquals(FILL_60, hud(60, 339 + 2, 8 + 54 + 12));
        CLIENT.field_1690.field_1842 = true;
        // With field_1842 set, even the edge pixel stays pure white, so nothing at all is drawn.
        assertEquals(0xFFFFFF, hud(60, 0, 120));
    }

    @Test
    void redFramePulsesFromEightyFive() throws InterruptedException {
        boolean red = false;
        // Sleep runs after each frame, giving up to five samples 60 ms apart; the pulse follows
        // wall time, so one frame alone might miss the red phase.
        for (int frame = 0; frame < 5 && !red; frame++, Thread.sleep(60)) {
            int top = hud(90, 213, 1);
            // Red counts when the red byte exceeds the blue byte by more than 10.
            red = top >> 16 > (top & 255) + 10;
        }
        assertTrue(red);
    }

    static List<String> soundsOver20Ticks(float stress) {
        PsychologyClient.stress = stress;
        CLIENT.method_1483().played.clear();
        tick(20);
        // Distinct sorted ids make the result independent of how often or in which order a sound
        // played within the 20 ticks.
        return CLIENT.method_1483().played.stream().map(s -> s.sound().id()).distinct().sorted().toList();
    }

    @Test
    void heartbeatFromThirtyFiveAndBreathingFromFiftyFive() {
        assertEquals(List.of("entity.warden.heartbeat"), soundsOver20Ticks(40));
        assertEquals(List.of("entity.player.breath", "entity.warden.heartbeat"), soundsOver20Ticks(60));
        // 30 is below the heartbeat threshold, while pausing or turning sounds off silences 60
        // too.
        assertEquals(List.of(), soundsOver20Ticks(30));
        CLIENT.paused = true;
        assertEquals(List.of(), soundsOver20Ticks(60));
        CLIENT.paused = false;
        ClientConfig.sounds = false;
        assertEquals(List.of(), soundsOver20Ticks(60));
    }

    @Test
    void drawingABowUnderStressShakesTheView() {
        class_746 p = CLIENT.field_1724;
        p.activeItem = new class_1799(new class_1753());
        PsychologyClient.stress = 30;
        tick(1);
        // At 30 with a class_1753 in use the yaw stays 0; at 80 it moves, and with another item it
        // stays 0 again.
        assertEquals(0, p.yaw);
        PsychologyClient.stress = 80;
        tick(1);
        assertNotEquals(0, p.yaw);
        p.yaw = 0;
        p.activeItem = new class_1799(new class_1792());
        tick(1);
        assertEquals(0, p.yaw);
    }
}
