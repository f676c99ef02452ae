// Stand-in for Minecraft's Criterion (class_179), written for running this project here.
package net.minecraft;

public interface class_179<T> {
}
