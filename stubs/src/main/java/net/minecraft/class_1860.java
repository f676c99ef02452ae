// Stand-in for Minecraft's Recipe (class_1860), written for running this project here.
package net.minecraft;

public interface class_1860<C> {
}
