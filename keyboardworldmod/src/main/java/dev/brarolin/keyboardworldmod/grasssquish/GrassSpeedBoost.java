/*
 * Grants each player a lasting movement speed bonus that grows with the horizontal distance walked
 * on grass. At the end of each server tick every online player's position is compared with last
 * tick's; grounded travel over grass builds pendingDistance, each whole block raises
 * creditedBlocks, and the speed modifier is rewritten to 0.001 per credited block. Per-player
 * State lives in STATES by UUID: seeded on join from the modifier the player already carries, so
 * the count survives reconnects, removed on disconnect and also pruned each tick. register must
 * run once to hook all three events.
 */
package dev.brarolin.keyboardworldmod.grasssquish;

import java.nio.charset.StandardCharsets;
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

public final class GrassSpeedBoost {
    /**
     * Its string form also yields the modifier UUID through modifierUuid, so seededFrom finds the
     * modifier applyModifier added.
     */
    private static final class_2960 MODIFIER_ID = new class_2960("keyboardworldmod", "grass_speed_boost");
    /**
     * Speed added per credited block; 100 blocks give +0.1.
     */
    private static final double BOOST_PER_BLOCK = 0.001;
    /**
     * A tick's walk on grass covers about 2.2 times the speed value, a sprint-jump's landing up to
     * about 4 times; a move over ten times it is a teleport, respawn or pearl landing.
     */
    private static final double MAX_MOVE_PER_SPEED = 10.0;

    private static final Map<UUID, State> STATES = new HashMap<>();

    private GrassSpeedBoost() {
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(GrassSpeedBoost::onEndTick);
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
            STATES.put(handler.method_32311().method_5667(), State.seededFrom(handler.method_32311()))
        );
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
            STATES.remove(handler.method_32311().method_5667())
        );
    }

    private static void onEndTick(final MinecraftServer server) {
        for (final class_3222 player : server.method_3760().method_14571()) {
            // A player with no joined entry starts uninitialised with zero credits.
            final State state = STATES.computeIfAbsent(player.method_5667(), uuid -> new State());

            final class_243 pos = player.method_19538();
            final double dx = pos.field_1352 - state.lastX;
            final double dz = pos.field_1350 - state.lastZ;
            state.lastX = pos.field_1352;
            // Position is stored every tick, credited or not, so an uncredited move is never
            // counted later.
            state.lastZ = pos.field_1350;

            // A move no walk can make is not credited.
            final class_1324 speed = player.method_5996(class_5134.field_23719);
            final double distance = Math.sqrt(dx * dx + dz * dz);
            // The first tick only records the position
            if (state.initialized && player.method_24828() && isGrass(player)
                && speed != null && distance <= speed.method_6194() * MAX_MOVE_PER_SPEED) {
                state.pendingDistance += distance;

                boolean changed = false;
                // A loop so one long move can credit several blocks; the remainder carries on,
                // e.g. 0.9 pending plus 0.3 credits one block and keeps 0.2.
                while (state.pendingDistance >= 1.0) {
                    state.pendingDistance -= 1.0;
                    state.creditedBlocks += 1;
                    changed = true;
                }

                // The modifier is rewritten only when the count actually rose.
                if (changed) {
                    applyModifier(player, state.creditedBlocks);
                }
            }

            // Set after the check, so a new state's first tick only records the position instead
            // of crediting the jump from the origin.
            state.initialized = true;
        }

        // Drops state for players no longer listed, on top of the disconnect handler.
        STATES.keySet().removeIf(uuid -> server.method_3760().method_14602(uuid) == null);
    }

    private static boolean isGrass(final class_3222 player) {
        final class_2338 below = player.method_24515().method_10074();
        final class_2248 block = player.method_37908().method_8320(below).method_26204();
        return block == class_2246.field_10219 || block instanceof SquishableGrassBlock;
    }

    private static void applyModifier(final class_3222 player, final int creditedBlocks) {
        final class_1324 speed = player.method_5996(class_5134.field_23719);
        if (speed == null) {
            System.out.println("GrassSpeedBoost.applyModifier: speed attr is null!");
            return;
        }

        // The total bonus, not an increment; it replaces the previous modifier's amount.
        double amount = creditedBlocks * BOOST_PER_BLOCK;

        // Removing first keeps a single modifier under this UUID.
        speed.method_6200(modifierUuid(MODIFIER_ID));

        speed.method_26837(new class_1322(
            modifierUuid(MODIFIER_ID),
            MODIFIER_ID.toString(),
            amount,
            class_1322.class_1323.field_6328
        ));

        System.out.println("GrassSpeedBoost.applyModifier: Player " + player.method_5477().getString() +
            " now has " + creditedBlocks + " blocks = +" + amount + " speed (total=" + speed.method_6194() + ")");
    }

    /**
     * Per-player tracking: last horizontal position, whether a position has been recorded, the
     * partial block walked and the whole blocks credited.
     */
    private static final class State {
        double lastX;
        double lastZ;
        boolean initialized;
        double pendingDistance;
        int creditedBlocks;

        // Restores the credited blocks from a modifier the player already carries
        static State seededFrom(final class_3222 player) {
            final State state = new State();
            final class_1324 speed = player.method_5996(class_5134.field_23719);
            if (speed != null) {
                final class_1322 existing = speed.method_6199(modifierUuid(MODIFIER_ID));
                if (existing != null) {
                    // Inverts the amount formula; 0.137 / 0.001 gives 137, and rounding absorbs
                    // floating-point error.
                    state.creditedBlocks = (int) Math.round(existing.comp_2449() / BOOST_PER_BLOCK);
                    System.out.println("GrassSpeedBoost.JOIN: Player " + player.method_5477().getString() +
                        " rejoined with " + state.creditedBlocks + " credited blocks (modifier amount=" + existing.comp_2449() + ")");
                } else {
                    System.out.println("GrassSpeedBoost.JOIN: Player " + player.method_5477().getString() +
                        " has no existing modifier");
                }
            } else {
                System.out.println("GrassSpeedBoost.JOIN: Player " + player.method_5477().getString() +
                    " speed attribute is null");
            }
            return state;
        }
    }

    // Stable UUID derived from the modifier id
    private static UUID modifierUuid(final class_2960 id) {
        // nameUUIDFromBytes hashes the name, so the same id gives the same UUID on every run,
        // which lets the saved modifier be found after restart.
        return UUID.nameUUIDFromBytes(id.toString().getBytes(StandardCharsets.UTF_8));
    }

}
