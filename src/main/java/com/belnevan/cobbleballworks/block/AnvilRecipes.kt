package com.belnevan.cobbleballworks.block

import com.belnevan.cobbleballworks.registry.BallRegistry
import com.belnevan.cobbleballworks.registry.ModItems
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * Hammer transformations on the [BallAnvilBlock]. As the player
 * strikes a blank held in the anvil block with the ball hammer, that blank
 * turns into its next shape once enough hits have landed.
 *
 * This object is the source of truth for:
 *  - which item(s) the anvil accepts as input ("workpieces"),
 *  - what the next item(s) are,
 *  - how many hits each step takes.
 *
 * The table is built from the base blank and from the lid blanks and lids
 * registered in [ModItems] for every id in [BallRegistry.ALL].
 */
object AnvilRecipes {

    /**
     * A single workpiece step. [output] is the item the workpiece becomes
     * after [hits] hammer strokes. An item without a recipe is a final
     * step - the anvil holds it until it is taken out.
     */
    data class Recipe(val output: Item, val hits: Int) {
        fun outputStack(): ItemStack = ItemStack(output)
    }

    private const val DEFAULT_LID_HITS  = 3

    private const val DEFAULT_BASE_HITS = 3

    /**
     * Built lazily on first lookup, because the registry objects' get() is valid only after
     * registration has run.
     */
    private val byInput: Map<Item, Recipe> by lazy { buildTable() }

    private fun buildTable(): Map<Item, Recipe> {
        val table = LinkedHashMap<Item, Recipe>()
        // Outputs get no entry of their own, so a base or lid is a final step: once made, it can't
        // be hammered further.
        table[ModItems.BASE_BLANK.get()] = Recipe(ModItems.POKEBALL_BASE.get(), DEFAULT_BASE_HITS)
        for (id in BallRegistry.ALL) {
            // An id missing either its lid blank or its lid is skipped, so the anvil won't accept
            // that blank.
            val blank = ModItems.LID_BLANKS[id]?.get() ?: continue
            val lid   = ModItems.LIDS[id]?.get()        ?: continue
            table[blank] = Recipe(lid, DEFAULT_LID_HITS)
        }
        return table
    }

    /**
     * An empty stack never matches, even though its item is air.
     */
    fun forInput(stack: ItemStack): Recipe? =
        if (stack.isEmpty) null else byInput[stack.item]

    fun isSupportedBlank(stack: ItemStack): Boolean = forInput(stack) != null
}
