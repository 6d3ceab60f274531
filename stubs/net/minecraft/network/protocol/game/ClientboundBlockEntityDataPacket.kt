// Minecraft 1.20.1 stand-in.
package net.minecraft.network.protocol.game

import net.minecraft.nbt.*
import net.minecraft.network.protocol.*
import net.minecraft.world.level.block.entity.*

interface ClientGamePacketListener

/**
 * Carries only the tag, whereas Minecraft's packet also names the position and the type.
 */
class ClientboundBlockEntityDataPacket(val tag: CompoundTag?) : Packet<ClientGamePacketListener> {
    companion object { fun create(be: BlockEntity) = ClientboundBlockEntityDataPacket(be.getUpdateTag()) }
}
