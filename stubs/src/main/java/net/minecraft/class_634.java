// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634), written for running this project here: the link between a client and the server.
package net.minecraft;

public final class class_634 implements class_2602 {
    private final class_310 client;
    private final class_638 world;
    private class_3222 serverPlayer;

    public class_634(class_310 client, class_638 world) {
        this.client = client;
        this.world = world;
    }

    /** Copies the server world's blocks, then each block entity's initial chunk data. */
    public void loadWorld(class_3218 server) {
        world.setTime(server.method_8510());
        server.blockStates().forEach((pos, state) -> world.method_8652(pos, state, 16));
        for (class_2586 blockEntity : server.blockEntities()) {
            class_2586 mirrored = world.method_8321(blockEntity.method_11016());
            if (mirrored != null) {
                mirrored.read(blockEntity.method_16887(class_7225.class_7874.GLOBAL), class_7225.class_7874.GLOBAL);
            }
        }
    }

    public class_3222 serverPlayer() {
        return serverPlayer;
    }

    public void setServerPlayer(class_3222 serverPlayer) {
        this.serverPlayer = serverPlayer;
    }

    public void onBlockUpdate(class_2338 pos, class_2680 state) {
        world.method_8652(pos, state, 19);
    }

    @Override
    public void onBlockEntityUpdate(class_2622 packet) {
        class_2586 blockEntity = world.method_8321(packet.pos());
        if (blockEntity != null && blockEntity.getType() == packet.type()) {
            blockEntity.read(packet.nbt(), class_7225.class_7874.GLOBAL);
        }
    }

    /** The movement packet: the server player takes the client player's position. */
    public void sendMovement(double x, double y, double z, boolean onGround) {
        // Taken with no check, unlike Minecraft's server, which rejects moves that are too fast.
        serverPlayer.setPosition(x, y, z);
        serverPlayer.setOnGround(onGround);
    }

    /** The attribute packet: the client player takes the server player's movement speed. */
    public void onAttributes() {
        client.field_1724.method_5996(class_5134.field_23719).copyFrom(serverPlayer.method_5996(class_5134.field_23719));
    }
}
