package com.welveno.ringelves.teenage

import android.app.Activity

/** The start-up task chain's view of the teenage mode (prompt, then the time lock). */
object TeenageModeHelper {
    /**
     * Every call here only forwards to TeenageModeController.
     */
    fun check(activity: Activity, onClose: () -> Unit) = TeenageModeController.showTeenageDialog(activity, onClose)

    fun reset() = TeenageModeController.suppress()

    fun start() = TeenageModeController.exitMode()
}
