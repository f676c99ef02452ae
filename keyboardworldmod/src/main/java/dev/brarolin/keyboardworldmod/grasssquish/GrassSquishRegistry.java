/*
 * Registers the squishable grass block, its block entity type and the laptop keyboard sound
 * through MSLRegistry, keeping suppliers in static fields that other classes read later. The
 * fields are null until register runs, so it must run before any get() on them.
 */
package dev.brarolin.keyboardworldmod.grasssquish;

import dev.brarolin.keyboardworldmod.MSLRegistry;

import java.util.function.Supplier;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2591;
import net.minecraft.class_3414;
import net.minecraft.class_4970;

public final class GrassSquishRegistry {
    public static Supplier<class_2248> BLOCK;
    public static Supplier<class_2591<GrassSquishBlockEntity>> BLOCK_ENTITY;
    public static Supplier<class_3414> STEP_SOUND;

    private GrassSquishRegistry() {
    }

    public static void register(final MSLRegistry registry) {
        BLOCK = registry.block(
            "squishable_grass_block",
            props -> new SquishableGrassBlock(
                class_4970.class_2251.method_9630(class_2246.field_10219)
                    .method_22488()
            )
        );

        BLOCK_ENTITY = registry.blockEntity(
            "squishable_grass_block",
            GrassSquishBlockEntity::new,
            BLOCK
        );

        STEP_SOUND = registry.sound("keyboard_laptop");
        // Registered as the default, so it is the selected step sound from startup.
        KeyboardSoundRegistry.register("laptop", STEP_SOUND, true);
    }
}
