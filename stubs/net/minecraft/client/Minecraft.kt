// Minecraft 1.20.1 stand-in, and the stand-in game: the start.
@file:JvmName("Main")

package net.minecraft.client

import com.belnevan.cobbleballworks.CobbleBallworks
import com.belnevan.cobbleballworks.block.BallAnvilBlockEntity
import com.mojang.blaze3d.vertex.*
import net.minecraft.client.renderer.*
import net.minecraft.client.renderer.blockentity.*
import net.minecraft.core.*
import net.minecraft.core.registries.*
import net.minecraft.server.level.*
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.item.*
import net.minecraft.world.item.context.*
import net.minecraft.world.level.*
import net.minecraft.world.phys.*
import net.minecraftforge.api.distmarker.*
import net.minecraftforge.client.event.*
import net.minecraftforge.fml.common.*
import net.minecraftforge.fml.javafmlmod.*
import net.minecraftforge.fml.loading.*
import net.minecraftforge.registries.*
import org.joml.*

object Minecraft {
    val itemRenderer = ItemRenderer()
    fun getInstance() = this
}

class ItemRenderer {
    val drawn = ArrayList<Pair<ItemStack, Matrix4f>>()

    fun renderStatic(stack: ItemStack, context: ItemDisplayContext, light: Int, overlay: Int, poseStack: PoseStack, buffers: MultiBufferSource, level: Level?, seed: Int) {
        // This only records the stack and a copy of the current matrix, whereas Minecraft's
        // renderStatic draws the item's model.
        drawn += stack to Matrix4f(poseStack.last())
    }
}

class Game {
    val client = Level(true)
    val level = Level(false, client)
    val player = ServerPlayer(level)
    val pos = BlockPos(0, 64, 0)

    init {
        renderers
    }

    fun act(line: String): String {
        val (action, arg, count) = "$line  ".split(" ")
        val state = level.getBlockState(pos)
        val hand = player.getItemInHand(MAIN_HAND)
        val said = when (action) {
            "place" -> level.setBlock(pos, ForgeRegistries.BLOCKS["cobbleballworks:ball_anvil"]!!
                .getStateForPlacement(BlockPlaceContext(Direction.valueOf(arg.uppercase())))!!, 3)
            "hold" -> player.setItemInHand(MAIN_HAND, if (arg == "nothing") ItemStack.EMPTY else ItemStack(
                ForgeRegistries.ITEMS["cobbleballworks:$arg"] ?: return "unknown item $arg", count.toIntOrNull() ?: 1))
            "use", "sneak-use" -> {
                player.isShiftKeyDown = action == "sneak-use"
                "result: " + state.block.use(state, level, pos, player, MAIN_HAND, BlockHitResult())
            }
            "craft" -> player.setItemInHand(MAIN_HAND,
                if (hand.item.hasCraftingRemainingItem(hand)) hand.item.getCraftingRemainingItem(hand) else hand.copy().also { it.shrink(1) })
            "break" -> level.removeBlock(pos, false)
            "reload" -> level.getBlockEntity(pos)?.let { old ->
                level.setBlockEntity(old.type.create(pos, state).also { it.load(old.saveWithoutMetadata()) })
            }
            "render" -> client.getBlockEntity(pos)!!.let { be ->
                val drawn = Minecraft.itemRenderer.drawn.apply { clear() }
                renderers[be.type]!!.create(BlockEntityRendererProvider.Context()).render(be, 0f, PoseStack(), object : MultiBufferSource {}, 15728880, 0)
                drawn.joinToString("\n") { (stack, pose) ->
                    "drawn $stack at height %.3f, scale %.3f".format(pose.getTranslation(Vector3f()).y, pose.getScale(Vector3f()).x)
                }.ifEmpty { "nothing drawn" }
            }
            "tab" -> Registries.CREATIVE_MODE_TAB["cobbleballworks:cobbleballworks"]!!
                .let { tab -> "tab ${tab.displayName}: " + tab.displayItems.joinToString { "${it.displayName}" } + "\nicon: ${tab.icon().displayName}" }
            else -> return "unknown action $action"
        }
        val held = player.getItemInHand(MAIN_HAND)
        val wear = if (held.maxDamage > 0) ", damage ${held.damageValue}/${held.maxDamage}" else ""
        val be = level.getBlockEntity(pos) as? BallAnvilBlockEntity
        val piece = when {
            be == null -> "none"
            be.storedItem.isEmpty -> "empty"
            else -> "${be.storedItem} " + if (be.isFinished) "finished" else "${be.progress}/${be.requiredHits}"
        }
        val seen = level.reported + listOfNotNull(said as? String) +
            "hand: ${if (held.isEmpty) "nothing" else "$held$wear"}" + "anvil: $piece"
        level.reported.clear()
        return seen.joinToString("\n")
    }

    companion object {
        /** Forge's loading sequence. */
        private val renderers by lazy {
            FMLEnvironment.dist = Dist.CLIENT
            CobbleBallworks::class.java.also { checkNotNull(it.getAnnotation(Mod::class.java)) }.getDeclaredConstructor().newInstance()
            val bus = FMLJavaModLoadingContext.get().modEventBus
            // Only these four registries receive a RegisterEvent, in this order, whereas Forge
            // fires one for every registry.
            listOf(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, Registries.CREATIVE_MODE_TAB)
                .forEach { bus.post(RegisterEvent(it)) }
            EntityRenderersEvent.RegisterRenderers().also { bus.post(it) }.providers
        }
    }
}

fun main() {
    val game = Game()
    generateSequence(::readLine).forEach { line ->
        println("> $line")
        println(runCatching { game.act(line) }.getOrElse { "cannot: $it" })
    }
}
