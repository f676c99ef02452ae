// Stand-in for Minecraft's BlockEntity (class_2586), written for running this project here.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_2586 {
    private final class_2591<?> type;
    private final class_2338 pos;
    private class_1937 world;

    /**
     * The state argument is dropped here; the game's BlockEntity keeps it as its cached state.
     */
    protected class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.pos = pos;
    }

    public @Nullable class_1937 method_10997() {
        return world;
    }

    public class_2338 method_11016() {
        return pos;
    }

    public class_2591<?> getType() {
        return type;
    }

    void setWorld(class_1937 world) {
        this.world = world;
    }

    /** Marks the chunk as changed; this stand-in saves nothing to disk. */
    public void method_5431() {
    }

    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
    }

    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
    }

    public final class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(nbt, registries);
        return nbt;
    }

    public @Nullable class_2596<class_2602> method_38235() {
        return null;
    }

    public class_2487 method_16887(class_7225.class_7874 registries) {
        return new class_2487();
    }

    /** Loads saved or received data. */
    public void read(class_2487 nbt, class_7225.class_7874 registries) {
        method_11014(nbt, registries);
    }
}
