/*
 * Client-only entry point that attaches a renderer to the grass-squish block entity type and
 * registers the keyboard command, the client sound handler and the speed HUD overlay. It also
 * resets the sound handler on every server join and disconnect.
 */
package dev.brarolin.keyboardworldmod.client;

import dev.brarolin.keyboardworldmod.client.grasssquish.GrassSquishBlockEntityRenderer;
import dev.brarolin.keyboardworldmod.client.grasssquish.GrassSquishClientSoundHandler;
import dev.brarolin.keyboardworldmod.client.grasssquish.KeyboardCommand;
import dev.brarolin.keyboardworldmod.client.grasssquish.SpeedHudOverlay;
import dev.brarolin.keyboardworldmod.grasssquish.GrassSquishRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;

@Environment(EnvType.CLIENT)
public final class KeyboardWorldModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // BLOCK_ENTITY is read through get() here, so its type must already be registered when
        // client initialization runs.
        BlockEntityRendererRegistry.register(
                GrassSquishRegistry.BLOCK_ENTITY.get(),
                GrassSquishBlockEntityRenderer::new
        );

        KeyboardCommand.register();
        GrassSquishClientSoundHandler.register();
        SpeedHudOverlay.register();

        // Resetting on both join and disconnect clears the sound handler at the start and end of
        // every connection.
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) ->
                GrassSquishClientSoundHandler.reset());
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) ->
                GrassSquishClientSoundHandler.reset());
    }
}
