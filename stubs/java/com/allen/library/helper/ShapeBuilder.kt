// Stand-in for SuperTextView's ShapeBuilder (com.allen.library.helper): builds a GradientDrawable and sets it as the view's background.
package com.allen.library.helper

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View

enum class ShapeGradientAngle(internal val orientation: GradientDrawable.Orientation) {
    TOP_BOTTOM(GradientDrawable.Orientation.TOP_BOTTOM), LEFT_RIGHT(GradientDrawable.Orientation.LEFT_RIGHT)
}

class ShapeBuilder {
    private var solid: Int? = null
    private var stroke: Int? = null
    private var strokeWidth: Int? = null
    private var start: Int? = null
    private var center: Int? = null
    private var end: Int? = null
    private var angle: ShapeGradientAngle? = null
    private var corners: FloatArray? = null

    fun C(color: Int) = apply { solid = color; start = null; center = null; end = null }
    fun solidColor(color: Int) = C(color)
    fun backgroundColor(color: Int) = C(color)
    fun setSolidColor(color: Int) = C(color)
    fun setFillColor(color: Int) = C(color)
    fun setShapeSolidColor(color: Int) = C(color)
    fun D(color: Int) = apply { stroke = color }
    fun strokeColor(color: Int) = D(color)
    fun setStroke(color: Int) = D(color)
    fun setShapeStrokeColor(color: Int) = D(color)
    fun G(width: Int) = apply { strokeWidth = width }
    fun setShapeStrokeWidth(width: Int) = G(width)
    fun u(color: Int) = apply { start = color }
    fun gradientStartColor(color: Int) = u(color)
    fun setGradientStartColor(color: Int) = u(color)
    fun p(color: Int) = apply { center = color }
    fun s(color: Int) = apply { end = color }
    fun gradientEndColor(color: Int) = s(color)
    fun setGradientEndColor(color: Int) = s(color)
    fun o(angle: ShapeGradientAngle) = apply { this.angle = angle }
    fun gradientOrientation(angle: ShapeGradientAngle) = o(angle)
    fun setGradientOrientation(angle: ShapeGradientAngle) = o(angle)
    fun setShapeCornersRadius(radius: Float) = apply { corners = floatArrayOf(radius, radius, radius, radius) }
    fun setCornerRadius(radius: Float) = setShapeCornersRadius(radius)
    fun setShapeCornersTopLeftRadius(radius: Float) = corner(0, radius)
    fun setShapeCornersTopRightRadius(radius: Float) = corner(1, radius)
    fun setShapeCornersBottomRightRadius(radius: Float) = corner(2, radius)
    fun setShapeCornersBottomLeftRadius(radius: Float) = corner(3, radius)
    private fun corner(i: Int, radius: Float) = apply { corners = (corners ?: FloatArray(4)).also { it[i] = radius } }

    /** Keeps what the view's own shape background already has (corners, stroke) and applies what was set here. */
    fun e(view: View?) {
        view ?: return
        val bg = view.background
        val d = (bg as? GradientDrawable)?.mutate() as? GradientDrawable
            ?: GradientDrawable().also { if (bg is ColorDrawable) it.setColor(bg.color) }
        val g = listOfNotNull(start, center, end)
        if (g.isNotEmpty()) {
            d.colors = (if (g.size == 1) g + g else g).toIntArray()
            angle?.let { d.orientation = it.orientation }
        } else solid?.let { d.setColor(it) }
        if (stroke != null || strokeWidth != null)
            d.setStroke(strokeWidth ?: maxOf(1, view.resources.displayMetrics.density.toInt()), stroke ?: Color.TRANSPARENT)
        corners?.let { c -> d.cornerRadii = floatArrayOf(c[0], c[0], c[1], c[1], c[2], c[2], c[3], c[3]) }
        view.background = d
    }
    fun into(view: View?) = e(view)
    fun applyTo(view: View?) = e(view)
}
