// Stand-in for the maker's base library (com.welveno.base, not served): events of a feed ad.
package com.welveno.base.listener

import android.view.View

interface SQFeedAdListener {
    fun onAdShow() {}
    fun onAdLoadedFail() {}
    fun onRenderFail(view: View?) {}
}
