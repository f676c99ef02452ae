// Stand-in for Minecraft's RecipeSerializer (class_1865), written for running this project here.
package net.minecraft;

public interface class_1865<T extends class_1860<?>> {
}
