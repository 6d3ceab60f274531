// Minecraft 1.20.1 stand-in.
package net.minecraft.network.chat

import com.google.gson.*

/** Read in English from assets/<namespace>/lang/en_us.json. */
class Component private constructor(private val key: String, private val args: Array<out Any>) {
    override fun toString(): String {
        val lang = Component::class.java.getResourceAsStream("/assets/${key.split('.').getOrElse(1) { "" }}/lang/en_us.json")
        val english = lang?.reader()?.use { Gson().fromJson(it, Map::class.java)[key] } ?: key
        return "$english".format(*args)
    }

    companion object { fun translatable(key: String, vararg args: Any) = Component(key, args) }
}
