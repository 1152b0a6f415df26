// Stand-in for the maker's ad library (com.welveno.ad, not served): feed-ad loader; no ad service here, every request fails.
package com.welveno.ad

import android.content.Context
import android.view.ViewGroup
import com.welveno.ad.listener.FeedAdListener

class SQAdBridge(context: Context) {
    fun startFeed(context: Context, container: ViewGroup, listener: FeedAdListener?, id: String, allowJump: Boolean, useHighPriority: Boolean) {
        container.removeAllViews()
        listener?.onAdFailed("no ad")
    }
}
