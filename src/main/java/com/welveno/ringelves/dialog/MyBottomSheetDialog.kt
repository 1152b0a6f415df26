package com.welveno.ringelves.dialog

import android.content.Context
import android.graphics.Color
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Bottom sheet of the app's more / share / picker sheets. */
open class MyBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    /** Opens the sheet at full height instead of the peek height. */
    fun expand() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** Full height, and a drag down closes it rather than stopping at the peek height. */
    fun expandFully() {
        behavior.skipCollapsed = true
        expand()
    }

    /** The sheet style of the variants that call it: a white navigation bar under a fully opened sheet. */
    fun applyStyle() {
        // Without a window the colour is skipped, but the sheet still expands.
        window?.navigationBarColor = Color.WHITE
        expandFully()
    }
}
