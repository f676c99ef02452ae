/*
 * At the end of each server tick, replaces vanilla grass under grounded players with the
 * squishable block carrying a random key type. The block's entity then animates the squash and
 * later turns it back into vanilla grass. register must run once to hook the tick.
 */
package dev.brarolin.keyboardworldmod.grasssquish;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2493;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class GrassStepDetector {
    private GrassStepDetector() {
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(GrassStepDetector::onEndTick);
    }

    // Replaces vanilla grass under grounded players with a squishable block showing a random key
    private static void onEndTick(final MinecraftServer server) {
        for (final class_3222 player : server.method_3760().method_14571()) {
            if (!player.method_24828()) continue;

            final class_3218 level = (class_3218) player.method_37908();
            final class_2338 below = player.method_24515().method_10074();
            final class_2680 state = level.method_8320(below);
            // Only vanilla grass is replaced; squishable grass is skipped, so its key and
            // animation are not reset every tick.
            if (!state.method_27852(class_2246.field_10219)) continue;

            // Each key type is equally likely.
            final KeyType randomKey = KeyType.VALUES[level.method_8409().method_43048(KeyType.VALUES.length)];
            // The snowy property is set to false on the placed block.
            final class_2680 squishable = GrassSquishRegistry.BLOCK.get().method_9564()
                .method_11657(class_2493.field_11522, false)
                .method_11657(SquishableGrassBlock.KEY_TYPE, randomKey);

            // Flag 2, as the block entity also uses for its updates.
            level.method_8652(below, squishable, 2);
        }
    }
}
