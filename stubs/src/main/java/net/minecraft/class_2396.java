// Stand-in for Minecraft's ParticleType (class_2396), written for running this project here.
package net.minecraft;

public class class_2396<T extends class_2394> {
}
