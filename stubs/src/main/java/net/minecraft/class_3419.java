// Stand-in for Minecraft's SoundCategory (class_3419), written for running this project here.
package net.minecraft;

public enum class_3419 {
    /** Blocks. */
    field_15245
}
