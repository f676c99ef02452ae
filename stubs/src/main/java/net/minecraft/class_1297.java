// Stand-in for Minecraft's Entity (class_1297), written for running this project here.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    /** Every entity here has a player's size. */
    private static final double WIDTH = 0.6;
    private static final double HEIGHT = 1.8;

    private final class_1937 world;
    private final String name;
    private final UUID uuid;
    private double x;
    private double y;
    private double z;
    private boolean onGround;

    protected class_1297(class_1937 world, String name, UUID uuid) {
        this.world = world;
        this.name = name;
        this.uuid = uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    /**
     * Always a literal text of the name given to the constructor; Minecraft's entity gives its
     * custom name or its type's translated name.
     */
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public boolean method_24828() {
        return onGround;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public class_238 getBoundingBox() {
        return new class_238(x - WIDTH / 2, y, z - WIDTH / 2, x + WIDTH / 2, y + HEIGHT, z + WIDTH / 2);
    }
}
