// Stand-in for Minecraft's SpawnGroup (class_1311), written for running this project here.
package net.minecraft;

public enum class_1311 {
    MISC
}
