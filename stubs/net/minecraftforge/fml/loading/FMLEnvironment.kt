// Forge 47 stand-in.
package net.minecraftforge.fml.loading

import net.minecraftforge.api.distmarker.*

object FMLEnvironment { var dist = Dist.DEDICATED_SERVER }
