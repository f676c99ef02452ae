// Stand-in for Minecraft's CommandRegistryAccess (class_7157), written for running this project here.
package net.minecraft;

public final class class_7157 {
}
