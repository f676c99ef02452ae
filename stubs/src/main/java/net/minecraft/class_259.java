// Stand-in for Minecraft's VoxelShapes (class_259), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_259 {
    private class_259() {
    }

    public static class_265 method_1081(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new class_265(List.of(new class_238(minX, minY, minZ, maxX, maxY, maxZ)));
    }

    /**
     * Only concatenates boxes; the game merges the union into one shape.
     */
    public static class_265 method_1084(class_265 first, class_265 second) {
        List<class_238> boxes = new ArrayList<>(first.boxes());
        boxes.addAll(second.boxes());
        return new class_265(boxes);
    }

    public static class_265 fullCube() {
        return method_1081(0, 0, 0, 1, 1, 1);
    }
}
