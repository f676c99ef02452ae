// Stand-in for Minecraft's EntityType (class_1299), written for running this project here.
package net.minecraft;

public final class class_1299<T extends class_1297> {
    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final String id;

    private class_1299(class_4049<T> factory, class_1311 spawnGroup, String id) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.id = id;
    }

    /**
     * Minecraft's entity type holds no id of its own and takes it from the registry; this stub
     * keeps the string passed to the builder.
     */
    public String id() {
        return id;
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static final class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, spawnGroup, id);
        }
    }
}
