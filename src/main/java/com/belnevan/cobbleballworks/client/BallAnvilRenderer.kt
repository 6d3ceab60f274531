package com.belnevan.cobbleballworks.client

import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.math.Axis
import com.belnevan.cobbleballworks.block.BallAnvilBlock
import com.belnevan.cobbleballworks.block.BallAnvilBlockEntity
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider
import net.minecraft.core.Direction
import net.minecraft.world.item.ItemDisplayContext
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

/**
 * Renders the stored item lying on top of the Ball Anvil block.
 *
 * As reforging progress grows, the item's scale grows and its vertical position rises
 * slightly.
 */
@OnlyIn(Dist.CLIENT)
class BallAnvilRenderer(@Suppress("UNUSED_PARAMETER") ctx: BlockEntityRendererProvider.Context) :
    BlockEntityRenderer<BallAnvilBlockEntity> {

    companion object {
        // Height above the block origin at which the item rests.
        private const val TOP_Y_OFFSET = 0.9575
        private const val MIN_SCALE = 0.5f
        private const val MAX_SCALE = 0.75f
        // Extra lift applied at full progress.
        private const val PROGRESS_LIFT = 0.06f
    }

    /**
     * The rotate, scale and lift steps run in this order, so the lift is measured in scaled units
     * along the item's flattened normal.
     */
    override fun render(
        be: BallAnvilBlockEntity,
        partialTick: Float,
        poseStack: PoseStack,
        bufferSource: MultiBufferSource,
        packedLight: Int,
        packedOverlay: Int,
    ) {
        val stack = be.storedItem
        // Returning before pushPose keeps the pose stack balanced when nothing is drawn.
        if (stack.isEmpty) return
        val level = be.level ?: return

        poseStack.pushPose()
        poseStack.translate(0.5, TOP_Y_OFFSET, 0.5)
        // Rotate the item around Y to match the anvil's facing direction.
        val facing = be.blockState.getValue(BallAnvilBlock.FACING)
        // NORTH and any other value keep the unrotated 0°.
        val yRotation = when (facing) {
            Direction.EAST -> 90f
            Direction.SOUTH -> 180f
            Direction.WEST -> 270f
            else -> 0f
        }
        poseStack.mulPose(Axis.YP.rotationDegrees(yRotation))
        // Lay the item flat on top of the anvil.
        poseStack.mulPose(Axis.XP.rotationDegrees(-90f))

        // Clamping keeps the scale between MIN_SCALE and MAX_SCALE even if the ratio leaves 0..1.
        val progress = be.progressRatio.coerceIn(0f, 1f)
        // For example, progress 0.5 gives 0.5 + 0.25 × 0.5 = 0.625.
        val scale = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * progress
        poseStack.scale(scale, scale, scale)
        // After the -90° X rotation, local Z points up. Because this follows the scale, full
        // progress lifts 0.06 × 0.75 = 0.045 blocks.
        poseStack.translate(0.0, 0.0, (progress * PROGRESS_LIFT).toDouble())

        val itemRenderer = Minecraft.getInstance().itemRenderer
        itemRenderer.renderStatic(
            stack,
            ItemDisplayContext.FIXED,
            packedLight,
            packedOverlay,
            poseStack,
            bufferSource,
            level,
            0,
        )
        poseStack.popPose()
    }
}
