/*
 * Declares the anvil block entity type in a deferred register under the cobbleballworks namespace,
 * and register attaches it to the mod event bus, after which BALL_ANVIL can resolve.
 */
package com.belnevan.cobbleballworks.registry

import com.belnevan.cobbleballworks.block.BallAnvilBlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

object ModBlockEntities {
    val BLOCK_ENTITIES: DeferredRegister<BlockEntityType<*>> =
        DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "cobbleballworks")

    val BALL_ANVIL: RegistryObject<BlockEntityType<BallAnvilBlockEntity>> = BLOCK_ENTITIES.register("ball_anvil") {
        // Runs lazily during registration and binds the type to the block from
        // ModBlocks.BALL_ANVIL, while build(null) supplies no data-fixer type.
        BlockEntityType.Builder.of(::BallAnvilBlockEntity, ModBlocks.BALL_ANVIL.get()).build(null)
    }

    fun register(bus: IEventBus) = BLOCK_ENTITIES.register(bus)
}
