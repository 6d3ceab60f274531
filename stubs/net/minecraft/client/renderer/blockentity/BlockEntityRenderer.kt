// Minecraft 1.20.1 stand-in.
package net.minecraft.client.renderer.blockentity

import com.mojang.blaze3d.vertex.*
import net.minecraft.client.renderer.*
import net.minecraft.world.level.block.entity.*

interface BlockEntityRenderer<T : BlockEntity> {
    fun render(be: T, partialTick: Float, poseStack: PoseStack, bufferSource: MultiBufferSource, packedLight: Int, packedOverlay: Int)
}

fun interface BlockEntityRendererProvider<T : BlockEntity> {
    fun create(ctx: Context): BlockEntityRenderer<T>

    /**
     * This is empty here, whereas Minecraft's Context carries dispatchers, models and the font.
     */
    class Context
}
