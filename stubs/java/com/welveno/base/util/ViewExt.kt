// Stand-in for the maker's base library (com.welveno.base, not served): view visibility shorthands.
package com.welveno.base.util

import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}
