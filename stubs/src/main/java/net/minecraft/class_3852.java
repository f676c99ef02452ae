// Stand-in for Minecraft's VillagerProfession (class_3852), written for running this project here.
package net.minecraft;

public record class_3852(String name) {
}
