// Stand-in for the maker's ad library (com.welveno.ad, not served): size conversion.
package com.welveno.ad.util

import android.content.Context

object UIUtils {
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
