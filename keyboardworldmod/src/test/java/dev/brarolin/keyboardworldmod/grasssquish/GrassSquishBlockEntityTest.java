/*
 * Checks the squish block entity at POS in a TestGame. A player standing on the block holds it at
 * STEPPED_SCALE, and after the player moves away it stays there for 20 ticks, then rises toward
 * DEFAULT_SCALE, and soon after that the block is class_2246.field_10219 again. Other tests cover
 * keeping the class_2493.field_11522 value on the way back, the server-only ticker and the client
 * copy of the scales, and an NBT round trip.
 */
package dev.brarolin.keyboardworldmod.grasssquish;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.brarolin.keyboardworldmod.TestGame;

import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2493;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class GrassSquishBlockEntityTest {
    private static final class_2338 POS = new class_2338(2, 64, 0);

    /**
     * JUnit builds a new instance for each test method, so every test gets its own joined game,
     * and close() shuts it down afterwards.
     */
    private final TestGame game = new TestGame().join();

    @AfterEach
    void close() {
        game.close();
    }

    private GrassSquishBlockEntity squished() {
        // The entity is looked up on each call rather than cached, so every assertion sees
        // whatever sits at POS at that moment.
        return (GrassSquishBlockEntity) game.world.method_8321(POS);
    }

    @Test
    void squashesWhileStoodOnThenRisesTwentyTicksAfterThePlayerLeavesAndTurnsBack() {
        game.moveTo(2.5, 0.5, true);
        game.tick(10);
        assertEquals(GrassSquishBlockEntity.STEPPED_SCALE, squished().currentScale);

        game.moveTo(8.5, 0.5, true);
        // Exactly 20 ticks after leaving, the scale must still be STEPPED_SCALE. The 21st tick is
        // the first one where it must lie strictly between STEPPED_SCALE and DEFAULT_SCALE.
        game.tick(20);
        assertEquals(GrassSquishBlockEntity.STEPPED_SCALE, squished().currentScale);
        game.tick(1);
        final float rising = squished().currentScale;
        assertTrue(rising > GrassSquishBlockEntity.STEPPED_SCALE && rising < GrassSquishBlockEntity.DEFAULT_SCALE, "scale " + rising);

        game.tick(10);
        // After 31 ticks without the player, the block at POS must be class_2246.field_10219
        // again.
        assertSame(class_2246.field_10219, game.world.method_8320(POS).method_26204());
    }

    @Test
    void aSettledBlockTurnsBackIntoGrassKeepingItsSnowyValue() {
        // Placed directly with class_2493.field_11522 set true and with no player on it.
        game.world.method_8652(POS, GrassSquishRegistry.BLOCK.get().method_9564().method_11657(class_2493.field_11522, true), 3);
        // Forty idle ticks must be enough for it to revert, and the reverted state must still
        // carry true for that property.
        game.tick(40);
        final class_2680 state = game.world.method_8320(POS);
        assertSame(class_2246.field_10219, state.method_26204());
        assertTrue(state.method_11654(class_2493.field_11522));
    }

    @Test
    void ticksOnTheServerOnlyAndReachesTheClientThroughItsUpdatePacket() {
        game.moveTo(2.5, 0.5, true);
        game.tick(3);
        final class_2680 state = game.world.method_8320(POS);
        final SquishableGrassBlock block = (SquishableGrassBlock) state.method_26204();
        // No ticker for the client's world, and none on the server for a newly built block entity
        // type other than GrassSquishRegistry.BLOCK_ENTITY.
        assertNull(block.method_31645(game.client.field_1687, state, GrassSquishRegistry.BLOCK_ENTITY.get()));
        assertNull(block.method_31645(game.world, state, FabricBlockEntityTypeBuilder.create(GrassSquishBlockEntity::new, block).build()));

        // The client copy has no ticker, so its scales can only have come from the server's
        // update, and they must equal the server entity's current and previous scales.
        final GrassSquishBlockEntity mirrored = (GrassSquishBlockEntity) game.client.field_1687.method_8321(POS);
        assertTrue(mirrored.currentScale < GrassSquishBlockEntity.DEFAULT_SCALE);
        assertEquals(squished().currentScale, mirrored.currentScale);
        assertEquals(squished().previousScale, mirrored.previousScale);
    }

    @Test
    void savesAndLoadsEveryFieldThroughNbt() {
        game.moveTo(2.5, 0.5, true);
        game.tick(3);
        game.moveTo(8.5, 0.5, true);
        game.tick(2);
        final class_2487 saved = squished().method_38244(class_7225.class_7874.GLOBAL);
        // The keys are compared as an ordered list, so the order in which the four fields are
        // written is part of what the test expects.
        assertEquals(List.of("PreviousScale", "CurrentScale", "TargetScale", "UnstepStartTick"), List.copyOf(saved.keys()));

        final GrassSquishBlockEntity loaded = new GrassSquishBlockEntity(POS, game.world.method_8320(POS));
        loaded.read(saved, class_7225.class_7874.GLOBAL);
        // A fresh entity loaded from the tag must save back to an identical string, which checks
        // all four fields at once.
        assertEquals(saved.toString(), loaded.method_38244(class_7225.class_7874.GLOBAL).toString());
    }
}
