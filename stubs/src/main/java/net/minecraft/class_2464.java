// Stand-in for Minecraft's BlockRenderType (class_2464), written for running this project here.
package net.minecraft;

public enum class_2464 {
    /** Drawn by its block entity renderer only. */
    field_11456,
    /** Drawn from its block model. */
    field_11458
}
