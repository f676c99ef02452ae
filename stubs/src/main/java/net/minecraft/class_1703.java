// Stand-in for Minecraft's ScreenHandler (class_1703), written for running this project here.
package net.minecraft;

public abstract class class_1703 {
}
