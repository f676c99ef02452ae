/*
 * Exercises the animation library on one bone, "arm". AnimationController crossfades between
 * registered states, wraps looping clips and holds a one-shot clip at its end. BoneTimeline
 * interpolates keyframes by Easing. AnimationApplier writes a sampled pose onto model parts
 * matched by name, and RendererRegistrationHelper passes a factory to EntityRendererRegistry. Most
 * expected numbers are worked from an x track that goes from 0 to 10.
 */
package dev.brarolin.keyboardworldmod.lib.animation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_5617;
import net.minecraft.class_630;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class AnimationTest {
    /**
     * Two position keyframes, x 0 at time 0 and x 10 at length. The easing sits on the second
     * keyframe and governs the segment, and the rotation and scale tracks are empty.
     */
    private static BoneTimeline moving(float length, Easing easing) {
        return new BoneTimeline(List.of(
            new Keyframe(0.0F, new Vector3f(0, 0, 0), Easing.LINEAR),
            new Keyframe(length, new Vector3f(10, 0, 0), easing)), List.of(), List.of());
    }

    private static AnimationClip clip(String name, boolean loop, BoneTimeline bone) {
        return new AnimationClip(name, 1.0F, loop, Map.of("arm", bone));
    }

    private static float armX(AnimationController controller) {
        return controller.sampleBone("arm").position().x;
    }

    @Test
    void aCrossfadeBlendsTheFrozenOldClipIntoTheNewOneThenDropsIt() {
        final AnimationController controller = new AnimationController();
        controller.registerState("rest", clip("rest", true, new BoneTimeline(List.of(new Keyframe(0, new Vector3f(0, 0, 0), Easing.LINEAR)), List.of(), List.of())));
        controller.registerState("raised", clip("raised", true, new BoneTimeline(List.of(new Keyframe(0, new Vector3f(10, 0, 0), Easing.LINEAR)), List.of(), List.of())));
        // Crossfade of 0.2 from rest (x 0) to raised (x 10). After 0.1 the blend is half, 0 * 0.5
        // + 10 * 0.5 = 5. After 0.2 the old clip is dropped and x is 10.
        controller.setState("raised", 0.2F);
        controller.tick(0.1F);
        assertEquals(5.0F, armX(controller), 1e-5F);
        controller.tick(0.1F);
        assertEquals(10.0F, armX(controller), 1e-5F);
    }

    @Test
    void loopingWrapsTimeAndAOneShotClipHoldsItsEnd() {
        final AnimationController controller = new AnimationController();
        controller.registerState("loop", clip("loop", true, moving(1.0F, Easing.LINEAR)));
        controller.registerState("once", clip("once", false, moving(1.0F, Easing.LINEAR)));
        // No setState has run yet, so the first registered state plays. Time 2.5 wraps to 0.5 in
        // the 1.0 loop, and 0.5 * 10 gives x 5.
        controller.tick(2.5F);
        assertEquals(5.0F, armX(controller), 1e-4F);

        controller.setState("once");
        // The one-shot clip is past its end after 5.0, so it holds its last keyframe, x 10.
        controller.tick(5.0F);
        assertEquals(10.0F, armX(controller), 1e-5F);
    }

    @Test
    void stepHoldsTheEarlierValueAndEaseInOutIsSmoothstep() {
        final BoneTimeline step = moving(1.0F, Easing.STEP);
        // STEP keeps the earlier value right up to the keyframe time, then jumps to 10.
        assertEquals(0.0F, step.samplePosition(0.99F).x);
        assertEquals(10.0F, step.samplePosition(1.0F).x);
        // Smoothstep at t 0.25 is 3 * 0.0625 - 2 * 0.015625 = 0.15625, and times 10 gives 1.5625.
        assertEquals(1.5625F, moving(1.0F, Easing.EASE_IN_OUT).samplePosition(0.25F).x, 1e-5F);
    }

    @Test
    void anUnknownStateIsIgnoredAndTheCurrentOneIsNotRestarted() {
        final AnimationController controller = new AnimationController();
        controller.registerState("loop", clip("loop", true, moving(1.0F, Easing.LINEAR)));
        controller.tick(0.5F);
        // An unregistered name changes nothing, and asking for the state already playing does not
        // reset its time, so x stays at the 5 reached after 0.5.
        controller.setState("missing", 0.2F);
        controller.setState("loop", 0.2F);
        assertEquals("loop", controller.currentState());
        assertEquals(5.0F, armX(controller), 1e-5F);
    }

    @Test
    void theApplierAddsPositionAndRadiansAndMultipliesScaleByBoneName() {
        // Position (1, 2, 3), rotation (90, 0, 180), which the assertions expect in degrees, and
        // scale (2, 3, 4).
        final BoneTimeline arm = new BoneTimeline(
            List.of(new Keyframe(0, new Vector3f(1, 2, 3), Easing.LINEAR)),
            List.of(new Keyframe(0, new Vector3f(90, 0, 180), Easing.LINEAR)),
            List.of(new Keyframe(0, new Vector3f(2, 3, 4), Easing.LINEAR)));
        final AnimationController controller = new AnimationController();
        controller.registerState("pose", new AnimationClip("pose", 1.0F, true, Map.of("arm", arm)));
        final class_630 part = new class_630();
        // The preset values show the combining rule: 1 plus position 1 gives 2, and 0.5 times
        // scale 2 gives 1.
        part.field_3657 = 1.0F;
        part.field_37938 = 0.5F;
        final class_630 untouched = new class_630();

        // "leg" has no timeline, so its part must keep the starting values 0 and 1 that the last
        // assertion checks.
        AnimationApplier.apply(Map.of("arm", part, "leg", untouched), controller);

        assertEquals(List.of(2.0F, 2.0F, 3.0F), List.of(part.field_3657, part.field_3656, part.field_3655));
        // 90 degrees becomes π/2 and 180 becomes π.
        assertEquals((float) Math.PI / 2, part.field_3654, 1e-6F);
        assertEquals((float) Math.PI, part.field_3674, 1e-6F);
        assertEquals(List.of(1.0F, 3.0F, 4.0F), List.of(part.field_37938, part.field_37939, part.field_37940));
        assertEquals(List.of(0.0F, 1.0F), List.of(untouched.field_3657, untouched.field_37938));
    }

    @Test
    void rendererRegistrationGoesToTheClientsEntityRendererRegistry() {
        // A throwaway entity type whose factory returns null. Only its identity is used as the
        // registry key.
        final class_1299<class_1297> type = class_1299.class_1300.<class_1297>method_5903((t, world) -> null, class_1311.MISC).method_5905("animtest:walker");
        final class_5617<class_1297> factory = context -> null;
        RendererRegistrationHelper.register(type, factory);
        // assertSame: the registry must hold the very factory object that was passed in.
        assertSame(factory, EntityRendererRegistry.get(type));
    }
}
