// Stand-in for Minecraft's EntityRenderer (class_897), written for running this project here.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
}
