package dev.brarolin.keyboardworldmod.lib.animation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** Curve applied between two keyframes. */
@Environment(EnvType.CLIENT)
public enum Easing {
    LINEAR,
    STEP,
    EASE_IN_OUT;

    /**
     * Map a linear progress {@code t} in {@code [0,1]} to an eased progress in {@code [0,1]}.
     */
    public float apply(float t) {
        return switch (this) {
            case LINEAR -> t;
            // STEP holds the earlier value until the segment ends.
            case STEP -> t >= 1.0f ? 1.0f : 0.0f;
            // This is smoothstep: 0 at 0, 0.5 at 0.5, 1 at 1, with a flat slope at both ends.
            case EASE_IN_OUT -> t * t * (3.0f - 2.0f * t);
        };
    }
}
