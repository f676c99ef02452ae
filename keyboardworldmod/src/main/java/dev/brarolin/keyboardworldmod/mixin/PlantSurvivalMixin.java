/*
 * Makes the targeted placement check of both plant classes succeed whenever the block directly
 * beneath is a SquishableGrassBlock; on any other block below, the original check runs as normal.
 */
package dev.brarolin.keyboardworldmod.mixin;

import dev.brarolin.keyboardworldmod.grasssquish.SquishableGrassBlock;

import net.minecraft.class_2261;
import net.minecraft.class_2320;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4538;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets plants stay placed when the block below them is a squishable grass block.
 */
@Mixin({class_2261.class, class_2320.class})
public abstract class PlantSurvivalMixin {
    @Inject(method = "method_9558", at = @At("HEAD"), cancellable = true)
    private void keyboardworldmod$keepPlantsAliveOnSquishableGrass(class_2680 state, class_4538 level, class_2338 pos,
                                                                   CallbackInfoReturnable<Boolean> cir) {
        // The test is on the block of the state below, so every state of a SquishableGrassBlock
        // passes.
        class_2680 below = level.method_8320(pos.method_10074());
        if (below.method_26204() instanceof SquishableGrassBlock) {
            // Setting a return value cancels the original check, so its own soil rules never
            // reject these plants.
            cir.setReturnValue(true);
        }
    }
}
