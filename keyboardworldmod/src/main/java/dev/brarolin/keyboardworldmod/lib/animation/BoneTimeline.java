package dev.brarolin.keyboardworldmod.lib.animation;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.joml.Vector3f;

/** Independent, time-sorted keyframe tracks for a single bone. An empty track samples identity. */
@Environment(EnvType.CLIENT)
public record BoneTimeline(List<Keyframe> position, List<Keyframe> rotation, List<Keyframe> scale) {

    public static BoneTimeline empty() {
        return new BoneTimeline(List.of(), List.of(), List.of());
    }

    /** Sample the position track at {@code time}, defaulting to {@code (0,0,0)} when empty. */
    public Vector3f samplePosition(float time) {
        return sample(this.position, time, new Vector3f(0.0f, 0.0f, 0.0f));
    }

    /** Sample the rotation track (degrees) at {@code time}, defaulting to {@code (0,0,0)} when empty. */
    public Vector3f sampleRotation(float time) {
        return sample(this.rotation, time, new Vector3f(0.0f, 0.0f, 0.0f));
    }

    /** Sample the scale track at {@code time}, defaulting to {@code (1,1,1)} when empty. */
    public Vector3f sampleScale(float time) {
        return sample(this.scale, time, new Vector3f(1.0f, 1.0f, 1.0f));
    }

    private static Vector3f sample(List<Keyframe> track, float time, Vector3f identity) {
        if (track.isEmpty()) {
            return identity;
        }
        // Before the first keyframe, or when there is only one, the first value is held.
        if (track.size() == 1 || time <= track.get(0).time()) {
            return new Vector3f(track.get(0).value());
        }

        for (int i = 0; i < track.size() - 1; i++) {
            Keyframe a = track.get(i);
            Keyframe b = track.get(i + 1);
            // Keyframes must be sorted by time; the first pair whose span holds the time is used.
            if (time >= a.time() && time <= b.time()) {
                float span = b.time() - a.time();
                // Two keyframes at the same time give a span of zero; t is set to 1 to avoid
                // dividing by zero and jumps straight to the second value.
                float t = span <= 0.0f ? 1.0f : (time - a.time()) / span;
                // The easing of the later keyframe shapes the segment that leads into it.
                t = b.easing().apply(t);
                return new Vector3f(a.value()).lerp(b.value(), t);
            }
        }

        // Beyond the last keyframe: hold the final value.
        return new Vector3f(track.get(track.size() - 1).value());
    }
}
