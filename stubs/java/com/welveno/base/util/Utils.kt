// Stand-in for the maker's base library (com.welveno.base, not served): access to the application.
package com.welveno.base.util

import android.app.Application

object Utils {
    internal var application: Application? = null

    val app: Application @JvmName("app") get() = getApp()

    fun getApp(): Application = application ?: error("ProjectConfig.init not called")
}
