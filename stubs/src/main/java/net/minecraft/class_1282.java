// Stand-in for Minecraft's DamageSource (class_1282), written for running this project here.
package net.minecraft;

public record class_1282(String name) {
}
