// Stand-in for the maker's base library (com.welveno.base, not served): which vendor ROM the device runs.
package com.welveno.base.util

import android.os.Build

object RomUtil {
    fun isMiui(): Boolean = Build.MANUFACTURER.equals("Xiaomi", true)
    fun isVivo(): Boolean = Build.MANUFACTURER.equals("vivo", true)
}
