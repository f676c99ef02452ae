/*
 * Plays the selected keyboard sound as the local player walks on grass or squishable grass,
 * checked at the end of every client tick. Static fields carry state from tick to tick: whether
 * the player stood on grass last tick, the horizontal distance since the last sound, the last
 * position and the world tick of the last sound. Landing on grass sounds at once; walking then
 * sounds once per 0.75 blocks. register hooks the tick once, and reset clears the state.
 */
package dev.brarolin.keyboardworldmod.client.grasssquish;

import dev.brarolin.keyboardworldmod.grasssquish.KeyboardSoundRegistry;
import dev.brarolin.keyboardworldmod.grasssquish.SquishableGrassBlock;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_638;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public final class GrassSquishClientSoundHandler {
    /**
     * Horizontal blocks walked between two step sounds while staying on grass.
     */
    private static final double STEP_INTERVAL = 0.75;
    /**
     * With 1, at most one sound plays per world tick.
     */
    private static final long MIN_TICKS_BETWEEN_SOUNDS = 1;

    private static boolean wasStepping = false;
    private static double distanceSinceLastStep = 0.0;
    private static double lastX = 0.0;
    private static double lastZ = 0.0;
    /**
     * Far in the past, so the first landing always passes the gap check.
     */
    private static long lastSoundTick = -1_000_000L;

    private GrassSquishClientSoundHandler() {
    }

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(GrassSquishClientSoundHandler::onEndTick);
    }

    public static void reset() {
        wasStepping = false;
        distanceSinceLastStep = 0.0;
        lastX = 0.0;
        lastZ = 0.0;
        lastSoundTick = -1_000_000L;
    }

    private static void onEndTick(final class_310 client) {
        final class_746 player = client.field_1724;
        final class_638 world = client.field_1687;
        if (player == null || world == null) {
            // Leaving the world drops the stepping flag, so the first ground contact afterwards
            // counts as a landing.
            wasStepping = false;
            distanceSinceLastStep = 0.0;
            return;
        }

        final boolean stepping = player.method_24828()
            && isGrassOrSquishing(world, player.method_24515().method_10074());
        final long now = world.method_8510();

        if (stepping) {
            if (!wasStepping) {
                // Landing on grass plays a sound right away
                if (now - lastSoundTick >= MIN_TICKS_BETWEEN_SOUNDS) {
                    playStepSound(world, player, now);
                }
                // Cleared even when the gap check suppressed the landing sound, so walking
                // distance always counts from the landing.
                distanceSinceLastStep = 0.0;
            } else {
                final double dx = player.method_23317() - lastX;
                final double dz = player.method_23321() - lastZ;
                // Only horizontal travel counts; at 0.25 blocks per tick the total reaches 0.75 on
                // every third tick.
                distanceSinceLastStep += Math.sqrt(dx * dx + dz * dz);

                if (distanceSinceLastStep >= STEP_INTERVAL && now - lastSoundTick >= MIN_TICKS_BETWEEN_SOUNDS) {
                    playStepSound(world, player, now);
                    distanceSinceLastStep = 0.0;
                }
            }

            // Position is stored only while on grass, so after a landing the distance is measured
            // from the landing tick's position.
            lastX = player.method_23317();
            lastZ = player.method_23321();
        } else {
            // Walking off grass or leaving the ground discards partial distance.
            distanceSinceLastStep = 0.0;
        }

        wasStepping = stepping;
    }

    private static void playStepSound(
        final class_1937 level,
        final class_746 player,
        final long now
    ) {
        lastSoundTick = now;
        // Pitch is 0.85 plus up to 0.30 times the random float, so steps vary slightly in tone.
        final float pitch = 0.85f + level.method_8409().method_43057() * 0.30f;
        // Played locally at the player's position with volume 20.
        level.method_8486(
            player.method_23317(), player.method_23318(), player.method_23321(),
            KeyboardSoundRegistry.selectedSound(), class_3419.field_15245, 20.0f, pitch, false
        );
    }

    private static boolean isGrassOrSquishing(final class_1937 level, final class_2338 pos) {
        final class_2248 block = level.method_8320(pos).method_26204();
        // Both kinds count, since the server swaps vanilla grass for squishable grass under the
        // player.
        return block == class_2246.field_10219 || block instanceof SquishableGrassBlock;
    }
}
