/*
 * Checks ModConfig against a JSON file named after the mod id in Fabric's config directory. Each
 * define call returns a Supplier for a typed value. load reads the file, falls back to the default
 * for a missing key or a wrongly typed value, and writes missing keys into the file with their
 * defaults.
 */
package dev.brarolin.keyboardworldmod.lib.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class ModConfigTest {
    private static Path file(String modid) throws IOException {
        final Path file = FabricLoader.getInstance().getConfigDir().resolve(modid + ".json");
        // The file is deleted first, so values left over from an earlier run cannot leak into the
        // test.
        Files.deleteIfExists(file);
        return file;
    }

    @Test
    void aMissingFileIsWrittenWithEveryDefault() throws IOException {
        final Path file = file("configdefaults");
        final ModConfig config = ModConfig.create("configdefaults");
        final Supplier<Integer> volume = config.defineInt("volume", 20);
        config.defineBoolean("sounds", true);
        config.defineString("sound", "laptop");
        config.defineDouble("boost", 0.001);
        config.load();

        // The file is compared as parsed JSON, so key order and whitespace do not matter.
        assertEquals(JsonParser.parseString("{\"volume\":20,\"sounds\":true,\"sound\":\"laptop\",\"boost\":0.001}"),
            JsonParser.parseString(Files.readString(file)));
        assertEquals(20, volume.get());
    }

    @Test
    void valuesReadBackTypedAndAWrongTypeFallsBack() throws IOException {
        final Path file = file("configvalues");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "{\"volume\": 7, \"boost\": 2, \"sound\": 5}");
        final ModConfig config = ModConfig.create("configvalues");
        final Supplier<Integer> volume = config.defineInt("volume", 20);
        final Supplier<Double> boost = config.defineDouble("boost", 0.001);
        final Supplier<String> sound = config.defineString("sound", "laptop");
        final Supplier<Boolean> sounds = config.defineBoolean("sounds", true);
        config.load();

        assertEquals(7, volume.get());
        // The integer 2 under a double key reads as 2.0. The number 5 under a string key is the
        // wrong type, so sound gets "laptop".
        assertEquals(2.0, boost.get());
        assertEquals("laptop", sound.get());
        assertEquals(true, sounds.get());
        final JsonObject saved = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        // "sounds" was absent from the file and must have been written back with its default,
        // true.
        assertEquals(true, saved.get("sounds").getAsBoolean());
    }
}
