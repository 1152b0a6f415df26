/*
 * Shows search results as swipeable tabs, one ViewPager2 page per title emitted by the view
 * model's titles LiveData. Each emission detaches the previous TabLayoutMediator and rebuilds the
 * adapter and mediator, so the tab strip matches the latest title list. initView stores the
 * keyword from the arguments, and createFragment reads it later. The from_video argument decides
 * whether the pager jumps to the second tab, and onDestroy detaches the last mediator.
 */
package com.welveno.ringelves.ui.search.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.ringelves.databinding.FragmentSearchResultBinding
import com.welveno.ringelves.ui.search.viewmodel.SearchResultViewModel
import com.ddx.coolmusic.R
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.ViewVisibilityUtil
import unnamed.isFlagK
import unnamed.isFlagP
import unnamed.isFlagUpperD
import unnamed.isFlagX

class SearchResultFragment : AdBaseLazyFragment<SearchResultViewModel, FragmentSearchResultBinding>() {

    private var mediator: TabLayoutMediator? = null

    /**
     * 搜索关键字
     */
    private var keyword: String = ""
    override fun getLayoutId() = R.layout.fragment_search_result

    companion object {
        /**
         * 搜索结果页面工厂方法
         */
        fun newInstance(keyword: String, fromVideo: Boolean): SearchResultFragment {
            // Both values go into the arguments under the keys "keyword" and "from_video", which
            // initView and the titles observer read back.
            return SearchResultFragment().also {
                it.arguments = Bundle().apply {
                    putString("keyword", keyword)
                    putBoolean("from_video", fromVideo)
                }
            }
        }
    }

    override fun initDataObserver() {
        mViewModel.titles.observe(this) { titles ->
            val fromVideo = arguments?.getBoolean("from_video") ?: false
            // The old mediator is detached and the adapter cleared before the new adapter is set,
            // so tabs are rebuilt on every titles change.
            mediator?.detach()
            mDataBinding.viewPager.adapter = null
            mDataBinding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int = titles.size

                override fun createFragment(position: Int): Fragment {
                    // Only position 1 gets the video list and every other position gets a ring
                    // list with 0, so three titles would give ring, video, ring.
                    return if (position == 1) {
                        SearchVideoFragment.newInstance(keyword)
                    } else {
                        SearchRingFragment.newInstance(keyword, 0)
                    }
                }
            }
            mediator = TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager) { tab, position ->
                tab.text = titles[position]
            }
            mediator?.attach()
            //禁止滑动
            if (isFlagUpperD()) {
                mDataBinding.viewPager.isUserInputEnabled = false
            }
            //滑动视频tab
            if (fromVideo && mDataBinding.viewPager.childCount > 0) {
                // Posting defers the jump until after the new adapter and mediator are set up;
                // false switches without the scroll animation.
                mDataBinding.viewPager.post {
                    mDataBinding.viewPager.setCurrentItem(1, false)
                }
            }
        }
    }

    override fun initView() {
        keyword = arguments?.getString("keyword") ?: ""
        //隐藏
        if (isFlagP() || isFlagX() || isFlagK()) {
            ViewVisibilityUtil.hide(mDataBinding.tabLayout)
        }
    }

    override fun lazyLoadData() {
        mViewModel.load()
    }


    override fun onDestroy() {
        super.onDestroy()
        mediator?.detach()
        mediator = null
    }
}
