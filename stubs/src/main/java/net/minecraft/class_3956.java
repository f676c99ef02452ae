// Stand-in for Minecraft's RecipeType (class_3956), written for running this project here.
package net.minecraft;

public interface class_3956<T extends class_1860<?>> {
}
