// Stand-in for Minecraft's ServerPlayerEntity (class_3222), written for running this project here.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    /** The client this player is played from, while connected. */
    public class_634 connection;

    public class_3222(class_3218 world, String name, UUID uuid) {
        super(world, name, uuid);
    }
}
