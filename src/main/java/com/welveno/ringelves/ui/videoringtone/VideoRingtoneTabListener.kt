package com.welveno.ringelves.ui.videoringtone

import com.google.android.material.tabs.TabLayout
import unnamed.ViewVisibilityUtil

/** Keeps the selected video category tab in the selected text style. */
class VideoRingtoneTabListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = ViewVisibilityUtil.setTabTextStyle(tab, true)
    override fun onTabUnselected(tab: TabLayout.Tab) = ViewVisibilityUtil.setTabTextStyle(tab, false)
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
