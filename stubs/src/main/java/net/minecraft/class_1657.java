// Stand-in for Minecraft's PlayerEntity (class_1657), written for running this project here.
package net.minecraft;

import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    /** A player's base movement speed. */
    private static final double BASE_SPEED = 0.1;

    protected class_1657(class_1937 world, String name, UUID uuid) {
        super(world, name, uuid);
        attributes.put(class_5134.field_23719, new class_1324(BASE_SPEED));
    }
}
