// Forge 47 stand-in.
package net.minecraftforge.registries

import net.minecraft.world.item.*
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.entity.*
import net.minecraftforge.eventbus.api.*

class IForgeRegistry<T> : LinkedHashMap<String, T>() {
    fun getKey(value: T) = entries.find { it.value === value }?.key
}

object ForgeRegistries {
    val BLOCKS = IForgeRegistry<Block>()
    val ITEMS = IForgeRegistry<Item>()
    val BLOCK_ENTITY_TYPES = IForgeRegistry<BlockEntityType<*>>()
}

class RegisterEvent(val registry: IForgeRegistry<*>) : Event()

class RegistryObject<T>(val id: String, private val supplier: () -> T) {
    private var value: T? = null
    fun get() = value!!
    internal fun create() = supplier().also { value = it }
}

class DeferredRegister<T>(private val registry: IForgeRegistry<T>, private val modid: String) {
    val entries = ArrayList<RegistryObject<out T>>()

    /**
     * Duplicate names are accepted here and the later one wins, whereas Forge throws on a
     * duplicate.
     */
    fun <I : T> register(name: String, supplier: () -> I) = RegistryObject("$modid:$name", supplier).also { entries += it }

    fun register(bus: IEventBus) = bus.addListener<RegisterEvent> { event ->
        if (event.registry === registry) entries.forEach { registry[it.id] = it.create() }
    }

    companion object {
        fun <B> create(registry: IForgeRegistry<B>, modid: String) = DeferredRegister(registry, modid)
    }
}
