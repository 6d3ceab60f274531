/*
 * Holds the mod's block entries in a deferred register under the cobbleballworks namespace.
 * register must attach it to the mod event bus so the blocks are created when the block registry
 * event fires.
 */
package com.belnevan.cobbleballworks.registry

import com.belnevan.cobbleballworks.block.BallAnvilBlock
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

object ModBlocks {
    val BLOCKS: DeferredRegister<Block> =
        DeferredRegister.create(ForgeRegistries.BLOCKS, "cobbleballworks")

    val BALL_ANVIL: RegistryObject<Block> = BLOCKS.register("ball_anvil") {
        BallAnvilBlock(BlockBehaviour.Properties.of())
    }

    fun register(bus: IEventBus) = BLOCKS.register(bus)
}
