// Stand-in for the maker's library com.welveno.android (not served): CPU name, read from /proc/cpuinfo instead of native code.
package com.welveno.android.sysinfo

import android.os.Build
import java.io.File

object CpuDataNativeProvider {
    fun getCpuName(): String {
        val lines = runCatching { File("/proc/cpuinfo").readLines() }.getOrDefault(emptyList())
        for (key in listOf("Hardware", "model name", "Processor")) {
            lines.firstOrNull { it.startsWith(key) && ':' in it }?.substringAfter(':')?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
        }
        return Build.HARDWARE
    }
}
