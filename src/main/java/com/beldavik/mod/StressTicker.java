/*
 * Tracks a per-player stress value on the server and feeds it back to each client. A handler at
 * the end of every server tick first runs due entries from the shared DELAYED queue. It then
 * updates each eligible player's Tracker for eating and healing. Once every 20 ticks per player it
 * sums per-second gains and reliefs from surroundings, hunger, sleep and company, clamps the
 * result to 0–100 and stores it through setAndSync. High values add exhaustion, trigger fake
 * sounds via playFake, and at the top start a timed breakdown that later resets the value to 60.
 */
package com.beldavik.mod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1702;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2387;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2767;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_3922;
import net.minecraft.class_3988;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class StressTicker {
    // — tweakables —
    private static final int TUNNEL_Y = -30;
    /**
     * isNarrow checks 5×4×5 = 100 cells, so 24 means at most about a quarter of the box may be
     * open.
     */
    private static final int NARROW_MAX_FREE = 24;      // empty cells in the 5×4×5 box around a cave spot

    /**
     * Each rate below is applied once per secondTick call, which happens every 20 ticks, so it is
     * the change per second.
     */
    private static final float TUNNEL_GAIN = 0.6f;      // /sec deep + narrow
    private static final float DARK_GAIN = 0.25f;       // /sec light ≤ 3
    private static final float COMFORT_RELIEF = 0.08f;  // /sec per comfort point, enclosed + light ≥ 8
    private static final float FIRE_RELIEF = 0.4f;      // /sec next to a lit campfire
    private static final float FIRE_MUSIC_RELIEF = 1.5f;// /sec fire + jukebox with a record (instead of the above)
    private static final float CALM_RELIEF = 0.1f;      // /sec outside tunnels + light ≥ 8
    private static final float FOOD_RELIEF = 12f;       // one-off on eating a comfort food
    private static final float HUNGER_DRAIN = 0.04f;    // exhaustion/sec at full stress, scaled by stress, above 30
    private static final float REGEN_START = 40f;       // above this, natural regen is clawed back
    private static final float REGEN_MAX_PENALTY = 0.7f;
    /**
     * Compared with now minus lastSeen: at one check per 20 ticks this is 600 checks, about ten
     * minutes without company.
     */
    private static final long LONELY_AFTER_TICKS = 12000;
    private static final float LONELY_GAIN = 0.12f;     // /sec once unseen too long
    private static final float LONELY_CAP = 60f;        // loneliness alone never crushes you
    private static final float COMPANY_RELIEF = 0.3f;   // /sec while a player is near
    /**
     * Distances are compared squared against these, e.g. PLAYER_NEAR becomes 256.
     */
    private static final double PLAYER_NEAR = 16, PLAYER_SEE = 32, MERCHANT_SEE = 24;

    // other stressors
    private static final float NIGHT_OUTSIDE_GAIN = 0.35f; // /sec under the open night sky, no campfire nearby
    private static final int HUNGRY_BELOW = 5;             // food level that counts as malnourished
    private static final float HUNGER_GAIN = 0.3f;         // /sec while hungry
    private static final int INSOMNIA_TICKS = 72000;       // three MC days without sleep
    private static final float INSOMNIA_GAIN = 0.25f;      // /sec once sleep-deprived

    /**
     * The stored value is clamped to at most 100, so any reading from 99.9 up starts or sustains a
     * breakdown.
     */
    private static final float BREAKDOWN_AT = 99.9f;
    /**
     * Also used as the duration of both breakdown effects, so they expire on the same tick as the
     * breakdown.
     */
    private static final int BREAKDOWN_TICKS = 200; // 10s
    private static final float BREAKDOWN_RESET = 60f;

    /**
     * Matched against the item that was in use on the tick before food or saturation rose.
     */
    private static final Set<class_1792> COMFORT_FOOD = Set.of(class_1802.field_8176, class_1802.field_8261,
            class_1802.field_8347, class_1802.field_8544, class_1802.field_8752, class_1802.field_8373,
            class_1802.field_8509, class_1802.field_8512, class_1802.field_8208, class_1802.field_8308,
            class_1802.field_8515, class_1802.field_8766, class_1802.field_8741);

    // — per-player state —
    private static final class Tracker {
        /**
         * Item in use on the previous tick; it starts null, so the first tick can never grant food
         * relief.
         */
        class_1792 item = null;
        int food = 20;
        float sat = 5f;
        /**
         * Negative means no baseline yet: set on first sight and after death so the next reading
         * is not taken as a heal.
         */
        float health = -1f;
        /**
         * Negative until the first secondTick, which starts the loneliness timer at that moment.
         */
        long lastSeen = -1;
        /**
         * Zero means no breakdown; otherwise the tick at which it ends.
         */
        long breakdownUntil = 0;
    }

    /**
     * Keyed by player UUID, created lazily in onTick and dropped on disconnect, so a rejoin starts
     * with fresh baselines.
     */
    private static final Map<UUID, Tracker> TRACKERS = new HashMap<>();
    private static final List<Delayed> DELAYED = new ArrayList<>();

    private record Delayed(long tick, Runnable action) {}

    private record Scan(int comfort, boolean fire, boolean music) {}

    private record Company(boolean seen, boolean playerNear) {}

    private StressTicker() {}

    /**
     * Registers both handlers; calling it twice would run every step twice per tick.
     */
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(StressTicker::onTick);
        // The tracker goes but the stored stress in StressState is left as is.
        ServerPlayConnectionEvents.DISCONNECT.register((h, s) -> TRACKERS.remove(h.field_14140.method_5667()));
    }

    /**
     * The action runs at the first end-of-tick pass whose tick count is at least now plus
     * delayTicks.
     */
    public static void schedule(MinecraftServer server, long delayTicks, Runnable action) {
        DELAYED.add(new Delayed(server.method_3780() + delayTicks, action));
    }

    /**
     * Sends what StressState holds after set rather than the raw argument, so the client mirrors
     * the stored value.
     */
    public static void setAndSync(class_3222 p, float value) {
        StressState st = StressState.get(p.method_5682());
        st.set(p.method_5667(), value);
        ServerPlayNetworking.send(p, new StressPayload(st.get(p.method_5667())));
    }

    private static void onTick(MinecraftServer server) {
        long now = server.method_3780();

        // Due entries run in list order inside the predicate and are removed in the same pass.
        DELAYED.removeIf(d -> {
            if (d.tick <= now) {
                d.action.run();
                return true;
            }
            return false;
        });

        StressState state = StressState.get(server);
        for (class_3222 p : server.method_3760().method_14571()) {
            if (p.method_7325() || p.method_7337()) {
                continue;
            }
            Tracker tr = TRACKERS.computeIfAbsent(p.method_5667(), k -> new Tracker());

            trackEating(p, state, tr);
            trackHealth(p, state, tr);

            // Adding the entity id spreads players over the 20 ticks; each still gets one call
            // every 20 ticks, e.g. id 7 fires when now is 13, 33, 53.
            if ((now + p.method_5628()) % 20L == 0L) {
                secondTick(p, state, tr, now);
            }
        }
    }

    // finishing a comfort food (food or saturation rose while it was in use) dips the stress
    private static void trackEating(class_3222 p, StressState state, Tracker tr) {
        class_1702 hm = p.method_7344();
        int food = hm.method_7586();
        float sat = hm.method_7589();
        // The 0.01 margin keeps float noise in saturation from counting as a rise.
        boolean rose = food > tr.food || sat > tr.sat + 0.01f;
        // The previous tick's item is used because the rise shows up once the use has finished; no
        // relief is given during a breakdown.
        if (tr.breakdownUntil == 0 && rose && tr.item != null && COMFORT_FOOD.contains(tr.item)) {
            // Example: stress 40 becomes 28.
            setAndSync(p, state.get(p.method_5667()) - FOOD_RELIEF);
            p.method_7353(class_2561.method_43471("msg.psychology.hot_food"), true);
        }
        tr.food = food;
        tr.sat = sat;
        // Recorded for comparison on the next tick.
        tr.item = p.method_6115() ? p.method_6030().method_7909() : null;
    }

    // above REGEN_START stress the mind eats part of your body's small heals
    private static void trackHealth(class_3222 p, StressState state, Tracker tr) {
        // Dropping the baseline keeps the respawn health jump from being treated as a small heal.
        if (!p.method_5805()) {
            tr.health = -1f;
            return;
        }
        float h = p.method_6032();
        float s = state.get(p.method_5667());
        // Only rises of at most 1.001 are scaled; larger jumps and losses pass untouched.
        if (tr.health >= 0 && s >= REGEN_START && h > tr.health && h - tr.health <= 1.001f) {
            float gain = h - tr.health;
            // t runs from 0 at 40 to 1 at 100; at 70, t = 0.5 and a heal of 1 becomes 1 − 0.7·0.5
            // = 0.65, and at 100 only 0.3 remains.
            float t = class_3532.method_15363((s - REGEN_START) / (100f - REGEN_START), 0f, 1f);
            h = tr.health + gain * (1f - REGEN_MAX_PENALTY * t);
            p.method_6033(h);
        }
        // The reduced value becomes the baseline, so the clawed-back part is not seen as a new
        // gain.
        tr.health = h;
    }

    private static void secondTick(class_3222 p, StressState state, Tracker tr, long now) {
        class_3218 w = (class_3218) p.method_37908();
        class_2338 pos = p.method_24515();

        // breakdown in progress: wait it out, then stress resets to mid
        float before = state.get(p.method_5667());
        // If stress has fallen under the threshold the breakdown is cancelled and the normal
        // update proceeds; otherwise nothing else happens until the end tick, when stress resets
        // to 60.
        if (tr.breakdownUntil > 0) {
            if (before < BREAKDOWN_AT) {
                tr.breakdownUntil = 0; // stress dropped below the breakdown level mid-collapse
            } else {
                if (now >= tr.breakdownUntil) {
                    tr.breakdownUntil = 0;
                    setAndSync(p, BREAKDOWN_RESET);
                    p.method_7353(class_2561.method_43471("msg.psychology.breakdown_end"), true);
                }
                return;
            }
        }

        if (tr.lastSeen < 0) {
            tr.lastSeen = now; // first observation of this session
        }
        Company company = scanCompany(p, w);
        if (company.seen) {
            tr.lastSeen = now;
        }
        // lastSeen moves to now on any check with company, so only an unbroken absence of 12000
        // ticks counts.
        boolean lonely = now - tr.lastSeen >= LONELY_AFTER_TICKS;

        int light = w.method_22339(pos);
        // isNarrow runs only below that height, because of the short-circuit.
        boolean tunnel = pos.method_10264() < TUNNEL_Y && isNarrow(w, pos);
        boolean dark = light <= 3;
        Scan scan = scan(w, pos);
        // indoors = no open sky above
        boolean skyVisible = w.method_8311(pos);
        boolean indoors = !skyVisible;

        // Example: a dark, narrow spot below the tunnel height with no fire adds 0.6 + 0.25 = 0.85
        // per second.
        float d = 0f;
        if (tunnel) {
            d += TUNNEL_GAIN;
        }
        if (dark) {
            d += DARK_GAIN;
        }
        // At least 3 comfort points are needed; the most relief is 10 · 0.08 = 0.8 per second.
        if (indoors && light >= 8 && scan.comfort >= 3) {
            d -= COMFORT_RELIEF * scan.comfort;
        }
        if (scan.fire) {
            // A playing record matters only together with a lit fire.
            d -= scan.music ? FIRE_MUSIC_RELIEF : FIRE_RELIEF;
        }
        if (!tunnel && !dark && light >= 8) {
            d -= CALM_RELIEF;
        }
        // Night is ticks 13000–22999 of each 24000-tick day and only counts in the one dimension
        // compared.
        long timeOfDay = w.method_8532() % 24000L;
        boolean night = w.method_27983() == class_1937.field_25179 && timeOfDay >= 13000 && timeOfDay < 23000;
        // A lit fire cancels this, and it uses a separate light reading than the one above.
        if (night && skyVisible && w.method_8314(class_1944.field_9282, pos) < 8 && !scan.fire) {
            d += NIGHT_OUTSIDE_GAIN;
        }
        if (p.method_7344().method_7586() < HUNGRY_BELOW) {
            d += HUNGER_GAIN;
        }
        // A statistic compared in ticks against INSOMNIA_TICKS.
        int awake = p.method_14248().method_15025(class_3468.field_15419.method_14956(class_3468.field_15429));
        if (awake > INSOMNIA_TICKS) {
            d += INSOMNIA_GAIN;
        }
        // Gated on the value before this second, so loneliness alone can lift stress at most to
        // just over 60 (60 + 0.12).
        if (lonely && before < LONELY_CAP) {
            d += LONELY_GAIN;
        }
        if (company.playerNear) {
            d -= COMPANY_RELIEF; // applies regardless of the other stressors
        }

        float s = class_3532.method_15363(before + d, 0f, 100f);
        if (s > 30f) {
            // Example: at 80 this adds 0.04 · 0.8 = 0.032 exhaustion per second.
            p.method_7344().method_7583(HUNGER_DRAIN * s / 100f);
        }
        if (s >= 50f) {
            // Chance grows linearly from 1% at 50 to 7% at 100; at 75 it is 0.01 + 0.5 · 0.06 =
            // 0.04.
            float chance = 0.01f + (s - 50f) / 50f * 0.06f;
            if (p.method_59922().method_43057() < chance) {
                hallucinate(p);
            }
        }

        // Reaching here with before at the threshold means no breakdown was running, so one starts
        // even if this second's reliefs lowered s.
        if ((before >= BREAKDOWN_AT) || (s >= BREAKDOWN_AT)) {
            startBreakdown(p, tr, now);
            setAndSync(p, 100f); // pinned at max while the breakdown lasts
        } else {
            setAndSync(p, s);
        }
    }

    /**
     * Both effects last BREAKDOWN_TICKS; the amplifier of 2 is the third level.
     */
    private static void startBreakdown(class_3222 p, Tracker tr, long now) {
        tr.breakdownUntil = now + BREAKDOWN_TICKS;
        p.method_6092(new class_1293(class_1294.field_5909, BREAKDOWN_TICKS, 2));
        p.method_6092(new class_1293(class_1294.field_5916, BREAKDOWN_TICKS, 0));
        p.method_7353(class_2561.method_43471("msg.psychology.breakdown").method_27692(class_124.field_1079), true);
    }

    // players within PLAYER_NEAR give relief; players in sight and visible merchants nearby
    // only count as "not alone" for loneliness
    private static Company scanCompany(class_3222 p, class_3218 w) {
        boolean seen = false;
        boolean near = false;
        for (class_3222 o : w.method_18456()) {
            if (o == p || o.method_7325()) {
                continue;
            }
            double d2 = p.method_5858(o);
            if (d2 <= PLAYER_NEAR * PLAYER_NEAR) {
                near = true;
                seen = true;
            } else if (d2 <= PLAYER_SEE * PLAYER_SEE && p.method_6057(o)) {
                seen = true;
            }
        }
        if (!seen) {
            for (class_3988 m : w.method_8390(class_3988.class, p.method_5829().method_1014(MERCHANT_SEE),
                    e -> true)) {
                if (p.method_6057(m)) {
                    seen = true;
                    break;
                }
            }
        }
        return new Company(seen, near);
    }

    // narrow passage: few free cells in the 5×4×5 box around the player
    private static boolean isNarrow(class_3218 w, class_2338 pos) {
        int free = 0;
        // One mutable position is reused for all 100 cells; a cell counts as free only when its
        // collision shape is empty.
        class_2338.class_2339 m = new class_2338.class_2339();
        for (int dx = -2; dx <= 2; dx++) {
            // dy runs −1..2, from one block below the player's position to two above it.
            for (int dy = -1; dy <= 2; dy++) {
                for (int dz = -2; dz <= 2; dz++) {
                    m.method_10103(pos.method_10263() + dx, pos.method_10264() + dy, pos.method_10260() + dz);
                    if (w.method_8320(m).method_26220(w, m).method_1110()) {
                        free++;
                    }
                }
            }
        }
        return free <= NARROW_MAX_FREE;
    }

    // comfort = amount and variety of nearby decor blocks, capped at 10
    private static Scan scan(class_3218 w, class_2338 pos) {
        // Kinds come from decorKind (1–7) plus 8 for the record block.
        Set<Integer> kinds = new HashSet<>();
        int decor = 0;
        boolean fire = false;
        boolean music = false;
        // Checks 13 × 7 × 13 = 1183 positions per player per second.
        for (class_2338 q : class_2338.method_10097(pos.method_10069(-6, -3, -6), pos.method_10069(6, 3, 6))) {
            class_2680 st = w.method_8320(q);
            if (st.method_26215()) {
                continue;
            }
            // The two fire blocks only set the flag when lit and never count as decor.
            if (st.method_27852(class_2246.field_17350) || st.method_27852(class_2246.field_23860)) {
                if (st.method_11654(class_3922.field_17352)) {
                    fire = true;
                }
                continue;
            }
            if (st.method_27852(class_2246.field_10223)) {
                if (st.method_11654(class_2387.field_11180)) {
                    music = true;
                }
                kinds.add(8);
                decor++;
                continue;
            }
            int k = decorKind(st);
            if (k >= 0) {
                decor++;
                kinds.add(k);
            }
        }
        // decor count capped at 8, plus one point per distinct kind
        int comfort = Math.min(10, Math.min(decor, 8) + kinds.size());
        return new Scan(comfort, fire, music);
    }

    /**
     * The first matching test wins, so a block in several tags counts once under the lowest
     * number; −1 means not decor.
     */
    private static int decorKind(class_2680 st) {
        if (st.method_26164(class_3481.field_16443)) {
            return 1;
        }
        if (st.method_26164(class_3481.field_15479)) {
            return 2;
        }
        if (st.method_26164(class_3481.field_15470)) {
            return 3;
        }
        if (st.method_26164(class_3481.field_26983)) {
            return 4;
        }
        if (st.method_26164(class_3481.field_15501)) {
            return 5;
        }
        if (st.method_27852(class_2246.field_10504) || st.method_27852(class_2246.field_40276)) {
            return 6;
        }
        if (st.method_27852(class_2246.field_16541) || st.method_27852(class_2246.field_22110)) {
            return 7;
        }
        return -1;
    }

    private static void hallucinate(class_3222 p) {
        class_5819 rnd = p.method_59922();
        class_243 look = p.method_5828(1f);
        // Reverses the look direction in the horizontal plane; near zero length, when looking
        // straight up or down, it falls back to (1, 0, 0).
        class_243 back = new class_243(-look.field_1352, 0, -look.field_1350);
        back = back.method_1027() < 1e-4 ? new class_243(1, 0, 0) : back.method_1029();
        long now = p.method_5682().method_3780();
        // Three equally likely cases, the last taken for 2.
        switch (rnd.method_43048(3)) {
            case 0 -> { // footsteps behind you, closing in
                class_3414 ev = rnd.method_43056() ? class_3417.field_14921 : class_3417.field_14798;
                for (int i = 0; i < 5; i++) {
                    // Steps land at 6, 5, 4, 3 and 2 blocks behind, 9 ticks apart, at points fixed
                    // from where the player stood now.
                    class_243 at = p.method_19538().method_1019(back.method_1021(6.0 - i));
                    float pitch = 0.85f + rnd.method_43057() * 0.2f;
                    DELAYED.add(new Delayed(now + i * 9L,
                            () -> playFake(p, ev, class_3419.field_15248, at, 0.8f, pitch)));
                }
            }
            case 1 -> { // a single sound a few blocks behind you
                class_243 at = p.method_19538().method_1019(back.method_1021(3.0));
                playFake(p, class_3417.field_15057, class_3419.field_15251, at, 1f, 1f);
            }
            default -> { // a quiet sound close behind you, repeated
                class_243 at = p.method_19538().method_1019(back.method_1021(1.5));
                playFake(p, class_3417.field_14812, class_3419.field_15256, at, 0.35f, 0.5f);
                // Repeats at the same spot 25 ticks later, slightly quieter and lower.
                DELAYED.add(new Delayed(now + 25L, () -> playFake(p, class_3417.field_14812,
                        class_3419.field_15256, at, 0.3f, 0.45f)));
            }
        }
    }

    private static void playFake(class_3222 p, class_3414 ev, class_3419 cat, class_243 at,
                                float vol, float pitch) {
        // Delayed calls can run after the player's state has changed, so these checks run at play
        // time; the packet goes only through this player's connection, so others don't hear it.
        if (p.method_31481() || p.field_13987 == null) {
            return;
        }
        p.field_13987.method_14364(new class_2767(class_7923.field_41172.method_47983(ev), cat,
                at.field_1352, at.field_1351, at.field_1350, vol, pitch, p.method_59922().method_43055()));
    }
}
