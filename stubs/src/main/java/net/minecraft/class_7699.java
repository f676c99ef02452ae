// Stand-in for Minecraft's FeatureSet (class_7699), written for running this project here.
package net.minecraft;

public final class class_7699 {
}
