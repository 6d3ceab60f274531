// Minecraft 1.20.1 stand-in.
package net.minecraft.world.level.block.entity

import net.minecraft.core.*
import net.minecraft.nbt.*
import net.minecraft.network.*
import net.minecraft.network.protocol.*
import net.minecraft.network.protocol.game.*
import net.minecraft.world.level.*
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.state.*

abstract class BlockEntity(val type: BlockEntityType<*>, val blockPos: BlockPos, var blockState: BlockState) {
    var level: Level? = null

    // Does nothing here, whereas Minecraft marks the chunk as needing a save.
    fun setChanged() {}
    protected open fun saveAdditional(tag: CompoundTag) {}
    open fun load(tag: CompoundTag) {}
    fun saveWithoutMetadata() = CompoundTag().also { saveAdditional(it) }
    open fun getUpdateTag() = CompoundTag()
    open fun getUpdatePacket(): Packet<ClientGamePacketListener>? = null

    open fun onDataPacket(net: Connection, pkt: ClientboundBlockEntityDataPacket) { pkt.tag?.let(::load) }
}

class BlockEntityType<T : BlockEntity>(private val factory: (BlockPos, BlockState) -> T) {
    fun create(pos: BlockPos, state: BlockState) = factory(pos, state)

    class Builder<T : BlockEntity>(private val factory: (BlockPos, BlockState) -> T) {
        fun build(type: Any?) = BlockEntityType(factory)

        companion object {
            // The blocks are dropped here, whereas Minecraft keeps them as the type's valid
            // blocks.
            fun <T : BlockEntity> of(factory: (BlockPos, BlockState) -> T, vararg blocks: Block) = Builder(factory)
        }
    }
}
