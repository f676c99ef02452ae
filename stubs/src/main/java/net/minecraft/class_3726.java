// Stand-in for Minecraft's ShapeContext (class_3726), written for running this project here.
package net.minecraft;

public final class class_3726 {
    /** The context of a shape asked for without an entity. */
    public static final class_3726 ABSENT = new class_3726();

    private class_3726() {
    }
}
