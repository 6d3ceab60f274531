// Minecraft 1.20.1 stand-in.
package net.minecraft.world.item

import net.minecraft.nbt.*
import net.minecraft.network.chat.*
import net.minecraft.world.entity.player.*
import net.minecraft.world.level.block.*
import net.minecraftforge.registries.*

open class Item(properties: Properties) {
    val maxDamage = properties.maxDamage
    open val descriptionId get() = "item." + ForgeRegistries.ITEMS.getKey(this)?.replace(':', '.')
    open fun hasCraftingRemainingItem(stack: ItemStack) = false
    open fun getCraftingRemainingItem(itemStack: ItemStack) = ItemStack.EMPTY

    class Properties {
        var maxDamage = 0
        fun durability(maxDamage: Int) = apply { this.maxDamage = maxDamage }
    }
}

class BlockItem(val block: Block, properties: Properties) : Item(properties) {
    override val descriptionId get() = block.descriptionId
}

class ItemStack(val item: Item, var count: Int = 1) {
    var damageValue = 0
    val maxDamage get() = item.maxDamage
    val isEmpty get() = item === AIR || count <= 0
    val displayName get() = Component.translatable(item.descriptionId)

    fun copy() = if (isEmpty) EMPTY else ItemStack(item, count).also { it.damageValue = damageValue }
    fun shrink(amount: Int) { count -= amount }

    /**
     * There is no Unbreaking roll and no client-side check here, unlike Minecraft.
     */
    fun <T : Player> hurtAndBreak(amount: Int, entity: T, onBroken: (T) -> Unit) {
        if (maxDamage <= 0 || entity.abilities.instabuild) return
        damageValue += amount
        if (damageValue >= maxDamage) {
            onBroken(entity)
            shrink(1)
            damageValue = 0
        }
    }

    /**
     * Count is stored as an Int here, whereas Minecraft writes it as a byte.
     */
    fun save(tag: CompoundTag) = tag.also { it["id"] = ForgeRegistries.ITEMS.getKey(item)!!; it["Count"] = count }

    override fun toString() = "$count " + ForgeRegistries.ITEMS.getKey(item)?.substringAfter(':')

    companion object {
        private val AIR = Item(Item.Properties())
        val EMPTY = ItemStack(AIR, 0)
        fun of(tag: CompoundTag) = ForgeRegistries.ITEMS[tag["id"]]?.let { ItemStack(it, tag.getInt("Count")) } ?: EMPTY
    }
}

enum class ItemDisplayContext { FIXED }

class CreativeModeTab {
    var displayName = Component.translatable("")
    var icon = { ItemStack.EMPTY }
    private var generator: (Unit, Output) -> Unit = { _, _ -> }
    /**
     * Reruns the generator on every read, with Unit for its parameters; Minecraft fills the list
     * only when the tab's contents are built.
     */
    val displayItems get() = ArrayList<ItemStack>().also { items -> generator(Unit) { items += ItemStack(it) } }

    fun interface Output { fun accept(item: Item) }

    class Builder {
        private val tab = CreativeModeTab()
        fun title(title: Component) = apply { tab.displayName = title }
        fun icon(icon: () -> ItemStack) = apply { tab.icon = icon }
        fun displayItems(generator: (Unit, Output) -> Unit) = apply { tab.generator = generator }
        fun build() = tab
    }

    companion object { fun builder() = Builder() }
}
