/*
 * Checks the conversion under a player. With moveTo's last argument true, the block at (x, 64, 0)
 * under the player becomes SquishableGrassBlock with class_2493.field_11522 false and some
 * KeyType. With that argument false, nothing converts, and a block that was already squishable
 * keeps the key it had.
 */
package dev.brarolin.keyboardworldmod.grasssquish;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.brarolin.keyboardworldmod.TestGame;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2493;
import net.minecraft.class_2680;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class GrassStepDetectorTest {
    private final TestGame game = new TestGame().join();

    @AfterEach
    void close() {
        game.close();
    }

    @Test
    void grassUnderAGroundedPlayerBecomesSquishableWithARandomKey() {
        final Set<KeyType> keys = EnumSet.noneOf(KeyType.class);
        // One tick per column must be enough to convert it; moveTo(x + 0.5, 0.5, …) pairs with the
        // block at (x, 64, 0).
        for (int x = 0; x < 10; x++) {
            game.moveTo(x + 0.5, 0.5, true);
            game.tick(1);
            final class_2680 state = game.world.method_8320(new class_2338(x, 64, 0));
            assertTrue(state.method_26204() instanceof SquishableGrassBlock);
            assertFalse(state.method_11654(class_2493.field_11522));
            keys.add(state.method_11654(SquishableGrassBlock.KEY_TYPE));
        }
        // Across ten columns at least two different keys must appear, so a constant key fails the
        // test.
        assertTrue(keys.size() > 1, "keys " + keys);
    }

    @Test
    void anAirbornePlayerConvertsNothing() {
        game.moveTo(2.5, 0.5, false);
        game.tick(3);
        assertSame(class_2246.field_10219, game.world.method_8320(new class_2338(2, 64, 0)).method_26204());
    }

    @Test
    void squishableGrassAlreadyThereKeepsItsKey() {
        final class_2338 pos = new class_2338(2, 64, 0);
        // KeyType.Q is set ahead of time, and five ticks of standing on the block must not replace
        // it.
        game.world.method_8652(pos, GrassSquishRegistry.BLOCK.get().method_9564().method_11657(SquishableGrassBlock.KEY_TYPE, KeyType.Q), 3);
        game.moveTo(2.5, 0.5, true);
        game.tick(5);
        assertEquals(KeyType.Q, game.world.method_8320(pos).method_11654(SquishableGrassBlock.KEY_TYPE));
    }
}
