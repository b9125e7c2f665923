/*
 * Client side of the mechanic: it keeps the last stress value received from the server in a static
 * field and turns it into per-tick effects and per-frame HUD drawing. The payload receiver
 * overwrites stress, and a disconnect sets it to 0. The end-of-tick handler opens the settings
 * screen on the J key, then runs aim shake and the heartbeat and breathing sounds unless the game
 * is paused. The HUD callback draws the vignette, the critical flash and the bar. The sound timers
 * are static counters kept across ticks and zeroed whenever their sound stops.
 */
package com.beldavik.mod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1109;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_4587;
import net.minecraft.class_746;
import net.minecraft.class_9779;
import org.lwjgl.glfw.GLFW;

public class PsychologyClient implements ClientModInitializer {

    /** Latest stress value pushed by the server (0-100). */
    public static volatile float stress = 0.0F;

    /**
     * At or above this stress the border flash is drawn and the bar's label, frame and fill pulse.
     */
    private static final float CRIT = 85.0F;

    private static class_304 settingsKey;

    /**
     * These count ticks until the next heartbeat and breath. They count down in tickSounds and are
     * zeroed when sounds stop, so the next sound plays on the first qualifying tick.
     */
    private static int heartTimer = 0;
    private static int breathTimer = 0;

    @Override
    public void onInitializeClient() {
        // The config is loaded before the HUD or the screen can read the static preferences.
        ClientConfig.load();

        settingsKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.psychology.settings",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_J,
                "category.psychology"
        ));

        ClientPlayNetworking.registerGlobalReceiver(StressPayload.ID,
                (payload, context) -> stress = payload.value());

        // Reset the HUD when leaving a world / server.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> stress = 0.0F);

        ClientTickEvents.END_CLIENT_TICK.register(PsychologyClient::onClientTick);

        HudRenderCallback.EVENT.register(PsychologyClient::renderHud);
    }

    /** Local-player only: screen-shake (smooth small rotation) and stress sounds. */
    private static void onClientTick(class_310 client) {
        class_746 p = client.field_1724;
        if (p == null) {
            // With no player present, both timers are zeroed so sounds restart at once on entering
            // a world.
            heartTimer = 0;
            breathTimer = 0;
            return;
        }

        // The settings key opens the HUD settings screen.
        while (settingsKey.method_1436()) {
            client.method_1507(new HudSettingsScreen(null));
        }

        if (client.method_1493()) {
            return; // sounds and shaking pause with the game
        }

        tickShake(client);
        tickSounds(client);
    }

    /** Screen-shake while a bow/crossbow is in use. */
    private static void tickShake(class_310 client) {
        class_746 p = client.field_1724;
        if (stress <= 40.0F || !p.method_6115()) {
            return;
        }
        class_1792 it = p.method_6030().method_7909();
        if (!(it instanceof class_1753) && !(it instanceof class_1764)) {
            return;
        }
        // For example, at 70 stress amp = 30 / 60 * 1.5 = 0.75. The offset (r - 0.5) * 2 * amp
        // then spans -0.75..0.75 degrees per tick for r in 0..1, and at 100 stress it spans
        // -1.5..1.5.
        float amp = (stress - 40.0F) / 60.0F * 1.5F; // a few degrees at max stress
        p.method_36456(p.method_36454() + (p.method_59922().method_43057() - 0.5F) * 2.0F * amp);
        p.method_36457(class_3532.method_15363(p.method_36455() + (p.method_59922().method_43057() - 0.5F) * 2.0F * amp, -90.0F, 90.0F));
    }

    /** Heartbeat above 35 stress, plus a breathing sound above 55. */
    private static void tickSounds(class_310 client) {
        float s = stress;
        if (!ClientConfig.sounds || s < 35.0F) {
            heartTimer = 0;
            breathTimer = 0;
            return;
        }
        // heat maps 35..100 stress onto 0..1 and sets the heartbeat volume from 0.5 to 1.0.
        float heat = class_3532.method_15363((s - 35.0F) / 65.0F, 0.0F, 1.0F);

        // Heartbeat: interval ~14 ticks at 35 stress, 10 ticks at 100.
        if (--heartTimer <= 0) {
            // For example, at 35 stress 20 / 1.42 = 14.08 rounds to 14 ticks. At 100 stress 20 /
            // 2.2 = 9.09 rounds to 9, which is raised to the floor of 10.
            heartTimer = Math.max(10, Math.round(20.0F / (1.0F + s / 100.0F * 1.2F)));
            float vol = 0.5F + 0.5F * heat;
            client.method_1483().method_4873(
                    class_1109.method_4757(class_3417.field_38068, 1.0F, vol));
        }

        if (s >= 55.0F) {
            // bs is capped at 57, so b never exceeds 2 / 45 ≈ 0.044. Above 57 the breath interval
            // is therefore 39 ticks (40 - 1.11 rounded), the volume about 0.18 and the pitch about
            // 0.91, against 40, 0.15 and 0.9 at exactly 55.
            float bs = Math.min(s, 57.0F);
            float b = class_3532.method_15363((bs - 55.0F) / 45.0F, 0.0F, 1.0F);
            if (--breathTimer <= 0) {
                breathTimer = Math.round(40.0F - 25.0F * b);
                float vol = 0.15F + 0.65F * b;
                float pitch = 0.9F + 0.3F * b;
                client.method_1483().method_4873(
                        class_1109.method_4757(class_3417.field_14726, pitch, vol));
            }
        } else {
            // Zeroing this means the first breath plays as soon as stress reaches 55 again.
            breathTimer = 0;
        }
    }

    private static void renderHud(class_332 ctx, class_9779 tickCounter) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1690.field_1842) {
            return;
        }
        int w = ctx.method_51421();
        int h = ctx.method_51443();
        float s = stress;
        // The pulse is computed once per frame, so the flash and the bar share the same phase.
        float pulse = pulse(s);

        // Draw order sets the layering: vignette first, then the flash, with the bar last so it
        // stays on top.
        drawTunnelVision(ctx, w, h, s);
        if (s >= CRIT) {
            drawCriticalFlash(ctx, w, h, s, pulse);
        }
        if (ClientConfig.visible) {
            drawBar(ctx, mc, w, h, s, pulse);
        }
    }

    /** 0..1 heartbeat pulse whose rate rises with stress. */
    private static float pulse(float s) {
        // The pulse is driven by wall-clock nanoseconds rather than game ticks.
        double sec = System.nanoTime() / 1.0e9;
        // For example, the rate is 1.6 cycles per second at 50 stress and 2.2 at 100.
        float rate = 1.0F + (s / 100.0F) * 1.2F;
        return 0.5F + 0.5F * (float) Math.sin(sec * 2.0 * Math.PI * rate);
    }

    // --- widget ---

    private static void drawBar(class_332 ctx, class_310 mc, int w, int h, float s, float pulse) {
        float sc = ClientConfig.scale;
        int bw = 80;
        int bh = 7;
        int labelH = 10;
        int margin = 8;

        float boxW = bw * sc;
        float boxH = (labelH + bh) * sc;
        // Corners 1 and 3 are right-aligned and corners 0 and 1 are top-aligned, matching the
        // numbering on ClientConfig.corner.
        boolean right = ClientConfig.corner == 1 || ClientConfig.corner == 3;
        boolean top = ClientConfig.corner < 2;
        // The box size is scaled but the 8-pixel margin is not, so the gap to the screen edge
        // stays the same at any scale.
        float px = right ? w - margin - boxW : margin;
        float py = top ? margin : h - margin - boxH;
        // Avoid the status-effect icons in the top-right corner.
        if (ClientConfig.corner == 1 && !mc.field_1724.method_6026().isEmpty()) {
            py += 54;
        }

        boolean crit = s >= CRIT;
        class_4587 m = ctx.method_51448();
        m.method_22903();
        m.method_46416(px, py, 0);
        // Between the matching method_22903 and method_22909 calls, the drawing below uses local
        // unscaled units, with the label at 0,0 and the bar 10 units down.
        m.method_22905(sc, sc, 1);

        int labelColor = crit ? lerpColor(0xFFFFFFFF, 0xFFFF4040, pulse) : 0xFFFFFFFF;
        ctx.method_51439(mc.field_1772, class_2561.method_43471("hud.psychology.stress"), 0, 0, labelColor, true);

        int y0 = labelH;
        int frame = crit ? lerpColor(0xFF000000, 0xFFE01020, pulse) : 0xFF000000;
        ctx.method_25294(-1, y0 - 1, bw + 1, y0 + bh + 1, frame);                 // border
        ctx.method_25294(0, y0, bw, y0 + bh, 0xFF303030);                         // background
        // For example, at 37.5 stress the fill covers (int)(80 * 37.5 / 100) = 30 of the 80
        // pixels.
        int filled = (int) (bw * class_3532.method_15363(s, 0, 100) / 100.0F);
        int col = barColor(s);
        if (crit) {
            col = lerpColor(col, 0xFFFFFFFF, 0.35F * pulse);
        }
        ctx.method_25294(0, y0, filled, y0 + bh, col);                            // fill

        m.method_22909();
    }

    private static int barColor(float s) {
        // Red rises while green stays full up to 50 stress, and then green falls. This gives r =
        // 127, g = 255 at 25, both 255 at 50, and r = 255, g = 127 at 75, with blue fixed at 0x20.
        float t = class_3532.method_15363(s / 100.0F, 0.0F, 1.0F);
        int r = (int) (255 * Math.min(1.0F, t * 2.0F));
        int g = (int) (255 * Math.min(1.0F, (1.0F - t) * 2.0F));
        return 0xFF000000 | (r << 16) | (g << 8) | 0x20;
    }

    private static int lerpColor(int a, int b, float t) {
        t = class_3532.method_15363(t, 0.0F, 1.0F);
        // Only the RGB channels are blended, and the result is always forced opaque whatever the
        // alpha of a and b.
        int ar = a >> 16 & 255, ag = a >> 8 & 255, ab = a & 255;
        int br = b >> 16 & 255, bg = b >> 8 & 255, bb = b & 255;
        // For example, halfway from 0xFF000000 to 0xFFE01020 (t = 0.5) gives r = 112, g = 8, b =
        // 16.
        int r = (int) (ar + (br - ar) * t);
        int g = (int) (ag + (bg - ag) * t);
        int bl = (int) (ab + (bb - ab) * t);
        return 0xFF000000 | (r << 16) | (g << 8) | bl;
    }

    // --- critical overlay ---

    /** Pulsing red border frame above the critical threshold. */
    private static void drawCriticalFlash(class_332 ctx, int w, int h, float s, float pulse) {
        // inten rises from 0 at 85 stress to 1 at 100, which raises the peak alpha factor from
        // 0.25 to 0.60.
        float inten = class_3532.method_15363((s - CRIT) / 15.0F, 0.0F, 1.0F);
        float a0 = 0.25F + 0.35F * inten;
        int layers = 10;
        int th = 3;
        for (int i = 0; i < layers; i++) {
            // The ten nested 3-pixel rings fade linearly toward the centre and all scale with
            // pulse. For example, at 100 stress and full pulse, ring 0 has alpha 153 and ring 9
            // has 15.
            int a = (int) (255 * a0 * pulse * (1.0F - (float) i / layers));
            if (a <= 0) {
                continue;
            }
            int col = (a << 24) | 0xC01018;
            int o = i * th;
            ctx.method_25294(0, o, w, o + th, col);                 // top
            ctx.method_25294(0, h - o - th, w, h - o, col);         // bottom
            // The side strips start and end one thickness inside the top and bottom strips, so the
            // corners are not painted twice.
            ctx.method_25294(o, o + th, o + th, h - o - th, col);   // left
            ctx.method_25294(w - o - th, o + th, w - o, h - o - th, col); // right
        }
    }

    // --- tunnel vision ---

    /** Dark vignette that closes in from the screen edges as stress rises. */
    private static void drawTunnelVision(class_332 ctx, int w, int h, float s) {
        if (s < 25.0F) {
            return;
        }
        // For example, at 62.5 stress cov = 0.5, so the bands reach 15% of the width and height
        // inward, and strength = 0.9.
        float cov = (s - 25.0F) / 75.0F; // 0 at 25 -> 1 at 100
        int maxX = (int) (w * 0.30F * cov);
        int maxY = (int) (h * 0.30F * cov);
        float strength = Math.min(1.0F, 0.4F + cov);
        int steps = 20;
        for (int i = 0; i < steps; i++) {
            // The covered margin is cut into 20 steps by integer division, so on small margins
            // some steps are zero wide and draw nothing.
            int x0 = maxX * i / steps;
            int x1 = maxX * (i + 1) / steps;
            int y0 = maxY * i / steps;
            int y1 = maxY * (i + 1) / steps;
            // 242.25 is 0.95 of 255, so the outermost step peaks at alpha 242 when strength is 1,
            // and alpha falls linearly inward.
            int a = (int) (242.25F * strength * (1.0F - (float) i / steps));
            int col = a << 24;
            ctx.method_25294(0, y0, w, y1, col);                 // top band
            ctx.method_25294(0, h - y1, w, h - y0, col);         // bottom band
            // The side bands span only between this step's top and bottom bands, so no spot is
            // darkened twice by the same step.
            ctx.method_25294(x0, y1, x1, h - y1, col);           // left band
            ctx.method_25294(w - x1, y1, w - x0, h - y1, col);   // right band
        }
    }
}
