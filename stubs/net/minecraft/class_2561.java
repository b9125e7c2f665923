// Stand-in for Minecraft's Text, with MutableText folded in.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class class_2561 {

    private static Map<String, String> language;

    private final String key;
    private final Object[] args;
    private final boolean keybind;

    private class_2561(String key, Object[] args, boolean keybind) {
        this.key = key;
        this.args = args;
        this.keybind = keybind;
    }

    public static class_2561 method_43471(String key) { return new class_2561(key, new Object[0], false); }
    public static class_2561 method_43469(String key, Object... args) { return new class_2561(key, args, false); }
    public static class_2561 method_43472(String key) { return new class_2561(key, new Object[0], true); }
    public static class_2561 method_43473() { return method_43471(""); }

    /**
     * Formatting is dropped here; Minecraft's MutableText applies it to the style.
     */
    public class_2561 method_27692(class_124 format) { return this; }
    public class_2561 method_27695(class_124... formats) { return this; }

    /** A keybind shows its bound key; a translation fills in its arguments. */
    public String getString() {
        // Shows the key code as a character, not a localized key name.
        if (keybind) {
            return class_304.BINDINGS.stream().filter(b -> b.translationKey.equals(key))
                    .map(b -> String.valueOf((char) b.code)).findFirst().orElse(key);
        }
        Object[] shown = Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : a).toArray();
        // String.format throws on a missing argument or stray percent, where Minecraft falls back
        // to the raw text.
        return String.format(language().getOrDefault(key, key), shown);
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>(Map.of("gui.done", "Done", "options.on", "ON", "options.off", "OFF"));
            for (JsonObject mod : FabricLoader.getInstance().mods()) {
                String path = "/assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
                InputStream in = class_2561.class.getResourceAsStream(path);
                if (in != null) {
                    JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                            .entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        }
        return language;
    }
}
