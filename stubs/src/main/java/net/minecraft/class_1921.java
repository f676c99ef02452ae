// Stand-in for Minecraft's RenderLayer (class_1921), written for running this project here.
package net.minecraft;

public record class_1921(String name) {
    public static final class_1921 SOLID = new class_1921("solid");
    public static final class_1921 CUTOUT = new class_1921("cutout");
}
