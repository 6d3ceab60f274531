// Minecraft 1.20.1 stand-in.
package net.minecraft.nbt

class CompoundTag : HashMap<String, Any>() {
    fun putInt(key: String, value: Int) = put(key, value)
    fun getCompound(key: String) = get(key) as? CompoundTag ?: CompoundTag()
    /**
     * Numbers other than Int give 0 here, whereas Minecraft converts any numeric tag.
     */
    fun getInt(key: String) = get(key) as? Int ?: 0
}
