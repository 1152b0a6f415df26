// Stand-in for the maker's tools module (com.welveno.tools, not served): a click listener that ignores repeat taps within the delay.
package com.welveno.tools.util

import android.os.SystemClock
import android.view.View

/** Sets a click listener running [listener] or [block]; a tap within [delay] ms of the last handled one is ignored. */
fun View?.clickDelay(delay: Long = 500, listener: ((View) -> Unit)? = null, block: ((View) -> Unit)? = null) {
    var last = 0L
    this?.setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last != 0L && now - last < delay) return@setOnClickListener
        last = now
        (listener ?: block)?.invoke(it)
    }
}

fun clickDelay(view: View?, delay: Long = 500, block: (View) -> Unit) = view.clickDelay(delay, block = block)
