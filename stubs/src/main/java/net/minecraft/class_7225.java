// Stand-in for Minecraft's RegistryWrapper (class_7225), written for running this project here.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
        /** The lookup handed to save and load code; this stand-in's registries are global. */
        class_7874 GLOBAL = new class_7874() {
        };
    }
}
