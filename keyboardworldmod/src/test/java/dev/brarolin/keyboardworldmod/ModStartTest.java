/*
 * Builds a fresh TestGame for each test and closes it afterwards, then checks what the mod's start
 * leaves behind. Its block, block entity type, sound and renderer are registered, and laptop is
 * the selected sound. Grass has a stepped keycap outline, dirt keeps a full cube, and the
 * squishable block's outline follows its scale. Plants stay when their grass turns squishable but
 * break when it becomes air.
 */
package dev.brarolin.keyboardworldmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import dev.brarolin.keyboardworldmod.grasssquish.GrassSquishBlockEntity;
import dev.brarolin.keyboardworldmod.grasssquish.GrassSquishRegistry;
import dev.brarolin.keyboardworldmod.grasssquish.KeyboardSoundRegistry;
import dev.brarolin.keyboardworldmod.grasssquish.SquishableGrassBlock;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The loader stand-in starts the mod from fabric.mod.json and applies its two mixins. */
class ModStartTest {
    /**
     * JUnit makes a new instance for each test method by default, so each test gets its own world
     * from TestGame.
     */
    private final TestGame game = new TestGame();

    @AfterEach
    void close() {
        // Disconnects the player only if one joined; none of these tests join.
        game.close();
    }

    @Test
    void entrypointsRegisterTheBlockItsBlockEntitySoundAndRenderer() {
        // The block and its block entity type share the id
        // keyboardworldmod:squishable_grass_block.
        class_2960 id = new class_2960("keyboardworldmod", "squishable_grass_block");
        assertInstanceOf(SquishableGrassBlock.class, class_7923.field_41175.get(id));
        assertSame(GrassSquishRegistry.BLOCK_ENTITY.get(), class_7923.field_41181.get(id));
        class_2960 sound = new class_2960("keyboardworldmod", "keyboard_laptop");
        // The sound stored under keyboard_laptop reports that same id.
        assertEquals(sound, class_7923.field_41172.get(sound).id());
        assertEquals("laptop", KeyboardSoundRegistry.selectedName());
        assertNotNull(BlockEntityRendererRegistry.get(GrassSquishRegistry.BLOCK_ENTITY.get()));
    }

    @Test
    void grassOutlineIsTheKeycapWhileOtherBlocksAndSquishableGrassKeepTheirs() {
        class_2338 pos = new class_2338(0, 64, 0);
        // Plain grass, class_2246.field_10219, gives four stacked boxes, each 0.25 tall and inset
        // one sixteenth more per layer: the second runs from 0.0625 to 0.9375 in x and z, the top
        // from 0.1875 to 0.8125.
        assertEquals(List.of(
            new class_238(0, 0, 0, 1, 0.25, 1),
            new class_238(0.0625, 0.25, 0.0625, 0.9375, 0.5, 0.9375),
            new class_238(0.125, 0.5, 0.125, 0.875, 0.75, 0.875),
            new class_238(0.1875, 0.75, 0.1875, 0.8125, 1, 0.8125)
        ), class_2246.field_10219.method_9564().getOutlineShape(game.world, pos).boxes());
        assertEquals(List.of(new class_238(0, 0, 0, 1, 1, 1)),
            class_2246.DIRT.method_9564().getOutlineShape(game.world, new class_2338(0, 64, 1)).boxes());

        final class_2680 squishable = GrassSquishRegistry.BLOCK.get().method_9564();
        // Placing the squishable state creates its block entity at pos, which the cast on the next
        // line relies on.
        game.world.method_8652(pos, squishable, 3);
        ((GrassSquishBlockEntity) game.world.method_8321(pos)).currentScale = 0.5F;
        // With currentScale 0.5 the outline is one full-width box 0.5 tall.
        assertEquals(List.of(new class_238(0, 0, 0, 1, 0.5, 1)), squishable.getOutlineShape(game.world, pos).boxes());
    }

    @Test
    void plantsStayWhenTheGrassBelowTurnsSquishable() {
        // A dandelion at x 2 and a rose bush filling y 65 and 66 at x 3, all on the grass row.
        game.world.method_8652(new class_2338(2, 65, 0), class_2246.DANDELION.method_9564(), 3);
        game.world.method_8652(new class_2338(3, 65, 0), class_2246.ROSE_BUSH.method_9564(), 3);
        game.world.method_8652(new class_2338(3, 66, 0), class_2246.ROSE_BUSH.method_9564(), 3);

        // Replacing the grass beneath them with the squishable block, using flag 2 here, leaves
        // all three plant blocks in place.
        game.world.method_8652(new class_2338(2, 64, 0), GrassSquishRegistry.BLOCK.get().method_9564(), 2);
        game.world.method_8652(new class_2338(3, 64, 0), GrassSquishRegistry.BLOCK.get().method_9564(), 2);

        assertSame(class_2246.DANDELION, game.world.method_8320(new class_2338(2, 65, 0)).method_26204());
        assertSame(class_2246.ROSE_BUSH, game.world.method_8320(new class_2338(3, 65, 0)).method_26204());
        assertSame(class_2246.ROSE_BUSH, game.world.method_8320(new class_2338(3, 66, 0)).method_26204());
    }

    @Test
    void plantsStillBreakWhenTheirGroundGoes() {
        game.world.method_8652(new class_2338(2, 65, 0), class_2246.DANDELION.method_9564(), 3);
        game.world.method_8652(new class_2338(3, 65, 0), class_2246.ROSE_BUSH.method_9564(), 3);
        game.world.method_8652(new class_2338(3, 66, 0), class_2246.ROSE_BUSH.method_9564(), 3);

        // Replacing the ground with air, using flag 3, removes the dandelion and both blocks of
        // the rose bush.
        game.world.method_8652(new class_2338(2, 64, 0), class_2246.AIR.method_9564(), 3);
        game.world.method_8652(new class_2338(3, 64, 0), class_2246.AIR.method_9564(), 3);
        assertSame(class_2246.AIR, game.world.method_8320(new class_2338(2, 65, 0)).method_26204());
        assertSame(class_2246.AIR, game.world.method_8320(new class_2338(3, 65, 0)).method_26204());
        assertSame(class_2246.AIR, game.world.method_8320(new class_2338(3, 66, 0)).method_26204());
    }
}
