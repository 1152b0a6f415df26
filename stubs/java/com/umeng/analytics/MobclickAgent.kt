// Stand-in for the Umeng SDK (com.umeng, not served): event analytics that sends nothing.
package com.umeng.analytics

import android.content.Context

object MobclickAgent {
    enum class PageMode { AUTO }

    fun setPageCollectionMode(mode: PageMode) {}
    fun onEvent(context: Context, eventId: String) {}
}
