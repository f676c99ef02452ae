// Stand-in for Minecraft's GrassBlock (class_2372), written for running this project here.
package net.minecraft;

/**
 * Unlike the game's grass, this one never spreads to dirt.
 */
public class class_2372 extends class_2493 {
    public class_2372(class_4970.class_2251 settings) {
        super(settings);
    }
}
