package com.welveno.ringelves.base

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.welveno.base.base.AdBaseActivity

/** The app's screen base: the library's ad-aware activity plus the launch splash slots. */
abstract class BusinessBaseActivity<VM : ViewModel, DB : ViewDataBinding> : AdBaseActivity<VM, DB>() {

    /** Splash ad of a cold start: no ad service here, so the slot stays hidden and the app goes on. */
    fun startColdLaunchSplash(activity: Activity, container: ViewGroup, onFinish: () -> Unit) = noSplash(container, onFinish)

    /** Splash ad on returning from the background, with the same stand-in answer. */
    fun startHotLaunchSplash(activity: Activity, container: ViewGroup, onFinish: () -> Unit) = noSplash(container, onFinish)

    /**
     * Clears any earlier splash view before hiding the slot, so a reused container shows nothing
     * stale.
     */
    private fun noSplash(container: ViewGroup, onFinish: () -> Unit) {
        container.removeAllViews()
        container.visibility = View.GONE
        // onFinish runs synchronously, before the start call returns, so callers must be ready for
        // the app to continue inside that call.
        onFinish()
    }
}
