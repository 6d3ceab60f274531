// Forge 47 stand-in.
package net.minecraftforge.eventbus.api

open class Event

class IEventBus {
    val listeners = ArrayList<Pair<Class<*>, (Event) -> Unit>>()

    inline fun <reified T : Event> addListener(noinline listener: (T) -> Unit) {
        listeners += T::class.java to { listener(it as T) }
    }

    /**
     * There are no priorities or cancellation here, and Forge's post also returns whether the
     * event was cancelled.
     */
    fun post(event: Event) = listeners.filter { it.first.isInstance(event) }.forEach { it.second(event) }
}
