// Minecraft 1.20.1 stand-in.
package net.minecraft.world.level.block.state

import net.minecraft.core.*
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.state.properties.*

abstract class BlockBehaviour {
    class Properties {
        companion object { fun of() = Properties() }
    }
}

class BlockState(val block: Block, private val values: Map<DirectionProperty, Direction>) {
    fun getValue(property: DirectionProperty) = values.getValue(property)
    /**
     * Builds a fresh state on each call, whereas Minecraft hands back a shared pre-built state.
     */
    fun setValue(property: DirectionProperty, value: Direction) = BlockState(block, values + (property to value))
    fun `is`(other: Block) = block === other
}

class StateDefinition<O, S>(private val any: S) {
    fun any() = any

    class Builder<O, S>(owner: O) {
        val properties = ArrayList<DirectionProperty>()
        fun add(vararg added: DirectionProperty) = apply { properties += added }
    }
}
