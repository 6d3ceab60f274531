// Minecraft 1.20.1 stand-in.
package net.minecraft.world.level

import net.minecraft.core.*
import net.minecraft.network.*
import net.minecraft.network.protocol.game.*
import net.minecraft.sounds.*
import net.minecraft.world.entity.player.*
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.entity.*
import net.minecraft.world.level.block.state.*

open class Level(val isClientSide: Boolean, private val client: Level? = null) {
    private val states = HashMap<BlockPos, BlockState>()
    private val blockEntities = HashMap<BlockPos, BlockEntity>()
    val reported = ArrayList<String>()

    fun getBlockState(pos: BlockPos) = states[pos] ?: AIR
    fun getBlockEntity(pos: BlockPos) = blockEntities[pos]
    fun setBlockEntity(be: BlockEntity) { be.level = this; blockEntities[be.blockPos] = be }
    fun removeBlock(pos: BlockPos, isMoving: Boolean) = setBlock(pos, AIR, 3)

    // Flags are ignored here, and every change is copied at once to the client level.
    fun setBlock(pos: BlockPos, state: BlockState, flags: Int) {
        val old = getBlockState(pos)
        states[pos] = state
        old.block.onRemove(old, this, pos, state, false)
        if (!old.`is`(state.block)) blockEntities.remove(pos)
        val be = getBlockEntity(pos) ?: (state.block as? BaseEntityBlock)?.newBlockEntity(pos, state)?.also(::setBlockEntity)
        be?.blockState = state
        client?.setBlock(pos, state, flags)
    }

    fun playSound(player: Player?, pos: BlockPos, sound: SoundEvent, source: SoundSource, volume: Float, pitch: Float) { reported += "sound $sound" }

    // Hands the update packet straight to the client's block entity instead of sending it over the
    // network.
    fun sendBlockUpdated(pos: BlockPos, old: BlockState, new: BlockState, flags: Int) {
        val packet = getBlockEntity(pos)?.getUpdatePacket() as? ClientboundBlockEntityDataPacket ?: return
        client?.getBlockEntity(pos)?.onDataPacket(Connection(), packet)
    }

    companion object { private val AIR = Block(BlockBehaviour.Properties.of()).defaultBlockState() }
}
