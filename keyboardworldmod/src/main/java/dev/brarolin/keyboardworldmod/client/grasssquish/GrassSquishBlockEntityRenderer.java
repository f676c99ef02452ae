/*
 * Draws a squishable grass block entity as a plain grass block that is squashed vertically by the
 * entity's animated scale. The server-side tick writes previousScale and currentScale; here they
 * are blended by the frame's partial tick so the squash moves smoothly between ticks. The model is
 * scaled about the bottom centre, so it shrinks toward the ground instead of floating.
 */
package dev.brarolin.keyboardworldmod.client.grasssquish;

import dev.brarolin.keyboardworldmod.grasssquish.GrassSquishBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2493;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4696;
import net.minecraft.class_5614;
import net.minecraft.class_827;

@Environment(EnvType.CLIENT)
public final class GrassSquishBlockEntityRenderer implements class_827<GrassSquishBlockEntity> {
    public GrassSquishBlockEntityRenderer(final class_5614.class_5615 context) {
    }

    @Override
    public void method_3569(final GrassSquishBlockEntity be, final float partialTick, final class_4587 poseStack, final class_4597 bufferSource, final int packedLight, final int packedOverlay) {
        // Linear blend of the two tick values, e.g. partialTick 0.5 with previous 1.0 and current
        // 0.65 gives 0.825.
        final float scale = class_3532.method_16439(partialTick, be.previousScale, be.currentScale);

        final class_1937 level = be.method_10997();
        // The model call below needs the level for its random source, so nothing is drawn without
        // one.
        if (level == null) return;

        final class_2338 pos = be.method_11016();

        // A fresh grass state with the snowy property off is drawn, not the entity's own block
        // state, so the squishable block's key type does not change the rendered look.
        class_2680 renderState = class_2246.field_10219.method_9564().method_11657(class_2493.field_11522, false);

        // Squash vertically around the block's bottom centre
        poseStack.method_22903();
        poseStack.method_22904(0.5, 0.0, 0.5);
        poseStack.method_22905(1.0F, scale, 1.0F);
        poseStack.method_22904(-0.5, 0.0, -0.5);

        // Draws inside the pose pushed above; the push and the pop after it must stay paired, or
        // later renders inherit the scale.
        class_310.method_1551().method_1541().method_3355(renderState, pos, level, poseStack,
            bufferSource.getBuffer(class_4696.method_23679(renderState)),
            false, level.method_8409());

        poseStack.method_22909();
    }

    @Override
    public boolean method_3563(final GrassSquishBlockEntity be) {
        return false;
    }
}
