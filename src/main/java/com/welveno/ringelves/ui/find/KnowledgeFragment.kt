/*
 * Shows five fixed knowledge entries and a feed ad slot. Each entry opens KnowledgeDetailActivity
 * with its own key string. The ad loads into adContainer when the fragment lazily loads while
 * visible. Two EventBus handlers, both on the main thread, switch the ad on or off at runtime.
 * They also set the global ProjectConfig.removeAdFeed flag, which the find-screen adapters read
 * each time they bind an ad row, so the fragment and the lists stay in step.
 */
package com.welveno.ringelves.ui.find

import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.databinding.FragmentKnowledgeBinding
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.event.RemoveAdStartFeed
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ViewVisibilityUtil

class KnowledgeFragment : BaseLazyFragment<BaseViewModel<*>, FragmentKnowledgeBinding>() {

    override fun initDataObserver() {
    }

    override fun regEvent() = true

    override fun initView() {
        // Pads the iv_title view below the status bar and keeps light status bar icons, which
        // suits a dark title area.
        ImmersionBar.with(this).titleBar(R.id.iv_title).statusBarDarkFont(false).init()

        // The five entries differ only in the key passed to KnowledgeDetailActivity.startActivity,
        // and each uses the same 500 ms clickDelay.
        mDataBinding.ivKnowledge1.clickDelay(500L, {
            KnowledgeDetailActivity.startActivity(requireContext(), "phone_ring")
        })

        mDataBinding.ivKnowledge2.clickDelay(500L, {
            KnowledgeDetailActivity.startActivity(requireContext(), "mp3_ring")
        })

        mDataBinding.ivKnowledge3.clickDelay(500L, {
            KnowledgeDetailActivity.startActivity(requireContext(), "midi_ring")
        })

        mDataBinding.ivKnowledge4.clickDelay(500L, {
            KnowledgeDetailActivity.startActivity(requireContext(), "mmf_ring")
        })

        mDataBinding.ivKnowledge5.clickDelay(500L, {
            KnowledgeDetailActivity.startActivity(requireContext(), "file_ring")
        })
    }

    override fun lazyLoadData() {
        // If lazy loading happens while the fragment is hidden, no ad is requested at that point.
        if (isFragmentVisible()) {
            adStartFeed(mDataBinding.adContainer)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        ViewVisibilityUtil.visible(mDataBinding.adContainer)
        adStartFeed(mDataBinding.adContainer)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // Rows that are already bound keep their ads until they are bound again. This container is
        // only hidden, not emptied.
        ProjectConfig.removeAdFeed = true
        ViewVisibilityUtil.gone(mDataBinding.adContainer)
    }

    override fun getLayoutId() = R.layout.fragment_knowledge
}
