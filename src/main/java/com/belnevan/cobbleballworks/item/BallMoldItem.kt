package com.belnevan.cobbleballworks.item

import net.minecraft.world.item.Item

/**
 * Empty ball mold. A plain Item.
 */
class BallMoldItem(
    props: Item.Properties,
) : Item(props)
