/*
 * Keeps the named step sounds and which one is selected; the command selects by name and the
 * client sound handler plays the selection. The map keeps insertion order, so listings and
 * suggestions show names in registration order.
 */
package dev.brarolin.keyboardworldmod.grasssquish;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_3414;

public final class KeyboardSoundRegistry {
    private static final Map<String, Supplier<class_3414>> SOUNDS = new LinkedHashMap<>();
    private static String selected;

    private KeyboardSoundRegistry() {
    }

    public static void register(final String name, final Supplier<class_3414> sound, final boolean asDefault) {
        SOUNDS.put(name, sound);
        // The first registered sound is selected, and any later one registered as default takes
        // over.
        if (asDefault || selected == null) selected = name;
    }

    public static Map<String, Supplier<class_3414>> all() {
        // Returns the live map, not a copy.
        return SOUNDS;
    }

    public static boolean select(final String name) {
        if (!SOUNDS.containsKey(name)) return false;
        selected = name;
        return true;
    }

    public static String selectedName() {
        return selected;
    }

    public static class_3414 selectedSound() {
        // With nothing registered, selected is null and this throws NullPointerException.
        return SOUNDS.get(selected).get();
    }
}
