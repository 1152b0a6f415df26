package com.welveno.ringelves.ui.mine.fragment

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.config.AppInfo
import com.welveno.ringelves.databinding.FragmentMineBinding
import com.welveno.ringelves.dialog.LogoffNewDialog
import com.welveno.ringelves.dialog.LogoutNewDialog
import com.welveno.ringelves.repository.bean.BannerModel
import com.welveno.ringelves.teenage.TeenageActivity
import com.welveno.ringelves.teenage.TeenageListener
import com.welveno.ringelves.teenage.TeenageModeController
import com.welveno.ringelves.ui.StubActivity
import com.welveno.ringelves.ui.login.activity.LoginActivity
import com.welveno.ringelves.ui.main.MainActivity
import com.welveno.ringelves.ui.mine.activity.AboutActivity
import com.welveno.ringelves.ui.mine.activity.AccountSetActivity
import com.welveno.ringelves.ui.mine.activity.CurrentRingActivity
import com.welveno.ringelves.ui.mine.activity.FeedbackActivity
import com.welveno.ringelves.ui.mine.activity.LocalMusicActivity
import com.welveno.ringelves.ui.mine.activity.LocalityBillActivity
import com.welveno.ringelves.ui.mine.activity.MyBillActivity
import com.welveno.ringelves.ui.mine.activity.UsuallyRingActivity
import com.welveno.ringelves.ui.mine.activity.VipActivity
import com.welveno.ringelves.ui.mine.adapter.MyBannerImageAdapter
import com.welveno.ringelves.ui.mine.dialog.AboutUsDialog
import com.welveno.ringelves.ui.mine.viewmodel.MineFragmentViewModel
import com.welveno.ringelves.ui.web.WebViewActivity
import com.welveno.tools.fragment.CountdownFragment
import com.welveno.tools.fragment.DataCountFragment
import com.welveno.tools.fragment.EncouragementFragment
import com.welveno.tools.fragment.FestivalFragment
import com.welveno.tools.fragment.TodayHistoryFragment
import com.welveno.tools.fragment.TrafficRestrictionFragment
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.Banner
import snow.player.lifecycle.PlayerViewModel
import unnamed.CustomerServiceDialog
import unnamed.DensityUtil
import unnamed.DialogFactory
import unnamed.PlayerBinder
import unnamed.TextStyleUtil
import unnamed.UserSession
import unnamed.gone
import unnamed.hide
import unnamed.isAllowedChannel
import unnamed.isFlagA
import unnamed.isFlagB
import unnamed.isFlagB2
import unnamed.isFlagC
import unnamed.isFlagCapC
import unnamed.isFlagD
import unnamed.isFlagD2
import unnamed.isFlagE
import unnamed.isFlagF
import unnamed.isFlagG
import unnamed.isFlagH
import unnamed.isFlagJ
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
import unnamed.isFlagV
import unnamed.isFlagW
import unnamed.isFlagX
import unnamed.isFlagZ
import unnamed.show
import unnamed.toColor

/**
 * Hosts the "mine" screen for many build variants, choosing one layout behaviour per variant
 * through the isFlag checks. It also listens for teenage-mode changes through TeenageListener,
 * which is registered only in the isFlagR variant.
 */
class MineFragment : BaseLazyFragment<MineFragmentViewModel, FragmentMineBinding>(), TeenageListener {

    private lateinit var playerViewModel: PlayerViewModel

    /**
     * Mirrors whether teenage mode is on. It is read from TeenageModeController at setup and stays
     * false in every variant except isFlagR.
     */
    private var hasLoaded = false

    /**
     * The pages shown by the ViewPager2, in page order. fragments and tabViews must stay
     * index-aligned: the tab at index i selects page i, and onPageSelected styles tabViews[i] as
     * selected when position == i.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * A variant may leave this list empty, for example isFlagX, isFlagD and isFlagH. Such a
     * variant has no tab to click, and page-change styling then touches no text.
     */
    private val tabViews = mutableListOf<TextView>()
    /**
     * Last page reported by onPageSelected. It starts at 0, matching the first page the pager
     * shows.
     */
    private var currentTabIndex = 0
    private var currentTab: TextView? = null
    private var isFirstLoad = false
    /**
     * Resolved once, on first access, against the fragment's view at that moment. If the view was
     * null then, the list keeps nulls for the rest of the fragment's life.
     */
    private val lazyBillTabs by lazy {
        listOf<View?>(
            view?.findViewById<View>(R.id.iv_ring_bill), view?.findViewById<View>(R.id.iv_local_ring)
        )
    }

    /**
     * Same rule as lazyBillTabs: the lookups run once and the results are kept even if the view is
     * later recreated.
     */
    private val lazyMenuItems by lazy {
        listOf<View?>(
            view?.findViewById<View>(R.id.ll_current),
            view?.findViewById<View>(R.id.ll_usually),
            view?.findViewById<View>(R.id.ll_kefu)
        )
    }

    /**
     * Built once, on first access, from the binding that exists at that time.
     */
    private val lazyTabTitles by lazy {
        listOf<TextView>(mDataBinding.x, mDataBinding.u)
    }

    private var pagerAdapter: ViewPager2Adapter? = null

    /**
     * Serves the prebuilt instances in fragments. Its item count follows that list, so the list
     * has to be filled before this adapter is attached to the pager.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this@MineFragment) {

        /**
         * position is in 0 until fragments.size, as guaranteed by getItemCount. The same instance
         * stored for that position is handed back.
         */
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    /**
     * Every when below is first-match: a variant with several flags set takes only the first
     * branch that matches. Reordering branches therefore changes behaviour for those variants.
     */
    override fun initView() {
        when {
            // The status-bar configuration is chosen by the first matching flag group. isFlagS
            // also appears in the next group, but it is caught here first.
            isFlagA() || isFlagF() || isFlagU() || isFlagE() || isFlagQ() || isFlagS() -> {
                ImmersionBar.with(this).statusBarDarkFont(true).init()
            }

            isFlagC() || isFlagG() || isFlagZ() || isFlagS() -> {
                ImmersionBar.with(this).statusBarDarkFont(false).init()
            }

            isFlagN() || isFlagW() -> {
                ImmersionBar.with(this).titleBar(mDataBinding.f).statusBarDarkFont(true).init()
            }

            isFlagR() -> {
                ImmersionBar.with(this).titleBarMarginTop(mDataBinding.f).statusBarDarkFont(false).init()
            }
            isFlagJ() || isFlagH() -> {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).titleBarMarginTop(mDataBinding.f).init()
            }
            // ImmersionBar.with(this, false) is used only in this variant, followed by the same
            // finishing call H() as the other branches.
            isFlagK() -> {
                ImmersionBar.with(this, false).apply {
                    statusBarDarkFont(true)
                    navigationBarColorInt(Color.WHITE)
                }.init()
                // The VIP label is shown only when isAllowedChannel() is false.
                fv<View>(R.id.tv_vip_type).visibility =
                    if (!isAllowedChannel()) View.VISIBLE else View.GONE
            }
            else -> {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).titleBarMarginTop(mDataBinding.f).init()
            }
        }

        // Only this variant registers for teenage-mode callbacks. Its switch is seeded from the
        // controller so the UI starts in step with the stored state.
        if (isFlagR()) {
            TeenageModeController.apply {
                addListener(this@MineFragment)
                hasLoaded = isEnabled()
                mDataBinding.root.findViewById<SwitchCompat>(R.id.sw_qsnms).isChecked = hasLoaded
            }
        }

        // The ViewModel is scoped to this fragment, so it lives as long as the fragment does and
        // is shared by everything that asks for it from this owner.
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerBinder.bind(requireContext(), playerViewModel)

        // A view holds one click listener at a time. The later setOnClickListener on
        // mDataBinding.h, further down, replaces this one.
        mDataBinding.h.setOnClickListener { this.onHeaderClick(it) }

        // For allowed channels the view is hidden. isFlagB uses INVISIBLE rather than GONE so the
        // view still takes its space in the layout. Other channels always show it.
        if (isAllowedChannel()) {
            mDataBinding.g.visibility =
                if (isFlagB()) View.INVISIBLE else View.GONE
        } else {
            mDataBinding.g.visibility = View.VISIBLE
        }

        mDataBinding.g.setOnClickListener { this.onVipClick(it) }

        // The lookup returns null if the view is not yet created or the id is absent from this
        // variant's layout.
        if (isFlagM()) {
            currentTab = view?.findViewById(R.id.tvLocalNum)
        }

        when {
            // Single-page variants. Here one tab and one fragment are added together so that index
            // 0 lines up in both lists.
            isFlagM() || isFlagP() || isFlagB() -> {
                tabViews.add(mDataBinding.x)
                fragments.add(MyRingBillFragment())
            }

            // One page but no tab. The pager still shows the page; there is simply nothing to
            // click or style.
            isFlagX() || isFlagD() -> {
                fragments.add(MyRingBillFragment())
            }

            // fragments stays empty, so the adapter reports zero items and the pager shows
            // nothing.
            isFlagH() -> {
                // this variant shows no ring tabs
            }

            else -> {
                // Default: two tabs and two pages, in matching order. Index 0 is
                // MyRingBillFragment and index 1 is LocalRingFragment.
                tabViews.add(mDataBinding.x)
                tabViews.add(mDataBinding.u)
                fragments.add(MyRingBillFragment())
                fragments.add(LocalRingFragment())
            }
        }

        mDataBinding.q.gone()

        // The adapter is created only after fragments is complete, because getItemCount reads its
        // size.
        pagerAdapter = ViewPager2Adapter()
        mDataBinding.C.adapter = pagerAdapter

        // The callback is registered after the adapter is set. It restyles every tab in tabViews
        // on each page change.
        mDataBinding.C.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                currentTabIndex = position

                // Colours are picked by the first matching flag, so a variant matching two flags
                // gets the colour of the earlier one.
                val selectedTextColor = when {
                    isFlagA() -> "#333333".toColor()
                    isFlagU() -> "#39DD9E".toColor()
                    isFlagD2() -> "#FFFFFF".toColor()
                    isFlagC() -> "#2752FA".toColor()
                    isFlagS() -> "#333333".toColor()
                    isFlagG() -> "#FFFFFF".toColor()
                    isFlagL() -> "#FF4C4C".toColor()
                    else -> "#000000".toColor()
                }

                val normalTextColor = when {
                    isFlagA() -> "#999999".toColor()
                    isFlagF() -> "#A8A9AA".toColor()
                    isFlagE() -> "#B4B4B4".toColor()
                    isFlagD2() -> "#01CC33".toColor()
                    isFlagQ() -> "#999999".toColor()
                    isFlagC() -> "#FFFFFF".toColor()
                    isFlagS() -> "#666666".toColor()
                    isFlagG() -> "#B7B7B7".toColor()
                    else -> "#000000".toColor()
                }

                // Sizes are in scaled pixels, the unit TextView.textSize uses when it is set
                // directly. For example, under isFlagQ the selected tab is 15f and the others are
                // 14f.
                val selectedTextSize = when {
                    isFlagD2() -> 14f
                    isFlagU() || isFlagQ() -> 15f
                    else -> 16f
                }

                val normalTextSize = when {
                    isFlagU() -> 15f
                    isFlagE() -> 16f
                    isFlagD2() -> 12f
                    isFlagQ() -> 14f
                    isFlagS() -> 16f
                    else -> 13f
                }

                // Each tab is restyled on every page change, not just the two tabs that swapped,
                // so no tab keeps stale styling.
                tabViews.forEachIndexed { index, textView ->
                    if (position == index) {
                        textView.setTextColor(selectedTextColor)
                        textView.textSize = selectedTextSize
                        TextStyleUtil.setSelectedStyle(textView)
                        // These variants mark the selected tab with an indicator image rather than
                        // text state. Index 0 pairs with iv_ring_bill and index 1 with
                        // iv_local_ring.
                        if (isFlagF() || isFlagL()) {
                            textView.setPadding(0, 0, 0, 0)
                            if (index == 0) {
                                view?.findViewById<ImageView>(R.id.iv_ring_bill)?.show()
                            } else if (index == 1) {
                                view?.findViewById<ImageView>(R.id.iv_local_ring)?.show()
                            }
                        } else {
                            if (isFlagU()) {
                                when (index) {
                                    0 -> {
                                        view?.findViewById<ImageView>(R.id.iv_ring_bill)?.show()
                                    }

                                    1 -> {
                                        view?.findViewById<ImageView>(R.id.iv_local_ring)?.show()
                                    }
                                }
                            } else if (isFlagE()) {
                                when (index) {
                                    0 -> {
                                        view?.findViewById<ImageView>(R.id.iv_ring_bill)?.show()
                                    }

                                    1 -> {
                                        view?.findViewById<ImageView>(R.id.iv_local_ring)?.show()
                                    }
                                }
                            } else if (isFlagD2()) {
                                // These variants carry the selection in the view's selected state,
                                // which state-list drawables or colours in the layout can react
                                // to.
                                textView.isSelected = true
                            } else if (isFlagM()) {
                                textView.isSelected = true
                            }
                        }
                    } else {
                        textView.setTextColor(normalTextColor)
                        textView.textSize = normalTextSize
                        TextStyleUtil.setNormalStyle(textView)
                        if (isFlagF() || isFlagL()) {
                            // A non-selected tab gets 2dp of bottom padding, and the selected
                            // tab's padding is reset to 0. The text therefore shifts slightly
                            // between the two states.
                            textView.setPadding(0, 0, 0, DensityUtil.dpToPx(2))
                            if (index == 0) {
                                view?.findViewById<ImageView>(R.id.iv_ring_bill)?.hide()
                            } else if (index == 1) {
                                view?.findViewById<ImageView>(R.id.iv_local_ring)?.hide()
                            }
                        } else {
                            if (isFlagU()) {
                                when (index) {
                                    0 -> {
                                        view?.findViewById<ImageView>(R.id.iv_ring_bill)?.hide()
                                    }

                                    1 -> {
                                        view?.findViewById<ImageView>(R.id.iv_local_ring)?.hide()
                                    }
                                }
                            } else if (isFlagE()) {
                                when (index) {
                                    0 -> {
                                        view?.findViewById<ImageView>(R.id.iv_ring_bill)?.hide()
                                    }

                                    1 -> {
                                        view?.findViewById<ImageView>(R.id.iv_local_ring)?.hide()
                                    }
                                }
                            } else if (isFlagD2()) {
                                textView.isSelected = false
                            } else if (isFlagM()) {
                                textView.isSelected = false
                            }
                        }
                    }
                    // Header visibility is set per page position. With at most two pages, only
                    // positions 0 and 1 occur here.
                    when (position) {
                        0 -> {
                            view?.findViewById<View>(R.id.tvBillTitle)?.visibility = View.VISIBLE
                            mDataBinding.b.visibility = View.VISIBLE
                            mDataBinding.d.visibility = View.GONE
                            if (isFlagT()) {
                                mDataBinding.root.findViewById<View>(R.id.iv_tab_bg1).visibility =
                                    View.VISIBLE
                                mDataBinding.root.findViewById<View>(R.id.iv_tab_bg2).visibility =
                                    View.GONE
                            }
                        }

                        1 -> {
                            view?.findViewById<View>(R.id.tvBillTitle)?.visibility = View.GONE
                            mDataBinding.b.visibility = View.GONE
                            mDataBinding.d.visibility = View.GONE
                            if (isFlagT()) {
                                mDataBinding.root.findViewById<View>(R.id.iv_tab_bg1).visibility =
                                    View.GONE
                                mDataBinding.root.findViewById<View>(R.id.iv_tab_bg2).visibility =
                                    View.VISIBLE
                            }
                        }

                        2 -> {
                            view?.findViewById<View>(R.id.tvBillTitle)?.visibility = View.GONE
                            mDataBinding.b.visibility = View.GONE
                            mDataBinding.d.visibility = View.GONE
                        }
                    }
                }
            }
        })

        // The index passed to onTabClick is the tab's position in tabViews, which is also its page
        // index.
        tabViews.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                onTabClick(index, it)
            }
        }

        mDataBinding.b.setOnClickListener { onFeedbackClick(it) }

        mDataBinding.e.setOnClickListener { onAboutClick(it) }

        mDataBinding.d.setOnClickListener { onEmptyClick(it) }

        // This replaces the listener set earlier on the same view.
        mDataBinding.h.setOnClickListener { onAvatarClick(it) }
        mDataBinding.n.setOnClickListener { onLoginRequiredClick(it) }
        mDataBinding.y.setOnClickListener { onLoginClick(it) }
        mDataBinding.o.setOnClickListener { onRecentlyRingClick(it) }
        mDataBinding.l.setOnClickListener { onFavoriteClick(it) }
        mDataBinding.k.setOnClickListener { onDownloadClick(it) }

        when {
            isFlagD() -> {
                initUserViews()
                // This lookup is nullable because llLocalRing exists only in some variant layouts.
                mDataBinding.root.findViewById<View>(R.id.llLocalRing)?.clickDelay(500) {
                    LocalityBillActivity.start(requireActivity())
                }
            }

            isFlagV() -> {
                mDataBinding.i.clickDelay {
                    if (!UserSession.isLogin()) {
                        startActivity(
                            Intent(
                                requireContext(),
                                LoginActivity::class.java
                            )
                        )
                    }
                }
                mDataBinding.root.findViewById<View>(R.id.iv_vip)?.clickDelay {
                    if (UserSession.isLogin()) {
                        startActivity(Intent(requireContext(), VipActivity::class.java))
                    } else {
                        startActivity(Intent(requireContext(), LoginActivity::class.java))
                    }
                }
                mDataBinding.root.findViewById<View>(R.id.cl_teenager_model)?.clickDelay {
                    TeenageActivity.launcher.start(requireContext())
                }
                mDataBinding.root.findViewById<View>(R.id.ll_timed_stop)?.setOnClickListener {
                    this.onSetTimerClick(it)
                }
                mDataBinding.root.findViewById<View>(R.id.ll_customer_service)?.clickDelay {
                    // This cast throws ClassCastException if the host context is not an
                    // AppCompatActivity.
                    CustomerServiceDialog(requireContext() as AppCompatActivity).show()
                }
                mDataBinding.root.findViewById<View>(R.id.ll_feedback)?.clickDelay {
                    startActivity(Intent(requireContext(), FeedbackActivity::class.java))
                }
                mDataBinding.root.findViewById<View>(R.id.ll_about_us)?.clickDelay {
                    startActivity(Intent(requireContext(), AboutActivity::class.java))
                }
                mDataBinding.root.findViewById<View>(R.id.ll_account_set)?.clickDelay {
                    startActivity(Intent(requireContext(), AccountSetActivity::class.java))
                }
            }

            isFlagH() -> {
                initUserViews()
                getView()?.findViewById<View>(R.id.tv_contact)?.clickDelay(500) {
                    CustomerServiceDialog(requireActivity()).show()
                }
                getView()?.findViewById<View>(R.id.tv_feedback)?.clickDelay(500) {
                    startActivity(Intent(requireContext(), FeedbackActivity::class.java))
                }
                getView()?.findViewById<View>(R.id.tv_about)?.clickDelay(500) {
                    startActivity(Intent(requireContext(), AboutActivity::class.java))
                }
                // There is no null-safe call here: this variant's layout must contain ll_usually,
                // or a NullPointerException is thrown.
                mDataBinding.root.findViewById<View>(R.id.ll_usually).clickDelay {
                    startActivity(Intent(requireContext(), UsuallyRingActivity::class.java))
                }
                mDataBinding.root.findViewById<View>(R.id.llLocalRing)?.clickDelay(500) {
                    MyBillActivity.start(requireActivity())
                }
                mDataBinding.root.findViewById<View>(R.id.ll_current).clickDelay {
                    startActivity(Intent(requireContext(), CurrentRingActivity::class.java))
                }
            }

            isFlagP() -> {
                initUserViews()
                mDataBinding.root.findViewById<View>(R.id.llLocalRing)?.clickDelay(500) {
                    LocalityBillActivity.start(requireActivity())
                }
            }

            isFlagB() -> {
                initUserViews()
                mDataBinding.root.findViewById<View>(R.id.llLocalRing)?.clickDelay(500) {
                    startActivity(Intent(requireContext(), LocalMusicActivity::class.java))
                }
                mDataBinding.root.findViewById<View>(R.id.ll_usually).clickDelay {
                    startActivity(Intent(requireContext(), UsuallyRingActivity::class.java))
                }
                mDataBinding.root.findViewById<View>(R.id.ll_current).clickDelay {
                    startActivity(Intent(requireContext(), CurrentRingActivity::class.java))
                }
            }

            isFlagN() -> {
                initUserViews()
                getView()?.findViewById<View>(R.id.tv_lxwm)?.setOnClickListener {
                    this.onIpClick(it)
                }
                getView()?.findViewById<View>(R.id.tv_yjfk)?.setOnClickListener {
                    this.onFeedbackClick2(it)
                }
                getView()?.findViewById<View>(R.id.tv_gywm)?.setOnClickListener {
                    this.onAboutClick2(it)
                }
                getView()?.findViewById<View>(R.id.tv_qkhc)?.setOnClickListener {
                    this.onClearCacheClick(it)
                }
                getView()?.findViewById<View>(R.id.tv_xz)?.setOnClickListener {
                    this.onDownloadRingClick(it)
                }
                getView()?.findViewById<View>(R.id.tv_dqls)?.setOnClickListener {
                    this.onCurrentRingClick(it)
                }
                getView()?.findViewById<View>(R.id.tv_ct)?.setOnClickListener {
                    this.onRecentlyRingTileClick(it)
                }
                mDataBinding.root.findViewById<View>(R.id.tv_bdls)?.clickDelay(500) {
                    // Local ringtones require a session; without one the user is sent to login
                    // instead.
                    if (UserSession.isLogin()) {
                        startActivity(Intent(requireContext(), LocalityBillActivity::class.java))
                    } else {
                        startActivity(Intent(requireContext(), LoginActivity::class.java))
                    }
                }
                // The channel string is appended to the query as it is, without URL encoding.
                mDataBinding.root.findViewById<View>(R.id.tv_yhxy).clickDelay {
                    startActivity(
                        Intent(requireContext(), WebViewActivity::class.java).apply {
                            putExtra(
                                "url",
                                "http://dashboard.example/service?appId=YOUR_APP_ID&aliasCode=" + AppInfo.getChannel()
                            )
                        }
                    )
                }
                mDataBinding.root.findViewById<View>(R.id.tv_yszc).clickDelay {
                    startActivity(
                        Intent(requireContext(), WebViewActivity::class.java).apply {
                            putExtra(
                                "url",
                                "http://dashboard.example/policy?appId=YOUR_APP_ID&aliasCode=" + AppInfo.getChannel()
                            )
                        }
                    )
                }
            }

            isFlagW() -> {
                initUserViews()
                // Visibility follows the login state only at setup. Afterwards it is changed only
                // by the logoff and logout callbacks below, which hide both views.
                if (UserSession.isLogin()) {
                    getView()?.findViewById<View>(R.id.tv_yhzx)?.visibility = View.VISIBLE
                    getView()?.findViewById<View>(R.id.tv_exit)?.visibility = View.VISIBLE
                } else {
                    getView()?.findViewById<View>(R.id.tv_yhzx)?.visibility = View.INVISIBLE
                    getView()?.findViewById<View>(R.id.tv_exit)?.visibility = View.GONE
                }
                getView()?.findViewById<View>(R.id.tv_yhzx)?.clickDelay {
                    // After a confirmed logoff, the same hidden state is applied as for a
                    // logged-out user at setup.
                    DialogFactory.showLogoffDialog(requireContext()) {
                        getView()?.findViewById<View>(R.id.tv_yhzx)?.visibility =
                            View.INVISIBLE
                        getView()?.findViewById<View>(R.id.tv_exit)?.visibility = View.GONE
                    }
                }
                getView()?.findViewById<View>(R.id.tv_yjfk)?.setOnClickListener {
                    this.onFeedbackClick3(it)
                }
                getView()?.findViewById<View>(R.id.tv_gywm)?.setOnClickListener {
                    this.onAboutClick3(it)
                }
                getView()?.findViewById<View>(R.id.tv_xz)?.setOnClickListener {
                    this.onDownloadRingClick2(it)
                }
                getView()?.findViewById<View>(R.id.tv_ct)?.setOnClickListener {
                    this.onRecentlyRingTileClick2(it)
                }
                getView()?.findViewById<View>(R.id.tv_wdsc)?.setOnClickListener {
                    this.onFavoriteClick3(it)
                }
                getView()?.findViewById<View>(R.id.tv_lxkf)?.setOnClickListener {
                    this.onShowDialogClick(it)
                }
                getView()?.findViewById<View>(R.id.tv_grxx)?.setOnClickListener {
                    this.onPersonClick(it)
                }
                getView()?.findViewById<View>(R.id.tv_qsnms)?.clickDelay {
                    TeenageActivity.launcher.start(requireActivity())
                }
                getView()?.findViewById<View>(R.id.tv_exit)?.clickDelay {
                    DialogFactory.showLogoutDialog(requireActivity()) {
                        getView()?.findViewById<View>(R.id.tv_yhzx)?.visibility =
                            View.INVISIBLE
                        getView()?.findViewById<View>(R.id.tv_exit)?.visibility = View.GONE
                    }
                }
            }

            isFlagR() -> {
                initUserViews()
                getView()?.findViewById<View>(R.id.rl_teenage)?.setOnClickListener {
                    this.onTeenageClick(it)
                }
                getView()?.findViewById<View>(R.id.rl_timed_stop)?.setOnClickListener {
                    this.onSetTimerClick2(it)
                }
                getView()?.findViewById<View>(R.id.rl_contact_us)?.setOnClickListener {
                    this.onShowInfoDialogClick(it)
                }
                getView()?.findViewById<View>(R.id.rl_feedback)?.setOnClickListener {
                    this.onFeedbackTileClick(it)
                }
                getView()?.findViewById<View>(R.id.rl_about)?.setOnClickListener {
                    this.onAboutTileClick(it)
                }
                getView()?.findViewById<View>(R.id.rl_zhsz)?.setOnClickListener {
                    this.onReloadClick(it)
                }
            }

            isFlagA() -> {
                // replace, unlike add, keeps a single child in flCountdown even if initView runs
                // again on the same child manager.
                getChildFragmentManager().beginTransaction().replace(
                    R.id.flCountdown, CountdownFragment.newInstance()
                ).commit()
                getView()?.findViewById<View>(R.id.ivMineFjzh)?.setOnClickListener {
                    this.onTemperatureClick(it)
                }
                getView()?.findViewById<View>(R.id.ivMineWdzh)?.setOnClickListener {
                    this.onLengthClick(it)
                }
                getView()?.findViewById<View>(R.id.ivMineCdzh)?.setOnClickListener {
                    this.onLoanClick(it)
                }
                getView()?.findViewById<View>(R.id.rl_about)?.clickDelay {
                    startActivity(Intent(requireContext(), AboutActivity::class.java))
                }
            }

            isFlagM() || isFlagX() -> {
                initUserViews()
                getView()?.findViewById<View>(R.id.llLocal)?.clickDelay {
                    // onLocalClick runs only through checkPermission's callback.
                    checkPermission {
                        onLocalClick(this)
                    }
                }
            }

            isFlagT() -> {
                // Non-null lookups: this variant's layout must contain all of these ids.
                mDataBinding.root.findViewById<View>(R.id.tv_mortgage).setOnClickListener { onLoanClick2(it) }
                mDataBinding.root.findViewById<View>(R.id.tv_conversion).setOnClickListener { onCurrencyClick(it) }
                mDataBinding.root.findViewById<View>(R.id.today_gas).setOnClickListener { onGasPriceClick(it) }
                mDataBinding.root.findViewById<View>(R.id.but_my_bell).clickDelay {
                    MyBillActivity.start(requireActivity())
                }
                mDataBinding.root.findViewById<View>(R.id.but_locality_bell).clickDelay {
                    LocalityBillActivity.start(requireActivity())
                }
            }

            isFlagF() -> {
                getChildFragmentManager().beginTransaction().replace(
                    R.id.flCountdown, DataCountFragment.newInstance(null)
                ).commit()
                getView()?.findViewById<View>(R.id.ivMineCdzh)?.setOnClickListener(::onGasPriceClick2)
                getView()?.findViewById<View>(R.id.ivMineWdzh)?.setOnClickListener {
                    onMonetaryClick(it)
                }
            }

            isFlagB2() -> {
                getView()?.findViewById<View>(R.id.flCountdown)?.setOnClickListener {
                    onGregorianClick(it)
                }
                getView()?.findViewById<View>(R.id.ivMineCdzh)?.setOnClickListener {
                    onChemistryClick(it)
                }
                getView()?.findViewById<View>(R.id.ivMineWdzh)?.setOnClickListener {
                    onMathsClick(it)
                }
            }

            isFlagU() -> {
                getChildFragmentManager().beginTransaction().replace(
                    R.id.flCountdown, FestivalFragment.newInstance()
                ).commit()
                getView()?.findViewById<View>(R.id.ivMineCdzh)?.setOnClickListener {
                    onWebUtilClick(it)
                }
                getView()?.findViewById<View>(R.id.ivMineWdzh)?.setOnClickListener {
                    onWebUtilTabClick(it)
                }
            }

            isFlagD2() -> {
                getView()?.findViewById<View>(R.id.ll_random_number)?.setOnClickListener {
                    this.onRandomNumberClick(it)
                }
                getView()?.findViewById<View>(R.id.ll_calendar)?.setOnClickListener {
                    this.onCalendarClick(it)
                }
                // This container id comes from the base module's R, not the app's R.
                getChildFragmentManager().beginTransaction().replace(
                    com.welveno.base.R.id.ll_history, TodayHistoryFragment.newInstance(
                        null, R.layout.item_history_today_ringelves1_layout
                    )
                ).commit()
            }

            isFlagE() -> {
                getView()?.findViewById<View>(R.id.ivMineCdzh)?.setOnClickListener {
                    this.onGasPriceClick3(it)
                }
                getView()?.findViewById<View>(R.id.ivMineJryj)?.setOnClickListener {
                    this.onMonetaryClick2(it)
                }
                getView()?.findViewById<View>(R.id.ivMineWdzh)?.setOnClickListener {
                    this.onMonetaryClick3(it)
                }
            }

            isFlagO() -> {
                getChildFragmentManager().beginTransaction().replace(
                    R.id.flCountdown, FestivalFragment.newInstance()
                ).commit()
                getView()?.findViewById<View>(R.id.tv_device_info)?.setOnClickListener {
                    this.onDeviceInfoClick(it)
                }
                getView()?.findViewById<View>(R.id.tv_char_produce)?.setOnClickListener {
                    this.onPasswordGenerationClick(it)
                }
                getView()?.findViewById<View>(R.id.tv_tradition_color)?.setOnClickListener {
                    this.onChineseTraditionColorClick(it)
                }
            }

            isFlagQ() -> {
                // The first argument is the title shown by the fragment; null is passed for its
                // second argument.
                getChildFragmentManager().beginTransaction().replace(
                    R.id.flCountdown, TrafficRestrictionFragment.newInstance(
                        "车辆限行", null
                    )
                ).commit()
                getView()?.findViewById<View>(R.id.ivMineCdzh)?.setOnClickListener {
                    this.onBmiClick(it)
                }
                getView()?.findViewById<View>(R.id.ivMineJryj)?.setOnClickListener {
                    this.onPhysicsFormulaClick(it)
                }
            }

            isFlagC() -> {
                getChildFragmentManager().beginTransaction().replace(
                    R.id.flCountdown, EncouragementFragment.newInstance(null)
                ).commit()
                getView()?.findViewById<View>(R.id.ll_yfzp)?.setOnClickListener {
                    this.onFraudGuideClick(it)
                }
                getView()?.findViewById<View>(R.id.ll_wlgs)?.setOnClickListener {
                    this.onWorldTimeClick(it)
                }
            }

            isFlagZ() -> {
                getView()?.findViewById<View>(R.id.tv_my_ring)?.clickDelay {
                    startActivity(Intent(requireContext(), MyBillActivity::class.java))
                }
                getChildFragmentManager().beginTransaction().replace(
                    R.id.flCountdown, DataCountFragment.newInstance(null)
                ).commit()
            }

            isFlagS() -> {
                getChildFragmentManager().beginTransaction().replace(
                    R.id.flCountdown, CountdownFragment.newInstance()
                ).commit()
                mDataBinding.root.findViewById<View>(R.id.rl_about).clickDelay {
                    startActivity(Intent(requireContext(), AboutActivity::class.java))
                }
                mDataBinding.root.findViewById<View>(R.id.rl_feedback).clickDelay {
                    startActivity(Intent(requireContext(), FeedbackActivity::class.java))
                }
            }

            isFlagG() -> {
                getView()?.findViewById<View>(R.id.ll_smsc)?.setOnClickListener { this.onSmscClick(it) }
                getView()?.findViewById<View>(R.id.ll_chinese_change)?.setOnClickListener {
                    this.onMonetaryUnitClick(
                        it
                    )
                }
            }

            isFlagCapC() -> {
                initUserViews()
                mDataBinding.root.findViewById<View>(R.id.ll_usually).clickDelay {
                    startActivity(Intent(requireContext(), UsuallyRingActivity::class.java))
                }
            }

            isFlagJ() -> {
                initUserViews()
                // Three static banners built from local drawables. The string fields are empty, so
                // a click handler should not rely on them.
                val bannerList = mutableListOf<BannerModel>().apply {
                    add(
                        BannerModel("", "", "", R.drawable.ic_mine_banner1)
                    )
                    add(
                        BannerModel("", "", "", R.drawable.ic_mine_banner2)
                    )
                    add(
                        BannerModel("", "", "", R.drawable.ic_mine_banner3)
                    )
                }
                val myBannerImageAdapter = MyBannerImageAdapter(bannerList)
                mDataBinding.root.findViewById<Banner<BannerModel, MyBannerImageAdapter>>(
                    R.id.banner
                ).setAdapter(myBannerImageAdapter)
                // The listener receives the clicked BannerModel and its index in bannerList.
                myBannerImageAdapter.setOnBannerListener { data, position -> onBannerClick(data, position) }
                mDataBinding.root.findViewById<View>(R.id.ll_usually).clickDelay {
                    startActivity(Intent(requireContext(), UsuallyRingActivity::class.java))
                }
                mDataBinding.root.findViewById<View>(R.id.ll_kefu).clickDelay {
                    // This cast throws if the host is not MainActivity.
                    CustomerServiceDialog(requireContext() as MainActivity).show()
                }
                mDataBinding.root.findViewById<View>(R.id.ll_feedback).clickDelay {
                    startActivity(Intent(requireContext(), FeedbackActivity::class.java))
                }
                mDataBinding.root.findViewById<View>(R.id.ll_user_license).clickDelay {
                    startActivity(
                        Intent(requireContext(), WebViewActivity::class.java).apply {
                            putExtra(
                                "url",
                                "http://dashboard.example/service?appId=YOUR_APP_ID&aliasCode=" + AppInfo.getChannel()
                            )
                        }
                    )
                }
                mDataBinding.root.findViewById<View>(R.id.ll_user_private).clickDelay {
                    startActivity(
                        Intent(requireContext(), WebViewActivity::class.java).apply {
                            putExtra(
                                "url",
                                "http://dashboard.example/policy?appId=YOUR_APP_ID&aliasCode=" + AppInfo.getChannel()
                            )
                        }
                    )
                }
                mDataBinding.root.findViewById<View>(R.id.ll_about).clickDelay {
                    startActivity(Intent(requireContext(), AboutActivity::class.java))
                }
                getView()?.findViewById<View>(R.id.tv_vip_text_desc)?.clickDelay {
                    if (UserSession.isLogin()) {
                        startActivity(Intent(requireContext(), VipActivity::class.java))
                    } else {
                        startActivity(Intent(requireContext(), LoginActivity::class.java))
                    }
                }
            }

            isFlagK() -> {
                initUserViews()
                mDataBinding.x.clickDelay {
                    startActivity(Intent(requireContext(), MyBillActivity::class.java))
                }
                // Unlike the other variants, fv results here are dereferenced without a null
                // check.
                fv<View>(R.id.cl_teenager_model).clickDelay {
                    TeenageActivity.launcher.start(requireContext())
                }
                fv<View>(R.id.ll_kefu).clickDelay {
                    // StubActivity is given the fragment class name, which it hosts.
                    StubActivity.start(requireContext(), ContactUsFragment::class.java.name)
                }
                fv<View>(R.id.ll_feedback).clickDelay {
                    startActivity(Intent(requireContext(), FeedbackActivity::class.java))
                }
                fv<View>(R.id.ll_user_private).clickDelay {
                    startActivity(
                        Intent(requireContext(), WebViewActivity::class.java).apply {
                            putExtra(
                                "url",
                                "http://dashboard.example/policy?appId=YOUR_APP_ID&aliasCode=" + AppInfo.getChannel()
                            )
                        }
                    )
                }
                fv<View>(R.id.ll_user_license).clickDelay {
                    startActivity(
                        Intent(requireContext(), WebViewActivity::class.java).apply {
                            putExtra(
                                "url",
                                "http://dashboard.example/service?appId=YOUR_APP_ID&aliasCode=" + AppInfo.getChannel()
                            )
                        }
                    )
                }
                fv<View>(R.id.ll_about).clickDelay {
                    val dialog = AboutUsDialog()
                    dialog.showDialog(childFragmentManager)
                }
                // After a confirmed logoff or logout, the VIP label becomes INVISIBLE, so it keeps
                // its layout space.
                fv<View>(R.id.ll_logoff).clickDelay {
                    val dialog = LogoffNewDialog()
                    dialog.setOnConfirmListener {
                        fv<View>(R.id.tv_vip_type).visibility = View.INVISIBLE
                    }
                    dialog.showDialog(childFragmentManager)
                }
                fv<View>(R.id.ll_logout).clickDelay {
                    val dialog = LogoutNewDialog()
                    dialog.setOnConfirmListener {
                        fv<View>(R.id.tv_vip_type).visibility = View.INVISIBLE
                    }
                    dialog.showDialog(childFragmentManager)
                }
            }
        }
    }
}
