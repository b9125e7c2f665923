/*
 * Holds the HUD preferences as static fields that the HUD reads and the settings screen writes,
 * and mirrors them to a JSON file in the loader's config directory through the private Data shape.
 * load fills the statics from the file, or writes the current values when the file is absent. save
 * copies the statics into a fresh Data and writes it out.
 */
package com.beldavik.mod;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3532;

/** Client-only HUD preferences, persisted to config/psychology-client.json. */
public final class ClientConfig {

    /** 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right */
    public static int corner = 1;
    public static float scale = 1.0F;
    public static boolean visible = true;
    public static boolean sounds = true;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * This is the Gson target and source, and its field names are the JSON keys, so renaming one
     * orphans values already on disk.
     */
    private static class Data {
        int corner = 1;
        float scale = 1.0F;
        boolean visible = true;
        boolean sounds = true;
    }

    private ClientConfig() {
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("psychology-client.json");
    }

    public static void load() {
        Path f = file();
        if (!Files.exists(f)) {
            // On a first run the current statics, usually the defaults, are written so the file
            // exists afterwards.
            save();
            return;
        }
        try {
            Data d = GSON.fromJson(Files.readString(f, StandardCharsets.UTF_8), Data.class);
            // Gson returns null for empty content, and then every static keeps its current value.
            if (d != null) {
                // corner and scale go through class_3532 calls with bounds 0..3 and 0.5..2.0,
                // while the two booleans are copied as read.
                corner = class_3532.method_15340(d.corner, 0, 3);
                scale = class_3532.method_15363(d.scale, 0.5F, 2.0F);
                visible = d.visible;
                sounds = d.sounds;
            }
        } catch (Exception e) {
            // Corrupt config — keep defaults, they get rewritten on next save.
            System.err.println("[Psychology] Could not read config: " + e);
        }
    }

    public static void save() {
        Data d = new Data();
        d.corner = corner;
        d.scale = scale;
        d.visible = visible;
        d.sounds = sounds;
        try {
            Files.writeString(file(), GSON.toJson(d), StandardCharsets.UTF_8);
        } catch (IOException e) {
            System.err.println("[Psychology] Could not save config: " + e);
        }
    }
}
