/*
 * Two-page screen in which ViewPager2 e shows SingerFragment3 and ThemeFragment2, with TextViews c
 * and d acting as their tabs. The lists fragments and tabViews are index-aligned, so tab i always
 * pairs with page i. Clicking a tab moves the pager, and the page-change callback then recolours
 * the tabs and shows a or b for the selected page while hiding the other. onResume sets dark
 * status bar icons each time the fragment resumes.
 */
package com.welveno.ringelves.ui.home

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welveno.ad.rewardvideo.toColor
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.FragmentClassFrtBinding
import com.welveno.ringelves.ui.classify.SingerFragment3
import com.welveno.ringelves.ui.classify.ThemeFragment2
import com.welveno.ringelves.ui.mine.viewmodel.MineFragmentViewModel
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.ViewVisibilityUtil

class FRTClassFragment : BaseLazyFragment<MineFragmentViewModel, FragmentClassFrtBinding>() {

    companion object {
        fun newInstance(): FRTClassFragment {
            return FRTClassFragment()
        }
    }

    /**
     * Pages in display order, filled once in initView; the adapter serves these same instances
     * instead of creating new ones.
     */
    private val fragments = mutableListOf<Fragment>()
    private var pagerAdapter: ViewPager2Adapter? = null
    private val tabViews = mutableListOf<TextView>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_class_frt
    }

    override fun initView() {
        tabViews.add(mDataBinding.c)
        tabViews.add(mDataBinding.d)

        fragments.add(SingerFragment3())
        fragments.add(ThemeFragment2())

        pagerAdapter = ViewPager2Adapter()
        mDataBinding.e.adapter = pagerAdapter
        mDataBinding.e.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Example: when position 1 is selected, tab d gets #252525 and b is shown, while
                // tab c gets #AFAFAF and a is hidden. Both branches set the text size to 16f, so
                // colour is the only thing that marks the selected tab.
                val isSelectedColor = "#252525".toColor()
                val unSelectedColor = "#AFAFAF".toColor()
                tabViews.forEachIndexed { index, textView ->
                    if (position == index) {
                        textView.setTextColor(isSelectedColor)
                        textView.textSize = 16f
                        // Only indices 0 and 1 have indicator views; a third tab would be
                        // recoloured but would have no indicator to toggle.
                        when (index) {
                            0 -> ViewVisibilityUtil.show(mDataBinding.a)
                            1 -> ViewVisibilityUtil.show(mDataBinding.b)
                        }

                    } else {
                        textView.setTextColor(unSelectedColor)
                        textView.textSize = 16f
                        when (index) {
                            0 -> ViewVisibilityUtil.hide(mDataBinding.a)
                            1 -> ViewVisibilityUtil.hide(mDataBinding.b)
                        }
                    }
                }
            }
        })

        tabViews.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                // Changing the page fires onPageSelected above, so a click updates the tab styling
                // the same way a swipe does.
                mDataBinding.e.setCurrentItem(index)
            }
        }
    }

    override fun lazyLoadData() {

    }

    override fun initDataObserver() {

    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * An inner class, so it can read the outer fragments list; getItemCount follows that list's
     * size.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this@FRTClassFragment) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
}
