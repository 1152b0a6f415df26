package com.welveno.ringelves.teenage

/** Told by TeenageModeController when the mode is switched or its time lock changes. */
interface TeenageListener {
    /**
     * setEnabled fires all three together, in this order. Empty bodies let a listener override
     * only what it needs.
     */
    fun onTeenageStateChanged(enabled: Boolean) {}
    fun onTeenageModeChanged(enabled: Boolean) {}
    fun setSwitchChecked(checked: Boolean) {}
    /** The night hours ended while the lock screen was up. */
    fun onForbiddenPeriodLeft() {}
    /** The guardian lifted the current lock. */
    fun refreshTeenageMode() {}
}
