/*
 * Drives the profile tab for many build variants from one fragment. initView picks the status-bar
 * styling. It fills the fragments and tabViews lists that feed ViewPager2Adapter and the page
 * callback, then wires one variant's click targets. initDataObserver binds view-model LiveData to
 * counter texts and to updateVipDisplay, which rewrites the member header from UserSession.
 * onResume refreshes login-dependent labels and the avatar and asks the view model to reload,
 * while EventBus events show or hide the feed ad container. playerViewModel is assigned in
 * initView and read in initDataObserver, so initView has to run first.
 */
package com.welveno.ringelves.ui.mine.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.util.LoadingUtils
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.databinding.FragmentMineBinding
import com.welveno.ringelves.repository.bean.BannerModel
import com.welveno.ringelves.teenage.TeenageListener
import com.welveno.ringelves.ui.login.activity.LoginActivity
import com.welveno.ringelves.ui.login.activity.SmsLoginActivity
import com.welveno.ringelves.ui.main.MainViewModel
import com.welveno.ringelves.ui.mine.activity.AboutActivity
import com.welveno.ringelves.ui.mine.activity.DownloadRingActivity
import com.welveno.ringelves.ui.mine.activity.FavoriteActivity
import com.welveno.ringelves.ui.mine.activity.FeedbackActivity
import com.welveno.ringelves.ui.mine.activity.PersonActivity
import com.welveno.ringelves.ui.mine.activity.RecentlyRingActivity
import com.welveno.ringelves.ui.mine.activity.SetActivity
import com.welveno.ringelves.ui.mine.activity.VipActivity
import com.welveno.ringelves.ui.mine.viewmodel.LocalRingFragmentViewModel
import com.welveno.ringelves.ui.mine.viewmodel.MineFragmentViewModel
import com.welveno.ringelves.ui.play.dialog.SetTimerDialog
import com.welveno.tools.activity.BMILibActivity
import com.welveno.tools.activity.ChineseTraditionColorActivity
import com.welveno.tools.activity.DeviceDetailsActivity
import com.welveno.tools.activity.DurationCalculationActivity
import com.welveno.tools.activity.FraudGuideActivity
import com.welveno.tools.activity.IpActivity
import com.welveno.tools.activity.MonetaryUnitActivity
import com.welveno.tools.activity.PasswordGenerationActivity
import com.welveno.tools.activity.PhysicsFormulaQueryActivity
import com.welveno.tools.model.CheckEnum
import com.ddx.coolmusic.R
import org.greenrobot.eventbus.EventBus
import snow.player.lifecycle.PlayerViewModel
import unnamed.CustomerServiceDialog
import unnamed.DialogFactory
import unnamed.UserSession
import unnamed.isFlagK
import unnamed.isFlagR
import unnamed.isFlagUpperB
import unnamed.isFlagUpperD
import unnamed.isFlagV
import unnamed.isFlagW
import unnamed.isFlagX
import android.content.res.Configuration
import android.os.SystemClock
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.allen.library.shape.ShapeLinearLayout
import com.allen.library.shape.ShapeTextView
import com.gyf.immersionbar.ImmersionBar
import com.welveno.ad.SQAdManager
import com.welveno.base.config.AppInfo
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.dialog.LogoffNewDialog
import com.welveno.ringelves.dialog.LogoutNewDialog
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.event.RemoveAdStartFeed
import com.welveno.ringelves.event.ToHomeFragmentEvent
import com.welveno.ringelves.teenage.TeenageActivity
import com.welveno.ringelves.teenage.TeenageModeController
import com.welveno.ringelves.ui.StubActivity
import com.welveno.ringelves.ui.main.MainActivity
import com.welveno.ringelves.ui.mine.activity.AccountSetActivity
import com.welveno.ringelves.ui.mine.activity.CurrentRingActivity
import com.welveno.ringelves.ui.mine.activity.LocalMusicActivity
import com.welveno.ringelves.ui.mine.activity.LocalityBillActivity
import com.welveno.ringelves.ui.mine.activity.MyBillActivity
import com.welveno.ringelves.ui.mine.activity.NewLoanActivity
import com.welveno.ringelves.ui.mine.activity.UsuallyRingActivity
import com.welveno.ringelves.ui.mine.adapter.MyBannerImageAdapter
import com.welveno.ringelves.ui.mine.dialog.AboutUsDialog
import com.welveno.ringelves.ui.web.WebViewActivity
import com.welveno.tools.activity.AreaConversionActivity
import com.welveno.tools.activity.ChemistryFormulaQueryActivity
import com.welveno.tools.activity.CurrencyLibActivity
import com.welveno.tools.activity.GregorianToDataActivity
import com.welveno.tools.activity.JokeActivity
import com.welveno.tools.activity.MathsFormulaQueryActivity
import com.welveno.tools.activity.RandomNumberActivity
import com.welveno.tools.activity.TodayGasPriceLibActivity
import com.welveno.tools.activity.TranslateLibActivity
import com.welveno.tools.activity.UnitConvertActivity
import com.welveno.tools.activity.VolumeConversionActivity
import com.welveno.tools.activity.WebUtilLibActivity
import com.welveno.tools.activity.WorldTimeActivity
import com.welveno.tools.fragment.CountdownFragment
import com.welveno.tools.fragment.DataCountFragment
import com.welveno.tools.fragment.EncouragementFragment
import com.welveno.tools.fragment.FestivalFragment
import com.welveno.tools.fragment.TodayHistoryFragment
import com.welveno.tools.fragment.TrafficRestrictionFragment
import com.welveno.tools.util.clickDelay
import com.youth.banner.Banner
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppFlags
import unnamed.ChannelFlagsKt
import unnamed.DateUtils
import unnamed.DensityUtil
import unnamed.EventPoster
import unnamed.PermissionHelper
import unnamed.PlayerBinder
import unnamed.TextStyleUtil
import unnamed.formatDate
import unnamed.gone
import unnamed.hide
import unnamed.invisible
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
import unnamed.isFlagL
import unnamed.isFlagM
import unnamed.isFlagN
import unnamed.isFlagO
import unnamed.isFlagP
import unnamed.isFlagQ
import unnamed.isFlagS
import unnamed.isFlagT
import unnamed.isFlagU
import unnamed.isFlagUpperC
import unnamed.isFlagZ
import unnamed.isFlavorEagerFeed
import unnamed.isFlavorExtraInfo
import unnamed.isFlavorHeadAvatar
import unnamed.isFlavorKf
import unnamed.isFlavorLocalRing
import unnamed.isFlavorLsk1
import unnamed.isFlavorLsk2
import unnamed.isFlavorLsk3
import unnamed.isFlavorRefreshCache
import unnamed.isFlavorTeenageMode
import unnamed.isFlavorZy
import unnamed.parseHexColor
import unnamed.setOnClick
import unnamed.show
import unnamed.toColor
import unnamed.visible

/**
 * Profile ("mine") tab. The view model drives member info, the avatar and the ad-free banner, and
 * onChange re-requests member data when the TeenageListener callback fires.
 *
 * Screen fragment that also implements TeenageListener. The VIP header is redrawn entirely from
 * UserSession and the ChannelFlagsKt style checks.
 *
 * Hosts the "mine" screen for many build variants, choosing one layout behaviour per variant
 * through the isFlag checks. It also listens for teenage-mode changes through TeenageListener,
 * which is registered only in the isFlagR variant.
 *
 * 个人中心
 */
class MineFragment : BaseLazyFragment<MineFragmentViewModel, FragmentMineBinding>(), TeenageListener {

    companion object {
        /**
         * Takes no arguments and sets no Bundle, so a new instance carries no state; everything
         * the screen shows is read from UserSession, the view models and the variant checks once
         * the view exists.
         */
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    /**
     * Assigned in initView from a fragment-scoped ViewModelProvider and then bound through
     * PlayerBinder. initDataObserver observes sleepTimerStarted and playingMusicItem on it.
     * Reading it before that assignment throws UninitializedPropertyAccessException, which is why
     * the assignment has to come before any observer setup that touches it.
     */
    private lateinit var playerViewModel: PlayerViewModel
    /**
     * Holds the teenage-mode switch state despite its name. initView sets it from
     * TeenageModeController.isEnabled() for isFlagR, setSwitchChecked overwrites it for
     * isFlavorLsk3, and both copy it straight into the sw_qsnms switch.
     */
    private var hasLoaded = false
    /**
     * Stays null until initView builds it, which happens only after the fragments list has been
     * filled for the current variant.
     */
    private var pagerAdapter: ViewPager2Adapter? = null
    /**
     * Page index last reported by onPageSelected, starting at 0 before any page change. initTime
     * uses it to hide or show the tab strip, and onRingBillActionClick uses it to decide whether
     * the first page may handle the action.
     */
    private var currentTabIndex = 0
    /**
     * Assigned only in initView and only for the isFlagM variant. The lookup goes through view?,
     * so it stays null when the view is not yet created or the layout has no tvLocalNum.
     */
    private var currentTab: TextView? = null
    /**
     * Created on first use and scoped to this fragment, so it lives as long as the fragment does.
     * The public initView overload asks it for avatar and member data, onResume calls loadRings
     * through getLocalRingViewModel, and the isFlagM variant collects its localRingFlow.
     */
    private val localRingViewModel by lazy { ViewModelProvider(this@MineFragment)[LocalRingFragmentViewModel::class.java] }
    /**
     * Scoped to the host activity, so its memberInfo LiveData is the same instance the activity
     * and other fragments see. requireActivity() throws if the first access happens while the
     * fragment is detached.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    /**
     * Pager pages, filled once in initView: one MyRingBillFragment for isFlagM, isFlagP, isFlagB,
     * isFlagX and isFlagD, none for isFlagH, and MyRingBillFragment plus LocalRingFragment
     * otherwise. Whenever the list is non-empty, index 0 is a MyRingBillFragment.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Tab title views whose list index equals the page index they select. onPageSelected restyles
     * them and initView gives each an onTabClick listener. For isFlagX and isFlagD this list stays
     * empty while one page exists, so no title is restyled for those builds.
     */
    private val tabViews: MutableList<TextView> = mutableListOf()

    /**
     * Serves pages directly from the fragments list, which initView fills before the adapter is
     * attached. getItemCount is read again only when the pager is told the data changed, so
     * entries added later would need a notifyDataSetChanged call to appear.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this@MineFragment) {
        override fun createFragment(position: Int): Fragment {
            // position runs from 0 to fragments.size - 1 because getItemCount reports the list
            // size; with the two-page layout, 0 yields the ring bill page and 1 the local ring
            // page.
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    /**
     * Cleared by checkPermissionThen on its first request, so the storage explanation dialog is
     * shown at most once per fragment instance, even when the user denies and taps again.
     */
    private var isFirstLoad = true

    /**
     * Wraps storagePermissionDialog in a second Lazy. That property is declared further down, so
     * its delegate does not exist yet when the init block runs. Reading it inside the lambda
     * defers the read, and the dialog is built on the first use of loadingDialog, when an activity
     * is attached.
     */
    private lateinit var lazyLoadingDialog: Lazy<Dialog>
    private val loadingDialog: Dialog get() = lazyLoadingDialog.value
    init {
        // Only the lambda is stored here; no dialog is created and no activity is touched during
        // construction.
        lazyLoadingDialog = lazy { storagePermissionDialog }
    }

    private var currentIndex = 0

    private var currentTabText: TextView? = null

    /**
     * Evaluated once, on first access, then cached. If that first access happens before the view
     * exists, both entries are null and stay null for the life of the fragment, because the lazy
     * value is never recomputed.
     */
    private val lazyBillTabs by lazy {
        listOf<View?>(
            view?.findViewById<View>(R.id.iv_ring_bill), view?.findViewById<View>(R.id.iv_local_ring)
        )
    }

    /**
     * Same caching rule as lazyBillTabs: the three lookups run once, and any id missing from the
     * layout, or a read before the view is created, leaves a null entry in the list permanently.
     */
    private val lazyMenuItems by lazy {
        listOf<View?>(
            view?.findViewById<View>(R.id.ll_current),
            view?.findViewById<View>(R.id.ll_usually),
            view?.findViewById<View>(R.id.ll_kefu)
        )
    }

    private val lazyTabTitles by lazy {
        listOf<TextView>(mDataBinding.x, mDataBinding.u)
    }

    /**
     * Attaches three view-model observers with the fragment itself as lifecycle owner, so they
     * stop at destroy rather than when the view is torn down. Calling it twice attaches a second
     * observer to each stream.
     */
    fun observe() {
        mViewModel.memberInfo.observe(this) {
        }
        // Glide loads whatever value is emitted into avatar_image_view. The lookup result is
        // forced with !!, so this observer requires the view to exist and to contain that id
        // whenever a value arrives.
        mViewModel.userAvatar.observe(this) {
            // 加载头像
            val imageView = view?.findViewById<ImageView>(R.id.avatar_image_view)
            Glide.with(this).load(it).into(imageView!!)
        }
        mViewModel.profileBanner3.observe(this) {
            // Only state 1 makes constraintLayout3 visible. Any other state leaves its visibility
            // unchanged, so this observer can reveal the ad-free block but never hide it again.
            if (it.state == 1) {
                val view = view?.findViewById<ConstraintLayout>(R.id.constraintLayout3)
                view?.visibility = View.VISIBLE
            }
        }
    }

    fun useFitSystem(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    fun getLoadFor(): String {
        return ""
    }

    fun initView(view: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        // A logged-in user gets avatar and member requests. A logged-out user gets requests only
        // when isV20() holds, and isV20() is declared to return false, so in practice nothing is
        // requested while logged out.
        if (UserSession.isLoggedIn()) {
            localRingViewModel.getUserAvatar()
            localRingViewModel.getMember()
        } else{
            if (isV20()) {
                localRingViewModel.requestLocalRingBill()
                localRingViewModel.getMember()
            }
        }

        // getCurrentNightMode masks uiMode with UI_MODE_NIGHT_MASK, so the comparison ignores the
        // other bits packed into uiMode, such as the device type bits.
        if (getCurrentNightMode() == UI_MODE_NIGHT_YES) { // 夜间模式
            // getChildAt(0) 必须是沉浸式 ConstraintLayout
            val sets = arrayOf(
                R.id.avatarConstraintLayout,        // "个人信息"背景
                R.id.constraintLayout3,           // 免广告模块背景
                R.id.constraintLayout2,            // 功能区背景
                R.id.constraintLayout22,           // 我的铃单背景
            )
            // Each listed section gets a new rounded GradientDrawable. The last entry,
            // constraintLayout22 at index 3 of the four, gets a transparent fill and no stroke.
            // The other three get the transparent color resource and a 2 px stroke, which keeps
            // only their outline visible.
            for (idx in sets.indices) {
                // findViewById returns null for an id missing under child 0, and setting
                // background on that null throws. All four ids must therefore live inside that
                // child.
                val layout = getChildAt(0).findViewById<ConstraintLayout>(sets[idx])
                val bgDrawable = GradientDrawable().apply {
                    // Converts 15 dp to pixels through the display density: at density 3.0 the
                    // radius is 45 px, at 2.75 it is 41.25 px.
                    cornerRadius = convertDp2Px(15f)
                    if (idx == sets.size - 1) {
                        setColor(Color.TRANSPARENT)
                    } else {
                        setColor(R.color.transparent.getColor())
                        setStroke(2, Color.parseColor("#282829"))
                    }
                }
                layout.background = bgDrawable
            }
        }
        // The five checks on the left are private functions that return false, so the else branch
        // is taken. That branch also depends on isV20(), which is false, so constraintLayout3
        // keeps the visibility from its layout and from the profileBanner3 observer.
        if (isSgPi() || isT20() || (isSg20() || isFlagClick() || isFlagClk())) {
            binding.constraintLayout3.visibility = View.GONE
        } else {
            if (isV20() && !isFlagU()) {
                binding.constraintLayout3.visibility = View.GONE
            }
        }

        binding.ivSet.setOnClick {
            startActivity(Intent(requireContext(), SetActivity::class.java))
        }


        // Opens the member screen with a fixed source string as its second argument; the tap does
        // not depend on login state.
        binding.constraintLayout.setOnClickListener {
            MemberActivity.startActivity(requireContext(), "MineFragment个人会员")
        }
        // In the isFlagR variant a tap on the name does nothing; every other variant goes to
        // openPersonOrLogin, the same target as the avatar taps below.
        binding.tvName.setOnAvoidFastClick {
            if (!isFlagR()) {
                openPersonOrLogin()
            }
        }
        binding.tvBindPhone.setOnAvoidFastClick {
            PersonActivity.startActivity(requireContext(), "PersonActivity个人信息")
        }

        binding.avatarConstraintLayout.setOnClick {
            openPersonOrLogin()
        }
        binding.ivAvatarImageView.setOnClick {
            openPersonOrLogin()
        }


        // Routes each listed view to onClick, which chooses the action by comparing view identity.
        // A view added here without a matching branch in onClick does nothing when tapped.
        setOnClickListener(
            binding.phone,
            binding.ip,
            binding.bmi,
            binding.word,
            binding.number,
            binding.tvChange,
            binding.clHistory,
            binding.fanqian,
            binding.tvFavorite,
            binding.wulixgs,
            binding.tvDownload,
            binding.data,
            binding.timing,
            binding.currency,
            binding.shareDialog,
            binding.llFeedback,
            binding.tvAbout,
            binding.cl5,
            binding.tvClearCache,
            binding.avatarImageView,
            binding.tvTiyan,
            )
        binding.refreshLayout.setEnableOverScrollDrag(false)
    }

    /**
     * Passes the current weekday to mbsr, then marks attendance only when the stored login
     * timestamp falls on today; otherwise attendance is left as the view already had it.
     */
    private fun initCurrentWeek() {
        binding.mbsr.setSignCurrentWeek(ExtendFunctions.getDayWeeK())
        if (DateUtils.isToday(UserSave.getLoginTimestamp())) {
            binding.mbsr.setIsAttendance(true)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initTime(day: Int) {
        // Chooses header visibility and a placeholder user name by day value: 1, 17, 20, 30 or
        // anything else. Under the isFlagI, isFlagN or isT20 checks, day 20 makes the header views
        // visible while every other value hides them, so calling 20 after, say, 17 reverses the
        // hiding.
        when (day) {
            1 -> {
                // Two setSignCurrentWeek calls run back to back with different values, so whatever
                // mbsr keeps from the first call is followed by the second.
                binding.mbsr.setSignCurrentWeek(ExtendFunctions.getDayWeeK())
                binding.mbsr.setSignCurrentWeek(ExtendFunctions.getWeeK())
                if ((DownloadRingUtils.isFlagI() || DownloadRingUtils.isFlagN() || isT20())) {
                    binding.avatarConstraintLayoutClk.isVisible = false
                    binding.avatarConstraintLayout.isVisible = false
                    binding.mbsr.isVisible = false
                }
            }
            17 -> {
                if ((DownloadRingUtils.isFlagI() || DownloadRingUtils.isFlagN() || isT20())) {
                    binding.avatarConstraintLayoutClk.isVisible = false
                    binding.avatarConstraintLayout.isVisible = false
                }
                binding.tvName.text = "用户1000000000001"
            }
            30 -> {
                if ((DownloadRingUtils.isFlagI() || DownloadRingUtils.isFlagN() || isT20())) {
                    binding.avatarConstraintLayoutClk.isVisible = false
                    binding.mbsr.isVisible = false
                    binding.avatarConstraintLayout.isVisible = false
                }

                binding.tvName.text = "用户1000000000002"
            }
            20 -> {
                if ((DownloadRingUtils.isFlagI() || DownloadRingUtils.isFlagN() || isT20())) {
                    binding.avatarConstraintLayoutClk.isVisible = true
                    binding.avatarConstraintLayout.isVisible = true
                    binding.mbsr.isVisible = true
                }
                binding.tvName.text = "用户1000000000003"
                binding.tvVipTitle.text = "派通会员  ●"

                // currentTabIndex starts at 0 and only onPageSelected changes it, so the tab
                // strip, pager and labels are hidden for pages 0 and 1 and shown only when page
                // index 2 or higher is current. Day 20 before any page change therefore hides
                // them.
                if (currentTabIndex == 1 || currentTabIndex == 0) {
                    binding.tabLayout.getTabLayout().visibility = View.GONE
                    binding.viewpager.visibility = View.GONE
                    binding.tv0.visibility = View.GONE
                    binding.tv1.visibility = View.GONE
                    binding.v0.visibility = View.GONE
                    binding.v1.visibility = View.GONE
                } else {
                    binding.tabLayout.getTabLayout().visibility = View.VISIBLE
                    binding.viewpager.visibility = View.VISIBLE
                    binding.tv0.visibility = View.VISIBLE
                    binding.tv1.visibility = View.VISIBLE
                    binding.v0.visibility = View.VISIBLE
                    binding.v1.visibility = View.VISIBLE
                }
            }
            else -> {
                if ((DownloadRingUtils.isFlagI() || DownloadRingUtils.isFlagN() || isT20())) {
                    binding.avatarConstraintLayoutClk.isVisible = false
                    binding.mbsr.isVisible = false
                    binding.avatarConstraintLayout.isVisible = false
                }
                binding.tvName.text = "用户1000000000004"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun onClick(v: View) {
        // Matches v by identity against binding views, so only views registered through the vararg
        // setOnClickListener reach a branch; any other view falls through the when with no action.
        when (v) {
            binding.tvDownload -> onDownloadClick(v)
            binding.phone -> onDeviceInfoClick(v)
            binding.ip -> onIpClick(v)
            binding.data -> onDurationCalculationClick(v)
            binding.fanqian -> onFraudGuideClick(v)
            binding.bmi -> onBmiClick(v)
            binding.wulixgs -> onPhysicsFormulaClick(v)
            binding.tvTiyan -> {
                // Shows the drawer dialog with parentFragmentManager, the manager that holds this
                // fragment, rather than childFragmentManager.
                HomeDrawerDialog(requireContext(), parentFragmentManager).show()
            }
            binding.clHistory -> onRecentlyRingClick(v)
            binding.tvFavorite -> onFavoriteClick(v)
            binding.timing -> onSetTimerClick(v)
            binding.currency -> onMonetaryUnitClick(v)
            binding.word -> onPasswordGenerationClick(v)
            binding.number -> onChineseTraditionColorClick(v)
            binding.tvAbout -> onAboutClick(v)
            binding.cl5 -> onEmptyClick(v)
            binding.tvChange -> onLoginClick(v)
            binding.tvClearCache -> onClearCacheClick(v)
            binding.llFeedback -> onFeedbackClick(v)
            binding.shareDialog -> onShareDialogClick(v)
            binding.avatarImageView -> onAvatarClick(v)
        }
    }

    /**
     * Built once, on first access, and cached. The cast requires the host activity to be an
     * AppCompatActivity, and activity is null before attach, so the first access must happen while
     * the fragment is attached.
     */
    private val storagePermissionDialog: Dialog by lazy {
        DialogFactory.showPermissionTipFragmentDialog(
            "存储权限使用说明：",
            "为您展示本地铃声",
            activity as AppCompatActivity,
        )
    }

    /**
     * 下载
     */
    private fun onDownloadClick(v: View) {
        startActivity(Intent(requireContext(), DownloadRingActivity::class.java))
    }

    /**
     * 查看设备信息
     */
    private fun onDeviceInfoClick(v: View) {
        DeviceDetailsActivity.startActivity(requireContext(), "设备信息", 0)
    }

    /**
     * 密码生成器
     */
    private fun onPasswordGenerationClick(v: View) {
        PasswordGenerationActivity.startActivity(requireContext(), null)
    }

    /**
     * IP简介
     */
    private fun onIpClick(v: View) {
        IpActivity.startActivity(requireContext(), CheckEnum.PHONE, null, true)
    }

    /**
     * 年月日计算器
     */
    private fun onDurationCalculationClick(v: View) {
        DurationCalculationActivity.startActivity(requireContext(), null)
    }

    /**
     * BMI健康计算器
     */
    private fun onBmiClick(v: View) {
        BMILibActivity.startActivity(requireContext(), null, 0, true)
    }

    /**
     * 物理公式查询
     */
    private fun onPhysicsFormulaClick(v: View) {
        PhysicsFormulaQueryActivity.startActivity(requireContext(), null, 0, true)
    }

    /**
     * 防电信网络诈骗指南
     */
    private fun onFraudGuideClick(v: View) {
        FraudGuideActivity.startActivity(requireContext(), null, true)
    }

    /**
     * 中国传统色
     */
    private fun onChineseTraditionColorClick(v: View) {
        ChineseTraditionColorActivity.startActivity(requireContext(), null)
    }

    /**
     * 货币单位换算
     */
    private fun onMonetaryUnitClick(v: View) {
        MonetaryUnitActivity.startActivity(requireContext(), null, 0)
    }

    /**
     * 定时关闭
     */
    private fun onSetTimerClick(v: View) {
        val dialog = SetTimerDialog()
        // Shown on the activity's supportFragmentManager with the class simple name as tag, so it
        // outlives this fragment's child manager. Each tap creates a fresh SetTimerDialog.
        dialog.show(
            requireActivity().supportFragmentManager,
            SetTimerDialog::class.java.simpleName
        )
    }

    /**
     * 最近铃声
     */
    private fun onRecentlyRingClick(v: View) {
        startActivity(Intent(requireContext(), RecentlyRingActivity::class.java))
    }

    /**
     * 收藏
     */
    private fun onFavoriteClick(v: View) {
        startActivity(Intent(requireContext(), FavoriteActivity::class.java))
    }

    /**
     * 清除缓存
     */
    private fun onClearCacheClick(v: View) {
        // A logged-out user is sent to LoginActivity instead. Otherwise a loading dialog opens,
        // with wording chosen by isFlagUpperB.
        if (!UserSession.isLoggedIn()) {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        } else {
            val msgId = if (isFlagUpperB()) {
                "正在清空缓存"
            } else {
                "正在清除缓存"
            }
            LoadingUtils.showLoadingDialog(requireContext(), msgId)

            // 2 秒后关闭Loading框
            view?.findViewById<View>(R.id.tv_qkhc)?.postDelayed({
                // The close is posted on tv_qkhc with a 2000 ms delay, so closing the loading
                // dialog and showing the toast depend on that view being present; when the lookup
                // yields null, nothing is posted.
                onCacheClearFinished()
            }, 2000L)
        }
    }

    /**
     * 分享
     */

    private fun onShareDialogClick(v: View) {
        // 创建并显示 CustomerServiceDialog
        val customerServiceDialog = CustomerServiceDialog(
            requireActivity() as AppCompatActivity
        )
        customerServiceDialog.show() // 显示弹窗
    }

    /**
     * 跳转VIP
     */


    private fun onBannerClick(item: BannerModel, i: Int) {

        // The target depends only on login state; neither the tapped banner item nor its index
        // changes where the user goes.
        if (UserSession.isLoggedIn()) {
            startActivity(Intent(requireContext(), VipActivity::class.java))
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    /**
     * 意见反馈
     */
    private fun onFeedbackClick(v: View) {
        // Feedback requires a login: a logged-out user is sent to LoginActivity and
        // FeedbackActivity is not opened on that tap.
        if (!UserSession.isLoggedIn()) {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }else{
            startActivity(Intent(requireContext(), FeedbackActivity::class.java))
        }
    }

    /**
     * 设置
     */
    private fun onSettingsClick(v: View) {
        startActivity(Intent(requireContext(), SetActivity::class.java))

    }

    /**
     * 上传铃声时空点击
     */
    private fun onEmptyClick(v: View) {}

    /**
     * 关于我们
     */
    private fun onAboutClick(v: View) {
        startActivity(Intent(requireContext(), AboutActivity::class.java))

    }

    private fun onVipDownloadClick(v: View) {
        // Downloads require a login here, unlike onDownloadClick, which opens DownloadRingActivity
        // for any user.
        if (UserSession.isLoggedIn()) {
            startActivity(Intent(requireContext(), DownloadRingActivity::class.java))
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    /**
     * 当前为第一页且是铃单页时，交给铃单页处理
     */
    private fun onRingBillActionClick(v: View) {
        // Delegates only while page 0 is current and holds a MyRingBillFragment. fragments[0] is
        // read even when currentTabIndex is 0, so with an empty list, as in isFlagH, this throws
        // IndexOutOfBoundsException; the list must be non-empty before this runs.
        if (currentTabIndex == 0 && fragments[0] is MyRingBillFragment) {
            (fragments[0] as MyRingBillFragment).performTabAction()
        }
    }

    /**
     * 登录
     */
    private fun onLoginClick(v: View) {
        openPersonOrLogin()
    }

    private fun onAvatarClick(v: View) {
        openPersonOrLogin()
    }

    private fun onCacheClearFinished() {
        // Closes the loading dialog opened in onClearCacheClick and shows a short success toast;
        // it runs only through the delayed post.
        LoadingUtils.closeDialog()
        ToastUtil.showShort("清除成功")
    }

    /**
     * Logged in: opens PersonActivity unless isFlagV, isFlagUpperD, isFlagW or isFlagK holds, in
     * which case the tap does nothing. Logged out: isFlagX and isFlagK go to SmsLoginActivity,
     * every other variant to LoginActivity. Header, avatar, name and login taps all funnel here,
     * so a change affects all of them.
     */
    private fun openPersonOrLogin() {
        if (UserSession.isLoggedIn()) {
            if (!isFlagV() && !isFlagUpperD() && !isFlagW() && !isFlagK()) {
                startActivity(Intent(requireContext(), PersonActivity::class.java))
            }
        } else {
            if (isFlagX()) {
                startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
            } else if (isFlagK()) {
                startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }

        }
    }

    /**
     * Does nothing once the fragment is detached. fastClick drops calls within 500 ms of the last
     * accepted one, so a burst of changes leads to one getMember. The yes argument is not read;
     * the reloaded member data decides what is shown.
     */
    fun onChange(yes: Boolean) {
        if (!isAdded) return
        if (fastClick()) return
        mViewModel.getMember()
    }

    /**
     * 会员信息展示
     */
    private fun updateVipDisplay() {

        // Works in five blocks against UserSession: the description text plus per-style
        // visibilities, the vip-logo block, the ll_vip_text_bg color, the tv_vip_text text and
        // style, and the arrow icon. Only the first block hangs off the tv_vip_text_desc lookup,
        // so without that id it is skipped while the other four still run.
        getView()?.findViewById<TextView>(R.id.tv_vip_text_desc)?.let { vipTextDesc ->
            when (UserSession.isVip()) {
                false -> {
                    vipTextDesc.text = when {
                        ChannelFlagsKt.isGoOpenStyle() -> {
                            "去开通"
                        }

                        // The app name is read from a string resource and placed into the
                        // sentence, so the text follows whatever name that resource holds.
                        ChannelFlagsKt.isAppVipPrivilegeStyle() -> {
                            "开通${getString(com.qq.e.R.string.app_name)}会员，享专属特权"
                        }

                        ChannelFlagsKt.isVipUnitStyle() -> {
                            "立即开通享受所有特权"
                        }

                        ChannelFlagsKt.isVipStatusStyle() -> {
                            "成为会员获取更多权益"
                        }

                        ChannelFlagsKt.isSlashExpireDateStyle() -> {
                            "立即开通享受所有特权"
                        }

                        ChannelFlagsKt.isAppPrivilegeStyle() -> {
                            "开通${getString(com.qq.e.R.string.app_name)}，享专享特权"
                        }

                        ChannelFlagsKt.isVipTypeBadgeStyle() -> {
                            "立即开通享受所有特权"
                        }

                        else -> {
                            "开通立享多项专属特权"
                        }
                    }

                    when {

                        // This when is separate from the text chosen above and checks styles in
                        // its own order, starting with isVipUnitStyle. Each of its branches,
                        // including else, calls SQAdManager.setMember(false), so a non-member is
                        // reported whatever the style.
                        ChannelFlagsKt.isVipUnitStyle() -> {
                            SQAdManager.setMember(false)
                            getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text_desc)
                                ?.visibility = View.GONE
                            getView()?.findViewById<View>(R.id.cl_vip)?.visibility = View.VISIBLE
                            getMDataBinding().root.findViewById<ImageView>(R.id.iv_vip_unit)?.visibility =
                                View.GONE
                        }

                        // mineFansBg is made clickable again here, which undoes the non-clickable
                        // state the permanent-member isVipStatusStyle branch can leave behind.
                        ChannelFlagsKt.isFansClickableStyle() -> {
                            (getMDataBinding() as FragmentMineBinding).mineFansBg.isClickable =
                                true
                            SQAdManager.setMember(false)
                            getView()?.findViewById<View>(R.id.tv_vip_text)?.visibility =
                                View.VISIBLE
                            getView()?.findViewById<View>(R.id.cl_vip)?.visibility = View.VISIBLE
                            getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text_desc)
                                ?.visibility =
                                View.GONE
                            getMDataBinding().root.findViewById<ImageView>(R.id.iv_vip_unit)
                                ?.visibility =
                                View.GONE
                        }

                        ChannelFlagsKt.isVipIconStyle() -> {
                            SQAdManager.setMember(false)
                            getView()?.findViewById<View>(R.id.cl_vip)?.visible()
                            getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text_desc)?.invisible()
                            getMDataBinding().root.findViewById<ImageView>(R.id.iv_vip)?.gone()
                        }

                        ChannelFlagsKt.isVipTypeBadgeStyle() -> {
                            SQAdManager.setMember(false)
                            fv<TextView>(R.id.tv_vip_text).text = "立即开通"
                            fv<ShapeTextView>(R.id.tv_vip_type).run {
                                setTextColor(Color.WHITE)
                                text = "非会员"
                                shapeBuilder?.u(Color.parseColor("#B3B3B3"))
                                    ?.s(Color.parseColor("#7C7C7C"))
                                    ?.e(this)
                            }

                        }

                        else -> {
                            SQAdManager.setMember(false)
                            // Lookups go through ?., so a layout without tv_vip_status or
                            // tv_vip_title simply skips the text change.
                            getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_status)?.text =
                                "尊享VIP未开通"
                            getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_title)?.text =
                                "暂未享有会员特权"
                        }
                    }

                }

                true -> {
                    // A member's text depends on permanence: permanent members get a fixed phrase
                    // per style, others a phrase built from UserSession.vipExpireTime(). The
                    // patterns differ per style: yyyy/MM/dd pads month and day to two digits,
                    // while yyyy.MM.dd-HH:mm also adds the hour and minute.
                    vipTextDesc.text =
                        when (UserSession.isPermanentVip()) {
                            true -> {
                                when {
                                    ChannelFlagsKt.isAppVipPrivilegeStyle() -> {
                                        "已开通永久会员，享专属特权"
                                    }

                                    ChannelFlagsKt.isAppPrivilegeStyle() -> {
                                        "已开通永久会员，享专属特权"
                                    }

                                    ChannelFlagsKt.isVipLogoStyle() -> {
                                        "会员有效期至：永久"
                                    }

                                    ChannelFlagsKt.isFansClickableStyle() -> {
                                        "会员有效期至：永久"
                                    }

                                    ChannelFlagsKt.isVipIconStyle() -> {
                                        "会员有效期至：永久"
                                    }

                                    ChannelFlagsKt.isVipUnitStyle() -> {
                                        "永久会员享所有特权"
                                    }

                                    ChannelFlagsKt.isVipStatusStyle() -> {
                                        "已开通永久会员，享专属特权"
                                    }

                                    ChannelFlagsKt.isVipTypeBadgeStyle() -> {
                                        "永久会员享所有特权"
                                    }

                                    else -> {
                                        "永久会员"
                                    }
                                }

                            }

                            false -> {
                                when {
                                    ChannelFlagsKt.isVipLogoStyle() -> {
                                        "会员有效期至：" + (DateUtils.format(
                                            UserSession.vipExpireTime(), "yyyy年MM月dd日"
                                        ))
                                    }

                                    ChannelFlagsKt.isFansClickableStyle() -> {
                                        "会员有效期至：" + (DateUtils.format(
                                            UserSession.vipExpireTime(), "yyyy年MM月dd日"
                                        ))
                                    }

                                    ChannelFlagsKt.isVipIconStyle() -> {
                                        "会员有效期至：" + (DateUtils.format(
                                            UserSession.vipExpireTime(), "yyyy年MM月dd日"
                                        ))
                                    }

                                    ChannelFlagsKt.isGoOpenStyle() -> {
                                        (DateUtils.format(
                                            UserSession.vipExpireTime(), "yyyy/MM/dd"
                                        ) + "到期-立即续费")
                                    }

                                    // These two styles append the raw vipExpireTime() value with
                                    // no DateUtils formatting, so their text shows that value
                                    // exactly as string concatenation renders it.
                                    ChannelFlagsKt.isAppVipPrivilegeStyle() -> {
                                        "到期时间：" + UserSession.vipExpireTime()
                                    }

                                    ChannelFlagsKt.isVipStatusStyle() -> {
                                        "到期时间：" + UserSession.vipExpireTime()
                                    }

                                    ChannelFlagsKt.isVipUnitStyle() -> {
                                        "会员到期时间：" + (DateUtils.format(
                                            UserSession.vipExpireTime(), "yyyy/MM/dd"
                                        ))
                                    }

                                    ChannelFlagsKt.isAppPrivilegeStyle() -> {
                                        "到期时间：" + (DateUtils.format(
                                            UserSession.vipExpireTime(), "yyyy.MM.dd-HH:mm"
                                        ))
                                    }

                                    ChannelFlagsKt.isExpireTimeSuffixStyle() -> {
                                        ((DateUtils.format(
                                            UserSession.vipExpireTime(), "yyyy.MM.dd HH:mm"
                                        ) + "到期"))
                                    }

                                    ChannelFlagsKt.isSlashExpireDateStyle() -> {
                                        "到期时间：" + (DateUtils.format(
                                            UserSession.vipExpireTime(), "yyyy/MM/dd"
                                        ))
                                    }

                                    // Goes through formatDate with a named pattern instead of
                                    // DateUtils.format, and the result is attached directly after
                                    // the prefix.
                                    ChannelFlagsKt.isVipTypeBadgeStyle() -> {
                                        "会员到期时间" + formatDate(
                                            UserSession.vipExpireTime(), pattern = "yyyy.MM.dd"
                                        )
                                    }

                                    else -> {
                                        // Styles not listed fall back to DateUtils.formatDefault
                                        // followed by the expiry suffix.
                                        DateUtils.formatDefault(UserSession.vipExpireTime()) + "到期"
                                    }
                                }
                            }

                        }

                    // A second pass for members sets visibilities per style. The listed styles
                    // call SQAdManager.setMember(true), while the empty else branch leaves
                    // SQAdManager untouched.
                    when (UserSession.isPermanentVip()) {
                        true -> {
                            when {

                                // A permanent member under isVipIconStyle gets cl_vip hidden and
                                // both the description and iv_vip shown; the non-permanent branch
                                // of the same style shows all three.
                                ChannelFlagsKt.isVipIconStyle() -> {
                                    SQAdManager.setMember(true)
                                    getView()?.findViewById<View>(R.id.cl_vip)?.gone()
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text_desc)
                                        ?.visible()
                                    getMDataBinding().root.findViewById<ImageView>(R.id.iv_vip)?.visible()
                                }

                                ChannelFlagsKt.isVipUnitStyle() -> {
                                    SQAdManager.setMember(true)
                                    getView()?.findViewById<View>(R.id.cl_vip)?.visibility = View.GONE
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text_desc)
                                        ?.visibility = View.VISIBLE
                                    getMDataBinding().root.findViewById<ImageView>(R.id.iv_vip_unit)?.visibility =
                                        View.VISIBLE
                                }

                                // Only the permanent branch of isVipStatusStyle turns mineFansBg
                                // non-clickable; the non-permanent branch leaves its clickability
                                // as it was.
                                ChannelFlagsKt.isVipStatusStyle() -> {
                                    SQAdManager.setMember(true)
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_status)?.text =
                                        "尊享VIP"
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text)?.text =
                                        "永久会员"
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_title)?.text =
                                        "已享会员特权"
                                    (getMDataBinding() as FragmentMineBinding).mineFansBg.isClickable =
                                        false
                                }

                                ChannelFlagsKt.isFansClickableStyle() -> {
                                    SQAdManager.setMember(true)
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text_desc)
                                        ?.visibility = View.VISIBLE
                                    // This writes the same permanent-member text the text pass
                                    // already chose for isFansClickableStyle, so the visible text
                                    // is the same either way.
                                    getView()?.findViewById<TextView>(R.id.tv_vip_text_desc)?.text =
                                        "会员有效期至：永久"
                                    getView()?.findViewById<View>(R.id.tv_vip_text)?.visibility =
                                        View.GONE
                                    getView()?.findViewById<View>(R.id.cl_vip)?.visibility = View.GONE
                                    getMDataBinding().root.findViewById<ImageView>(R.id.iv_vip_unit)?.visibility =
                                        View.VISIBLE
                                }

                                ChannelFlagsKt.isVipTypeBadgeStyle() -> {
                                    SQAdManager.setMember(true)
                                    fv<TextView>(R.id.tv_vip_text).text = "去看看"
                                    fv<ShapeTextView>(R.id.tv_vip_type).run {
                                        setTextColor(Color.parseColor("#6C2EFF"))
                                        text = UserSession.vipTypeName()
                                        shapeBuilder?.u(Color.parseColor("#E4FFF5"))
                                            ?.p(Color.parseColor("#FFCBFF"))
                                            ?.s(Color.parseColor("#ADB5FF"))
                                            ?.e(this)
                                    }
                                }
                                else -> {}
                            }
                        }

                        false -> {
                            when {

                                ChannelFlagsKt.isVipIconStyle() -> {
                                    SQAdManager.setMember(true)
                                    getView()?.findViewById<View>(R.id.cl_vip)?.visible()
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text_desc)
                                        ?.visible()
                                    getMDataBinding().root.findViewById<ImageView>(R.id.iv_vip)?.visible()
                                }

                                ChannelFlagsKt.isVipUnitStyle() -> {
                                    SQAdManager.setMember(true)
                                    // Writes tv_vip_text_desc0, a different view from
                                    // tv_vip_text_desc, whose text was set in the text pass above.
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text_desc0)?.text =
                                        "立即开通永久会员，享受所有特权"
                                    getView()?.findViewById<View>(R.id.cl_vip)?.visibility = View.VISIBLE
                                    getMDataBinding().root.findViewById<ImageView>(R.id.iv_vip_unit)?.visibility =
                                        View.VISIBLE
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text_desc)?.visibility =
                                        View.VISIBLE

                                }

                                ChannelFlagsKt.isVipStatusStyle() -> {
                                    SQAdManager.setMember(true)
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_status)?.text =
                                        "尊享VIP"
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text)?.text =
                                        "会员续费"
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_title)?.text =
                                        "已享会员特权"
                                }

                                ChannelFlagsKt.isFansClickableStyle() -> {
                                    SQAdManager.setMember(true)
                                    (getMDataBinding() as FragmentMineBinding).mineFansBg.isClickable =
                                        true
                                    getView()?.findViewById<View>(R.id.tv_vip_text)?.visibility =
                                        View.VISIBLE
                                    getView()?.findViewById<View>(R.id.cl_vip)?.visibility = View.VISIBLE
                                    getMDataBinding().root.findViewById<ImageView>(R.id.iv_vip_unit)?.visibility =
                                        View.VISIBLE
                                    getMDataBinding().root.findViewById<TextView>(R.id.tv_vip_text_desc)?.visibility =
                                        View.VISIBLE
                                }

                                ChannelFlagsKt.isVipTypeBadgeStyle() -> {
                                    SQAdManager.setMember(true)
                                    fv<TextView>(R.id.tv_vip_text).text = "去看看"
                                    fv<ShapeTextView>(R.id.tv_vip_type).run {
                                        setTextColor(Color.parseColor("#6C2EFF"))
                                        text = UserSession.vipTypeName()
                                        shapeBuilder?.u(Color.parseColor("#E4FFF5"))
                                            ?.p(Color.parseColor("#FFCBFF"))
                                            ?.s(Color.parseColor("#ADB5FF"))
                                            ?.e(this)
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
        // Runs after the first block and can override its visibilities. A permanent member hides
        // cl_vip, a time-limited member shows it, and a non-member shows cl_vip while hiding
        // vip_logo_iv and the description.
        if (ChannelFlagsKt.isVipLogoStyle()) {
            if (UserSession.isVip()) {
                getView()?.findViewById<View>(R.id.vip_logo_iv)?.visible()
                getView()?.findViewById<TextView>(R.id.tv_vip_text_desc)?.visible()
                if (UserSession.isPermanentVip()) {
                    getView()?.findViewById<View>(R.id.cl_vip)?.gone()
                } else {
                    getView()?.findViewById<View>(R.id.cl_vip)?.visible()
                }
            } else {
                getView()?.findViewById<View>(R.id.vip_logo_iv)?.gone()
                getView()?.findViewById<TextView>(R.id.tv_vip_text_desc)?.gone()
                getView()?.findViewById<View>(R.id.cl_vip)?.visible()
            }
        }
        // The background color follows only isVip(), not permanence or style, and the whole block
        // is skipped when the layout has no ll_vip_text_bg.
        getView()?.findViewById<ShapeLinearLayout>(R.id.ll_vip_text_bg)?.run {
            if (UserSession.isVip()) {
                shapeBuilder?.C("#00CC73".parseHexColor())?.e(this)
            } else {
                shapeBuilder?.C("#FFECCB".parseHexColor())?.e(this)
            }
        }

        // Runs after the first block, so it overwrites tv_vip_text values set there. For example,
        // the permanent isVipStatusStyle branch sets its own text, but this block then replaces it
        // with the renewal text unless isRenewNowStyle or isVipTypeBadgeStyle picks another one.
        getView()?.findViewById<TextView>(R.id.tv_vip_text)?.run {
            when (UserSession.isVip()) {
                true -> {
                    text = if (ChannelFlagsKt.isRenewNowStyle() || ChannelFlagsKt.isVipIconStyle()) {
                        "立即续费"
                    } else {
                        if (ChannelFlagsKt.isVipTypeBadgeStyle()) {
                            "去看看"
                        } else {
                            "会员续费"
                        }
                    }
                    when {
                        // A permanent member needs no renewal, so isAppPrivilegeStyle hides the
                        // button for them and shows it for time-limited members; the non-member
                        // branch shows it again.
                        ChannelFlagsKt.isAppPrivilegeStyle() -> {
                            if (UserSession.isPermanentVip()) {
                                this.gone()
                            } else {
                                this.visible()
                            }
                        }

                        // isVipTextColorStyle switches the text color between members and
                        // non-members, so both branches must set it, or a color from an earlier
                        // state would remain.
                        ChannelFlagsKt.isVipTextColorStyle() -> {
                            setTextColor(Color.WHITE)
                        }
                    }
                }

                else -> {
                    text = "立即开通"
                    when {
                        ChannelFlagsKt.isAppPrivilegeStyle() -> {
                            this.visible()
                        }

                        ChannelFlagsKt.isVipTextColorStyle() -> {
                            setTextColor("#1A1A1A".parseHexColor())
                        }
                    }
                }
            }
        }
        getView()?.findViewById<ImageView>(R.id.iv_vip_arrow)?.run {
            if (UserSession.isVip()) {
                // The arrow drawable follows isVip() alone, so it changes together with the
                // background color above.
                setImageResource(R.drawable.ic_mine_vip_arrow_yes)
            } else {
                setImageResource(R.drawable.ic_mine_vip_arrow_no)
            }
        }
    }


    // Runs onGranted once the permission is held, requesting it first when missing;
    // the loading dialog is shown only for the first request.
    private fun checkPermissionThen(onGranted: () -> Unit) {
        if (PermissionHelper.hasStorageWritePermission()) {
            onGranted()
        } else {
            if (isFirstLoad) {
                loadingDialog.show()
            }
            // Cleared before the request is sent, so even a denied or interrupted first request
            // keeps the dialog from appearing on any later call.
            isFirstLoad = false
            // dismiss runs for every result, granted or not, while onGranted runs only when all
            // requested permissions were granted; a partial or full denial ends the flow without
            // further action.
            PermissionHelper.requestStoragePermissionsFromFragment(this, callback = { allGranted, _, _ ->
                loadingDialog.dismiss()
                if (allGranted) {
                    onGranted()
                }
            })
        }
    }

    private fun onCurrentRingClick(view: View) {
        // Same login gate as onRecentlyRingClick2 and onPersonClick: the screen opens only for a
        // logged-in user, otherwise LoginActivity opens instead.
        if (UserSession.isLoggedIn()) {
            startActivity(Intent(requireContext(), CurrentRingActivity::class.java))
        } else {
            val intent = Intent(requireContext(), LoginActivity::class.java)
            startActivity(intent)
        }
    }

    private fun onRecentlyRingClick2(view: View) {
        if (UserSession.isLoggedIn()) {
            startActivity(Intent(requireContext(), RecentlyRingActivity::class.java))
        } else {
            val intent = Intent(requireContext(), LoginActivity::class.java)
            startActivity(intent)
        }
    }

    private fun onDownloadRingClick(view: View) {
        startActivity(Intent(requireContext(), DownloadRingActivity::class.java))
    }

    private fun onRecentlyRingTileClick(view: View) {
        startActivity(Intent(requireContext(), RecentlyRingActivity::class.java))
    }

    private fun onFavoriteClick2(view: View) {
        startActivity(Intent(requireContext(), FavoriteActivity::class.java))
    }

    private fun onVipClick(view: View) {
        // The VIP page opens for a logged-in user or when AppFlags allows optional login or guest
        // mode. Otherwise openPersonOrLogin runs, and for a logged-out user that always starts a
        // login screen, SmsLoginActivity for isFlagX or isFlagK.
        if (UserSession.isLoggedIn() || AppFlags.isLoginOptional() || AppFlags.isGuestModeEnabled()) {
            startActivity(
                Intent(
                    requireContext(),
                    VipActivity::class.java
                )
            )
        } else {
            openPersonOrLogin()
        }
    }

    private fun onPersonClick(view: View) {

        if (UserSession.isLoggedIn()) {
            startActivity(Intent(requireContext(), PersonActivity::class.java))
        } else {
            val intent = Intent(requireContext(), LoginActivity::class.java)
            startActivity(intent)
        }
    }

    private fun onTeenageClick(view: View) {
        // Starts the teenage-mode screen through its launcher; the current mode is read again in
        // onResume and through setSwitchChecked, not here.
        TeenageActivity.launcher.start(requireContext())
    }

    private fun onSetTimerClick2(view: View) {
        // Same dialog and tag as onSetTimerClick, used by the isFlagR timer row.
        SetTimerDialog().show(requireActivity().supportFragmentManager, SetTimerDialog::class.java.simpleName)
    }

    private fun onFeedbackTileClick(view: View) {
        val intent = Intent(
            requireContext(),
            com.welveno.ringelves.ui.mine.activity.FeedbackActivity::class.java
        )
        startActivity(intent)
    }

    private fun onFeedbackClick2(view: View) {
        val intent = Intent(
            requireContext(),
            com.welveno.ringelves.ui.mine.activity.FeedbackActivity::class.java
        )
        startActivity(intent)
    }

    private fun onAboutTileClick(view: View) {
        val intent = Intent(
            requireContext(),
            AboutActivity::class.java
        )
        startActivity(intent)
    }

    private fun onAboutClick2(view: View) {
        val intent = Intent(
            requireContext(),
            AboutActivity::class.java
        )
        startActivity(intent)
    }

    private fun onCustomerServiceClick(view: View) {
        val activity = requireActivity()
        // The cast requires the host activity to be an AppCompatActivity; another host type throws
        // ClassCastException before the dialog is built.
        CustomerServiceDialog(activity as AppCompatActivity).show()
    }

    private fun onShowDialogClick(view: View) {
        val activity = requireActivity()
        CustomerServiceDialog(activity as AppCompatActivity).show()
    }


    private fun onReloadClick(view: View) {
        openPersonOrLogin()
    }

    private fun onTabClick(index: Int, view: View) {
        // index is the tab's position in tabViews, so tab i asks for page i.
        mDataBinding.viewPager.currentItem = index
    }

    private fun onCurrencyClick(view: View) {
        CurrencyLibActivity.startActivity(requireContext(), R.layout.activity_currency, false)
    }

    private fun onLengthClick(view: View) {
        UnitConvertActivity.startLength(requireContext(), R.layout.activity_unit_length_convert, 0, true, null)
    }

    private fun onAreaClick(view: View) {
        AreaConversionActivity.startActivity(requireContext(), null, 0, false)
    }

    private fun onVolumeClick(view: View) {
        VolumeConversionActivity.startActivity(requireContext(), null, 0, false)
    }

    private fun onWorldTimeClick(view: View) {
        WorldTimeActivity.startActivity(requireContext(), null, 0, false)
    }

    private fun onGasPriceClick(view: View) {
        TodayGasPriceLibActivity.startActivity(requireContext(), null, 0, 0, true, false, 0, 0)
    }

    private fun onWebUtilTabClick(view: View) {
        // Differs from onWebUtilClick only in its second argument, 1 here against 4 there; the
        // remaining arguments match.
        WebUtilLibActivity.startActivity(requireContext(), 1, null, 0, true)
    }

    private fun onWebUtilClick(view: View) {
        WebUtilLibActivity.startActivity(requireContext(), 4, null, 0, true)
    }


    private fun onRandomNumberClick(view: View) {
        RandomNumberActivity.startActivity(requireContext(), null, 0, 0, false, 0, 0, 0)
    }

    private fun onTemperatureClick(view: View) {
        UnitConvertActivity.startTemperature(
            requireContext(),
            R.layout.activity_unit_temperature_convert,
            0,
            true,
            null
        )
    }


    private fun onMathsClick(view: View) {
        MathsFormulaQueryActivity.startActivity(requireContext(), null, 0, true)
    }

    private fun onTranslateClick(view: View) {
        TranslateLibActivity.startActivity(requireContext(), R.layout.activity_translate, 0, true)
    }

    private fun onChemistryClick(view: View) {
        ChemistryFormulaQueryActivity.startActivity(requireContext(), null, 0, true)
    }

    private fun onLoanClick(view: View) {
        // Uses requireActivity() rather than requireContext() as the start context, so it throws
        // if called while detached.
        NewLoanActivity.launcher.start(requireActivity())
    }

    private fun openGregorianToData(view: View) {
        GregorianToDataActivity.startActivity(requireContext(), null, true)
    }

    private fun openJoke(view: View) {
        JokeActivity.startActivity(requireContext(), null, 0, true)
    }

    private fun openTodayGasPrice(view: View) {
        // Passes only showBack by name and leaves every other parameter at its default, unlike
        // onGasPriceClick, which spells out all of its arguments.
        TodayGasPriceLibActivity.startActivity(requireContext(), showBack = true)
    }

    private fun openMonetaryUnit(view: View) {
        MonetaryUnitActivity.startActivity(requireContext(), null, 0, true)
    }

    /**
     * All observers here use the fragment as owner. Several streams end in restartApp, which only
     * calls updateVipDisplay. Variant checks decide which extra streams are observed, and the if
     * blocks are independent, so a build matching two of them, such as isFlagP and isFlagK,
     * registers two memberInfo observers and redraws twice per emission.
     */
    override fun initDataObserver() {
        mViewModel.relaunchResult().observe(this) {
            // Only a true result redraws the header, starts MainActivity in a new task and posts
            // ToHomeFragmentEvent(0); false does nothing.
            if (it) {
                restartApp()
                val intent = Intent(requireContext(), MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                EventPoster.getDefault().post(ToHomeFragmentEvent(0))
            }
        }
        // Every emission counts, whatever its value: the header is redrawn and the home event
        // posted without starting an activity.
        mViewModel.backHomeEvent().observe(this) {
            restartApp()
            EventPoster.getDefault().post(ToHomeFragmentEvent(0))
        }
        playerViewModel.sleepTimerStarted.observe(this) { isStarted ->
            if (isFlagV() || isFlagR()) {
                mBinding.root.findViewById<SwitchCompat>(R.id.sw_timed_stop)?.isChecked = isStarted
            }
        }
        mViewModel.recentCount().observe(this) {
            mBinding.tvRecentNum.text = it.toString()
        }
        mViewModel.usuallyCount().observe(this) {
            // The lookup has no ?., so isFlagUpperC, isFlagUpperB and isFlagH layouts must contain
            // tv_usually_num or this observer throws.
            if (isFlagUpperC() || isFlagUpperB() || isFlagH()) {
                mBinding.root.findViewById<TextView>(R.id.tv_usually_num).text = it.toString()
            }
        }
        playerViewModel.playingMusicItem.observe(this) {
            // 播放曲目变化后延迟刷新数量
            mBinding.tvRecentNum.postDelayed(
                {
                    mViewModel.refreshCounts()
                }, 500
            )
        }
        mViewModel.centerInfo().observe(this) {
            // Counts arrive as strings, and toIntOrNull turns null or non-numeric text into 0. For
            // example, ring "12" with video null shows 12, and ring "abc" with video "3" shows 3.
            val ringCollectCounts: Int = it.ringCollectCounts?.toIntOrNull() ?: 0
            val videoCollectCounts: Int = it.videoCollectCounts?.toIntOrNull() ?: 0
            mBinding.tvCollectNum.text = (ringCollectCounts + videoCollectCounts).toString()
            // For the listed variants every center-info update also redraws the member header;
            // other variants only update the collection count.
            if (
                isFlagM() ||
                isFlagP() || (isFlagUpperC()) || isFlagX() || (isFlagUpperB()) ||
                isFlagV() || isFlagR() || isFlagH() || isFlagN() || (isFlagUpperD()) ||
                isFlagK()
            ) {
                restartApp()
            }
        }
        mViewModel.mineCount().observe(this) {
            mBinding.tvMineNum.text = it.toString()
        }
        if (isFlagP() || (isFlagUpperB())) {
            // isFlagP and isFlagUpperB show a local count in tv_local_num; the ?. lookup skips
            // layouts without it.
            mViewModel.localCount().observe(this) {
                mBinding.root.findViewById<TextView>(R.id.tv_local_num)?.text = it.toString()
            }
            mainViewModel.memberInfo().observe(this) {
                restartApp()
            }
        }
        if (isFlagM()) {
            // lifecycleScope keeps collecting until the fragment is destroyed, including while it
            // is stopped. collectLatest would cancel an unfinished block when a newer value
            // arrives, but the redraw here finishes right away, so each value redraws once.
            lifecycleScope.launch {
                localRingViewModel.localRingFlow().collectLatest {
                    restartApp()
                }
            }
            mainViewModel.memberInfo().observe(this) {
                restartApp()
            }
        }
        if (isFlagX() || isFlagUpperD()) {
            mainViewModel.memberInfo().observe(this) {
                restartApp()
            }
        }
        if (isFlagH()) {
            // isFlagH reads its local count from localMusicCount rather than localCount, into the
            // same tv_local_num view.
            mViewModel.localMusicCount().observe(this) {
                mBinding.root.findViewById<TextView>(R.id.tv_local_num)?.text = it.toString()
            }
            mainViewModel.memberInfo().observe(this) {
                restartApp()
            }
        }
        if (isFlagW()) {
            mainViewModel.memberInfo().observe(this) {
                restartApp()
            }
        }
        if (isFlagK()) {
            mainViewModel.memberInfo().observe(this) {
                restartApp()
            }
        }
    }

    override fun initView() {
        // Runs in this order: status bar, teenage hookup, player binding, VIP entry visibility,
        // pages and pager, common click listeners, then one variant-specific block. Each when
        // takes the first true check, so a build matching several flags gets only the first
        // matching branch.
        when {
            // isFlagS is listed here and again in the next branch; the first match wins, so
            // isFlagS builds always get the dark status-bar font.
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
            isFlagK() -> {
                ImmersionBar.with(this, false).apply {
                    statusBarDarkFont(true)
                    navigationBarColorInt(Color.WHITE)
                }.init()
                // tv_vip_type is shown only when isAllowedChannel() is false and hidden otherwise.
                fv<View>(R.id.tv_vip_type).visibility =
                    if (!isAllowedChannel()) View.VISIBLE else View.GONE
            }
            else -> {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).titleBarMarginTop(mDataBinding.f).init()
            }
        }

        if (isFlagR()) {
            // Registers this fragment with TeenageModeController, so setSwitchChecked receives
            // later changes. The switch starts at the controller's current state, and the lookup
            // has no ?., so sw_qsnms must exist in isFlagR layouts.
            TeenageModeController.apply {
                addListener(this@MineFragment)
                hasLoaded = isEnabled()
                mDataBinding.root.findViewById<SwitchCompat>(R.id.sw_qsnms).isChecked = hasLoaded
            }
        }

        // Fragment-scoped, so each fragment instance gets its own PlayerViewModel; this assignment
        // must precede initDataObserver's reads of sleepTimerStarted and playingMusicItem.
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerBinder.bind(requireContext(), playerViewModel)

        mDataBinding.h.setOnClickListener { this.onHeaderClick(it) }

        // For allowed channels the view is hidden: INVISIBLE for isFlagB keeps its space in the
        // layout, GONE for the rest removes it. Other channels always see it.
        if (isAllowedChannel()) {
            mDataBinding.g.visibility =
                if (isFlagB()) View.INVISIBLE else View.GONE
        } else {
            mDataBinding.g.visibility = View.VISIBLE
        }

        mDataBinding.g.setOnClickListener { this.onVipClick(it) }

        if (isFlagM()) {
            currentTab = view?.findViewById(R.id.tvLocalNum)
        }

        when {
            // isFlagH adds nothing, so its pager reports zero items and onRingBillActionClick must
            // not run in that variant.
            isFlagM() || isFlagP() || isFlagB() -> {
                tabViews.add(mDataBinding.x)
                fragments.add(MyRingBillFragment())
            }

            isFlagX() || isFlagD() -> {
                fragments.add(MyRingBillFragment())
            }

            isFlagH() -> {
                // this variant shows no ring tabs
            }

            else -> {
                tabViews.add(mDataBinding.x)
                tabViews.add(mDataBinding.u)
                fragments.add(MyRingBillFragment())
                fragments.add(LocalRingFragment())
            }
        }

        mDataBinding.q.gone()

        // Attached after the fragments list is filled, so the pager's first layout already sees
        // the final item count.
        pagerAdapter = ViewPager2Adapter()
        mDataBinding.C.adapter = pagerAdapter

        mDataBinding.C.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Picks colors and sizes for the build, then walks every tab: the tab whose index
            // equals position gets the selected style and the others the normal one. For example,
            // isFlagU on page 1 gives tab 1 color #39DD9E with iv_local_ring shown, and tab 0
            // black with iv_ring_bill hidden; both stay at 15 sp.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                currentTabIndex = position

                // Flags are tested in a fixed order, so a build matching two flags gets the
                // earlier one's color. Builds matching none fall back to #000000 for both selected
                // and normal, so only size and style mark the selected tab.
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

                // TextView.textSize is set in sp. The default builds show 16 sp for the selected
                // tab and 13 sp for the others.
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

                tabViews.forEachIndexed { index, textView ->
                    if (position == index) {
                        textView.setTextColor(selectedTextColor)
                        textView.textSize = selectedTextSize
                        TextStyleUtil.setSelectedStyle(textView)
                        // isFlagF and isFlagL remove padding from the selected tab and give
                        // unselected tabs a 2 dp bottom padding, while showing or hiding the
                        // matching icon for indexes 0 and 1 only.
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
                                // isFlagD2 and isFlagM mark selection through isSelected, so a
                                // selector drawable or color on the tab can react to it.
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
                    // This sits inside forEachIndexed, so it repeats once per tab with the same
                    // position-based result. With no tabs it never runs, so isFlagX, isFlagD and
                    // isFlagH keep the layout's visibility for tvBillTitle; positions above 2
                    // change nothing.
                    when (position) {
                        0 -> {
                            view?.findViewById<View>(R.id.tvBillTitle)?.visibility = View.VISIBLE
                            mDataBinding.b.visibility = View.VISIBLE
                            mDataBinding.d.visibility = View.GONE
                            // The isFlagT lookups have no ?., so iv_tab_bg1 and iv_tab_bg2 must
                            // exist in that layout when page 0 or 1 is selected.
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

        // Each listener captures its own index, so tapping the second title selects page 1
        // regardless of how many pages exist.
        tabViews.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                onTabClick(index, it)
            }
        }

        mDataBinding.b.setOnClickListener { onFeedbackClick(it) }

        mDataBinding.e.setOnClickListener { onAboutClick(it) }

        mDataBinding.d.setOnClickListener { onEmptyClick(it) }

        // Replaces the listener set on this view earlier in initView; both the old and the new one
        // end in openPersonOrLogin, so the tap behaves the same.
        mDataBinding.h.setOnClickListener { onAvatarClick(it) }
        // Opens LoginActivity only for a logged-out user; for a logged-in user the tap does
        // nothing.
        mDataBinding.n.setOnClickListener { onLoginRequiredClick(it) }
        mDataBinding.y.setOnClickListener { onLoginClick(it) }
        mDataBinding.o.setOnClickListener { onRecentlyRingClick(it) }
        mDataBinding.l.setOnClickListener { onFavoriteClick(it) }
        mDataBinding.k.setOnClickListener { onDownloadClick(it) }

        when {
            // From here one block per variant runs, tested in this order; a build matching several
            // flags gets only the first listed block.
            isFlagD() -> {
                initUserViews()
                mDataBinding.root.findViewById<View>(R.id.llLocalRing)?.clickDelay(500) {
                    LocalityBillActivity.start(requireActivity())
                }
            }

            isFlagV() -> {
                // Opens LoginActivity only when the user is not logged in; a logged-in user's tap
                // does nothing here.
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
                    // The cast requires the context to be an AppCompatActivity; the same host
                    // requirement appears in onShowDialogClick.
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
                // These ll_usually and ll_current lookups have no ?., so isFlagH layouts must
                // contain both ids or initView throws.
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
                // Opens the locality bill for a logged-in user and LoginActivity for others, using
                // UserSession.isLogin(), not the isLoggedIn() seen elsewhere.
                mDataBinding.root.findViewById<View>(R.id.tv_bdls)?.clickDelay(500) {
                    if (UserSession.isLogin()) {
                        startActivity(Intent(requireContext(), LocalityBillActivity::class.java))
                    } else {
                        startActivity(Intent(requireContext(), LoginActivity::class.java))
                    }
                }
                // Opens WebViewActivity with a "url" extra built from a fixed base with the app
                // channel appended as a query value, so each channel gets its own page.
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
                // Shows the account-removal and exit entries only when logged in. onResume sets
                // the same pair again under isFlavorLsk2, and both dialog callbacks below hide
                // them after confirmation.
                if (UserSession.isLogin()) {
                    getView()?.findViewById<View>(R.id.tv_yhzx)?.visibility = View.VISIBLE
                    getView()?.findViewById<View>(R.id.tv_exit)?.visibility = View.VISIBLE
                } else {
                    getView()?.findViewById<View>(R.id.tv_yhzx)?.visibility = View.INVISIBLE
                    getView()?.findViewById<View>(R.id.tv_exit)?.visibility = View.GONE
                }
                getView()?.findViewById<View>(R.id.tv_yhzx)?.clickDelay {
                    // The callback hides the entries right away instead of waiting for the next
                    // onResume.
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
                // This row also ends in openPersonOrLogin. onResume shows rl_zhsz only for a
                // logged-in user under isFlavorLsk3 and hides it otherwise.
                getView()?.findViewById<View>(R.id.rl_zhsz)?.setOnClickListener {
                    this.onReloadClick(it)
                }
            }

            isFlagA() -> {
                // replace on the child manager swaps out any fragment already in flCountdown, and
                // commit runs asynchronously, so the new fragment is not attached when initView
                // returns.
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
                    // LocalMusicActivity opens only after storage permission is held or granted.
                    // Inside the lambda, this is the fragment, which onLocalClick uses as its
                    // starting point.
                    checkPermission {
                        onLocalClick(this)
                    }
                }
            }

            isFlagT() -> {
                // These isFlagT lookups have no ?., so every id must exist in that layout or
                // initView throws.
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
                // A function reference serves as the listener; it receives the tapped view just
                // like the lambdas around it.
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
                // The container id comes from the base module's R class, not this module's, so the
                // layout must use that id.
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
                // Three local drawables feed the banner; the empty string fields are not read on
                // tap, since onBannerClick looks only at login state.
                val bannerList = arrayListOf<BannerModel>().apply {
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
                myBannerImageAdapter.setOnBannerListener { data, position -> onBannerClick(data, position) }
                mDataBinding.root.findViewById<View>(R.id.ll_usually).clickDelay {
                    startActivity(Intent(requireContext(), UsuallyRingActivity::class.java))
                }
                mDataBinding.root.findViewById<View>(R.id.ll_kefu).clickDelay {
                    // The cast requires the host to be exactly MainActivity; any other host throws
                    // ClassCastException on tap.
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
                fv<View>(R.id.cl_teenager_model).clickDelay {
                    TeenageActivity.launcher.start(requireContext())
                }
                fv<View>(R.id.ll_kefu).clickDelay {
                    // Opens ContactUsFragment inside StubActivity by passing its class name
                    // instead of starting a dedicated activity.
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
                // Confirming either dialog hides tv_vip_type; onResume then sets ll_logoff and
                // ll_logout visibility again from login state under isFlavorLsk1.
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

    override fun lazyLoadData() {
        // The feed ad loads when the fragment is visible, and for isFlavorLsk3, isFlavorEagerFeed
        // and isFlavorLsk1 builds even when it is not.
        if(isFragmentVisible|| isFlavorLsk3()||isFlavorEagerFeed()||isFlavorLsk1()){
            adStartFeed(mDataBinding.adFl)
        }
    }

    override fun regEvent(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listener removal depends on super.onDestroy having run first and applies only to
        // isFlavorLsk3 builds.
        if (isFlavorLsk3()) {
            TeenageModeController.removeListener(this)
        }
    }

    /**
     * 移除信息流广告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onRemoveAdStartFeedEvent(remove: RemoveAdStartFeed) {
        // Sets the global removeAdFeed flag before hiding the container, so other readers of
        // ProjectConfig see the change at once. Both handlers share a name, and EventBus picks one
        // by its parameter type.
        ProjectConfig.removeAdFeed =true
        if (isFlavorLsk2()){
            updateVipDisplay()
        }
        mDataBinding.adFl.hide()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onRemoveAdStartFeedEvent(remove: AddAdStartFeed) {
        // Clears the flag, shows the container and loads a new feed ad into it; isFlavorLsk2 also
        // redraws the member header first.
        ProjectConfig.removeAdFeed =false
        if (isFlavorLsk2()){
            updateVipDisplay()
        }
        mDataBinding.adFl.show()
        adStartFeed(mDataBinding.adFl)
    }


    override fun onResume() {
        // Runs on every return to the tab, so it reapplies login-dependent labels, the avatar and
        // five view-model loads, and overwrites any visibility that click callbacks changed since
        // the last resume.
        super.onResume()
        // 设置收藏铃声文本
        if (UserSession.isLoggedIn()) {
            // The two texts differ only by a trailing ellipsis, added for isFlavorKf.
            mDataBinding.tvCloudCollect.text = if (isFlavorKf()) "已开启云端收藏铃声..." else "已开启云端收藏铃声"
            
            if (isFlavorZy()) {
                mDataBinding.ivAvatar.setImageResource(R.drawable.icon_default_avatar)
                // 显示成为VIP会员贴纸
                mDataBinding.root.findViewById<View>(R.id.tv_vip_text_desc).show()
                mDataBinding.tvNickname.text = "Hi, ${UserSession.displayName()}"
            }

            if (isFlavorLsk2()) {
                view?.findViewById<View>(R.id.tv_exit)?.visibility = View.VISIBLE
                view?.findViewById<View>(R.id.tv_yhzx)?.visibility = View.VISIBLE
                mDataBinding.tvNickname.text = UserSession.displayName()
            } else if (isFlavorLsk3()) {
                // 显示账号设置选项
                view?.findViewById<View>(R.id.rl_zhsz)?.visibility = View.VISIBLE
                mDataBinding.tvNickname.text = UserSession.displayName()
            }else if (isFlavorLsk1()) {
                // The lookups go through a helper with no null check shown, so ll_logoff and
                // ll_logout are expected in isFlavorLsk1 layouts.
                fv<View>(R.id.ll_logoff).visibility = View.VISIBLE
                fv<View>(R.id.ll_logout).visibility = View.VISIBLE
                val nickname = if (UserSession.hasCustomName()) {
                    UserSession.fallbackName()
                } else {
                    UserSession.displayName()
                }
                mDataBinding.tvNickname.text = nickname
            } else {
                mDataBinding.tvNickname.text = UserSession.displayName()
            }
        } else {
            mDataBinding.tvCloudCollect.text = if (isFlavorKf() || isFlavorExtraInfo()) "登录开启云端收藏铃声..." else "登录开启云端收藏铃声"

            if (isFlavorLsk3()) {
                view?.findViewById<View>(R.id.rl_zhsz)?.visibility = View.GONE
                mDataBinding.tvNickname.text = "立即登录"
            } else if (isFlavorLsk1()) {
                fv<View>(R.id.ll_logoff).visibility = View.GONE
                fv<View>(R.id.ll_logout).visibility = View.GONE
                mDataBinding.tvNickname.text = UserSession.displayName()
            } else {
                mDataBinding.tvNickname.text = UserSession.displayName()
            }
            
            if (isFlavorZy()) {
                mDataBinding.ivAvatar.setImageResource(R.drawable.icon_default_avatar_2)
                // 隐藏成为VIP会员贴纸
                mDataBinding.root.findViewById<View>(R.id.tv_vip_text_desc).hide()
            }
            if (isFlavorLsk2()){
                view?.findViewById<View>(R.id.tv_yhzx)?.visibility = View .INVISIBLE
                view?.findViewById<View>(R.id.tv_exit)?.visibility = View.GONE
            }
        }

        // 有权限时刷新本地铃声
        if (isFlavorLocalRing() && PermissionHelper.hasStorageWritePermission()) {
            getLocalRingViewModel().loadRings(requireContext())
        }

        // isFlavorZy and isFlavorLsk3 keep their own avatar handling and skip this block.
        if (!isFlavorZy() && !isFlavorLsk3()) {
            val avatarUrl = UserSession.avatarUrl()
            
            // 根据项目类型设置不同的默认头像
            mDataBinding.tvLevel.text = "lv1"

            if (isFlavorHeadAvatar() || isFlavorEagerFeed()) {
                // The placeholder shows while Glide loads and the error drawable if the load
                // fails. With no fallback drawable set, a null avatarUrl also ends on the error
                // drawable.
                Glide.with(mDataBinding.ivAvatar)
                    .load(avatarUrl)
                    .centerCrop()
                    .error(R.drawable.ic_head_default)
                    .placeholder(R.drawable.ic_head_default)
                    .into(mDataBinding.ivAvatar)
            } else if (isFlavorLsk2()) {
                Glide.with(mDataBinding.ivAvatar)
                    .load(avatarUrl)
                    .centerCrop()
                    .error(R.drawable.icon_default_avatar)
                    .placeholder(R.drawable.icon_default_avatar)
                    .into(mDataBinding.ivAvatar)

            }else {
                Glide.with(mDataBinding.ivAvatar)
                    .load(avatarUrl)
                    .centerCrop()
                    .error(R.drawable.icon_app_logo)
                    .placeholder(R.drawable.icon_app_logo)
                    .into(mDataBinding.ivAvatar)
            }
        }
        // These four loads run on every resume, not just the first, so the view model must
        // tolerate repeated calls.
        mViewModel.loadProfile()
        mViewModel.loadBanners()
        mViewModel.loadMenu()

        mViewModel.loadVipStatus()

        if (isFlavorRefreshCache() || isFlavorKf()) {
            mViewModel.refreshCache(requireContext())
        }

        // 设置未成年人模式状态
        if (isFlavorTeenageMode()) {
            // The account-set row and its divider follow login state, and tv_teenage shows the
            // controller's current state each time the tab is resumed.
            if (UserSession.isLoggedIn()) {
                // 如果已登录则显示账号设置选项
                mDataBinding.root.findViewById<View>(R.id.ll_account_set_line)?.show()
                mDataBinding.root.findViewById<View>(R.id.ll_account_set)?.show()
            } else {
                mDataBinding.root.findViewById<View>(R.id.ll_account_set_line)?.hide()
                mDataBinding.root.findViewById<View>(R.id.ll_account_set)?.hide()
            }
            val isTeenageMode = TeenageModeController.isEnabled()
            mDataBinding.root.findViewById<TextView>(R.id.tv_teenage)?.text = if (isTeenageMode) "已开启" else "已关闭"
        }

        // isFlavorExtraInfo builds add one more load after the common ones.
        if (isFlavorExtraInfo()) {
            mViewModel.loadExtras()
        }
    }

    /**
     * Only isFlavorLsk3 builds mirror the new state. The lookup has no ?., so sw_qsnms must exist
     * in that layout.
     */
    override fun setSwitchChecked(checked: Boolean) {
        if (isFlavorLsk3()) {
            this.hasLoaded = checked
            mDataBinding.root.findViewById<SwitchCompat>(R.id.sw_qsnms).isChecked = hasLoaded
        }
    }

    /**
     * Both getters return mDataBinding itself, so binding, mBinding and mDataBinding are the same
     * object.
     */
    private val binding get() = mDataBinding
    private val mBinding get() = mDataBinding
    /**
     * Starts at 0, so the first fastClick call passes unless elapsedRealtime is still under 500 ms
     * after boot.
     */
    private var lastChangeTime = 0L

    /**
     * Declared as constant false; every check that uses them takes its false path.
     */
    private fun isT20() = false
    private fun isSg20() = false
    private fun isV20() = false
    private fun isSgPi() = false
    private fun isFlagClick() = false
    private fun isFlagClk() = false

    // Its callers run it after every member, profile or local-ring change: it redraws the member views.
    private fun restartApp() = updateVipDisplay()

    private fun initUserViews() {
        mDataBinding.ivSet.setOnClickListener { onSettingsClick(it) }
        mDataBinding.ivAvatar.setOnClickListener { onAvatarClick(it) }
        mDataBinding.tvNickname.setOnClickListener { onAvatarClick(it) }
    }

    @JvmName("localRingVm") private fun getLocalRingViewModel() = localRingViewModel
    /**
     * Masking keeps only the night bits, so the result is UI_MODE_NIGHT_YES, UI_MODE_NIGHT_NO or
     * UI_MODE_NIGHT_UNDEFINED.
     */
    private fun getCurrentNightMode() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    /**
     * Requires the binding root to be a ViewGroup with at least one child; otherwise the cast or
     * the later lookup on its result fails.
     */
    private fun getChildAt(index: Int): View = (mDataBinding.root as ViewGroup).getChildAt(index)
    /**
     * Multiplies by density without rounding: 15 dp at density 2.75 gives 41.25 px.
     */
    private fun convertDp2Px(dp: Float) = dp * resources.displayMetrics.density
    private fun DateUtils.isToday(time: Long) = com.welveno.ringelves.ui.mine.fragment.DateUtils.isToday(time)
    /**
     * The receiver must be a color resource id, not a color value, because ContextCompat.getColor
     * resolves it through the context.
     */
    private fun Int.getColor() = ContextCompat.getColor(requireContext(), this)
    private fun View.setOnAvoidFastClick(action: () -> Unit) = clickDelay { action() }
    /**
     * Gives every passed view the same ::onClick reference, so adding a view means adding a branch
     * in onClick as well.
     */
    private fun setOnClickListener(vararg views: View) = views.forEach { it.setOnClickListener(::onClick) }

    /**
     * Rejected calls do not move the window. With lastChangeTime at 10000, a call at 10300 returns
     * true and keeps 10000; a call at 10600 passes (600 ms) and stores 10600.
     */
    private fun fastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastChangeTime < 500) return true
        lastChangeTime = now
        return false
    }

    /**
     * Forwards to checkPermissionThen unchanged, so the at-most-once explanation dialog rule
     * applies to every caller.
     */
    private fun checkPermission(onGranted: () -> Unit) = checkPermissionThen(onGranted)
    /**
     * Starts the activity from the passed fragment, so it needs that fragment attached, as
     * requireContext() demands.
     */
    private fun onLocalClick(fragment: Fragment) = fragment.startActivity(Intent(fragment.requireContext(), LocalMusicActivity::class.java))
    private fun onHeaderClick(view: View) = openPersonOrLogin()
    private fun onLoginRequiredClick(view: View) {
        if (!UserSession.isLoggedIn()) startActivity(Intent(requireContext(), LoginActivity::class.java))
    }
    /**
     * The one-line handlers below forward to a shared launcher, so each variant's listener keeps
     * its own name while, for example, onGasPriceClick2 and onGasPriceClick3 both reach
     * openTodayGasPrice.
     */
    private fun onLoanClick2(view: View) = onLoanClick(view)
    private fun onGasPriceClick2(view: View) = openTodayGasPrice(view)
    private fun onGasPriceClick3(view: View) = openTodayGasPrice(view)
    private fun onMonetaryClick(view: View) = openMonetaryUnit(view)
    private fun onMonetaryClick2(view: View) = openMonetaryUnit(view)
    private fun onMonetaryClick3(view: View) = openMonetaryUnit(view)
    private fun onGregorianClick(view: View) = openGregorianToData(view)
    private fun onCalendarClick(view: View) = openGregorianToData(view)
    private fun onSmscClick(view: View) = onPasswordGenerationClick(view)
    private fun onFeedbackClick3(view: View) = onFeedbackClick2(view)
    private fun onAboutClick3(view: View) = onAboutClick2(view)
    private fun onDownloadRingClick2(view: View) = onDownloadRingClick(view)
    private fun onRecentlyRingTileClick2(view: View) = onRecentlyRingTileClick(view)
    private fun onFavoriteClick3(view: View) = onFavoriteClick2(view)
    private fun onShowInfoDialogClick(view: View) = onShowDialogClick(view)
}
