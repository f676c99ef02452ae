/*
 * Maps animation progress t to eased progress according to the constant, on the client only.
 */
package dev.brarolin.keyboardworldmod.lib.animation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public enum Easing {
    LINEAR, STEP, EASE_IN_OUT;

    public float apply(float t) {
        return switch (this) {
            case LINEAR -> t;
            // Holds 0 until t reaches 1, so t=0.99 still gives 0.
            case STEP -> t >= 1.0f ? 1.0f : 0.0f;
            // smoothstep curve
            case EASE_IN_OUT -> t * t * (3.0f - 2.0f * t);
        };
    }
}
