/*
 * Binds BallAnvilRenderer to the anvil block entity type on the client, through a listener that
 * register adds to the given event bus.
 */
package com.belnevan.cobbleballworks.client

import com.belnevan.cobbleballworks.registry.ModBlockEntities
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.client.event.EntityRenderersEvent
import net.minecraftforge.eventbus.api.IEventBus

/**
 * Client-only setup. [register] adds the renderer registration listener to the given event bus.
 */
@OnlyIn(Dist.CLIENT)
object ClientSetup {

    @Suppress("MemberVisibilityCanBePrivate")
    fun register(bus: IEventBus) {
        bus.addListener(::onRegisterRenderers)
    }

    private fun onRegisterRenderers(event: EntityRenderersEvent.RegisterRenderers) {
        // Calling get() here requires the BALL_ANVIL entry to be registered already, and the
        // constructor reference serves as the renderer provider.
        event.registerBlockEntityRenderer(ModBlockEntities.BALL_ANVIL.get(), ::BallAnvilRenderer)
    }
}
