/*
 * Common entry point that registers the grass-squish content through a registry helper for this
 * mod ID, then registers the grass step detector and the speed boost.
 */
package dev.brarolin.keyboardworldmod;

import dev.brarolin.keyboardworldmod.grasssquish.GrassSpeedBoost;
import dev.brarolin.keyboardworldmod.grasssquish.GrassSquishRegistry;
import dev.brarolin.keyboardworldmod.grasssquish.GrassStepDetector;

import net.fabricmc.api.ModInitializer;

public final class KeyboardWorldMod implements ModInitializer {

    @Override
    public void onInitialize() {
        // The helper puts each entry it registers under the ID keyboardworldmod:name.
        MSLRegistry registry = MSLRegistry.of("keyboardworldmod");
        GrassSquishRegistry.register(registry);
        // This does nothing, since each entry is registered as soon as it is created.
        registry.finish();

        GrassStepDetector.register();
        GrassSpeedBoost.register();
    }
}
