/*
 * Sends /keyboard chat commands from a joined player and checks what sendChat returns, the last
 * chat line and KeyboardSoundRegistry.selectedName, plus the suggestions offered for the name.
 */
package dev.brarolin.keyboardworldmod.client.grasssquish;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.brarolin.keyboardworldmod.TestGame;
import dev.brarolin.keyboardworldmod.grasssquish.KeyboardSoundRegistry;

import net.minecraft.class_310;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class KeyboardCommandTest {
    private final TestGame game = new TestGame().join();

    @AfterEach
    void close() {
        game.close();
    }

    private class_310.ChatLine lastChatLine() {
        return game.client.chat().get(game.client.chat().size() - 1);
    }

    @Test
    void aKnownNameSelectsThatSound() {
        // A known name returns 1 and confirms in a line that is not an error.
        assertEquals(1, game.client.sendChat("/keyboard laptop"));
        assertEquals(new class_310.ChatLine("Keyboard sound set to \"laptop\".", false), lastChatLine());
        assertEquals("laptop", KeyboardSoundRegistry.selectedName());
    }

    @Test
    void anUnknownNameListsTheAvailableOnesAndChangesNothing() {
        // An unknown name returns 0, prints an error line listing the available sounds starting
        // with laptop, and keeps laptop selected.
        assertEquals(0, game.client.sendChat("/keyboard organ"));
        assertTrue(lastChatLine().error());
        assertTrue(lastChatLine().text().startsWith("Unknown keyboard sound \"organ\". Available: laptop"), lastChatLine().text());
        assertEquals("laptop", KeyboardSoundRegistry.selectedName());
    }

    @Test
    void theNameSuggestsTheRegisteredSounds() {
        // Suggestions after /keyboard and a space equal the keys of KeyboardSoundRegistry.all(),
        // in its key order.
        assertEquals(KeyboardSoundRegistry.all().keySet().stream().toList(), game.client.suggest("/keyboard "));
    }
}
