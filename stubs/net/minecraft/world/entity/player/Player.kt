// Minecraft 1.20.1 stand-in.
package net.minecraft.world.entity.player

import net.minecraft.network.chat.*
import net.minecraft.world.*
import net.minecraft.world.item.*
import net.minecraft.world.level.*

open class Player(val level: Level) {
    val abilities = Abilities()
    val inventory = Inventory()
    val inventoryMenu = InventoryMenu()
    var isShiftKeyDown = false

    // Always uses slot 0, whereas Minecraft uses the selected hotbar slot.
    fun getItemInHand(hand: InteractionHand) = if (hand == InteractionHand.MAIN_HAND) inventory.items[0] else inventory.offhand

    fun setItemInHand(hand: InteractionHand, stack: ItemStack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.items[0] = stack else inventory.offhand = stack
    }

    fun drop(stack: ItemStack, includeThrowerName: Boolean) { level.reported += "dropped $stack" }
    fun displayClientMessage(message: Component, actionBar: Boolean) { level.reported += "action bar: $message" }
    fun broadcastBreakEvent(hand: InteractionHand) {}
}

class Abilities { var instabuild = false }

class Inventory {
    val items = MutableList(36) { ItemStack.EMPTY }
    var offhand = ItemStack.EMPTY

    /**
     * Fills the first empty slot without merging stacks, unlike Minecraft's add.
     */
    fun add(stack: ItemStack) = items.indexOfFirst { it.isEmpty }.let { slot -> if (slot >= 0) items[slot] = stack; slot >= 0 }
}

class InventoryMenu {
    fun broadcastChanges() {}
}
