// Minecraft 1.20.1 stand-in.
package net.minecraft.core.registries

import net.minecraft.world.item.*
import net.minecraftforge.registries.*

object Registries { val CREATIVE_MODE_TAB = IForgeRegistry<CreativeModeTab>() }
