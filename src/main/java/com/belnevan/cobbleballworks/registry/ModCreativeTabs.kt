/*
 * Builds the mod's one creative tab, whose icon and contents are computed lazily from ModItems, so
 * the item register must be filled before the tab is shown.
 */
package com.belnevan.cobbleballworks.registry

import net.minecraft.core.registries.Registries
import net.minecraft.network.chat.Component
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.ItemStack
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.RegistryObject

object ModCreativeTabs {
    val CREATIVE_TABS: DeferredRegister<CreativeModeTab> =
        DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "cobbleballworks")

    val BALLWORKS: RegistryObject<CreativeModeTab> = CREATIVE_TABS.register("cobbleballworks") {
        CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.cobbleballworks"))
            .icon { ItemStack(ModItems.BALL_ANVIL.get()) }
            .displayItems { _, output -> ModItems.ITEMS.entries.forEach { output.accept(it.get()) } }
            .build()
    }

    fun register(bus: IEventBus) = CREATIVE_TABS.register(bus)
}
