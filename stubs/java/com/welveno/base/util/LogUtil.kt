// Stand-in for the maker's base library (com.welveno.base, not served): logging.
package com.welveno.base.util

import android.util.Log

object LogUtil {
    private const val TAG = "LogUtil"
    fun d(tag: String, msg: String) = Log.d(tag, msg)
    fun i(tag: String, msg: String) = Log.i(tag, msg)
    fun e(msg: String) = Log.e(TAG, msg)
    fun e(tag: String, msg: String) = Log.e(tag, msg)
}
