/*
 * Builds the top classify screen: a header placed below the status bar, a horizontal row of seven
 * tiles, shortcut buttons to detail, banner and search screens, and a feed ad. Each tile opens
 * ClassifyNewDetailActivity with a fixed title and id. The ad's visibility follows two EventBus
 * events; each one sets ProjectConfig.removeAdFeed and then refreshes the adView.
 */
package com.welveno.ringelves.ui.classify

import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.databinding.FragmentTopClassifyBinding
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.event.RemoveAdStartFeed
import com.welveno.ringelves.ui.home.HomeBannerActivity
import com.welveno.ringelves.ui.search.SearchActivity
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import unnamed.ViewVisibilityUtil

class TopClassifyFragment : BaseLazyFragment<ClassifyNewViewModel, FragmentTopClassifyBinding>() {

    companion object {
        fun create() = TopClassifyFragment()
        fun newInstance() = create()
    }

    override fun getLayoutId() = R.layout.fragment_top_classify

    override fun initDataObserver() {
    }

    private lateinit var mAdapter: TopClassifyAdapter

    override fun initView() {
        mDataBinding.apply {
            topFl.let {
                // Makes the status bar transparent and pushes topFl down by the status bar height,
                // so the header is not drawn under it.
                ImmersionBar.with(this@TopClassifyFragment)
                    .transparentStatusBar()
                    .autoDarkModeEnable(false)
                    .titleBarMarginTop(it)
                    .init()
            }
            // Seven empty strings only set the tile count. The adapter styles tiles by position,
            // so this count must match the seven cases there and in the click handler below.
            val dataList = mutableListOf<String>()
            for (i in 0..6) dataList.add("")
            classifyRv.layoutManager = LinearLayoutManager(requireContext())
            mAdapter = TopClassifyAdapter()
            // This horizontal manager is the one that stays in effect.
            classifyRv.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            classifyRv.adapter = mAdapter
            mAdapter.setList(dataList)
            // A position outside 0 to 6 matches no case and does nothing.
            mAdapter.setOnItemClickListener { _, _, position ->
                when (position) {
                    0 -> {
                        ClassifyNewDetailActivity.start(requireContext(), "\u7535\u97f3", "317149")
                    }
                    1 -> {
                        ClassifyNewDetailActivity.start(requireContext(), "\u641e\u7b11", "317145")
                    }
                    2 -> {
                        ClassifyNewDetailActivity.start(requireContext(), "\u7eaf\u97f3\u4e50", "317157")
                    }
                    3 -> {
                        ClassifyNewDetailActivity.start(requireContext(), "\u53e4\u98ce", "317153")
                    }
                    4 -> {
                        ClassifyNewDetailActivity.start(requireContext(), "\u63d0\u793a\u97f3", "1")
                    }
                    5 -> {
                        ClassifyNewDetailActivity.start(requireContext(), "\u56fd\u8bed", "317201")
                    }
                    6 -> {
                        ClassifyNewDetailActivity.start(requireContext(), "\u6b27\u7f8e", "317209")
                    }
                }
            }

            btnHot.clickDelay {
                ClassifyNewDetailActivity.start(requireContext(), "\u6700\u65b0", "317133")
            }
            btnClassSms.clickDelay {
                HomeBannerActivity.start(requireContext(), 1)
            }
            btnClassCall.clickDelay {
                HomeBannerActivity.start(requireContext(), 0)
            }
            btnClassClock.clickDelay {
                HomeBannerActivity.start(requireContext(), 2)
            }

            searchBtn.setOnClickListener {
                SearchActivity.launcher.startActivityDefault(requireContext())
            }

        }
    }


    /**
     * The ad is requested in the lazy-load step and placed in adView.
     */
    override fun lazyLoadData() {
        adStartFeed(mDataBinding.adView)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // Writes the shared ProjectConfig flag first, then has ViewVisibilityUtil recompute
        // adView's visibility.
        ProjectConfig.removeAdFeed = true
        ViewVisibilityUtil.refreshVisibility(mDataBinding.adView)
    }

    override fun regEvent(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        ViewVisibilityUtil.refreshVisibility(mDataBinding.adView)
    }

}
