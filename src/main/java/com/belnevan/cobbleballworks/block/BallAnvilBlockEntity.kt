package com.belnevan.cobbleballworks.block

import com.belnevan.cobbleballworks.registry.ModBlockEntities
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.Connection
import net.minecraft.network.chat.Component
import net.minecraft.network.protocol.Packet
import net.minecraft.network.protocol.game.ClientGamePacketListener
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket
import net.minecraft.server.level.ServerPlayer
import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState

/**
 * One item at a time; one hammer counter. Storing the *current* pokeball
 * form (rather than an enum stage) means the recipe table is data.
 */
class BallAnvilBlockEntity(pos: BlockPos, state: BlockState) :
    BlockEntity(ModBlockEntities.BALL_ANVIL.get(), pos, state) {

    var storedItem: ItemStack = ItemStack.EMPTY
        private set

    /** Hammer strokes accumulated against the current workpiece. */
    var progress: Int = 0
        private set

    /**
     * 0 when empty or finished, since neither has a recipe.
     */
    val requiredHits: Int
        get() = AnvilRecipes.forInput(storedItem)?.hits ?: 0

    /** Progress through the current step, 0.0 .. 1.0. */
    val progressRatio: Float
        get() {
            if (storedItem.isEmpty) return 0f
            val required = requiredHits
            // No recipe left means a finished item, shown as a full bar.
            if (required <= 0) return 1f
            return (progress / required.toFloat()).coerceIn(0f, 1f)
        }

    val isFinished: Boolean
        get() = !storedItem.isEmpty && AnvilRecipes.forInput(storedItem) == null

    fun canInsertWorkpiece(stack: ItemStack): Boolean =
        storedItem.isEmpty && AnvilRecipes.isSupportedBlank(stack)

    /** Returns true if the stack was accepted; the caller then shrinks it. */
    fun insertWorkpiece(stack: ItemStack): Boolean {
        if (!canInsertWorkpiece(stack)) return false
        // A copy trimmed to one item, so the anvil never holds more than one. The caller's stack
        // is left alone until it shrinks it.
        storedItem = stack.copy().also { it.count = 1 }
        progress = 0
        sync()
        return true
    }

    fun canHammer(): Boolean = AnvilRecipes.forInput(storedItem) != null

    /**
     * Apply one hammer stroke. Transforms the item when [progress]
     * reaches [AnvilRecipes.Recipe.hits]. Consumes one "use" from the hammer's durability, plays a
     * clink and shows the progress to the player. Returns true if progress advanced.
     */
    fun applyHammer(player: Player, hand: InteractionHand, hammerStack: ItemStack): Boolean {
        val recipe = AnvilRecipes.forInput(storedItem) ?: return false

        // With hits = 3, strokes 1 and 2 show 1/3 and 2/3. Stroke 3 swaps in the output and resets
        // progress to 0.
        progress++
        val finished = progress >= recipe.hits
        if (finished) {
            // The output has no recipe, so isFinished becomes true and canHammer false.
            storedItem = recipe.outputStack()
            progress = 0
        }
        sync()

        // Hammer wear
        hammerStack.hurtAndBreak(1, player) { it.broadcastBreakEvent(hand) }

        // Push the hammer's durability change to the client's inventory.
        if (player is ServerPlayer) {
            player.inventoryMenu.broadcastChanges()
        }

        // A null player sends the sound to everyone nearby, including the one hammering.
        level?.playSound(null, blockPos, SoundEvents.ANVIL_LAND, SoundSource.BLOCKS, 0.5f, 1.2f)

        // On finishing, progress is already 0, so a separate message names the output instead of
        // showing a count.
        player.displayClientMessage(
            if (finished) Component.translatable(
                "block.cobbleballworks.ball_anvil.finished",
                recipe.outputStack().displayName
            )
            else Component.translatable(
                "block.cobbleballworks.ball_anvil.progress",
                progress, recipe.hits
            ),
            true
        )

        return true
    }

    /** Take whatever is in the slot. Returns it and clears state. */
    fun takeWorkpiece(): ItemStack {
        // Returns the stored stack itself. That is fine because the slot is then replaced with
        // EMPTY.
        val out = storedItem
        storedItem = ItemStack.EMPTY
        progress = 0
        sync()
        return out
    }

    override fun saveAdditional(tag: CompoundTag) {
        super.saveAdditional(tag)
        // An empty slot writes no tag. load reads a missing tag as empty.
        if (!storedItem.isEmpty) tag.put(TAG_ITEM, storedItem.save(CompoundTag()))
        tag.putInt(TAG_PROGRESS, progress)
    }

    override fun load(tag: CompoundTag) {
        super.load(tag)
        storedItem = if (tag.contains(TAG_ITEM)) ItemStack.of(tag.getCompound(TAG_ITEM)) else ItemStack.EMPTY
        // A missing progress tag reads as 0.
        progress = tag.getInt(TAG_PROGRESS)
    }

    /**
     * A full save, so a client loading the chunk sees both the item and the progress.
     */
    override fun getUpdateTag(): CompoundTag = saveWithoutMetadata()

    override fun getUpdatePacket(): Packet<ClientGamePacketListener>? =
        ClientboundBlockEntityDataPacket.create(this)

    override fun onDataPacket(net: Connection, pkt: ClientboundBlockEntityDataPacket) {
        // Clients apply the server's state through the same load path used for saves.
        pkt.tag?.let { load(it) }
    }

    private fun sync() {
        setChanged()
        val lvl = level
        // Only the server pushes updates. A client-side call just marks the entity changed.
        if (lvl != null && !lvl.isClientSide) {
            lvl.sendBlockUpdated(blockPos, blockState, blockState, Block.UPDATE_CLIENTS)
        }
    }

    companion object {
        private const val TAG_ITEM = "StoredItem"
        private const val TAG_PROGRESS = "Progress"
    }
}
