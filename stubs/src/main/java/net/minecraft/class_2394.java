// Stand-in for Minecraft's ParticleEffect (class_2394), written for running this project here.
package net.minecraft;

public interface class_2394 {
}
