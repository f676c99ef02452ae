/*
 * Holds the squash animation of one squishable grass block. The server-side tick looks for a
 * grounded player in the space above, targets 0.65 scale while stepped on and 1.0 once unstepped
 * for 20 ticks, and eases currentScale toward the target. Each tick the state is marked for saving
 * and sent to clients, whose renderer blends previousScale into currentScale. Once fully restored
 * and unstepped, the block turns back into vanilla grass with the same snowy value, which ends the
 * entity.
 */
package dev.brarolin.keyboardworldmod.grasssquish;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2493;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public final class GrassSquishBlockEntity extends class_2586 {
    public static final float DEFAULT_SCALE = 1.0F;
    public static final float STEPPED_SCALE = 0.65F;

    /**
     * Ticks the block must go unstepped before it starts to rise again.
     */
    private static final long RESET_DELAY_TICKS = 20L;
    // Fraction of the remaining gap closed per tick; 99% is covered after four ticks
    private static final float PER_TICK_APPROACH = 1.0F - (float) Math.pow(0.01, 1.0 / 4.0);
    /**
     * Stops the easing from approaching the target forever; the settled check needs exact
     * equality.
     */
    private static final float SNAP_EPSILON = 0.0005F;

    public float previousScale = DEFAULT_SCALE;
    public float currentScale = DEFAULT_SCALE;

    /**
     * Starts squashed, since the block is placed when a player steps onto grass.
     */
    private float targetScale = STEPPED_SCALE;
    /**
     * -1 means no unstepped countdown is running.
     */
    private long unstepStartTick = -1L;

    public GrassSquishBlockEntity(final class_2338 pos, final class_2680 state) {
        super(GrassSquishRegistry.BLOCK_ENTITY.get(), pos, state);
    }

    public static void tick(final class_1937 level, final class_2338 pos, final class_2680 state, final GrassSquishBlockEntity be) {
        // Only the server animates; clients get the values through the update packet.
        if (level.field_9236) return;

        final boolean stepped = isBeingSteppedOn(level, pos);
        final long worldTick = level.method_8510();

        if (stepped) {
            be.targetScale = STEPPED_SCALE;
            // Stepping again cancels any running countdown.
            be.unstepStartTick = -1L;
        } else if (be.targetScale == STEPPED_SCALE) {
            if (be.unstepStartTick < 0) {
                be.unstepStartTick = worldTick;
            } else if (worldTick - be.unstepStartTick >= RESET_DELAY_TICKS) {
                be.targetScale = DEFAULT_SCALE;
            }
        }

        be.previousScale = be.currentScale;
        // About 68% of the gap closes each tick: from 1.0 toward 0.65 the gap of 0.35 drops to
        // about 0.111, 0.035, 0.011, and falls under SNAP_EPSILON on the sixth tick.
        be.currentScale += (be.targetScale - be.currentScale) * PER_TICK_APPROACH;
        if (Math.abs(be.targetScale - be.currentScale) < SNAP_EPSILON) {
            be.currentScale = be.targetScale;
        }

        be.method_5431();
        // Flag 2: notify listeners so the client gets the new scale
        level.method_8413(pos, state, state, 2);

        // Fully restored and idle: turn back into a vanilla grass block
        final boolean settled = !stepped
            && be.currentScale == DEFAULT_SCALE
            && be.previousScale == DEFAULT_SCALE;
        if (settled) {
            final class_2680 vanilla = class_2246.field_10219.method_9564()
                .method_11657(class_2493.field_11522, state.method_11654(class_2493.field_11522));
            level.method_8652(pos, vanilla, 2);
        }
    }

    private static boolean isBeingSteppedOn(final class_1937 level, final class_2338 pos) {
        // The one-block space directly above this block.
        final class_238 aabb = new class_238(pos.method_10084());
        final List<class_1657> players = level.method_18467(class_1657.class, aabb);
        for (final class_1657 player : players) {
            // Any grounded player overlapping that space counts as stepping.
            if (player.method_24828()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public @Nullable class_2596<class_2602> method_38235() {
        // Clients receive this entity's update data, built from method_16887 below.
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(final class_7225.class_7874 registries) {
        // Sync data comes from method_38244, which covers the fields written in method_11007.
        return method_38244(registries);
    }

    @Override
    protected void method_11007(final class_2487 tag, final class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        tag.method_10548("PreviousScale", previousScale);
        tag.method_10548("CurrentScale", currentScale);
        tag.method_10548("TargetScale", targetScale);
        tag.method_10544("UnstepStartTick", unstepStartTick);
    }

    @Override
    protected void method_11014(final class_2487 tag, final class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        previousScale = tag.method_10583("PreviousScale");
        currentScale = tag.method_10583("CurrentScale");
        targetScale = tag.method_10583("TargetScale");
        unstepStartTick = tag.method_10537("UnstepStartTick");
    }
}
