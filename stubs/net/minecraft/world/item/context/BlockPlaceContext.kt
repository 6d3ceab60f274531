// Minecraft 1.20.1 stand-in.
package net.minecraft.world.item.context

import net.minecraft.core.*

class BlockPlaceContext(val horizontalDirection: Direction)
