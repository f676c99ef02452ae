// Stand-in for Fabric Loader's ModInitializer, written for running this project here.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
