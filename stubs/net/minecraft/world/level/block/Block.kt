// Minecraft 1.20.1 stand-in.
package net.minecraft.world.level.block

import net.minecraft.core.*
import net.minecraft.world.*
import net.minecraft.world.entity.player.*
import net.minecraft.world.item.context.*
import net.minecraft.world.level.*
import net.minecraft.world.level.block.entity.*
import net.minecraft.world.level.block.state.*
import net.minecraft.world.level.block.state.properties.*
import net.minecraft.world.phys.*
import net.minecraftforge.registries.*

open class Block(properties: BlockBehaviour.Properties) : BlockBehaviour() {
    // Keeps a single state with every property at NORTH, whereas Minecraft builds every
    // combination up front.
    val stateDefinition: StateDefinition<Block, BlockState> = StateDefinition.Builder<Block, BlockState>(this).also { createBlockStateDefinition(it) }
        .let { builder -> StateDefinition(BlockState(this, builder.properties.associateWith { Direction.NORTH })) }
    private var defaultState = stateDefinition.any()
    val descriptionId get() = "block." + ForgeRegistries.BLOCKS.getKey(this)?.replace(':', '.')

    protected open fun createBlockStateDefinition(builder: StateDefinition.Builder<Block, BlockState>) {}
    protected fun registerDefaultState(state: BlockState) { defaultState = state }
    fun defaultBlockState() = defaultState

    open fun getStateForPlacement(ctx: BlockPlaceContext): BlockState? = defaultState
    open fun rotate(state: BlockState, rotation: Rotation) = state
    open fun mirror(state: BlockState, mirror: Mirror) = state

    open fun use(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult) = InteractionResult.PASS

    // This is empty here, and Level.setBlock removes a replaced block entity after the call, which
    // Minecraft's own onRemove does itself.
    open fun onRemove(state: BlockState, level: Level, pos: BlockPos, newState: BlockState, movedByPiston: Boolean) {}

    companion object { const val UPDATE_CLIENTS = 2 }
}

abstract class BaseEntityBlock(properties: BlockBehaviour.Properties) : Block(properties) {
    abstract fun newBlockEntity(pos: BlockPos, state: BlockState): BlockEntity?
    open fun getRenderShape(state: BlockState) = RenderShape.INVISIBLE
}

object HorizontalDirectionalBlock { val FACING = DirectionProperty("facing") }

enum class RenderShape { INVISIBLE, MODEL }

enum class Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    fun rotate(direction: Direction) = Direction.entries[(direction.ordinal + ordinal) % 4]
}

enum class Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** LEFT_RIGHT turns north and south around, FRONT_BACK east and west. */
    fun getRotation(direction: Direction) = if (this != NONE && direction.ordinal % 2 != ordinal % 2) Rotation.CLOCKWISE_180 else Rotation.NONE
}
