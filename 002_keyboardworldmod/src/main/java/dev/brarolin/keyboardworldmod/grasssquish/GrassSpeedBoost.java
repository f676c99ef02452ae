package dev.brarolin.keyboardworldmod.grasssquish;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

/**
 * Server-side stacking grass speed buff. Every server tick, measures the
 * horizontal distance each player moved while on the ground on a grass block
 * or a squishable grass block, and for every whole block walked raises a
 * movement speed attribute modifier by a small amount.
 *
 * <p>
 * The modifier stays on the player's attribute, so the credited block count
 * is restored from it when the player joins again.
 */
public final class GrassSpeedBoost {

  /**
   * The same id is used to remove, add and read back the modifier, so at most one boost modifier
   * exists per player.
   */
  private static final class_2960 MODIFIER_ID = class_2960.method_60655(
      "keyboardworldmod", "grass_speed_boost");

  /**
   * Speed added for each credited block. The modifier uses
   * {@link class_1322.class_1323#field_6328}, with an amount of
   * {@code creditedBlocks * BOOST_PER_BLOCK}.
   */
  private static final double BOOST_PER_BLOCK = 0.001;

  /**
   * A tick's walk on grass covers about 2.2 times the speed value, a sprint-jump's landing up to
   * about 4 times; a move over ten times it is a teleport, respawn or pearl landing.
   */
  private static final double MAX_MOVE_PER_SPEED = 10.0;

  /**
   * Plain HashMap with no locking, so it must only be touched from the server thread, where these
   * events fire.
   */
  private static final Map<UUID, State> STATES = new HashMap<>();

  private GrassSpeedBoost() {
  }

  /**
   * Hooks the end of server tick, player join and player disconnect events.
   */
  public static void register() {
    ServerTickEvents.END_SERVER_TICK.register(
        GrassSpeedBoost::onEndTick);

    // Seeding from the attribute on join keeps the credited count across sessions instead of
    // restarting at zero.
    ServerPlayConnectionEvents.JOIN.register(
        (handler, sender, server) -> STATES.put(
            handler.method_32311().method_5667(),
            State.seededFrom(handler.method_32311())));

    ServerPlayConnectionEvents.DISCONNECT.register(
        (handler, server) -> STATES.remove(
            handler.method_32311().method_5667()));
  }

  private static void onEndTick(MinecraftServer server) {
    for (class_3222 player : server.method_3760().method_14571()) {

      // Players missing from the map, for instance if join did not fire, get a fresh state with
      // zero credit.
      State state = STATES.computeIfAbsent(
          player.method_5667(), id -> new State());

      // The position is recorded before the ground and grass checks, so distance covered off grass
      // or in the air is never counted later.
      class_243 pos = player.method_19538();
      double dx = pos.field_1352 - state.lastX;
      double dz = pos.field_1350 - state.lastZ;
      state.lastX = pos.field_1352;
      state.lastZ = pos.field_1350;

      // The first tick only sets the baseline; without this, the jump from (0,0) to the spawn
      // point would count as walked distance.
      if (!state.initialized) {
        state.initialized = true;
        continue;
      }

      if (!player.method_24828()) {
        continue;
      }

      if (!isGrass(player)) {
        continue;
      }

      double distance = Math.sqrt(dx * dx + dz * dz);

      // A move no walk can make is not credited.
      class_1324 speed = player.method_5996(class_5134.field_23719);
      if (speed == null || distance > speed.method_6194() * MAX_MOVE_PER_SPEED) {
        continue;
      }

      // Fractions carry over: 0.4 then 0.7 gives one credited block and 0.1 left pending.
      state.pendingDistance += distance;
      boolean changed = false;

      // A loop rather than one subtraction, so a single tick covering 2.3 blocks credits 2 of
      // them.
      while (state.pendingDistance >= 1.0) {
        state.pendingDistance -= 1.0;
        state.creditedBlocks++;
        changed = true;
      }

      // The attribute is only rewritten when the count actually went up, not on every tick.
      if (changed) {
        applyModifier(player, state.creditedBlocks);
      }
    }

    // Drops state for players who are no longer in the player list.
    STATES.keySet().removeIf(
        id -> server.method_3760().method_14602(id) == null);
  }

  private static boolean isGrass(class_3222 player) {

    // Checks the block under the player's block position, the block they are standing on.
    class_2338 below = player.method_24515().method_10074();
    class_2248 block = player.method_51469().method_8320(below).method_26204();
    return block == class_2246.field_10219
        || block instanceof SquishableGrassBlock;
  }

  private static void applyModifier(class_3222 player, int creditedBlocks) {
    class_1324 speed = player.method_5996(class_5134.field_23719);
    if (speed == null) {
      System.out.println("GrassSpeedBoost.applyModifier: speed attr is null!");
      return;
    }

    // 250 credited blocks give an amount of 0.25; there is no upper cap.
    double amount = creditedBlocks * BOOST_PER_BLOCK;
    // The old modifier is removed first, since the same id cannot be added twice.
    speed.method_6200(MODIFIER_ID);
    speed.method_26837(new class_1322(
        MODIFIER_ID, amount, class_1322.class_1323.field_6328));

    System.out.println("GrassSpeedBoost.applyModifier: Player "
        + player.method_5477().getString()
        + " now has " + creditedBlocks + " blocks = +" + amount
        + " speed (total=" + speed.method_6194() + ")");
  }

  private static final class State {

    /** Player X position from the end of the last tick. */
    double lastX;
    /** Player Z position from the end of the last tick. */
    double lastZ;
    /** Whether {@link #lastX}/{@link #lastZ} are initialized. */
    boolean initialized;
    /** Accumulated fractional distance since last flush. */
    double pendingDistance;

    /** Total amount of blocks walked and flushed. */
    int creditedBlocks;

    static State seededFrom(class_3222 player) {
      State state = new State();
      class_1324 speed = player.method_5996(class_5134.field_23719);
      if (speed != null) {
        class_1322 existing = speed.method_6199(MODIFIER_ID);
        if (existing != null) {
          // Rounding undoes floating-point error: 0.25 / 0.001 may come out as 249.999…, which a
          // plain cast would cut down to 249.
          state.creditedBlocks = (int) Math.round(
              existing.comp_2449() / BOOST_PER_BLOCK);

          System.out.println("GrassSpeedBoost.JOIN: Player "
              + player.method_5477().getString()
              + " rejoined with " + state.creditedBlocks
              + " credited blocks (modifier amount="
              + existing.comp_2449() + ")");

        } else {
          // No modifier present — fresh start.
          System.out.println("GrassSpeedBoost.JOIN: Player "
              + player.method_5477().getString()
              + " has no existing modifier");
        }
      } else {
        System.out.println("GrassSpeedBoost.JOIN: Player "
            + player.method_5477().getString()
            + " speed attribute is null");
      }
      return state;
    }
  }
}
