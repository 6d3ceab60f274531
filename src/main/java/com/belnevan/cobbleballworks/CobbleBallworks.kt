/*
 * Entry point that the mod loader constructs once. Its init block takes the mod event bus and
 * passes it to the item, block, block-entity and creative-tab registries. On the client only, it
 * also passes the bus to the client setup, then logs a load message.
 */
package com.belnevan.cobbleballworks

import com.belnevan.cobbleballworks.client.ClientSetup
import com.belnevan.cobbleballworks.registry.ModBlockEntities
import com.belnevan.cobbleballworks.registry.ModBlocks
import com.belnevan.cobbleballworks.registry.ModCreativeTabs
import com.belnevan.cobbleballworks.registry.ModItems
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import net.minecraftforge.fml.loading.FMLEnvironment
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Mod(CobbleBallworks.MOD_ID)
class CobbleBallworks {

    init {
        val modBus: IEventBus = FMLJavaModLoadingContext.get().modEventBus

        ModItems.register(modBus)
        ModBlocks.register(modBus)
        ModBlockEntities.register(modBus)
        ModCreativeTabs.register(modBus)

        // Client setup is skipped on a dedicated server, where client-side classes are not
        // present.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ClientSetup.register(modBus)
        }

        LOGGER.info("Cobblemon Ballworks loaded - parts crafting online.")
    }

    companion object {
        const val MOD_ID = "cobbleballworks"
        val LOGGER: Logger = LoggerFactory.getLogger(MOD_ID)
    }
}
