// Stand-in for Minecraft's ItemStack (class_1799), written for running this project here.
package net.minecraft;

public record class_1799(class_1792 item) {
}
