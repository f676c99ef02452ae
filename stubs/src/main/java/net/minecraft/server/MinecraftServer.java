// Stand-in for Minecraft's MinecraftServer, written for running this project here: one world, its players and its ticks.
package net.minecraft.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.impl.LoaderAgent;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_634;

public class MinecraftServer {
    private final class_3218 world;
    private final class_3324 playerManager = new class_3324();
    /** Saved player data: a player who joins again gets back its position and attribute modifiers. */
    private final Map<UUID, class_3222> savedPlayers = new HashMap<>();

    public MinecraftServer(long seed) {
        LoaderAgent.launch();
        this.world = new class_3218(seed);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 getOverworld() {
        return world;
    }

    /**
     * Fires only SERVER_STARTING; a real server also fires Fabric's SERVER_STARTED.
     */
    public void start() {
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
    }

    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
    }

    /**
     * No START_SERVER_TICK is fired before the world tick, unlike Fabric on a real server.
     */
    public void tick() {
        world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        for (class_3222 player : List.copyOf(playerManager.method_14571())) {
            player.connection.onAttributes();
        }
    }

    public class_3222 connect(String name, UUID uuid, class_634 connection) {
        // A rejoining player reuses the same object instead of having saved data loaded into a new
        // one.
        class_3222 player = savedPlayers.computeIfAbsent(uuid, id -> new class_3222(world, name, id));
        player.connection = connection;
        connection.setServerPlayer(player);
        playerManager.method_14571().add(player);
        world.addEntity(player);
        world.addListener(connection);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), PacketSender.NONE, this);
        return player;
    }

    public void disconnect(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), this);
        playerManager.method_14571().remove(player);
        world.removeEntity(player);
        world.removeListener(player.connection);
        player.connection = null;
    }
}
