package com.welveno.ringelves.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout

/** The mine tab's page tab bar: a frame holding the TabLayout the fragment shows or hides. */
class MineTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Scrollable mode keeps each tab at its own width and lets the row scroll, so a long set of
     * tabs is not squeezed to fit.
     */
    private val tabLayout = TabLayout(context).apply {
        tabMode = TabLayout.MODE_SCROLLABLE
    }

    init {
        // The TabLayout fills the whole frame, so the frame's size in XML decides the tab bar's
        // size.
        addView(tabLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Callers add tabs and listeners through this instance; the frame adds none of its own.
     */
    fun getTabLayout(): TabLayout = tabLayout
}
