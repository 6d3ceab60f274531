/*
 * Drives the mod through the Game harness, which replays loading and turns short text commands
 * into block and item calls, then checks the lines each command reports. Each test gets a fresh
 * Game with its own levels and player, but the registries live in process-wide objects. Loading
 * therefore runs once, and all tests share its items.
 */
package com.belnevan.cobbleballworks

import com.belnevan.cobbleballworks.block.*
import com.belnevan.cobbleballworks.registry.*
import net.minecraft.client.*
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.*
import net.minecraft.world.phys.BlockHitResult
import org.joml.Vector3f
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class BallworksTest {
    private val game = Game()
    private val hand get() = game.player.getItemInHand(InteractionHand.MAIN_HAND)

    /**
     * Only the last command's output is checked; each act clears the reports of the command before
     * it.
     */
    private fun expect(actions: String, vararg seen: String) =
        actions.split(", ").map { game.act(it) }.last().let { out -> seen.forEach { assertTrue(it in out, out) } }

    @Test
    fun `loading registers items, anvil table and tab`() {
        val lids = BallRegistry.ALL.map { it.replaceFirstChar(Char::uppercase) }
        expect("tab", "tab Cobblemon Ballworks: Ball Hammer, Ball Mold, Base Blank, Poké Ball Base, " +
            lids.joinToString { "$it Lid Blank" } + ", " + lids.joinToString { "$it Lid" } + ", Ball Anvil\n")
        (BallRegistry.ALL.map { ModItems.LID_BLANKS[it]!! to ModItems.LIDS[it]!! } + (ModItems.BASE_BLANK to ModItems.POKEBALL_BASE))
            .forEach { (blank, next) -> assertEquals(next.get(), AnvilRecipes.forInput(ItemStack(blank.get()))?.output) }
    }

    @Test
    fun `placing faces the player, structures turn it`() {
        // Placing while facing east must turn the anvil west, toward the player.
        expect("place east")
        val state = game.level.getBlockState(game.pos)
        val block = state.block
        // From WEST, a clockwise quarter turn gives NORTH, FRONT_BACK gives EAST and LEFT_RIGHT
        // keeps WEST.
        val turned = listOf(state, block.rotate(state, Rotation.CLOCKWISE_90), block.mirror(state, Mirror.FRONT_BACK), block.mirror(state, Mirror.LEFT_RIGHT))
        assertEquals("[WEST, NORTH, EAST, WEST]", "${turned.map { it.getValue(BallAnvilBlock.FACING) }}")
    }

    @Test
    fun `inserting takes one supported blank`() {
        expect("place north, hold ball_mold, use", "PASS", "anvil: empty")
        // Of two held blanks the anvil takes one and starts it at 0 of 3 hits.
        expect("hold base_blank 2, use", "hand: 1 base_blank", "base_blank 0/3")
        expect("use", "PASS", "hand: 1 base_blank")
        // In creative mode the anvil gets the blank while the hand keeps it.
        game.player.abilities.instabuild = true
        expect("break, place north, use", "hand: 1 base_blank", "base_blank 0/3")
    }

    @Test
    fun `hammering turns the blank and wears the hammer out`() {
        expect("place north, hold ball_hammer, use", "PASS", "damage 0/64")
        expect("hold poke_lid_blank, use, hold ball_hammer, use, use", "Hammering 2/3", "anvil.land", "damage 2/64", "poke_lid_blank 2/3")
        // One more point of wear reaches 64, so the finishing hit also breaks the hammer.
        hand.damageValue = 63
        expect("use", "Finished: Poke Lid", "poke_lid finished", "hand: nothing")
        expect("hold ball_hammer, use", "PASS", "damage 0/64")
    }

    @Test
    fun `taking out needs a finished piece or sneaking`() {
        expect("place north, hold base_blank, use, hold nothing, use", "PASS", "base_blank 0/3")
        expect("sneak-use", "hand: 1 base_blank", "anvil: empty")
        expect("use, hold ball_hammer, use, use, use, hold nothing, use", "hand: 1 pokeball_base")
        expect("hold base_blank 2, use, sneak-use")
        // Every slot now holds a stack, and the sneak flag set by the last command stays on.
        game.player.inventory.items.replaceAll { hand }
        val state = game.level.getBlockState(game.pos)
        // With no room left, the piece must be dropped instead.
        state.block.use(state, game.level, game.pos, game.player, InteractionHand.OFF_HAND, BlockHitResult())
        assertEquals("[dropped 1 base_blank]", "${game.level.reported}")
    }

    @Test
    fun `breaking drops the piece`() = expect("place north, hold base_blank, use, break", "dropped 1 base_blank")

    @Test
    fun `reloading keeps piece and progress`() = expect("place north, hold base_blank, use, hold ball_hammer, use, reload", "base_blank 1/3")

    @Test
    fun `the client's copy draws its piece`() {
        // render reads the client level's copy, so the piece must have reached it.
        expect("place west, hold base_blank, use, hold ball_hammer, use, render", "1 base_blank at height 0.969, scale 0.583")
        assertTrue(Minecraft.itemRenderer.drawn[0].second.transformDirection(Vector3f(1f, 0f, 0f)).z < -0.4f)
        expect("use, use, render", "1 pokeball_base at height 1.002, scale 0.750")
    }

    @Test
    fun `crafting wears the hammer`() {
        // Crafting must hand the hammer back with one more point of wear.
        expect("hold ball_hammer, craft", "damage 1/64")
        hand.damageValue = 63
        expect("craft", "hand: nothing")
        assertTrue("cobbleballworks:ball_hammer" in javaClass.getResource("/data/cobbleballworks/recipes/base_blank.json")!!.readText())
    }
}
