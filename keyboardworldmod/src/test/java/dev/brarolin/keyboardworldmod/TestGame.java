package dev.brarolin.keyboardworldmod;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Does the host's part for a test: a server world with grass at y 64 from x 0 to 9 (z 0) and dirt
 * beside it (z 1), and the client. Starting the server starts the mod through the loader.
 */
public final class TestGame implements AutoCloseable {
    public final MinecraftServer server = new MinecraftServer(1L);
    public final class_3218 world = server.getOverworld();
    public final class_310 client = class_310.method_1551();

    public TestGame() {
        for (int x = 0; x < 10; x++) {
            world.method_8652(new class_2338(x, 64, 0), class_2246.field_10219.method_9564(), 3);
            world.method_8652(new class_2338(x, 64, 1), class_2246.DIRT.method_9564(), 3);
        }
    }

    public TestGame join() {
        client.joinServer(server, "Steve");
        return this;
    }

    public class_3222 serverPlayer() {
        // Valid only after join(); with no player, get(0) throws.
        return server.method_3760().method_14571().get(0);
    }

    /** Puts the player at x, z standing on the ground at y 65, or one block above it in the air. */
    public void moveTo(double x, double z, boolean onGround) {
        client.movePlayer(x, onGround ? 65 : 66, z, onGround);
    }

    /** Walks in a straight line, at most a quarter block a tick. */
    public void walkTo(double x, double z, boolean onGround) {
        double fromX = client.field_1724.method_23317();
        double fromZ = client.field_1724.method_23321();
        // Example: 1.5 blocks at 0.25 a tick is ceil(6) = 6 steps. A zero distance gives no steps
        // and no ticks.
        int steps = (int) Math.ceil(Math.hypot(x - fromX, z - fromZ) / 0.25);
        for (int i = 1; i <= steps; i++) {
            // Each step is interpolated from the fixed start, so the last step lands exactly on
            // the target.
            moveTo(fromX + (x - fromX) * i / steps, fromZ + (z - fromZ) * i / steps, onGround);
            tick(1);
        }
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            client.tick();
        }
    }

    @Override
    public void close() {
        // Disconnecting only when a player is present lets close() also handle a game that never
        // joined.
        if (client.field_1724 != null) {
            client.disconnect();
        }
    }
}
