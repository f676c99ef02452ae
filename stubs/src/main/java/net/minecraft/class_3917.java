// Stand-in for Minecraft's ScreenHandlerType (class_3917), written for running this project here.
package net.minecraft;

public final class class_3917<T extends class_1703> {
    private final class_3918<T> factory;
    private final class_7699 requiredFeatures;

    public class_3917(class_3918<T> factory, class_7699 requiredFeatures) {
        this.factory = factory;
        this.requiredFeatures = requiredFeatures;
    }

    @FunctionalInterface
    public interface class_3918<T extends class_1703> {
        T create(int syncId);
    }
}
