/*
 * Checks WorldGenHelper.addFeatureToBiomes with its overworld and nether selectors. Each
 * placed-feature key, added at VEGETAL_DECORATION, must reach a biome context of its own dimension
 * and not one of the other dimension. BiomeModifications.featuresOf reports what a biome gets at a
 * step.
 */
package dev.brarolin.keyboardworldmod.lib.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

import org.junit.jupiter.api.Test;

class WorldGenHelperTest {
    private static final class_2893.class_2895 STEP = class_2893.class_2895.VEGETAL_DECORATION;

    @Test
    void overworldAndNetherFeaturesReachOnlyTheirOwnBiomes() {
        final class_5321<class_6796> keys = new class_5321<>(new class_2960("worldgentest", "keys"));
        final class_5321<class_6796> embers = new class_5321<>(new class_2960("worldgentest", "embers"));
        WorldGenHelper.addFeatureToBiomes(keys, STEP, WorldGenHelper.overworld());
        WorldGenHelper.addFeatureToBiomes(embers, STEP, WorldGenHelper.nether());

        final BiomeSelectionContext plains = new BiomeSelectionContext(new class_2960("minecraft", "plains"), new class_2960("minecraft", "overworld"));
        final BiomeSelectionContext wastes = new BiomeSelectionContext(new class_2960("minecraft", "nether_wastes"), new class_2960("minecraft", "the_nether"));
        // Exact list equality: each biome must get only its own key at this step, so any other
        // addition in the same run that matches these contexts at this step would fail the test.
        assertEquals(List.of(keys), BiomeModifications.featuresOf(plains, STEP));
        assertEquals(List.of(embers), BiomeModifications.featuresOf(wastes, STEP));
    }
}
