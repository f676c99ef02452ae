// Stand-in for Minecraft's GameOptions (class_315), written for running this project here.
package net.minecraft;

public final class class_315 {
    /** HUD hidden (F1). */
    public boolean field_1842;
}
