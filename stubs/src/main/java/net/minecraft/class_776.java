// Stand-in for Minecraft's BlockRenderManager (class_776), written for running this project here: records each block drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public final class class_776 {
    private final List<Drawn> drawn = new ArrayList<>();

    public void method_3355(class_2680 state, class_2338 pos, class_1922 world, class_4587 matrices, class_4588 vertexConsumer, boolean cull, class_5819 random) {
        // Only records the call, unlike Minecraft, which emits the model's quads.
        drawn.add(new Drawn(state, pos, matrices.pose(), vertexConsumer.layer()));
    }

    /** The blocks drawn in the last frame. */
    public List<Drawn> drawn() {
        return drawn;
    }

    public record Drawn(class_2680 state, class_2338 pos, Matrix4f pose, class_1921 layer) {
    }
}
