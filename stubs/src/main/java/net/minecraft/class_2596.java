// Stand-in for Minecraft's Packet (class_2596), written for running this project here.
package net.minecraft;

public interface class_2596<T> {
    void apply(T listener);
}
