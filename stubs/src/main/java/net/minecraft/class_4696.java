// Stand-in for Minecraft's RenderLayers (class_4696), written for running this project here.
package net.minecraft;

public final class class_4696 {
    private class_4696() {
    }

    public static class_1921 method_23679(class_2680 state) {
        // Chosen from opacity alone.
        return state.method_26204().isOpaque() ? class_1921.SOLID : class_1921.CUTOUT;
    }
}
