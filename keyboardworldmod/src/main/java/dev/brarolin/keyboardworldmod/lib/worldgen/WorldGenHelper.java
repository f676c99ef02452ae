package dev.brarolin.keyboardworldmod.lib.worldgen;

import java.util.function.Predicate;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

/**
 * Features are injected into generation with {@link BiomeModifications}, and the
 * biome selectors from {@code BiomeSelectors} decide which biomes receive them.
 */
public final class WorldGenHelper {
    /**
     * Static helpers only; the constructor is private so no instance is ever created.
     */
    private WorldGenHelper() {
    }

    /**
     * Adds a placed feature to every biome that matches the supplied selector.
     */
    public static void addFeatureToBiomes(class_5321<class_6796> feature,
                                          class_2893.class_2895 step,
                                          Predicate<BiomeSelectionContext> selector) {
        // Only the selector's test method is adapted, so any predicate works, not just Fabric's
        // own selectors.
        BiomeModifications.addFeature(selector::test, step, feature);
    }

    /** Overworld biomes. */
    public static Predicate<BiomeSelectionContext> overworld() {
        // Each call returns a fresh predicate; combine them with and/or to narrow the biome set.
        return BiomeSelectors.foundInOverworld()::test;
    }

    /** Nether biomes. */
    public static Predicate<BiomeSelectionContext> nether() {
        return BiomeSelectors.foundInTheNether()::test;
    }
}
