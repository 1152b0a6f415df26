package com.welveno.ringelves.adapter

import android.view.View
import com.welveno.base.listener.SQFeedAdListener

/** Feed-ad events as the list adapters take them; the library's load failure arrives as onAdFailedToLoad. */
interface IAdFeedCallback : SQFeedAdListener {
    fun onAdLoaded(view: View?)
    fun onAdFailedToLoad(adError: String?)
    fun onAdClose()

    /**
     * Implementations must accept a null adError: the library's load failure carries no message
     * and is forwarded as null.
     */
    override fun onAdLoadedFail() = onAdFailedToLoad(null)
}
