// Stand-in for Minecraft's ClientWorld (class_638), written for running this project here, with the sound system's lookup.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_638 extends class_1937 {
    private final List<PlayedSound> playedSounds = new ArrayList<>();

    public class_638(long seed) {
        super(true, seed);
    }

    /** Plays a sound whose event is listed in assets/NAMESPACE/sounds.json; an unknown one is reported instead. */
    @Override
    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        if (!isKnown(sound.id())) {
            System.err.println("Unable to play unknown sound event: " + sound.id());
            return;
        }
        playedSounds.add(new PlayedSound(sound.id(), x, y, z, category, volume, pitch));
    }

    private static boolean isKnown(class_2960 id) {
        try {
            // Reads only the system class loader's files, unlike Minecraft, which loads sounds
            // from resource packs.
            for (URL url : Collections.list(ClassLoader.getSystemResources("assets/" + id.namespace() + "/sounds.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject sounds = JsonParser.parseReader(reader).getAsJsonObject();
                    if (sounds.has(id.path())) {
                        return true;
                    }
                }
            }
            return false;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The sounds played so far, oldest first. */
    public List<PlayedSound> playedSounds() {
        return playedSounds;
    }

    public record PlayedSound(class_2960 id, double x, double y, double z, class_3419 category, float volume, float pitch) {
    }
}
