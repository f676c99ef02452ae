package dev.brarolin.keyboardworldmod.grasssquish;

import java.util.List;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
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

/**
 * Block entity backing the squishable grass block. Carries the per-block
 * visual scale and advances it every server tick toward a target based on
 * whether a player is currently standing directly on top.
 *
 * <h2>State machine</h2>
 *
 * <pre>{@code
 *   STEPPED:    targetScale = STEPPED_SCALE(0.65)
 *   UNSTEPPED:  after RESET_DELAY_TICKS without a player, targetScale = DEFAULT_SCALE(1.0)
 *   TRANSITION: currentScale moves a fixed fraction of the remaining gap each tick
 * }</pre>
 *
 * Once the block is back at full height and nobody stands on it, it is
 * replaced with a plain grass block.
 */
public final class GrassSquishBlockEntity extends class_2586 {

  /** Scale applied when the block is not being stepped on (full height). */
  public static final float DEFAULT_SCALE = 1.0F;

  /** Scale applied while a player is standing on the block (~35% shrink). */
  public static final float STEPPED_SCALE = 0.65F;

  /**
   * Server ticks without a player on top before the block starts returning
   * to full height.
   */
  private static final long RESET_DELAY_TICKS = 20L;

  /**
   * Fraction of the remaining gap to the target covered each tick. Chosen so
   * that only 1% of the gap remains after 4 ticks.
   */
  private static final float PER_TICK_APPROACH = 1.0F
      - (float) Math.pow(0.01, 0.25);

  /**
   * Scale difference threshold at which the scale snaps to its target
   * (prevents floating-point trails).
   */
  private static final float SNAP_EPSILON = 0.0005F;

  /** Scale from the previous server tick. */
  public float previousScale = DEFAULT_SCALE;

  /** Scale as of the current server tick. */
  public float currentScale = DEFAULT_SCALE;

  /** Scale the model is heading towards this tick. */
  private float targetScale = STEPPED_SCALE;

  /**
   * Server-tick timestamp when the block first transitioned out of being
   * stepped on.
   * {@code -1} when not in a reset cycle.
   */
  private long unstepStartTick = -1L;

  /**
   * Creates a block entity.
   */
  public GrassSquishBlockEntity(class_2338 pos, class_2680 state) {
    // The block entity type must already be registered before any of these are built.
    super(GrassSquishRegistry.BLOCK_ENTITY.get(), pos, state);
  }

  /**
   * Server tick driver. Re-evaluates the target scale and advances
   * {@link #currentScale} one tick toward it.
   *
   * @param level server level
   * @param pos block position
   * @param state current block state
   * @param be this block entity
   */
  public static void tick(class_1937 level,
      class_2338 pos, class_2680 state, GrassSquishBlockEntity be) {
    // Scale changes happen only on the server; clients get the values through the update packet.
    if (level.field_9236) {
      return;
    }

    boolean stepped = isBeingSteppedOn(level, pos);
    long worldTick = level.method_8510();

    if (stepped) {
      be.targetScale = STEPPED_SCALE;
      be.unstepStartTick = -1L;
    } else if (be.targetScale == STEPPED_SCALE) {

      if (be.unstepStartTick < 0L) {
        be.unstepStartTick = worldTick;
      } else if (worldTick - be.unstepStartTick >= RESET_DELAY_TICKS) {
        // With a 20-tick delay, the block starts rising one second after the player leaves.
        be.targetScale = DEFAULT_SCALE;
      }
    }

    // Advance the model scale towards the target:
    be.previousScale = be.currentScale;
    // With PER_TICK_APPROACH about 0.684, each tick leaves about 31.6% of the gap; after 4 ticks
    // about 1% remains.
    be.currentScale +=
        (be.targetScale - be.currentScale) * PER_TICK_APPROACH;

    // Snapping makes the exact equality checks in settled possible; without it the scale would
    // only approach 1.0 and the block would never be replaced.
    if (Math.abs(be.targetScale - be.currentScale) < SNAP_EPSILON) {
      be.currentScale = be.targetScale;
    }

    be.method_5431();
    // Flag 2 sends the block update to clients, which makes them fetch the new block entity data
    // through the update packet.
    level.method_8413(pos, state, state, 2);

    // Both values must equal DEFAULT_SCALE, so the client has already drawn a full-height frame
    // before the block swaps back.
    boolean settled = !stepped
        && be.currentScale == DEFAULT_SCALE
        && be.previousScale == DEFAULT_SCALE;

    if (settled) {
      // Revert to a plain grass block, keeping the snowy property.
      class_2680 vanilla = class_2246.field_10219.method_9564()
          .method_11657(
              class_2493.field_11522, state.method_11654(
                  class_2493.field_11522));
      // Replacing the block removes this block entity, so nothing else in this tick may depend on
      // it.
      level.method_8652(pos, vanilla, 2);
    }
  }

  /**
   * Returns {@code true} when any player standing on the ground is inside
   * the block space directly above this block.
   */
  private static boolean isBeingSteppedOn(class_1937 level, class_2338 pos) {
    // The box is the one-block space directly above, so a player overlapping it from a
    // neighbouring block also counts.
    class_238 aabb = new class_238(pos.method_10084());

    List<class_1657> players = level.method_18467(class_1657.class, aabb);
    for (class_1657 player : players) {
      // Players jumping or falling through the space do not squash the block.
      if (player.method_24828()) {
        return true;
      }
    }
    return false;
  }

  @Nullable
  @Override
  public class_2596<class_2602> method_38235() {
    return class_2622.method_38585(this);
  }

  @Override
  public class_2487 method_16887(class_7225.class_7874 registries) {
    // Sends the full saved data, so the renderer on the client gets both scale values.
    return this.method_38244(registries);
  }

  @Override
  protected void method_11007(class_11372 tag) {
    super.method_11007(tag);
    tag.method_71464("PreviousScale", this.previousScale);
    tag.method_71464("CurrentScale", this.currentScale);
    tag.method_71464("TargetScale", this.targetScale);
    tag.method_71466("UnstepStartTick", this.unstepStartTick);
  }

  @Override
  protected void method_11014(class_11368 tag) {
    super.method_11014(tag);
    // If a key is missing the scale defaults to 0, not DEFAULT_SCALE, so the block would start
    // flat and grow back.
    this.previousScale = tag.method_71423("PreviousScale", 0.0F);
    this.currentScale = tag.method_71423("CurrentScale", 0.0F);
    this.targetScale = tag.method_71423("TargetScale", 0.0F);
    // A missing tick loads as 0 rather than -1, so the reset delay counts as already elapsed.
    this.unstepStartTick = tag.method_71425("UnstepStartTick", 0L);
  }

}
