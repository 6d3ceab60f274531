/*
 * Block half of the ball anvil. Its block state holds only a horizontal facing, while the
 * workpiece and hammer count live in the BallAnvilBlockEntity made by newBlockEntity. The use
 * handler routes a right-click by what is held: a hammer applies a stroke, an accepted blank is
 * inserted, and an empty hand takes the stored item out. Each of these changes runs only on the
 * server, while the client returns a matching result. When the block is replaced by a different
 * block, onRemove drops the stored item before the block entity is discarded.
 */
package com.belnevan.cobbleballworks.block

import com.belnevan.cobbleballworks.item.BallHammerItem
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.Containers
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.BaseEntityBlock
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.HorizontalDirectionalBlock
import net.minecraft.world.level.block.Mirror
import net.minecraft.world.level.block.RenderShape
import net.minecraft.world.level.block.Rotation
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition
import net.minecraft.world.level.block.state.properties.DirectionProperty
import net.minecraft.world.phys.BlockHitResult

/**
 * The Ball Anvil.
 *
 * Two interaction modes, decided by what's in the player's hand:
 *
 *  - **Hold a blank** -> the blank is placed into the anvil as the
 *    workpiece (one item at a time).
 *  - **Hold a Ball Hammer** -> the swing applies one hammer stroke to the
 *    workpiece.
 *
 * Right-clicking with empty hands returns the finished item once
 * the workpiece has completed its final transformation. Sneak+right-click
 * with empty hands takes the workpiece out early.
 */
class BallAnvilBlock(properties: BlockBehaviour.Properties) : BaseEntityBlock(properties) {

    init {
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH))
    }

    override fun createBlockStateDefinition(builder: StateDefinition.Builder<Block, BlockState>) {
        builder.add(FACING)
    }

    /**
     * The anvil faces the placer, so a player looking north places an anvil facing south.
     */
    override fun getStateForPlacement(ctx: BlockPlaceContext): BlockState? =
        defaultBlockState().setValue(FACING, ctx.horizontalDirection.opposite)

    override fun rotate(state: BlockState, rotation: Rotation): BlockState =
        state.setValue(FACING, rotation.rotate(state.getValue(FACING)))

    override fun mirror(state: BlockState, mirror: Mirror): BlockState {
        // Mirroring is converted into the equivalent rotation of the current facing, and that
        // rotation is then applied.
        return state.setValue(FACING, mirror.getRotation(state.getValue(FACING)).rotate(state.getValue(FACING)))
    }

    override fun newBlockEntity(pos: BlockPos, state: BlockState): BlockEntity =
        BallAnvilBlockEntity(pos, state)

    override fun getRenderShape(state: BlockState): RenderShape = RenderShape.MODEL

    override fun use(
        state: BlockState,
        level: Level,
        pos: BlockPos,
        player: Player,
        hand: InteractionHand,
        hit: BlockHitResult
    ): InteractionResult {
        val be = level.getBlockEntity(pos) as? BallAnvilBlockEntity ?: return InteractionResult.PASS
        val held = player.getItemInHand(hand)

        if (held.item is BallHammerItem) {
            // With no recipe for the stored item (the anvil is empty or holds a finished item),
            // PASS lets the hammer's own use go ahead.
            if (!be.canHammer()) return InteractionResult.PASS
            if (!level.isClientSide) {
                be.applyHammer(player, hand, held)
            }
            // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on the
            // server.
            return InteractionResult.sidedSuccess(level.isClientSide)
        }

        if (be.canInsertWorkpiece(held)) {
            if (!level.isClientSide && be.insertWorkpiece(held)) {
                // Creative-mode players keep their blank. insertWorkpiece stores a one-item copy,
                // so the held stack loses exactly one here.
                if (!player.abilities.instabuild) held.shrink(1)
            }
            return InteractionResult.sidedSuccess(level.isClientSide)
        }

        if (held.isEmpty && !be.storedItem.isEmpty) {
            // A finished item comes out with a plain click, but an unfinished one needs sneaking,
            // so a stray click does not remove work in progress.
            val wantsTake = be.isFinished || player.isShiftKeyDown
            if (wantsTake) {
                if (!level.isClientSide) {
                    val out = be.takeWorkpiece()
                    // If the inventory cannot take the item, it is dropped at the player rather
                    // than lost.
                    if (!out.isEmpty && !player.inventory.add(out)) {
                        player.drop(out, false)
                    }
                }
                return InteractionResult.sidedSuccess(level.isClientSide)
            }
        }

        return InteractionResult.PASS
    }

    override fun onRemove(state: BlockState, level: Level, pos: BlockPos, newState: BlockState, movedByPiston: Boolean) {
        // Only a change to another block counts as removal. A state change on the same block, such
        // as a rotation, keeps the workpiece.
        if (!state.`is`(newState.block)) {
            val be = level.getBlockEntity(pos)
            if (be is BallAnvilBlockEntity && !be.storedItem.isEmpty) {
                Containers.dropItemStack(
                    level, pos.x.toDouble(), pos.y.toDouble(), pos.z.toDouble(), be.storedItem
                )
            }
        }
        super.onRemove(state, level, pos, newState, movedByPiston)
    }

    companion object {
        val FACING: DirectionProperty = HorizontalDirectionalBlock.FACING
    }
}
