/*
 * Checks KeyboardSoundRegistry's selection by name. Registering another sound leaves "laptop"
 * selected. select returns true and switches for a registered name, and returns false and keeps
 * the current choice for an unknown one.
 */
package dev.brarolin.keyboardworldmod.grasssquish;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.brarolin.keyboardworldmod.TestGame;

import net.minecraft.class_2960;
import net.minecraft.class_3414;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class KeyboardSoundRegistryTest {
    private static final class_2960 TYPEWRITER = new class_2960("keyboardworldmod", "test_typewriter");

    static {
        // The registry is static and shared, so "typewriter" is registered once per class load,
        // after a TestGame has been built.
        new TestGame();
        KeyboardSoundRegistry.register("typewriter", () -> class_3414.method_47908(TYPEWRITER), false);
    }

    @AfterEach
    void selectLaptopAgain() {
        // The selection outlives each test, so it is reset to "laptop" to keep the first test's
        // assertion valid in any order.
        KeyboardSoundRegistry.select("laptop");
    }

    @Test
    void laptopStaysSelectedWhenOtherSoundsAreRegistered() {
        assertEquals("laptop", KeyboardSoundRegistry.selectedName());
        assertEquals(new class_2960("keyboardworldmod", "keyboard_laptop"), KeyboardSoundRegistry.selectedSound().id());
    }

    @Test
    void aKnownNameSelectsAndAnUnknownOneIsRefused() {
        assertTrue(KeyboardSoundRegistry.select("typewriter"));
        assertEquals(TYPEWRITER, KeyboardSoundRegistry.selectedSound().id());

        assertFalse(KeyboardSoundRegistry.select("organ"));
        assertEquals("typewriter", KeyboardSoundRegistry.selectedName());
    }
}
