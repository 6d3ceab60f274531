package com.belnevan.cobbleballworks.item

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * Ball Hammer — a crafting tool with durability. Using it in a recipe leaves a copy with one
 * more point of damage as the remaining item, or nothing once it would break.
 */
class BallHammerItem(props: Item.Properties) : Item(props) {
    override fun hasCraftingRemainingItem(stack: ItemStack): Boolean = true

    override fun getCraftingRemainingItem(itemStack: ItemStack): ItemStack {
        val copy = itemStack.copy()
        // Only one hammer is returned, even when the input stack holds several.
        copy.count = 1
        val next = copy.damageValue + 1
        // For example, with maxDamage 64 and damage 63, next is 64 and nothing remains. A
        // maxDamage of 0 also yields EMPTY.
        if (next >= copy.maxDamage) return ItemStack.EMPTY
        copy.damageValue = next
        return copy
    }
}
