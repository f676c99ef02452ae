// Stand-in for Minecraft's StatusEffect (class_1291), written for running this project here.
package net.minecraft;

public class class_1291 {
}
