/*
 * Calendar tab that, on first lazy load, places a calendar fragment and a festival fragment into
 * two child containers and starts a feed ad in flAd. Two main-thread event handlers toggle the
 * shared ProjectConfig.removeAdFeed flag: one hides the ad container, and the other shows it and
 * requests the feed ad again.
 */
package com.welveno.ringelves.ui.calendar

import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.databinding.FragmentFreeRingCalendarBinding
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.event.RemoveAdStartFeed
import com.welveno.tools.fragment.CalendarFragment
import com.welveno.tools.fragment.FestivalFragment
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FreeringCalendarFragment : BaseLazyFragment<BaseViewModel<*>, FragmentFreeRingCalendarBinding>() {

    companion object {
    }

    override fun getLayoutId(): Int = R.layout.fragment_free_ring_calendar

    override fun initDataObserver() {

    }

    override fun initView() {
        // Makes the status bar transparent with light icons and pushes the spacer view down by the
        // status bar height.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .titleBarMarginTop(mDataBinding.vStatusBar)
            .init()
    }

    override fun lazyLoadData() {
        //将calendar和festival添加到界面
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_calendar, CalendarFragment.newInstance(), CalendarFragment::class.java.simpleName)
            .commit()
        // Each child fragment is tagged with its simple class name, and replace keeps at most one
        // fragment per container.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_festival, FestivalFragment.newInstance(R.layout.fragment_festival, R.layout.festival_child_item_layout), FestivalFragment::class.java.simpleName)
            .commit()

        (requireActivity() as AdBaseActivity<*, *>).adStartFeed(mDataBinding.flAd)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        ProjectConfig.removeAdFeed = true
        mDataBinding.flAd.beGone()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun regEvent(): Boolean = true

    /**
     * This handler has the same name as the remove handler, and the two overloads are told apart
     * by event type. Here the ad is loaded through this fragment's own adStartFeed rather than the
     * activity cast used in lazyLoadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        mDataBinding.flAd.beVisible()
        adStartFeed(mDataBinding.flAd)
    }
}
