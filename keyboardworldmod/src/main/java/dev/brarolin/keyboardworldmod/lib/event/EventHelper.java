package dev.brarolin.keyboardworldmod.lib.event;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;

/**
 * Wraps Fabric lifecycle and gameplay events.
 */
public final class EventHelper {
    private EventHelper() {
    }

    /** Fires when the server is starting. */
    public static void onServerStarting(Runnable handler) {
        // The server instance is dropped, so handlers that need it must obtain it some other way.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> handler.run());
    }

    /** Fires when the server is shutting down. */
    public static void onServerStopping(Runnable handler) {
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> handler.run());
    }

    /** Fires when a player joins the server. */
    public static void onPlayerJoin(Consumer<class_3222> handler) {
        // Runs once per connection after the play handler exists; the sender and server arguments
        // are not passed on.
        ServerPlayConnectionEvents.JOIN.register((networkHandler, sender, server) ->
                handler.accept(networkHandler.method_32311())
        );
    }

    /** Fires after a player dies. */
    public static void onPlayerDeath(Consumer<class_3222> handler) {
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            // The event fires for every living entity, so non-player deaths are filtered out here.
            if (entity instanceof class_3222 player) {
                handler.accept(player);
            }
        });
    }
}
