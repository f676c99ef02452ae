/*
 * Injects at the head of a shape method on the block base class; for grass block instances it
 * returns a fixed four-tier stepped shape and cancels the normal method, while other blocks are
 * left unchanged.
 */
package dev.brarolin.keyboardworldmod.mixin;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2372;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces the shape of {@link class_2372} (grass block) with a stepped keycap shape.
 */
@Mixin(class_4970.class)
public abstract class GrassBlockShapeMixin {
    /**
     * Four stacked layers, each 0.25 tall and inset 0.0625 more per side than the one below, so
     * their widths run 1.0, 0.875, 0.75 and 0.625 of a block from bottom to top.
     */
    private static final class_265 KEYCAP_COLLISION_SHAPE = class_259.method_1084(class_259.method_1084(
            class_259.method_1081(0.0, 0.0, 0.0, 1.0, 0.25, 1.0),
            class_259.method_1081(0.0625, 0.25, 0.0625, 0.9375, 0.5, 0.9375)
    ), class_259.method_1084(
            class_259.method_1081(0.125, 0.5, 0.125, 0.875, 0.75, 0.875),
            class_259.method_1081(0.1875, 0.75, 0.1875, 0.8125, 1.0, 0.8125)
    ));

    @Inject(method = "method_9530", at = @At("HEAD"), cancellable = true)
    private void keyboardworldmod$grassKeycapShape(class_2680 state, class_1922 level, class_2338 pos,
                                                   class_3726 context, CallbackInfoReturnable<class_265> cir) {
        // Because the mixin targets the shared base class, this check is what limits the override
        // to grass.
        if ((Object) this instanceof class_2372) {
            cir.setReturnValue(KEYCAP_COLLISION_SHAPE);
        }
    }
}
