// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244), written for running this project here.
package net.minecraft;

public final class class_3244 {
    private final class_3222 player;

    public class_3244(class_3222 player) {
        this.player = player;
    }

    public class_3222 method_32311() {
        return player;
    }
}
