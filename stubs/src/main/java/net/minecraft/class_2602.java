// Stand-in for Minecraft's ClientPlayPacketListener (class_2602), written for running this project here.
package net.minecraft;

public interface class_2602 {
    void onBlockEntityUpdate(class_2622 packet);
}
