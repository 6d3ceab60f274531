/*
 * Declares the mod's items in one deferred register: a hammer good for 64 uses, a mold, the base
 * blank and finished base, a lid blank and a lid for each name in BallRegistry.ALL, and the
 * anvil's block item. Declaration order fixes registration order and with it the order in the
 * creative tab.
 */
package com.belnevan.cobbleballworks.registry

import com.belnevan.cobbleballworks.item.BallHammerItem
import com.belnevan.cobbleballworks.item.BallMoldItem
import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.Item
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

object ModItems {
    val ITEMS: DeferredRegister<Item> =
        DeferredRegister.create(ForgeRegistries.ITEMS, "cobbleballworks")

    val BALL_HAMMER: RegistryObject<Item> = ITEMS.register("ball_hammer") {
        BallHammerItem(Item.Properties().durability(64))
    }

    val BALL_MOLD: RegistryObject<Item> = ITEMS.register("ball_mold") { BallMoldItem(Item.Properties()) }

    val BASE_BLANK: RegistryObject<Item> = plainItem("base_blank")

    val POKEBALL_BASE: RegistryObject<Item> = plainItem("pokeball_base")

    /**
     * Keyed by the names in BallRegistry.ALL; poke, for example, yields the ids poke_lid_blank and
     * poke_lid.
     */
    val LID_BLANKS: Map<String, RegistryObject<Item>> = BallRegistry.ALL.associateWith { plainItem("${it}_lid_blank") }

    val LIDS: Map<String, RegistryObject<Item>> = BallRegistry.ALL.associateWith { plainItem("${it}_lid") }

    /**
     * Its supplier reads the registered block, so the block registry event must run before the
     * item one.
     */
    val BALL_ANVIL: RegistryObject<Item> = ITEMS.register("ball_anvil") {
        BlockItem(ModBlocks.BALL_ANVIL.get(), Item.Properties())
    }

    private fun plainItem(name: String): RegistryObject<Item> = ITEMS.register(name) { Item(Item.Properties()) }

    fun register(bus: IEventBus) = ITEMS.register(bus)
}
