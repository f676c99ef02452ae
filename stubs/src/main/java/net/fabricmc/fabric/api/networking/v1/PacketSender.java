// Stand-in for Fabric API's PacketSender, written for running this project here: this project sends no packets of its own.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
    PacketSender NONE = new PacketSender() {
    };
}
