// Stand-in for Minecraft's PlacedFeature (class_6796), written for running this project here.
package net.minecraft;

public final class class_6796 {
}
