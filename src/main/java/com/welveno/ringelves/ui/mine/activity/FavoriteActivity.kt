/*
 * Builds the favorites screen: a toolbar, two tab labels (tvRing and tvVideo) and a ViewPager2
 * that pages between a FavoriteRingFragment and, in some cases, a FavoriteVideoFragment. initView
 * does every setup step in order. It styles the toolbar through a chain of isFlag checks, fills
 * fragmentList, attaches ViewPager2Adapter (which serves that list), and registers a page callback
 * that restyles the two labels whenever the selected page changes. Tapping a label only moves the
 * pager, and the callback does the restyling. The ring fragment is kept in a field so the
 * toolbar's right-hand button can call its playAll.
 */
package com.welveno.ringelves.ui.mine.activity

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.databinding.ActivityFavoriteBinding
import com.welveno.ringelves.ui.mine.fragment.FavoriteRingFragment
import com.welveno.ringelves.ui.mine.fragment.FavoriteVideoFragment
import com.welveno.tools.util.clickDelay
import com.gyf.immersionbar.ImmersionBar
import unnamed.DateUtils
import unnamed.clearIndicator
import unnamed.hide
import unnamed.isFlagA
import unnamed.isFlagC
import unnamed.isFlagD
import unnamed.isFlagE
import unnamed.isFlagF
import unnamed.isFlagG
import unnamed.isFlagH
import unnamed.isFlagI
import unnamed.isFlagK
import unnamed.isFlagL
import unnamed.isFlagM
import unnamed.isFlagN
import unnamed.isFlagO
import unnamed.isFlagP
import unnamed.isFlagQ
import unnamed.isFlagR
import unnamed.isFlagS
import unnamed.isFlagT
import unnamed.isFlagU
import unnamed.isFlagUpperB
import unnamed.isFlagUpperC
import unnamed.isFlagUpperD
import unnamed.isFlagV
import unnamed.isFlagW
import unnamed.isFlagX
import unnamed.isFlagZ
import unnamed.parseColorOrDefault
import unnamed.setIndicatorDrawable
import unnamed.setSelectedTextStyle
import unnamed.setUnselectedTextStyle
import unnamed.show
import com.ddx.coolmusic.R

/**
 * mDataBinding and adStartInterstitial are not declared here, so they come from AdBaseActivity.
 * getLayoutId tells the base which layout to bind as ActivityFavoriteBinding.
 */
class FavoriteActivity : AdBaseActivity<BaseViewModel<*>, ActivityFavoriteBinding>() {

    /**
     * Stays null until initView creates the adapter and hands it to the pager.
     */
    private var adapter: ViewPager2Adapter? = null
    /**
     * The tvRight click lambdas registered at the top of initView read this field, but only when
     * tapped, and by then initView has assigned it. Reading it before assignment would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var vFavoriteRingFragment: FavoriteRingFragment
    /**
     * Backing list for ViewPager2Adapter. Index 0 is always the ring fragment, and index 1 holds
     * the video fragment when it is added. It must be filled before the adapter is attached,
     * because getItemCount reads its size directly and nothing here calls notifyDataSetChanged.
     */
    val fragmentList: MutableList<Fragment> = mutableListOf()

    override fun getLayoutId(): Int
        = R.layout.activity_favorite

    /**
     * No observers are registered for this screen.
     */
    override fun initDataObserver() {}

    /**
     * The order matters: fragmentList is filled before the adapter is created, and the page
     * callback is registered before any tab tap can change the page.
     */
    override fun initView() {
        // This is the default title, which some branches below overwrite, blank or hide.
        mDataBinding.toolbar.tvTitle.text = "我的收藏"
        // The toolbar chain is first-match-wins, so only one branch runs even when several flags
        // are true, and moving a check changes which style applies.
        if (isFlagUpperD()) {
            mDataBinding.toolbar.tvRight.show()
            mDataBinding.toolbar.tvRight.text = "播放全部"
            // Puts ic_play_black at the start side of tvRight; the three zeros leave the top, end
            // and bottom without a drawable.
            mDataBinding.toolbar.tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_play_black,
                0,
                0,
                0
            )
            // playAll always goes to the ring fragment, even while the video page is on screen.
            mDataBinding.toolbar.tvRight.clickDelay(500) {
                vFavoriteRingFragment.playAll()
            }

        } else if (isFlagX()) {
            mDataBinding.toolbar.tvTitle.text = "收藏"
            mDataBinding.toolbar.tvTitle.setTextColor(parseColorOrDefault("#FF000000"))
            mDataBinding.toolbar.ivBack.setImageDrawable(
                resources.getDrawable(
                    com.welveno.tools.R.drawable.icon_back
                )
            )
            // ImmersionBar switches the status bar to dark icons and text, matching the black
            // title set above.
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else if (isFlagP()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
            // Only the click is wired under isFlagP. tvRight is not shown here, so its visibility
            // is left to the layout or to setRightTextVisible.
            mDataBinding.toolbar.tvRight.clickDelay (500){
                vFavoriteRingFragment.playAll()
            }
        } else if (isFlagT()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else if (!isFlagM() && !isFlagUpperC() && !isFlagUpperB() && !isFlagH() && !isFlagN() && !isFlagL() && !isFlagU() && !isFlagE()) {
            if (isFlagO()) {
                ImmersionBar.with(this).statusBarDarkFont(true).init()
                mDataBinding.toolbar.tvTitle.visibility = View.GONE
            } else if (!isFlagQ()) {
                if (isFlagS()) {
                    // Blanks the title but leaves the view visible, unlike the GONE used under
                    // isFlagO.
                    mDataBinding.toolbar.tvTitle.text = ""
                } else if (isFlagV()) {
                    ImmersionBar.with(this).statusBarDarkFont(true).init()
                    // Looks up iv_back from the root. The safe call skips the listener when the
                    // layout has no such view.
                    mDataBinding.root.findViewById<View?>(R.id.iv_back)?.setOnClickListener {
                        onBackClick(
                            it
                        )
                    }
                } else if (isFlagW()) {
                    mDataBinding.toolbar.tvTitle.setTextColor(parseColorOrDefault("#FF000000"))
                    mDataBinding.toolbar.ivBack.setImageDrawable(
                        resources.getDrawable(
                            com.welveno.tools.R.drawable.icon_back
                        )
                    )
                } else if (isFlagR()) {
                    mDataBinding.toolbar.tvTitle.text = "我的喜欢"
                    mDataBinding.toolbar.tvTitle.setTextColor(parseColorOrDefault("#ffffff"))
                    mDataBinding.toolbar.ivBack.setImageDrawable(
                        resources.getDrawable(
                            com.welveno.base.R.drawable.icon_back_white
                        )
                    )
                } else if (isFlagI()) {
                    ImmersionBar.with(this).statusBarDarkFont(true).init()
                    mDataBinding.toolbar.tvTitle.text = "我的收藏"
                } else if (isFlagK()) {
                    ImmersionBar.with(this).statusBarDarkFont(true).init()
                    mDataBinding.toolbar.tvTitle.text = "我的喜欢"
                } else {
                    // Fallback for the remaining flags: white title text and the white back icon.
                    mDataBinding.toolbar.tvTitle.setTextColor(parseColorOrDefault("#ffffff"))
                    mDataBinding.toolbar.ivBack.setImageDrawable(
                        resources.getDrawable(
                            com.welveno.base.R.drawable.icon_back_white
                        )
                    )
                }
            }
        }
        // Set after the chain for every flag combination. This handler and onBackClick both end in
        // onBackPressed.
        mDataBinding.toolbar.ivBack.setOnClickListener { onCloseClick(it) }

        //添加fragment
        vFavoriteRingFragment = supportFragmentManager.findFragmentByTag("f0") as? FavoriteRingFragment
            ?: FavoriteRingFragment()
        // These flags get a ring-only list while tvVideo stays visible. Tapping it cannot leave
        // page 0, because ViewPager2 clamps currentItem to the last page.
        if (isFlagP() || isFlagUpperC() || isFlagX() || isFlagX() || isFlagUpperB() || isFlagV() || isFlagR() || isFlagN() || isFlagUpperD() || isFlagI() || isFlagK()) {
            fragmentList.add(vFavoriteRingFragment)
        } else if (DateUtils.shouldHideVideo() || isFlagM()) {
            fragmentList.add(vFavoriteRingFragment)
            mDataBinding.tvVideo.visibility = View.GONE
            if (isFlagM()) {
                mDataBinding.tvRing.visibility = View.GONE
            }
        } else {
            // Two pages, so both labels are live and the page callback switches between them.
            fragmentList.add(vFavoriteRingFragment)
            fragmentList.add(FavoriteVideoFragment())
        }

        // Attached only after fragmentList has its final contents.
        adapter = ViewPager2Adapter()
        mDataBinding.viewPager.adapter = adapter
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Position 0 is the ring page; every other position is treated as the video page, and
            // at most two pages exist.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    // The divider moves to tvRing first. Branches below may clear it or replace it
                    // with another indicator, so this step must stay ahead of them.
                    mDataBinding.tvRing.setIndicatorDrawable(R.drawable.icon_favorite_divider)
                    mDataBinding.tvVideo.clearIndicator()
                    // This chain checks A first, while the video-page chain checks M first and F
                    // before A. With several flags true, the two pages can therefore follow
                    // different branches.
                    if (isFlagA()) {
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#28C59B"))
                        mDataBinding.tvRing.textSize = 14f
                        mDataBinding.tvRing.setSelectedTextStyle()
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#848587"))
                        mDataBinding.tvVideo.textSize = 12f
                        mDataBinding.tvVideo.setUnselectedTextStyle()
                    } else if (isFlagT()) {
                        // Under isFlagT the divider just set is cleared and selection is shown by
                        // the shape_tab_bg background instead. A resource id of 0 removes
                        // tvVideo's background.
                        mDataBinding.tvRing.clearIndicator()
                        mDataBinding.tvVideo.clearIndicator()
                        mDataBinding.tvRing.setSelectedTextStyle()
                        mDataBinding.tvVideo.setUnselectedTextStyle()
                        mDataBinding.tvRing.setBackgroundResource(R.drawable.shape_tab_bg)
                        mDataBinding.tvVideo.setBackgroundResource(0)
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#FFCE47FF"))
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#FF999999"))
                    } else if (isFlagM()) {
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#000000"))
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#999999"))
                    } else if (isFlagF()) {
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#00BE6F"))
                        mDataBinding.tvRing.textSize = 14f
                        mDataBinding.tvRing.setSelectedTextStyle()
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#848587"))
                        mDataBinding.tvVideo.textSize = 12f
                        mDataBinding.tvVideo.setUnselectedTextStyle()
                        mDataBinding.tvRing.setIndicatorDrawable(R.drawable.shape_indicator)
                        mDataBinding.tvVideo.clearIndicator()
                    } else if (isFlagU()) {
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#02C279"))
                        mDataBinding.tvRing.textSize = 14f
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#848587"))
                        mDataBinding.tvVideo.textSize = 12f
                        mDataBinding.tvRing.setIndicatorDrawable(R.drawable.shape_indicator)
                        mDataBinding.tvVideo.clearIndicator()
                    } else if (isFlagE()) {
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#000000"))
                        mDataBinding.tvRing.setSelectedTextStyle()
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#999999"))
                        mDataBinding.tvVideo.setUnselectedTextStyle()
                        mDataBinding.tvRing.setIndicatorDrawable(R.drawable.shape_indicator)
                        mDataBinding.tvVideo.clearIndicator()
                    } else if (isFlagO()) {
                        mDataBinding.tvRing.clearIndicator()
                        mDataBinding.tvVideo.clearIndicator()
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#70DA97"))
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#ff848587"))
                    } else if (isFlagC()) {
                        mDataBinding.tvRing.clearIndicator()
                        mDataBinding.tvVideo.clearIndicator()
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#2752FA"))
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#FFFFFF"))
                        mDataBinding.tvRing.textSize = 18f
                        mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                        // findViewById can return null here, and the safe call then skips it.
                        // INVISIBLE hides iv_video but keeps its space in the layout.
                        findViewById<ImageView>(R.id.iv_ring)?.visibility = View.VISIBLE
                        mDataBinding.tvVideo.textSize = 16f
                        mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                        findViewById<ImageView>(R.id.iv_video)?.visibility = View.INVISIBLE
                    } else if (isFlagD()) {
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#FFFFFF"))
                        mDataBinding.tvRing.textSize = 14f
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#01CC33"))
                        mDataBinding.tvVideo.textSize = 12f
                        // The selected flags are swapped between the two labels, so any
                        // selected-state resources they use follow the current page.
                        mDataBinding.tvRing.isSelected = true
                        mDataBinding.tvVideo.isSelected = false
                        mDataBinding.tvRing.clearIndicator()
                        mDataBinding.tvVideo.clearIndicator()
                    } else if (isFlagQ()) {
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#333333"))
                        mDataBinding.tvRing.textSize = 16f
                        mDataBinding.tvRing.setSelectedTextStyle()
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#666666"))
                        mDataBinding.tvVideo.textSize = 14f
                        mDataBinding.tvVideo.setUnselectedTextStyle()
                        mDataBinding.tvRing.setIndicatorDrawable(R.drawable.img_tab_indicator)
                        mDataBinding.tvVideo.clearIndicator()
                    } else if (isFlagS()) {
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#333333"))
                        mDataBinding.tvRing.textSize = 18f
                        mDataBinding.tvRing.setSelectedTextStyle()
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#7D787F"))
                        mDataBinding.tvVideo.textSize = 18f
                        mDataBinding.tvVideo.setUnselectedTextStyle()
                        mDataBinding.tvVideo.clearIndicator()
                        mDataBinding.tvRing.clearIndicator()
                    } else if (isFlagG()) {
                        mDataBinding.tvRing.clearIndicator()
                        mDataBinding.tvVideo.clearIndicator()
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#47FFDC"))
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#FFFFFF"))
                        mDataBinding.tvRing.textSize = 18f
                        mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                        findViewById<ImageView>(R.id.iv_ring)?.visibility = View.VISIBLE
                        mDataBinding.tvVideo.textSize = 16f
                        mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                        findViewById<ImageView>(R.id.iv_video)?.visibility = View.INVISIBLE
                    } else if (isFlagZ()) {
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#2979FF"))
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#848587"))
                        mDataBinding.tvRing.clearIndicator()
                        mDataBinding.tvVideo.clearIndicator()
                    } else {
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#70DA97"))
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#ff848587"))
                    }
                } else {
                    // The divider moves to tvVideo except under isFlagT, whose branch marks the
                    // page with a background instead.
                    if (!isFlagT()) {
                        mDataBinding.tvVideo.setIndicatorDrawable(R.drawable.icon_favorite_divider)
                        mDataBinding.tvRing.clearIndicator()
                    }
                    if (isFlagM()) {
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#999999"))
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#000000"))
                    } else if (isFlagF()) {
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#00BE6F"))
                        mDataBinding.tvVideo.textSize = 14f
                        mDataBinding.tvVideo.setSelectedTextStyle()
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#848587"))
                        mDataBinding.tvRing.textSize = 12f
                        mDataBinding.tvRing.setUnselectedTextStyle()
                        mDataBinding.tvVideo.setIndicatorDrawable(R.drawable.shape_indicator)
                        mDataBinding.tvRing.clearIndicator()
                    } else if (isFlagA()) {
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#848587"))
                        mDataBinding.tvRing.textSize = 12f
                        mDataBinding.tvRing.setUnselectedTextStyle()
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#28C59B"))
                        mDataBinding.tvVideo.textSize = 14f
                        mDataBinding.tvVideo.setSelectedTextStyle()
                    } else if (isFlagT()) {
                        mDataBinding.tvRing.setUnselectedTextStyle()
                        mDataBinding.tvVideo.setSelectedTextStyle()
                        // Mirrors the page-0 isFlagT branch: the background moves to tvVideo and
                        // tvRing's background is removed.
                        mDataBinding.tvRing.setBackgroundResource(0)
                        mDataBinding.tvVideo.setBackgroundResource(R.drawable.shape_tab_bg)
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#FF999999"))
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#FFCE47FF"))
                    } else if (isFlagU()) {
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#02C279"))
                        mDataBinding.tvVideo.textSize = 14f
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#848587"))
                        mDataBinding.tvRing.textSize = 12f
                        mDataBinding.tvVideo.setIndicatorDrawable(R.drawable.shape_indicator)
                        mDataBinding.tvRing.clearIndicator()
                    } else if (isFlagE()) {
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#000000"))
                        mDataBinding.tvVideo.setSelectedTextStyle()
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#999999"))
                        mDataBinding.tvRing.setUnselectedTextStyle()
                        mDataBinding.tvVideo.setIndicatorDrawable(R.drawable.shape_indicator)
                        mDataBinding.tvRing.clearIndicator()
                    } else if (isFlagD()) {
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#01CC33"))
                        mDataBinding.tvRing.textSize = 12f
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#FFFFFF"))
                        mDataBinding.tvVideo.textSize = 14f
                        mDataBinding.tvRing.isSelected = false
                        mDataBinding.tvVideo.isSelected = true
                        mDataBinding.tvRing.clearIndicator()
                        mDataBinding.tvVideo.clearIndicator()
                    } else if (isFlagO()) {
                        mDataBinding.tvRing.clearIndicator()
                        mDataBinding.tvVideo.clearIndicator()
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#ff848587"))
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#70DA97"))
                    } else if (isFlagQ()) {
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#333333"))
                        mDataBinding.tvVideo.textSize = 16f
                        mDataBinding.tvVideo.setSelectedTextStyle()
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#666666"))
                        mDataBinding.tvRing.textSize = 14f
                        mDataBinding.tvRing.setUnselectedTextStyle()
                        mDataBinding.tvVideo.setIndicatorDrawable(R.drawable.img_tab_indicator)
                        mDataBinding.tvRing.clearIndicator()
                    } else if (isFlagC()) {
                        mDataBinding.tvRing.clearIndicator()
                        mDataBinding.tvVideo.clearIndicator()
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#FFFFFF"))
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#2752FA"))
                        mDataBinding.tvRing.textSize = 16f
                        mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                        // Mirror of the page-0 isFlagC branch: iv_ring is hidden, keeping its
                        // space, and iv_video is shown.
                        findViewById<ImageView>(R.id.iv_ring)?.visibility = View.INVISIBLE
                        mDataBinding.tvVideo.textSize = 18f
                        mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                        findViewById<ImageView>(R.id.iv_video)?.visibility = View.VISIBLE
                    } else if (isFlagZ()) {
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#848587"))
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#2979FF"))
                        mDataBinding.tvRing.clearIndicator()
                        mDataBinding.tvVideo.clearIndicator()
                    } else if (isFlagG()) {
                        mDataBinding.tvRing.clearIndicator()
                        mDataBinding.tvVideo.clearIndicator()
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#FFFFFF"))
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#47FFDC"))
                        mDataBinding.tvRing.textSize = 16f
                        mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                        findViewById<ImageView>(R.id.iv_ring)?.visibility = View.INVISIBLE
                        mDataBinding.tvVideo.textSize = 18f
                        mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                        findViewById<ImageView>(R.id.iv_video)?.visibility = View.VISIBLE

                    } else if (isFlagS()) {
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#333333"))
                        mDataBinding.tvVideo.textSize = 18f
                        mDataBinding.tvVideo.setSelectedTextStyle()
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#7D787F"))
                        mDataBinding.tvRing.textSize = 18f
                        mDataBinding.tvRing.setUnselectedTextStyle()
                        mDataBinding.tvVideo.clearIndicator()
                        mDataBinding.tvRing.clearIndicator()
                    } else {
                        mDataBinding.tvRing.setTextColor(parseColorOrDefault("#ff848587"))
                        mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#70DA97"))
                    }
                }
            }
        })

        // A tap only sets currentItem. Restyling happens in onPageSelected when the page actually
        // changes.
        mDataBinding.tvRing.setOnClickListener { selectRingTab(it) }
        mDataBinding.tvVideo.setOnClickListener { selectVideoTab(it) }

        // For these flags an interstitial starts as soon as the screen is set up.
        if (isFlagM() || isFlagP() || isFlagUpperC() || isFlagUpperB() || isFlagR() || isFlagH() || isFlagN() || isFlagW() || isFlagUpperD() || isFlagI() || isFlagK()) {
            adStartInterstitial() // 加载插屏广告
        }
    }

    /**
     * Back handler wired only under isFlagV, to the root's iv_back.
     */
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onCloseClick(view: View) {
        onBackPressed()
    }

    /**
     * Selecting page 0 always succeeds, because the ring fragment is present in every list.
     */
    private fun selectRingTab(view: View) {
        mDataBinding.viewPager.currentItem = 0
    }

    /**
     * With a one-page list, ViewPager2 clamps index 1 to 0, so the tap leaves the ring page
     * showing and no callback fires.
     */
    private fun selectVideoTab(view: View) {
        mDataBinding.viewPager.currentItem = 1
    }

    /**
     * Public, so callers outside this class can show or hide the toolbar's right-hand button
     * through the show and hide extensions.
     */
    fun setRightTextVisible(visible: Boolean) {
        if (visible) {
            mDataBinding.toolbar.tvRight.show()
        } else {
            mDataBinding.toolbar.tvRight.hide()
        }
    }

    /**
     * Gives the base class the toolbar's status-bar spacer view.
     */
    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    /**
     * Runs the base behaviour first, then starts an interstitial with an empty listener, and only
     * under isFlagM.
     */
    override fun fromBack() {
        super.fromBack()
        if (isFlagM())
            adStartInterstitial(interstitialListener = {})
    }

    /**
     * createFragment hands back the instance already in fragmentList instead of building a new
     * one. A freshly created page 0 is therefore the same object held in vFavoriteRingFragment.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this@FavoriteActivity) {
        override fun    createFragment(position: Int): Fragment = fragmentList[position]

        override fun getItemCount(): Int = fragmentList.size
    }

    /**
     * Returns true when any of these eleven flags holds.
     */
    override fun statusBarIsDark(): Boolean {
        return isFlagM() || isFlagUpperC() || isFlagUpperB() || isFlagN() || isFlagU() || isFlagE() || isFlagQ() || isFlagS() || isFlagL() || isFlagW() || isFlagUpperD()
    }
}
