package com.welveno.ringelves.ui.mine.fragment

import android.text.format.DateUtils.isToday as isTodayMillis

// Helpers MineFragment names without an import.
object DownloadRingUtils {
    /**
     * Both forward unchanged to unnamed's flags.
     */
    fun isFlagI() = unnamed.isFlagI()
    fun isFlagN() = unnamed.isFlagN()
}

/**
 * Lets callers use the short name DateUtils; the platform isToday is imported under an alias to
 * avoid the clash.
 */
object DateUtils {
    /** Whether [time] (ms) falls on today's date. */
    fun isToday(time: Long) = isTodayMillis(time)
}

/** The mine tab's ring-bill action, handed to the ring-bill page: create a ring bill. */
fun MyRingBillFragment.performTabAction() = createRingBill()
