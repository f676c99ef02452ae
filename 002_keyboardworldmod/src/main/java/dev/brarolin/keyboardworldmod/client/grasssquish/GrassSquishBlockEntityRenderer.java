package dev.brarolin.keyboardworldmod.client.grasssquish;

import dev.brarolin.keyboardworldmod.grasssquish.GrassSquishBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2493;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4696;
import net.minecraft.class_5614;
import net.minecraft.class_827;

/**
 * Block entity renderer for the squishable grass block. Draws the plain,
 * non-snowy grass block model, scaled vertically by the scale interpolated
 * between the block entity's previous and current tick values.
 */
@Environment(EnvType.CLIENT)
public final class GrassSquishBlockEntityRenderer
    implements class_827<GrassSquishBlockEntity> {

  /**
   * Creates a new renderer.
   */
  public GrassSquishBlockEntityRenderer(class_5614.class_5615 ctx) {
  }

  @Override
  public void method_3569(
      GrassSquishBlockEntity be,
      float partialTick,
      class_4587 poseStack,
      class_4597 bufferSource,
      int packedLight,
      int packedOverlay,
      class_243 cameraPos) {

    // Blends the two server-tick values so the squash looks smooth between ticks; partialTick 0
    // gives previousScale, 1 gives currentScale.
    float scale = class_3532.method_16439(
        partialTick, be.previousScale, be.currentScale);

    class_1937 level = be.method_10997();

    // Without a level there is no world to take lighting or random seeds from, so nothing is
    // drawn.
    if (level == null) {
      return;
    }

    class_2338 pos = be.method_11016();

    // The snowy property is forced off, so the squished block always shows the plain grass model
    // whatever state it came from.
    class_2680 renderState = class_2246.field_10219
        .method_9564()
        .method_11657(class_2493.field_11522, false);

    // Scale vertically around the block's horizontal center, anchored at its base.
    poseStack.method_22903();
    // Translate, scale, translate back: with a scale of 0.65, the top face drops to y=0.65 while
    // the base stays at y=0, so the block squashes downward in place.
    poseStack.method_22904(0.5, 0.0, 0.5);
    poseStack.method_22905(1.0f, scale, 1.0f);
    poseStack.method_22904(-0.5, 0.0, -0.5);

    // The render layer and the model parts come from the same state, so the buffer matches the
    // model being drawn.
    class_310.method_1551().method_1541().method_3355(
        renderState,
        pos,
        level,
        poseStack,
        bufferSource.getBuffer(class_4696.method_29359(renderState)),
        false,
        class_310.method_1551().method_1541().method_3349(renderState)
            .method_68512(level.method_8409()));

    // Pops the matrix pushed above; the push and pop must stay paired or later renderers inherit
    // the scale.
    poseStack.method_22909();
  }

  @Override
  public boolean method_3563() {
    // Visibility is limited to the normal block-entity range.
    return false;
  }
}
