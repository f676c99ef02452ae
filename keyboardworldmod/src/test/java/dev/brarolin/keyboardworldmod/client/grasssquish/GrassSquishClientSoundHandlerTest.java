/*
 * Moves a joined player over the grass row and counts the sounds the client world records. One
 * plays on landing on grass and one for every further three quarters of a block walked. None play
 * off grass or in the air, and the count starts fresh after rejoining.
 */
package dev.brarolin.keyboardworldmod.client.grasssquish;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.brarolin.keyboardworldmod.TestGame;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_638;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class GrassSquishClientSoundHandlerTest {
    private final TestGame game = new TestGame().join();

    @AfterEach
    void close() {
        game.close();
    }

    private List<class_638.PlayedSound> played() {
        return game.client.field_1687.playedSounds();
    }

    @Test
    void landingOnGrassPlaysTheKeyboardSoundAtOnceThenEveryThreeQuarterBlocks() {
        // Over grass but in the air at y 66, so nothing plays.
        game.moveTo(0.5, 0.5, false);
        game.tick(1);
        assertEquals(0, played().size());

        game.moveTo(0.5, 0.5, true);
        game.tick(1);
        assertEquals(1, played().size());
        final class_638.PlayedSound sound = played().get(0);
        assertEquals(new class_2960("keyboardworldmod", "keyboard_laptop"), sound.id());
        assertEquals(20.0F, sound.volume());

        // Walking 1.5 blocks, from x 0.5 to 2.0, adds two sounds at 0.75 each; every pitch lies
        // between 0.85 and 1.15.
        game.walkTo(2.0, 0.5, true);
        assertEquals(3, played().size());
        for (final class_638.PlayedSound step : played()) {
            assertTrue(step.pitch() >= 0.85F && step.pitch() <= 1.15F, "pitch " + step.pitch());
        }
    }

    @Test
    void nothingPlaysOffGrassOrInTheAir() {
        // z 1.5 is the dirt row; after that the player is over grass only while in the air.
        game.moveTo(0.5, 1.5, true);
        game.walkTo(5.5, 1.5, true);
        game.walkTo(5.5, 0.5, false);
        game.walkTo(9.5, 0.5, false);
        assertEquals(0, played().size());
    }

    @Test
    void joiningAgainStartsAfreshSoTheFirstTickOnGrassSounds() {
        game.moveTo(0.5, 0.5, true);
        // Half a block, less than 0.75, then a rejoin; a count of 1 after one tick expects the
        // list to hold only the new landing sound.
        game.walkTo(1.0, 0.5, true);
        game.client.disconnect();
        game.join();
        game.tick(1);
        assertEquals(1, played().size());
    }
}
