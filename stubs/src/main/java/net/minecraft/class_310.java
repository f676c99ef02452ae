// Stand-in for Minecraft's MinecraftClient (class_310), written for running this project here: one player in a mirror of the server's world.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.loader.impl.LoaderAgent;
import net.minecraft.server.MinecraftServer;

public final class class_310 {
    private static final int FULL_BRIGHT = 0xF000F0;
    private static final int NO_OVERLAY = 0xA0000;
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    private final class_776 blockRenderManager = new class_776();
    private final Map<class_2591<?>, class_827<?>> renderers = new HashMap<>();
    private final List<ChatLine> chat = new ArrayList<>();
    private final FabricClientCommandSource commandSource = new FabricClientCommandSource() {
        @Override
        public void sendFeedback(class_2561 message) {
            chat.add(new ChatLine(message.getString(), false));
        }

        @Override
        public void sendError(class_2561 message) {
            chat.add(new ChatLine(message.getString(), true));
        }
    };
    private class_634 networkHandler;
    private MinecraftServer server;
    private CommandDispatcher<FabricClientCommandSource> dispatcher;

    private class_310() {
        LoaderAgent.launch();
    }

    /**
     * Builds the client on the first call, where the game's getInstance only returns the client
     * made at startup.
     */
    public static synchronized class_310 method_1551() {
        if (instance == null) {
            instance = new class_310();
        }
        return instance;
    }

    public class_776 method_1541() {
        return blockRenderManager;
    }

    /** Joins with an offline-mode profile of that name. */
    public void joinServer(MinecraftServer server, String name) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.server = server;
        field_1687 = new class_638(0L);
        networkHandler = new class_634(this, field_1687);
        networkHandler.loadWorld(server.getOverworld());
        class_3222 serverPlayer = server.connect(name, uuid, networkHandler);
        field_1724 = new class_746(field_1687, name, uuid);
        field_1724.setPosition(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321());
        field_1724.setOnGround(serverPlayer.method_24828());
        field_1687.addEntity(field_1724);
        networkHandler.onAttributes();
        dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157());
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(networkHandler, PacketSender.NONE, this);
    }

    public void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(networkHandler, this);
        server.disconnect(networkHandler.serverPlayer());
        field_1724 = null;
        field_1687 = null;
        networkHandler = null;
        dispatcher = null;
    }

    /** Moves the player; the move reaches the server as the movement packet would. */
    public void movePlayer(double x, double y, double z, boolean onGround) {
        field_1724.setPosition(x, y, z);
        field_1724.setOnGround(onGround);
        networkHandler.sendMovement(x, y, z, onGround);
    }

    public void tick() {
        if (field_1687 != null) {
            field_1687.tick();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Draws one frame: the block entities of the world, then the HUD. */
    public class_332 renderFrame(float tickDelta) {
        blockRenderManager.drawn().clear();
        if (field_1687 != null) {
            // Every block entity is drawn with no distance or view culling, unlike the game.
            for (class_2586 blockEntity : field_1687.blockEntities()) {
                renderBlockEntity(blockEntity, blockEntity.getType(), tickDelta);
            }
        }
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickDelta);
        return context;
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void renderBlockEntity(class_2586 blockEntity, class_2591<T> type, float tickDelta) {
        class_5614<T> factory = BlockEntityRendererRegistry.get(type);
        if (factory != null) {
            class_827<T> renderer = (class_827<T>) renderers.computeIfAbsent(type, t -> factory.create(new class_5614.class_5615()));
            // Each draw gets a fresh matrix stack that is not moved to the block's position, and
            // full brightness instead of the light at that spot, as the game would pass.
            renderer.method_3569((T) blockEntity, tickDelta, new class_4587(), class_4588::new, FULL_BRIGHT, NO_OVERLAY);
        }
    }

    /** Sends a chat line; one starting with a slash runs as a client command. Returns the command's result. */
    public int sendChat(String line) {
        if (!line.startsWith("/")) {
            chat.add(new ChatLine("<" + field_1724.method_5477().getString() + "> " + line, false));
            return 0;
        }
        // A slash line runs only through the client dispatcher; in the game, Fabric passes a
        // command the client tree does not know on to the server.
        try {
            return dispatcher.execute(line.substring(1), commandSource);
        } catch (IllegalArgumentException e) {
            chat.add(new ChatLine(e.getMessage(), true));
            return 0;
        }
    }

    /** The completions the command tree offers for a partly typed chat line. */
    public List<String> suggest(String line) {
        return dispatcher.suggest(line.substring(1), commandSource);
    }

    public List<ChatLine> chat() {
        return chat;
    }

    public record ChatLine(String text, boolean error) {
    }
}
