package com.welveno.ringelves.ui.search.adapter

import android.content.res.Resources
import unnamed.DensityUtil

/** dp to px as a float, for corner radii. */
internal fun DensityUtil.dpToPx(value: Float): Float = value * Resources.getSystem().displayMetrics.density
