/*
 * Shows three ranking lists as swipeable tabs, each one a HomeVpFragment page, under a toolbar
 * with a back button and a play-all button. The pager adapter hands out the fragments built in the
 * fragments field. TabLayoutMediator gives each tab a custom view made from the title and icon at
 * the same position. Play-all forwards to the page currently shown, and the screen opts into
 * interstitial ads, starting one when fromBack runs.
 */
package com.welveno.ringelves.ui.home

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivityHomeRankingBinding
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.ListUtils

class HomeRankingActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityHomeRankingBinding>() {
    /**
     * The fragments are created once and handed to the pager. Their order must match the titles
     * and icons lists in initView.
     */
    private val fragments = ListUtils.o(
        HomeVpFragment.FACTORY.create("1", true, isRank = true),
        HomeVpFragment.FACTORY.create("2", true, isRank = true),
        HomeVpFragment.FACTORY.create("3", true, isRank = true)
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_home_ranking
    }

    override fun initDataObserver() {
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    /**
     * Returns true to the base class's check for loading an interstitial ad on entry.
     */
    override fun enterLoadInterstitialAd(): Boolean {
        return true
    }

    /**
     * Runs the base behaviour first, then starts an interstitial with an empty callback.
     */
    override fun fromBack() {
        super.fromBack()
        adStartInterstitial {}
    }

    override fun initView() {
        mDataBinding.toolbar.ivBack.apply {
            setOnClickListener { onBackPressed() }
            setImageResource(R.drawable.ic_back_white)
        }

        mDataBinding.toolbar.tvTitle.apply {
            text = "排行榜单"
            setTextColor(Color.WHITE)
        }

        mDataBinding.tvPlayAll.clickDelay {
            // The page the pager shows (tagged "f" + position by FragmentStateAdapter) plays; after
            // the activity is recreated that is a restored fragment, not one in the list.
            val position = mDataBinding.viewPager.currentItem
            ((supportFragmentManager.findFragmentByTag("f$position") as? HomeVpFragment) ?: fragments[position]).playAll()
        }
        initViewPager2()

        // Titles and icons are read by tab position, so each list needs one entry per fragment, in
        // the same order. A shorter list throws when its tab is built.
        val titles = ListUtils.m("热歌榜", "飙升榜", "新歌榜")
        val icons = ListUtils.m(
            R.drawable.bg_home_ranking_hot,
            R.drawable.bg_home_ranking_speed,
            R.drawable.bg_home_ranking_new
        )
        TabLayoutMediator(
            mDataBinding.tabLayout,
            mDataBinding.viewPager
        ) { tab, position ->
            tab.customView = tabView(titles[position], icons[position])
        }.attach()
    }

    /**
     * Inflated with no parent, so the layout params of the XML root are not applied. The icon is
     * set as the image view's background rather than its image.
     */
    private fun tabView(text: String, icon: Int): View {
        val view =
            LayoutInflater.from(this).inflate(R.layout.layout_home_ranking_tab, null).apply {
                findViewById<TextView>(R.id.tv_text).text = text
                findViewById<ImageView>(com.welveno.ad.R.id.iv_icon).setBackgroundResource(icon)
            }
        return view
    }

    private fun initViewPager2() {
        mDataBinding.viewPager.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
            // createFragment hands out the prebuilt instance for each position, and the item count
            // follows the same list. This keeps the pager, the tabs and play-all indexing one
            // list.
            adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getItemCount(): Int {
                    return fragments.size
                }
            }
        }
    }
}
