// Stand-in for Fabric API's BiomeSelectors, written for running this project here.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

import net.minecraft.class_2960;

public final class BiomeSelectors {
    private static final class_2960 OVERWORLD = new class_2960("minecraft", "overworld");
    private static final class_2960 THE_NETHER = new class_2960("minecraft", "the_nether");

    private BiomeSelectors() {
    }

    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        // Compares one dimension id, whereas Fabric checks whether the biome can generate there.
        return context -> context.dimension().equals(OVERWORLD);
    }

    public static Predicate<BiomeSelectionContext> foundInTheNether() {
        return context -> context.dimension().equals(THE_NETHER);
    }
}
