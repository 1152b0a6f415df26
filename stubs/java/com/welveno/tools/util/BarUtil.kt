// Stand-in for the maker's tools module (com.welveno.tools, not served): system bar sizes.
package com.welveno.tools.util

import android.content.res.Resources

object BarUtil {
    fun getStatusBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
