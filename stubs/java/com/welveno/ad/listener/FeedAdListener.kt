// Stand-in for the maker's ad library (com.welveno.ad, not served): events of one feed-ad request.
package com.welveno.ad.listener

import android.view.View

interface FeedAdListener {
    fun onAdFailed(error: String?)
    fun onAdShow(view: View?)
}
