// Minecraft 1.20.1 stand-in.
package net.minecraft.sounds

class SoundEvent(private val location: String) { override fun toString() = location }

object SoundEvents { val ANVIL_LAND = SoundEvent("minecraft:block.anvil.land") }

enum class SoundSource { BLOCKS }
