// Stand-in for RecyclerView-FlexibleDivider (com.yqritc.recyclerviewflexibledivider): item decorations that leave and paint a coloured gap after each item.
package com.yqritc.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Colour and size start at 0, so a divider with neither set is transparent and takes no room; the
 * library instead falls back to the theme's listDivider drawable.
 */
abstract class FlexibleDividerDecoration(b: Builder<*>, private val horizontal: Boolean) : RecyclerView.ItemDecoration() {
    private val size = b.size
    private val showLast = b.showLast
    private val paint = Paint().apply { color = b.color }

    /** Items of the last row (or the last item) get no divider unless showLastDivider was asked for. */
    private fun hasDivider(parent: RecyclerView, pos: Int): Boolean {
        val n = parent.adapter?.itemCount ?: 0
        if (pos == RecyclerView.NO_POSITION || pos >= n) return false
        if (showLast) return true
        val span = if (horizontal) (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1 else 1
        // The last row is worked out from the span count alone, and only for horizontal dividers;
        // the library walks the GridLayoutManager's SpanSizeLookup, and does so for both
        // directions.
        return pos < n - (if (n % span == 0) span else n % span)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(parent, parent.getChildAdapterPosition(view))) outRect.setEmpty()
        else if (horizontal) outRect.set(0, 0, 0, size) else outRect.set(0, 0, size, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, parent.getChildAdapterPosition(child))) continue
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val x = child.left + child.translationX
            val y = child.top + child.translationY
            if (horizontal) {
                val top = y + child.height + lp.bottomMargin
                c.drawRect(x, top, x + child.width, top + size, paint)
            } else {
                val left = x + child.width + lp.rightMargin
                c.drawRect(left, y, left + size, y + child.height, paint)
            }
        }
    }

    abstract class Builder<T : Builder<T>> {
        internal var color = 0
        internal var size = 0
        internal var showLast = false

        @Suppress("UNCHECKED_CAST")
        private fun self(set: () -> Unit): T { set(); return this as T }
        fun j(color: Int) = self { this.color = color }
        fun m(size: Int) = self { this.size = size }
        fun l() = self { showLast = true }
    }
}

class HorizontalDividerItemDecoration private constructor(b: Builder) : FlexibleDividerDecoration(b, true) {
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) : FlexibleDividerDecoration.Builder<Builder>() {
        fun p() = HorizontalDividerItemDecoration(this)
    }
}

class VerticalDividerItemDecoration private constructor(b: Builder) : FlexibleDividerDecoration(b, false) {
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) : FlexibleDividerDecoration.Builder<Builder>() {
        fun color(color: Int) = j(color)
        fun size(size: Int) = m(size)
        fun p() = VerticalDividerItemDecoration(this)
        fun build() = p()
    }
}
