// Stand-in for the maker's base library (com.welveno.base, not served): toasts.
package com.welveno.base.util

import android.widget.Toast

object ToastUtil {
    fun showShort(msg: CharSequence?) = show(msg, Toast.LENGTH_SHORT)
    fun showLong(msg: CharSequence?) = show(msg, Toast.LENGTH_LONG)

    private fun show(msg: CharSequence?, duration: Int) {
        if (!msg.isNullOrEmpty()) Toast.makeText(Utils.getApp(), msg, duration).show()
    }
}
