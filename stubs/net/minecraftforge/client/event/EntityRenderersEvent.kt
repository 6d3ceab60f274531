// Forge 47 stand-in.
package net.minecraftforge.client.event

import net.minecraft.client.renderer.blockentity.*
import net.minecraft.world.level.block.entity.*
import net.minecraftforge.eventbus.api.*

abstract class EntityRenderersEvent : Event() {
    class RegisterRenderers : EntityRenderersEvent() {
        val providers = HashMap<BlockEntityType<*>, BlockEntityRendererProvider<BlockEntity>>()

        fun <T : BlockEntity> registerBlockEntityRenderer(type: BlockEntityType<out T>, provider: BlockEntityRendererProvider<T>) {
            @Suppress("UNCHECKED_CAST")
            providers[type] = provider as BlockEntityRendererProvider<BlockEntity>
        }
    }
}
