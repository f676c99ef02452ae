// Stand-in for Minecraft's VoxelShape (class_265), written for running this project here: a list of boxes.
package net.minecraft;

import java.util.List;

public final class class_265 {
    private final List<class_238> boxes;

    class_265(List<class_238> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public List<class_238> boxes() {
        return boxes;
    }
}
