/*
 * Shows video ringtone columns as tabs. lazyLoadData asks the view model for columns, and the
 * observer rebuilds the title and fragment lists, then calls setupTabs. setupTabs installs a pager
 * adapter backed by those lists, links the tab layout to the pager and styles the tabs. The two
 * lists must be filled before setupTabs runs, because the adapter and the tab mediator index into
 * both by position.
 */
package com.welveno.ringelves.ui.videoringtone

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.FragmentVideoRingtoneListBinding
import com.welveno.ringelves.repository.bean.ColsBean
import com.ddx.coolmusic.R
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import unnamed.ViewVisibilityUtil

class VideoRingtoneListFragment :
    BaseLazyFragment<VideoRingtoneListViewModel, FragmentVideoRingtoneListBinding>() {

    /**
     * Kept aligned by index with tabFragments, so entry i is the title of page i.
     */
    private val tabTitles = mutableListOf<String>()
    private val tabFragments = mutableListOf<Fragment>()

    companion object Factory {
        fun create(): VideoRingtoneListFragment {
            return VideoRingtoneListFragment()
        }
        fun newInstance() = create()
    }

    override fun getLayoutId(): Int = R.layout.fragment_video_ringtone_list

    override fun initDataObserver() {
        // Each emission clears both lists before refilling them, so a reload replaces the tabs
        // instead of appending, and a null column name or id becomes an empty string.
        mViewModel.colsData().observe(this) { cols ->
            tabTitles.clear()
            tabFragments.clear()
            cols.forEach { col: ColsBean ->
                tabTitles.add(col.name ?: "")
                tabFragments.add(VideoRingtoneListDetailFragment.newInstance(col.id ?: "", col.name ?: ""))
            }
            setupTabs()
        }
    }

    private fun setupTabs() {
        mDataBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Returns the instance built in the observer for that position instead of creating
            // one.
            override fun createFragment(position: Int): Fragment {
                return tabFragments[position]
            }

            override fun getItemCount(): Int {
                return tabFragments.size
            }
        }
        // The offscreen limit is set to the tab count so every page stays alive. For example, 5
        // columns means all 5 detail fragments are kept. An empty list still sets the limit to 1,
        // the lowest value ViewPager2 accepts.
        mDataBinding.viewPager.offscreenPageLimit = tabFragments.size.coerceAtLeast(1)

        TabLayoutMediator(
            mDataBinding.tabLayout,
            mDataBinding.viewPager
        ) { tab, position ->
            tab.text = tabTitles[position]
            // Only the tab at position 0 starts with the selected style, which matches the pager's
            // first page.
            ViewVisibilityUtil.setTabTextStyle(tab, position == 0)
        }.attach()

        ViewVisibilityUtil.styleTabLayout(mDataBinding.tabLayout)

        mDataBinding.tabLayout.addOnTabSelectedListener(VideoRingtoneTabListener())
    }

    override fun initView() {
    }

    override fun lazyLoadData() {
        // Starts the column request, and the result arrives through the observer registered in
        // initDataObserver.
        mViewModel.loadCols()
    }

    override fun appFromBackground() {
    }

    override fun onResume() {
        super.onResume()
        // The status bar is configured again on each resume, with dark text and top space taken
        // from the statusBar view.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(mDataBinding.statusBar).init()
    }
}
