// Minecraft 1.20.1 stand-in.
package net.minecraft.network.chat

import com.google.gson.*

class Component private constructor(private val key: String, private val args: Array<out Any>) {
    // Resolves the text from the lang file of the key's second segment, whereas Minecraft's
    // toString shows the component's structure.
    override fun toString() = "${langs.computeIfAbsent(key.split('.').getOrElse(1) { "" }, ::read)[key] ?: key}".format(*args)

    companion object {
        private val langs = HashMap<String, Map<*, *>>()

        private fun read(namespace: String) = Component::class.java.getResourceAsStream("/assets/$namespace/lang/en_us.json")
            ?.reader()?.use { Gson().fromJson(it, Map::class.java) } ?: emptyMap<Any, Any>()

        fun translatable(key: String, vararg args: Any) = Component(key, args)
    }
}
