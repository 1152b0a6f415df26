/*
 * Shorthands that hide a view without keeping its space, or show it.
 */
package com.welveno.ringelves.ui.calendar

import android.view.View

internal fun View.beGone() {
    visibility = View.GONE
}

internal fun View.beVisible() {
    visibility = View.VISIBLE
}
