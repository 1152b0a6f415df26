/*
 * Spreads one gap between grid columns so that neighbouring cells' side offsets add up to the full
 * gap, with nothing at the outer edges. Rows after the first get the vertical gap on top. Span
 * data comes from a GridLayoutManager when there is one, otherwise from the constructor's column
 * count.
 */
package com.welveno.ringelves.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal gaps in a grid: the horizontal one between columns, the vertical one between rows, none at the outer
 * edges. Callers name the three values in several ways (spanCount/columns, ...Gap/...Spacing/...Decoration).
 */
class GridDividerItemDecoration(
    spanCount: Int = 1, horizontalGap: Int = 0, verticalGap: Int = 0,
    columns: Int = spanCount, horizontalSpacing: Int = horizontalGap, verticalSpacing: Int = verticalGap,
    horizontalDecoration: Int = horizontalSpacing, verticalDecoration: Int = verticalSpacing,
) : RecyclerView.ItemDecoration() {
    /**
     * Kept at least 1 so the modulo and division fallbacks never divide by zero.
     */
    private val spans = columns.coerceAtLeast(1)
    /**
     * The last alias wins because each name defaults to the one before it: horizontalGap = 8 with
     * horizontalSpacing = 12 gives 12.
     */
    private val horizontal = horizontalDecoration
    private val vertical = verticalDecoration

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val lookup = (parent.layoutManager as? GridLayoutManager)?.spanSizeLookup
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: spans
        val column = lookup?.getSpanIndex(position, spanCount) ?: (position % spanCount)
        val size = lookup?.getSpanSize(position) ?: 1
        val row = lookup?.getSpanGroupIndex(position, spanCount) ?: (position / spanCount)
        // With 3 spans and a gap of 30, the columns get 0/20, 10/10 and 20/0 as left/right, so
        // each pair of neighbours sums to 30. A full-width item gets 0/0.
        outRect.left = column * horizontal / spanCount
        outRect.right = horizontal - (column + size) * horizontal / spanCount
        outRect.top = if (row > 0) vertical else 0
    }
}
