// Stand-in for Minecraft's Identifier (class_2960), written for running this project here.
package net.minecraft;

/**
 * No character is checked here, unlike the game's identifier.
 */
public record class_2960(String namespace, String path) {
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
