/*
 * Shows a fixed menu of chart entries that each open RankDetailActivity, and hosts a feed ad
 * container whose visibility follows EventBus events. initView wires the title bar and the entry
 * clicks, and lazyLoadData hands the flAd container to adStartFeed. The two event handlers set the
 * shared ProjectConfig.removeAdFeed flag and then hide or refill that same container.
 * ThreadMode.MAIN delivers both events on the main thread, which the view changes need.
 */
package com.welveno.ringelves.ui.classify

import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.databinding.FragmentRankListBinding
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.event.RemoveAdStartFeed
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.gone
import unnamed.visible

/**
 * @Description 排行
 */
class RankListFragment : BaseLazyFragment<BaseViewModel<*>, FragmentRankListBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_rank_list

    override fun initDataObserver() {
    }

    override fun initView() {
        // ImmersionBar treats tv_title as the title bar and adds a top margin for the status bar
        // height, so the title is not drawn underneath the status bar.
        ImmersionBar.with(this).titleBar(com.welveno.ad.R.id.tv_title).titleBarMarginTop(com.welveno.ad.R.id.tv_title).init()

        // Each entry passes its own fixed integer code to RankDetailActivity, and every entry
        // gives clickDelay the same 500 value.
        clickDelay(mDataBinding.rankHot, 500) {
            RankDetailActivity.startActivity(requireContext(), 1)
        }
        clickDelay(mDataBinding.rankNew, 500) {
            RankDetailActivity.startActivity(requireContext(), 2)
        }
        clickDelay(mDataBinding.rankSoar, 500) {
            RankDetailActivity.startActivity(requireContext(), 3)
        }
        clickDelay(mDataBinding.rankCall, 500) {
            RankDetailActivity.startActivity(requireContext(), 4)
        }
        clickDelay(mDataBinding.rankSms, 500) {
            RankDetailActivity.startActivity(requireContext(), 6)
        }
        clickDelay(mDataBinding.rankAlarm, 500) {
            RankDetailActivity.startActivity(requireContext(), 7)
        }
        clickDelay(mDataBinding.rankSick, 500) {
            RankDetailActivity.startActivity(requireContext(), 8)
        }
    }

    override fun lazyLoadData() {
        adStartFeed(mDataBinding.flAd)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        ProjectConfig.removeAdFeed = true
        mDataBinding.flAd.gone()
    }

    /**
     * This handler has the same name as the one above but takes AddAdStartFeed, so EventBus picks
     * the handler by parameter type. It clears the flag, shows flAd again and loads an ad into it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        mDataBinding.flAd.visible()
        adStartFeed(mDataBinding.flAd)
    }

    companion object {
        fun newInstance(): RankListFragment = RankListFragment()
    }
}
