// Stand-in for Minecraft's Potion (class_1842), written for running this project here.
package net.minecraft;

public class class_1842 {
}
