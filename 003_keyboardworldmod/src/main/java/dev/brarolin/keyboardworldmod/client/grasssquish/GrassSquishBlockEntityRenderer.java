/*
 * Draws a block entity as a vanilla grass block that is scaled only on the vertical axis.
 * extractRenderState stores the block entity and the frame's partial tick in a
 * GrassSquishRenderState, and submit later reads them back to blend the entity's previousScale and
 * currentScale fields. The blended scale is applied around the bottom centre of the block, and the
 * block is then submitted with the level's biome and light engine at the entity's position.
 */
package dev.brarolin.keyboardworldmod.client.grasssquish;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.brarolin.keyboardworldmod.grasssquish.GrassSquishBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.MovingBlockRenderState;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowyBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Renders a grass block that squashes and stretches vertically.
 */
public final class GrassSquishBlockEntityRenderer
        implements BlockEntityRenderer<GrassSquishBlockEntity, GrassSquishBlockEntityRenderer.GrassSquishRenderState> {

    public GrassSquishBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public GrassSquishRenderState createRenderState() {
        return new GrassSquishRenderState();
    }

    @Override
    public boolean shouldRenderOffScreen() {
        // Not forced to render when off-screen
        return false;
    }

    @Override
    public void extractRenderState(GrassSquishBlockEntity be, GrassSquishRenderState state,
                                   float partialTick, Vec3 cameraPos,
                                   ModelFeatureRenderer.CrumblingOverlay breakProgress) {
        // extractBase copies position, light and the break overlay.
        BlockEntityRenderState.extractBase(be, state, breakProgress);
        // Keeps a reference to the entity itself, so submit reads its scale fields when it runs
        // rather than values copied here.
        state.blockEntity = be;
        state.partialTick = partialTick;
    }

    @Override
    public void submit(GrassSquishRenderState state, PoseStack poseStack,
                       SubmitNodeCollector collector,
                       CameraRenderState camera) {
        GrassSquishBlockEntity be = state.blockEntity;
        float partialTick = state.partialTick;

        // Linear blend between the last two scale values, e.g. previous 1.0, current 0.8,
        // partialTick 0.25 gives 1.0 + 0.25 × (0.8 − 1.0) = 0.95.
        float scale = Mth.lerp(partialTick, be.previousScale, be.currentScale);

        Level level = be.getLevel();
        // Returns before pushPose, so the pose stack stays balanced when there is no level to read
        // biome or light from.
        if (level == null) return;

        BlockPos pos = be.getBlockPos();
        // The drawn state is fixed to non-snowy grass and ignores the block actually stored at
        // pos.
        BlockState renderState = Blocks.GRASS_BLOCK.defaultBlockState().setValue(SnowyBlock.SNOWY, false);

        poseStack.pushPose();

        // Move to block centre then squash/stretch vertically (pivot at bottom)
        poseStack.translate(0.5, 0.0, 0.5);
        // With no vertical offset in either translate, the base stays at y = 0 and only the top
        // moves, e.g. scale 0.95 puts the top face at 0.95.
        poseStack.scale(1.0f, scale, 1.0f);
        poseStack.translate(-0.5, 0.0, -0.5);

        // Build a MovingBlockRenderState for the submit-based API
        MovingBlockRenderState movingBlock =
                new MovingBlockRenderState();
        movingBlock.blockState = renderState;
        movingBlock.blockPos = pos;
        movingBlock.randomSeedPos = pos;
        movingBlock.biome = level.getBiome(pos);
        movingBlock.cardinalLighting = Minecraft.getInstance().level.cardinalLighting();
        movingBlock.lightEngine = level.getLightEngine();

        collector.submitMovingBlock(poseStack, movingBlock, 0);

        // Undoes the translate and scale so they do not carry over to whatever is drawn next on
        // this stack.
        poseStack.popPose();
    }

    public static final class GrassSquishRenderState extends BlockEntityRenderState {
        public GrassSquishBlockEntity blockEntity;
        public float partialTick;
    }
}
