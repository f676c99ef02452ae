/*
 * Stands a joined player on the grass at (2, 64, 0) for three ticks, then renders at fraction 0.25
 * and checks the one block drawn. It must be plain grass at that position, scaled in y only, about
 * its bottom centre, to previous + 0.25 * (current - previous) taken from the client's block
 * entity.
 */
package dev.brarolin.keyboardworldmod.client.grasssquish;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import dev.brarolin.keyboardworldmod.TestGame;
import dev.brarolin.keyboardworldmod.grasssquish.GrassSquishBlockEntity;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_776;

import org.joml.Vector3f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class GrassSquishBlockEntityRendererTest {
    private final TestGame game = new TestGame().join();

    @AfterEach
    void close() {
        game.close();
    }

    @Test
    void drawsPlainGrassScaledAboutItsBottomCentreByTheInterpolatedScale() {
        final class_2338 pos = new class_2338(2, 64, 0);
        game.moveTo(2.5, 0.5, true);
        game.tick(3);
        // Read from the client world, whose block entity feeds the renderer.
        final GrassSquishBlockEntity mirrored = (GrassSquishBlockEntity) game.client.field_1687.method_8321(pos);
        // Unequal values make the 0.25 interpolation show in the result.
        assertNotEquals(mirrored.previousScale, mirrored.currentScale);

        game.client.renderFrame(0.25F);
        final List<class_776.Drawn> drawn = game.client.method_1541().drawn();
        assertEquals(1, drawn.size());
        assertEquals(pos, drawn.get(0).pos());
        assertEquals(class_2246.field_10219.method_9564(), drawn.get(0).state());

        final float expected = mirrored.previousScale + 0.25F * (mirrored.currentScale - mirrored.previousScale);
        assertEquals(new Vector3f(0.5F, 0.0F, 0.5F), drawn.get(0).pose().transformPosition(new Vector3f(0.5F, 0.0F, 0.5F)));
        // Corner (0, 1, 1) keeps its x and z and has its y scaled to expected.
        assertEquals(new Vector3f(0.0F, expected, 1.0F), drawn.get(0).pose().transformPosition(new Vector3f(0.0F, 1.0F, 1.0F)));
    }
}
