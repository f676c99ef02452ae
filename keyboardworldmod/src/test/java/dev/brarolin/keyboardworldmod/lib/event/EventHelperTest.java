/*
 * Registers EventHelper handlers for server starting, server stopping, player join and player
 * death. It then drives a TestGame through start, join, a non-player death, a player death and
 * shutdown, and expects exactly four events in that order.
 */
package dev.brarolin.keyboardworldmod.lib.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.brarolin.keyboardworldmod.TestGame;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

import org.junit.jupiter.api.Test;

class EventHelperTest {
    @Test
    void lifecycleJoinAndPlayerDeathHandlersRun() {
        final List<String> seen = new ArrayList<>();
        EventHelper.onServerStarting(() -> seen.add("starting"));
        EventHelper.onServerStopping(() -> seen.add("stopping"));
        EventHelper.onPlayerJoin(player -> seen.add("join " + player.method_5477().getString()));
        EventHelper.onPlayerDeath(player -> seen.add("death " + player.method_5477().getString()));

        final TestGame game = new TestGame();
        game.server.start();
        game.join();
        // An anonymous class_1309 dies first. The expected list has one death only, so this death
        // must not reach the player-death handler.
        new class_1309(game.world, "Zombie", UUID.randomUUID()) {
        }.onDeath(new class_1282("player"));
        game.serverPlayer().onDeath(new class_1282("fall"));
        game.close();
        game.server.stop();
        // "Steve" is the name the joined TestGame player reports.
        assertEquals(List.of("starting", "join Steve", "death Steve", "stopping"), seen);
    }
}
