// Forge 47 stand-in.
package net.minecraftforge.fml.javafmlmod

import net.minecraftforge.eventbus.api.*

object FMLJavaModLoadingContext {
    // One bus is shared by all mods here.
    val modEventBus = IEventBus()
    fun get() = this
}
