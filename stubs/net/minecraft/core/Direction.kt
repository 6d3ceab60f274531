// Minecraft 1.20.1 stand-in.
package net.minecraft.core

data class BlockPos(val x: Int, val y: Int, val z: Int)

enum class Direction {
    /**
     * Only the horizontals appear here, in clockwise order; Minecraft also has UP and DOWN.
     */
    NORTH, EAST, SOUTH, WEST;

    val opposite: Direction get() = entries[(ordinal + 2) % 4]
}
