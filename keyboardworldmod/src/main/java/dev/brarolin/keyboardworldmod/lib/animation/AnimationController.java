package dev.brarolin.keyboardworldmod.lib.animation;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.joml.Vector3f;

/**
 * Runtime playback of named {@link AnimationClip} states with short crossfade blending between
 * them. Renderer-agnostic: feed {@link #tick(float)} with elapsed seconds, then query per-bone
 * {@link Transform}s via {@link #sampleBone(String)}.
 */
@Environment(EnvType.CLIENT)
public final class AnimationController {

    private final Map<String, AnimationClip> states = new HashMap<>();

    private String currentState;
    private AnimationClip currentClip;
    private float currentTime;

    // The state being blended out, and elapsed/total crossfade time.
    private AnimationClip previousClip;
    private float previousTime;
    private float blendElapsed;
    private float blendDuration;
    private boolean blending;

    /** Register a state; the first registered state becomes the initial clip. */
    public void registerState(String name, AnimationClip clip) {
        this.states.put(name, clip);
        // Only the first registered clip becomes current; later registrations never replace it.
        if (this.currentClip == null) {
            this.currentState = name;
            this.currentClip = clip;
        }
    }

    /** The name of the state currently driving playback, or {@code null} if none. */
    public String currentState() {
        return this.currentState;
    }

    /** Switch to {@code state} with no crossfade. */
    public void setState(String state) {
        setState(state, 0.0f);
    }

    /** Switch to {@code state}, crossfading from the previous clip over {@code blendSeconds}. */
    public void setState(String state, float blendSeconds) {
        // Asking for the state that is already current does nothing, so playback time is not
        // restarted.
        if (state.equals(this.currentState)) {
            return;
        }
        AnimationClip next = this.states.get(state);
        if (next == null) {
            // Unknown state: ignore rather than crash.
            return;
        }

        // The outgoing clip is frozen at the time it had reached; previousTime never advances
        // during the blend.
        this.previousClip = this.currentClip;
        this.previousTime = this.currentTime;
        this.blendElapsed = 0.0f;
        this.blendDuration = blendSeconds;
        // A blend of zero or less switches at once with no crossfade.
        this.blending = blendSeconds > 0.0f;

        this.currentClip = next;
        this.currentState = state;
        this.currentTime = 0.0f;
    }

    /** Advance playback time by {@code deltaSeconds}. */
    public void tick(float deltaSeconds) {
        if (this.currentClip == null) {
            return;
        }

        this.currentTime += deltaSeconds;
        if (this.currentClip.loop()) {
            if (this.currentClip.length() > 0.0f) {
                // Looping wraps time, for example 2.5 seconds on a 1 second clip becomes 0.5; a
                // clip of zero length is skipped so the modulo never divides by zero.
                this.currentTime %= this.currentClip.length();
            }
        } else {
            // A clip that does not loop holds on its last frame.
            this.currentTime = Math.min(this.currentTime, this.currentClip.length());
        }

        if (this.blending) {
            this.blendElapsed += deltaSeconds;
            // When the blend ends the previous clip is dropped, so sampling goes back to the
            // current clip alone.
            if (this.blendElapsed >= this.blendDuration) {
                this.blending = false;
                this.previousClip = null;
            }
        }
    }

    /** Sample the blended transform for {@code boneName} at the current playback time. */
    public Transform sampleBone(String boneName) {
        if (this.currentClip == null) {
            return Transform.IDENTITY;
        }

        BoneTimeline timeline = this.currentClip.bone(boneName);
        Transform current = new Transform(
                timeline.samplePosition(this.currentTime),
                timeline.sampleRotation(this.currentTime),
                timeline.sampleScale(this.currentTime));

        if (this.blending && this.previousClip != null) {
            BoneTimeline previousTimeline = this.previousClip.bone(boneName);
            Transform previous = new Transform(
                    previousTimeline.samplePosition(this.previousTime),
                    previousTimeline.sampleRotation(this.previousTime),
                    previousTimeline.sampleScale(this.previousTime));

            // The factor runs from 0, all previous clip, to 1, all current clip; for example 0.1
            // seconds into a 0.2 second blend gives 0.5.
            float factor = this.blendDuration <= 0.0f
                    ? 1.0f
                    : Math.min(1.0f, this.blendElapsed / this.blendDuration);
            return previous.lerp(current, factor);
        }
        return current;
    }

    /**
     * A bone-space transform: additive position, additive rotation in DEGREES, and a multiplicative
     * scale (identity = 1,1,1).
     */
    @Environment(EnvType.CLIENT)
    public record Transform(Vector3f position, Vector3f rotation, Vector3f scale) {
        public static final Transform IDENTITY = new Transform(
                new Vector3f(0.0f, 0.0f, 0.0f),
                new Vector3f(0.0f, 0.0f, 0.0f),
                new Vector3f(1.0f, 1.0f, 1.0f));

        /** Component-wise linear blend toward {@code to} by {@code t} in {@code [0,1]}. */
        public Transform lerp(Transform to, float t) {
            return new Transform(
                    new Vector3f(this.position).lerp(to.position, t),
                    new Vector3f(this.rotation).lerp(to.rotation, t),
                    new Vector3f(this.scale).lerp(to.scale, t));
        }
    }
}
