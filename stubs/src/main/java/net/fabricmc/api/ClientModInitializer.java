// Stand-in for Fabric Loader's ClientModInitializer, written for running this project here.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
