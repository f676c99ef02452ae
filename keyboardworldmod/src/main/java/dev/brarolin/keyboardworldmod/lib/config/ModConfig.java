/*
 * Stores typed settings in a JSON file named after the mod id in the loader's config directory.
 * Each define call records a fallback and returns a supplier that looks its key up in the current
 * loaded map every time. Suppliers used before load therefore return fallbacks, and they pick up
 * file values afterwards. Keys should be defined before load, because only defined keys get
 * fallbacks written.
 */
package dev.brarolin.keyboardworldmod.lib.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.loader.api.FabricLoader;

public final class ModConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final Path file;
    private final Map<String, Entry<?>> entries = new LinkedHashMap<>();
    private Map<String, Object> loaded = new LinkedHashMap<>();

    private ModConfig(Path file) {
        this.file = file;
    }

    public static ModConfig create(String modid) {
        return new ModConfig(FabricLoader.getInstance().getConfigDir().resolve(modid + ".json"));
    }

    public Supplier<Boolean> defineBoolean(String key, boolean fallback) {
        return define(key, fallback, Boolean.class);
    }

    public Supplier<Integer> defineInt(String key, int fallback) {
        return define(key, fallback, Integer.class);
    }

    public Supplier<String> defineString(String key, String fallback) {
        return define(key, fallback, String.class);
    }

    public Supplier<Double> defineDouble(String key, double fallback) {
        return define(key, fallback, Double.class);
    }

    private <T> Supplier<T> define(String key, T fallback, Class<T> type) {
        entries.put(key, new Entry<>(fallback, type));
        // Reads the loaded field when called, so a later load that replaces the map is seen.
        return () -> {
            Object value = loaded.get(key);
            if (value == null) {
                return fallback;
            }
            // Gson reads numbers as Double; normalize to the requested numeric type.
            if (type == Integer.class && value instanceof Double d) return type.cast(d.intValue());
            // The Integer branch above truncates, so 3.7 in the file reads as 3.
            if (type == Double.class && value instanceof Number n) return type.cast(n.doubleValue());
            // A value of the wrong kind, such as the string "true" for a boolean key, yields the
            // fallback instead of throwing.
            return type.isInstance(value) ? type.cast(value) : fallback;
        };
    }

    public void load() {
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                Map<?, ?> raw = GSON.fromJson(reader, Map.class);
                // An empty file parses to null and leaves the current map in place.
                if (raw != null) {
                    Map<String, Object> normalized = new LinkedHashMap<>();
                    raw.forEach((k, v) -> normalized.put(String.valueOf(k), v));
                    loaded = normalized;
                }
            } catch (IOException e) {
                throw new RuntimeException("Failed to read config " + file, e);
            }
        } else {
            // With no file yet, every defined key is seeded with its fallback, so the save below
            // creates the file with defaults.
            entries.forEach((key, entry) -> loaded.put(key, entry.fallback));
        }
        save();
    }

    public void save() {
        // Keeps values read from the file, including keys no entry defines, and adds only the
        // defined keys the file lacks.
        entries.forEach((key, entry) -> loaded.putIfAbsent(key, entry.fallback));
        try {
            // Creates the config directory first so that opening the writer does not fail on a
            // missing directory.
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                GSON.toJson(loaded, writer);
            }
        } catch (IOException e) {
            throw new RuntimeException("Failed to write config " + file, e);
        }
    }

    private record Entry<T>(T fallback, Class<T> type) {}
}
