// Minecraft 1.20.1 stand-in.
package com.mojang.math

import org.joml.*

fun interface Axis {
    fun rotationDegrees(degrees: Float): Quaternionf

    companion object {
        val XP = Axis { Quaternionf().rotationX(Math.toRadians(it.toDouble()).toFloat()) }
        val YP = Axis { Quaternionf().rotationY(Math.toRadians(it.toDouble()).toFloat()) }
    }
}
