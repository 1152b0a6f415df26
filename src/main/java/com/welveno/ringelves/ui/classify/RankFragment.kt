/*
 * Shows a three-tab chart page: a ViewPager2 with one HomeVpFragment per chart id "1", "2" and
 * "3", plus tab headers with indicators. Tapping a tab and swiping both go through selectTab,
 * which shows the matching indicator and sets the pager's current item, so headers and pages stay
 * in step either way.
 */
package com.welveno.ringelves.ui.classify

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.databinding.FragmentRankBinding
import com.welveno.ringelves.ui.home.HomeVpFragment
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar

class RankFragment : BaseLazyFragment<BaseViewModel<*>, FragmentRankBinding>() {
    companion object {
    }

    override fun getLayoutId(): Int = R.layout.fragment_rank

    override fun initView() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.tv_title)
            .titleBar(R.id.tv_title).init()
        // Runs before the pager gets its adapter, so at this point its visible effect is showing
        // the first tab's indicator.
        selectTab(0)
        initViewPager2()
        initClickEvent()
    }

    override fun lazyLoadData() {

    }

    override fun initDataObserver() {

    }

    private fun onThirdTabClick(view: View) {

        selectTab(2)
    }

    private fun onFirstTabClick(view: View) {

        selectTab(0)
    }

    private fun onSecondTabClick(view: View) {

        selectTab(1)
    }

    private fun initViewPager2() {
        // The order of this list sets the page positions: page 0 is chart "1", page 1 is "2", page
        // 2 is "3". selectTab relies on the same positions.
        val fragments = listOf(
            HomeVpFragment.FACTORY.create("1", true, isRank = true),
            HomeVpFragment.FACTORY.create("2", true, isRank = true),
            HomeVpFragment.FACTORY.create("3", true, isRank = true)
        )

        mDataBinding.viewPager.apply {
            // This keeps the indicators in step when the user swipes instead of tapping a tab.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    selectTab(position)
                }
            })
            // The pages are owned by this fragment's child fragment manager and lifecycle, not the
            // activity's.
            adapter = RankFragmentPagerAdapter(
                fragments,
                childFragmentManager,
                lifecycle
            )
        }
    }

    /**
     * Only 0 and 1 are matched explicitly. Any other value, such as 5 or -1, is treated as the
     * third tab: it shows indicatorThird and sets currentItem to 2.
     */
    private fun selectTab(position: Int) {

        when (position) {
            0 -> {
                mDataBinding.indicatorFirst.visibility = View.VISIBLE
                mDataBinding.indicatorSecond.visibility = View.INVISIBLE
                mDataBinding.indicatorThird.visibility = View.INVISIBLE
                mDataBinding.viewPager.currentItem = 0
            }

            1 -> {

                mDataBinding.indicatorFirst.visibility = View.INVISIBLE
                mDataBinding.indicatorSecond.visibility = View.VISIBLE
                mDataBinding.indicatorThird.visibility = View.INVISIBLE
                mDataBinding.viewPager.currentItem = 1
            }

            else -> {

                mDataBinding.indicatorFirst.visibility = View.INVISIBLE
                mDataBinding.indicatorSecond.visibility = View.INVISIBLE
                mDataBinding.indicatorThird.visibility = View.VISIBLE
                mDataBinding.viewPager.currentItem = 2
            }
        }
    }


    private fun initClickEvent() {
        // The tab handlers ignore their View argument and differ only in the index they pass to
        // selectTab.
        mDataBinding.tabThird.setOnClickListener(this::onThirdTabClick)
        mDataBinding.tabFirst.setOnClickListener(this::onFirstTabClick)
        mDataBinding.tabSecond.setOnClickListener(this::onSecondTabClick)

    }
}
