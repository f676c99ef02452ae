// Stand-in for Fabric Loader's FabricLoader, written for running this project here.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.nio.file.Paths;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Paths.get(System.getProperty("user.dir")).resolve("config").toAbsolutePath();
    }
}
