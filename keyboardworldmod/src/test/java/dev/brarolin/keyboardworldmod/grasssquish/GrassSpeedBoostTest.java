/*
 * Reads the server player's class_5134.field_23719 value after moves. Each whole block walked on
 * grass on the ground adds 0.001 to BASE, and partial blocks carry over. The first tick, a move of
 * several blocks in one tick, dirt and air earn nothing. The boost survives leaving and joining.
 */
package dev.brarolin.keyboardworldmod.grasssquish;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.brarolin.keyboardworldmod.TestGame;

import net.minecraft.class_5134;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class GrassSpeedBoostTest {
    private static final double BASE = 0.1;

    private final TestGame game = new TestGame().join();

    @AfterEach
    void close() {
        game.close();
    }

    private double speed() {
        return game.serverPlayer().method_5996(class_5134.field_23719).method_6194();
    }

    /**
     * Puts the player down and ticks once, which only records the position.
     */
    private void start(double x, double z) {
        game.moveTo(x, z, true);
        game.tick(1);
    }

    @Test
    void eachWholeBlockWalkedOnGrassAddsAThousandth() {
        start(0.5, 0.5);
        game.walkTo(3.5, 0.5, true);
        assertEquals(BASE + 0.003, speed(), 1e-9);
        // The client's value matches the server's exactly.
        assertEquals(speed(), game.client.field_1724.method_5996(class_5134.field_23719).method_6194());
    }

    @Test
    void fractionsCarryOver() {
        start(0.5, 0.5);
        // 0.6 blocks earns nothing; another 0.6 makes 1.2, worth 0.001 with 0.2 carried.
        game.walkTo(1.1, 0.5, true);
        assertEquals(BASE, speed(), 1e-9);
        game.walkTo(1.7, 0.5, true);
        assertEquals(BASE + 0.001, speed(), 1e-9);
    }

    @Test
    void distanceOffGrassOrInTheAirIsNeverCredited() {
        start(0.5, 1.5);
        game.walkTo(5.5, 1.5, true);
        game.walkTo(9.5, 0.5, false);
        game.moveTo(9.5, 0.5, true);
        game.tick(1);
        assertEquals(BASE, speed(), 1e-9);
    }

    @Test
    void theFirstTickOnlyRecordsThePosition() {
        start(9.5, 0.5);
        assertEquals(BASE, speed(), 1e-9);
    }

    @Test
    void aTeleportOntoGrassIsNotCreditedAsWalking() {
        start(0.5, 0.5);
        // The 9-block move is one tick with no steps and earns nothing; walking back 2 blocks
        // earns 0.002.
        start(9.5, 0.5);
        game.walkTo(7.5, 0.5, true);
        assertEquals(BASE + 0.002, speed(), 1e-9);
    }

    @Test
    void theBoostIsKeptWhenThePlayerLeavesAndJoinsAgain() {
        start(0.5, 0.5);
        game.walkTo(2.5, 0.5, true);
        game.client.disconnect();
        game.join();
        game.tick(1);
        // 2 blocks before leaving plus 1 after gives 0.003.
        game.walkTo(3.5, 0.5, true);
        assertEquals(BASE + 0.003, speed(), 1e-9);
    }
}
