// Minecraft 1.20.1 stand-in.
package net.minecraft.world

import net.minecraft.world.item.*
import net.minecraft.world.level.*

enum class InteractionHand { MAIN_HAND, OFF_HAND }

enum class InteractionResult {
    SUCCESS, CONSUME, PASS;

    companion object { fun sidedSuccess(clientSide: Boolean) = if (clientSide) SUCCESS else CONSUME }
}

object Containers {
    /**
     * Only records the drop, whereas Minecraft spawns item entities.
     */
    fun dropItemStack(level: Level, x: Double, y: Double, z: Double, stack: ItemStack) { level.reported += "dropped $stack" }
}
