// Stand-in for the maker's base library (com.welveno.base, not served): channel and version of the installed app.
package com.welveno.base.config

import android.content.pm.PackageManager
import com.welveno.base.util.Utils

object AppInfo {

    /** The manifest meta-data CHANNEL. */
    val channel: String
        @JvmName("channel") get() = Utils.getApp().let {
            it.packageManager.getApplicationInfo(it.packageName, PackageManager.GET_META_DATA).metaData?.get("CHANNEL")
        }?.toString() ?: ""

    val versionName: String
        get() = Utils.getApp().let { it.packageManager.getPackageInfo(it.packageName, 0).versionName } ?: ""

    fun getChannel(): String = channel
}
