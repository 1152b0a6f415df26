// Stand-in for the maker's tools module (com.welveno.tools, not served): drawable helpers.
package com.welveno.tools.extension

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welveno.base.util.Utils

fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(Utils.getApp(), id)

fun TextView.setDrawableLeft(id: Int) = compoundDrawables.let {
    setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, id), it[1], it[2], it[3])
}

fun TextView.setDrawableRight(id: Int) = compoundDrawables.let {
    setCompoundDrawablesWithIntrinsicBounds(it[0], it[1], ContextCompat.getDrawable(context, id), it[3])
}
