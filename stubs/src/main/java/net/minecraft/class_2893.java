// Stand-in for Minecraft's GenerationStep (class_2893), written for running this project here.
package net.minecraft;

public final class class_2893 {
    private class_2893() {
    }

    public enum class_2895 {
        VEGETAL_DECORATION
    }
}
