// Stand-in for Minecraft's WorldView (class_4538), written for running this project here.
package net.minecraft;

public interface class_4538 extends class_1922 {
}
