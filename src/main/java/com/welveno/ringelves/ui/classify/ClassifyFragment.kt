/*
 * Shows three classification pages (singer, theme and language) in a ViewPager2 under a custom tab
 * header. Every tab change goes through selectTab. Tab clicks call it directly, and page swipes
 * reach it through the page change callback, so the header's selected state, the underline views
 * and the pager's current item stay matched. Index 0 is singer, 1 is theme and 2 is language, both
 * in the tab handlers and in the fragment list.
 */
package com.welveno.ringelves.ui.classify

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.databinding.FragmentClassifyBinding
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar

class ClassifyFragment : BaseLazyFragment<BaseViewModel<*>, FragmentClassifyBinding>() {

    override fun initView() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.tv_title).titleBar(R.id.tv_title).init()
        // 默认选中第一项
        selectTab(0)
        // selectTab(0) above runs before the pager has an adapter, so at that point it only marks
        // the singer tab; the pager starts at item 0 in any case.
        initViewPager2()
        initClickEvent()
    }

    private fun initClickEvent() {
        mDataBinding.also {
            it.llLanguage.setOnClickListener { v -> onLanguageTabClick(v) }
            it.llSinger.setOnClickListener { v -> onSingerTabClick(v) }
            it.llTheme.setOnClickListener { v -> onThemeTabClick(v) }
        }
    }

    private fun onThemeTabClick(v: View) {
        selectTab(1)
    }

    private fun onSingerTabClick(v: View) {
        selectTab(0)
    }

    private fun onLanguageTabClick(v: View) {
        selectTab(2)
    }

    /**
     * 初始气ViewPager2
     */
    private fun initViewPager2() {
        // The three fragments are built once and handed back by createFragment. Their order must
        // match the indices that selectTab uses.
        val fragments = arrayOf(
            SingerFragment.newInstance(),
            ThemeFragment.newInstance(),
            LanguageFragment.newInstance()
        ).toList()
        mDataBinding.also {
            // Swipes report the new page here, and onPageChanged passes it to selectTab so the
            // header follows the pager.
            it.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    onPageChanged(position)
                }
            })
            // Built on childFragmentManager and this fragment's lifecycle, so the page fragments
            // belong to this fragment.
            it.viewPager.adapter =
                object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                    override fun getItemCount(): Int = fragments.size

                    override fun createFragment(position: Int): Fragment = fragments[position]
                }
        }
    }

    private fun onPageChanged(i: Int) {
        // 页面切换的时候，设置选中项
        selectTab(i)
    }

    /**
     * 切换选中项
     */
    private fun selectTab(index: Int) {
        // Each branch sets the chosen tab's text and icon as selected, clears the other two tabs,
        // shows only its own underline view and moves the pager to the same index. Any index other
        // than 0 or 1 falls into the language branch; for example, 5 selects language and sets the
        // pager to item 2.
        mDataBinding.also {
            when (index) {
                0 -> { // 歌手
                    it.tvSinger.isSelected = true
                    it.ivSinger.isSelected = true

                    it.tvLanguage.isSelected = false
                    it.ivLanguage.isSelected = false

                    it.tvTheme.isSelected = false
                    it.ivTheme.isSelected = false

                    it.vSinger.visibility = View.VISIBLE
                    it.vTheme.visibility = View.INVISIBLE
                    it.vLanguage.visibility = View.INVISIBLE
                    it.viewPager.currentItem = 0
                }
                1 -> { // 主题
                    it.tvSinger.isSelected = false
                    it.ivSinger.isSelected = false

                    it.tvLanguage.isSelected = false
                    it.ivLanguage.isSelected = false

                    it.tvTheme.isSelected = true
                    it.ivTheme.isSelected = true

                    it.vSinger.visibility = View.INVISIBLE
                    it.vTheme.visibility = View.VISIBLE
                    it.vLanguage.visibility = View.INVISIBLE
                    it.viewPager.currentItem = 1
                }
                else -> { // 语种
                    it.tvSinger.isSelected = false
                    it.ivSinger.isSelected = false

                    it.tvLanguage.isSelected = true
                    it.ivLanguage.isSelected = true

                    it.tvTheme.isSelected = false
                    it.ivTheme.isSelected = false

                    it.vSinger.visibility = View.INVISIBLE
                    it.vTheme.visibility = View.INVISIBLE
                    it.vLanguage.visibility = View.VISIBLE
                    it.viewPager.currentItem = 2
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_classify
    }

    override fun initDataObserver() {

    }

    override fun lazyLoadData() {

    }

    companion object {

    }
}
