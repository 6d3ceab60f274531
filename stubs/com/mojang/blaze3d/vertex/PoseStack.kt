// Minecraft 1.20.1 stand-in.
package com.mojang.blaze3d.vertex

import org.joml.*

class PoseStack {
    private val poses = ArrayDeque(listOf(Matrix4f()))

    // Minecraft returns a Pose that holds a normal matrix as well.
    fun last(): Matrix4f = poses.last()
    fun pushPose() = poses.addLast(Matrix4f(last()))
    fun popPose() { poses.removeLast() }
    fun translate(x: Double, y: Double, z: Double) { last().translate(x.toFloat(), y.toFloat(), z.toFloat()) }
    fun mulPose(rotation: Quaternionf) { last().rotate(rotation) }
    fun scale(x: Float, y: Float, z: Float) { last().scale(x, y, z) }
}
