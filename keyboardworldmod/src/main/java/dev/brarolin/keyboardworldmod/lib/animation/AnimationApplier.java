package dev.brarolin.keyboardworldmod.lib.animation;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_630;

/** Applies sampled {@link AnimationController.Transform}s onto a model's bones. */
@Environment(EnvType.CLIENT)
public final class AnimationApplier {
    private AnimationApplier() {}

    /** Map a sampled transform onto the matching part of the model using a name -> part map. */
    public static void apply(Map<String, class_630> bones, AnimationController controller) {
        // The values are added to and multiplied onto the part's current pose, so the pose should
        // be reset before each apply or the offsets pile up frame after frame.
        for (Map.Entry<String, class_630> entry : bones.entrySet()) {
            AnimationController.Transform t = controller.sampleBone(entry.getKey());
            class_630 part = entry.getValue();

            part.field_3657 += t.position().x;
            part.field_3656 += t.position().y;
            part.field_3655 += t.position().z;

            // Clip rotations are in degrees, while the model parts take radians.
            part.field_3654 += (float) Math.toRadians(t.rotation().x);
            part.field_3675 += (float) Math.toRadians(t.rotation().y);
            part.field_3674 += (float) Math.toRadians(t.rotation().z);

            part.field_37938 *= t.scale().x;
            part.field_37939 *= t.scale().y;
            part.field_37940 *= t.scale().z;
        }
    }
}
