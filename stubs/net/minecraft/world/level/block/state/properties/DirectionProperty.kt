// Minecraft 1.20.1 stand-in.
package net.minecraft.world.level.block.state.properties

/**
 * Holds no set of allowed values, unlike Minecraft's.
 */
class DirectionProperty(val name: String)
