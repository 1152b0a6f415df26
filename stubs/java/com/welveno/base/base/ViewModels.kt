// Stand-in for the maker's base library (com.welveno.base, not served): shared helpers of the base classes.
package com.welveno.base.base

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.welveno.base.listener.SQFeedAdListener
import java.lang.reflect.ParameterizedType

/** The class given as type argument [index] of the nearest generic superclass of [cls]. */
internal fun typeArgument(cls: Class<*>, index: Int): Class<*>? {
    var c: Class<*>? = cls
    while (c != null) {
        val t = c.genericSuperclass
        if (t is ParameterizedType) when (val a = t.actualTypeArguments[index]) {
            is Class<*> -> return a
            is ParameterizedType -> return a.rawType as Class<*>
        }
        c = c.superclass
    }
    return null
}

@Suppress("UNCHECKED_CAST")
internal fun <VM : ViewModel> createViewModel(owner: ViewModelStoreOwner, cls: Class<*>): VM =
    ViewModelProvider(owner)[(typeArgument(cls, 0) ?: BaseViewModel::class.java) as Class<VM>]

internal fun noFeedAd(container: ViewGroup?, listener: SQFeedAdListener?) {
    container?.removeAllViews()
    container?.visibility = View.GONE
    listener?.onAdLoadedFail()
}
