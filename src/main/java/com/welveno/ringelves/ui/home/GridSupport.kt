package com.welveno.ringelves.ui.home

import androidx.recyclerview.widget.RecyclerView
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import unnamed.DensityUtil

/** Two-column grid spacing, 10dp between columns and between rows; [block] then adjusts the list further. */
fun RecyclerView.configureGrid(block: RecyclerView.() -> Unit) {
    // Each call adds another decoration, so configuring the same list twice doubles the spacing.
    addItemDecoration(GridDividerItemDecoration(2, DensityUtil.dp2px(10), DensityUtil.dp2px(10)))
    block()
}
