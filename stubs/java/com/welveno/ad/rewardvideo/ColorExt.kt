// Stand-in for the maker's ad library (com.welveno.ad, not served): colour parsing helper.
package com.welveno.ad.rewardvideo

import android.graphics.Color

/** "#RRGGBB" or "#AARRGGBB" as a colour int. */
fun String.toColor(): Int = Color.parseColor(this)
