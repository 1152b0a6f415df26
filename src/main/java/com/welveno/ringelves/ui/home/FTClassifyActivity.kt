/*
 * Shows one category group as swipeable pages with matching tabs. The intent extra "position"
 * picks which group, and setupTabs builds an FTClassifyAdapter for the ViewPager and links it to
 * the TabLayout with TabLayoutMediator. Each tab gets an inflated custom view styled as selected
 * or unselected. A tab-selection listener then restyles those views as the selection moves. An
 * interstitial ad is shown on open when isInterstitialEnabled allows it.
 */
package com.welveno.ringelves.ui.home

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.databinding.ActivityFtClassifyBinding
import com.welveno.ringelves.ui.home.adapter.FTClassifyAdapter
import com.welveno.ringelves.ui.home.viewmodel.XreeRingViewModel
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import unnamed.isInterstitialEnabled

class FTClassifyActivity : AdBaseActivity<XreeRingViewModel, ActivityFtClassifyBinding>() {

    /**
     * Read from the intent, defaulting to 0, and also passed into the adapter so each page knows
     * which category group it belongs to.
     */
    private var tabPosition = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_ft_classify
    }

    override fun initView() {
        tabPosition = intent.getIntExtra("position", 0)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .titleBar(mDataBinding.constraintLayout)
            .init()

        mDataBinding.top.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
        mDataBinding.top.ivBack.clickDelay { finish() }

        // For example, position 1 gives three tabs and the changjing background. Values other than
        // 0, 1 or 2 set up no tabs and keep the layout's own background.
        when (tabPosition) {
            0 -> {
                setupTabs(listOf("热门榜", "流行榜", "怀旧榜", "定制榜"))
                mDataBinding.constraintLayout.setBackgroundResource(R.drawable.bg_ft_paixing)
            }

            1 -> {
                setupTabs(listOf("来电", "短信", "闹铃"))
                mDataBinding.constraintLayout.setBackgroundResource(R.drawable.bg_ft_changjing)
            }

            2 -> {
                setupTabs(listOf("国语", "欧美"))
                mDataBinding.constraintLayout.setBackgroundResource(R.drawable.bg_ft_yuzhong)
            }
        }

        // Shown with an empty callback, so closing the ad triggers nothing here.
        if (isInterstitialEnabled())
            adStartInterstitial { }
    }

    /**
     * The order matters: attach() creates the tabs from the adapter. The custom-view loop must run
     * after it, or getTabAt returns null and no tab is styled.
     */
    private fun setupTabs(titles: List<String>) {
        val tabLayout = mDataBinding.tabLayout
        val viewPager = mDataBinding.viewPager
        val adapter = FTClassifyAdapter(this, titles, tabPosition)
        viewPager.adapter = adapter
        // A limit of 3 pages on each side keeps every page alive for the largest group of four
        // tabs.
        viewPager.offscreenPageLimit = 3
        viewPager.currentItem = 0
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            setTabText(titles, tab, position)
        }.attach()

        // 为每个标签项设置自定义的样式
        for (i in titles.indices) {
            val tab = tabLayout.getTabAt(i)
            // The text is set before the custom view because updateTabStyle copies tab.text into
            // the custom title.
            tab?.text = titles[i]
            tab?.customView = createTabView(i, titles[i])
        }

        // 监听标签的变化
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    private fun createTabView(position: Int, tabText: String): View {
        // Inflated with a null parent, so root layout params from the XML are not applied until
        // the tab attaches the view.
        val view = layoutInflater.inflate(R.layout.tab_classify_title, null)
        val title = view.findViewById<TextView>(R.id.tv_tab_title)
        title.text = tabText
        // Styling is decided when the view is created, using the tab the mediator selected from
        // currentItem 0. So only the first tab starts in the selected style.
        if (mDataBinding.tabLayout.selectedTabPosition == position) {
            title.setBackgroundResource(R.drawable.state_classify_tab_selected) // 选中状态的背景
            title.setTextColor(ContextCompat.getColor(this, com.welveno.ad.R.color.white))   // 选中状态的文字颜色
        } else {
            title.setBackgroundResource(R.drawable.state_classify_tab_unselected) // 未选中状态的背景
            title.setTextColor(ContextCompat.getColor(this, R.color.black_f5))  // 未选中状态的文字颜色
        }
        return view
    }

    private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        // Null-safe throughout: a tab without a custom view or title view is silently skipped.
        val customView = tab?.customView
        val titleTextView = customView?.findViewById<TextView>(R.id.tv_tab_title)
        if (isSelected) {
            // 设置选中状态的背景和文字颜色
            titleTextView?.setBackgroundResource(R.drawable.state_classify_tab_selected)
            titleTextView?.setTextColor(ContextCompat.getColor(this, com.welveno.ad.R.color.white))
            titleTextView?.text = tab?.text
        } else {
            // 设置未选中状态的背景和文字颜色
            titleTextView?.setBackgroundResource(R.drawable.state_classify_tab_unselected)
            titleTextView?.setTextColor(ContextCompat.getColor(this, R.color.black_f5))
            titleTextView?.text = tab?.text
        }
    }

    /**
     * The position comes from the adapter's page count, so titles must have at least that many
     * entries or this indexing throws.
     */
    private fun setTabText(titles: List<String>, tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }

    override fun initDataObserver() {
    }
}
