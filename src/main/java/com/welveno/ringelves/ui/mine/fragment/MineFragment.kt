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

/**
 * Profile ("mine") tab. The view model drives member info, the avatar and the ad-free banner, and
 * onChange re-requests member data when the TeenageListener callback fires.
 */
class MineFragment : BaseLazyFragment<MineFragmentViewModel, FragmentMineBinding>(), TeenageListener {

    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    private var playerViewModel: PlayerViewModel? = null
    private var hasLoaded = false
    private var pagerAdapter: ViewPager2Adapter? = null
    private var currentTabIndex = 0
    private var currentTab: TextView? = null
    private val localRingViewModel by lazy { ViewModelProvider(this@MineFragment)[LocalRingFragmentViewModel::class.java] }
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    private val fragments: MutableList<Fragment> = mutableListOf()
    private val tabViews: MutableList<TextView> = mutableListOf()

    /**
     * Returns the stored instances from fragments by position, so this list must be filled before
     * the adapter is attached and must not be reordered afterwards. An empty list gives zero
     * pages.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this@MineFragment) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    private var isFirstLoad = true

    override fun observe() {
        mViewModel.memberInfo.observe(this) {
        }
        mViewModel.userAvatar.observe(this) {
            // 加载头像
            val imageView = view?.findViewById<ImageView>(R.id.avatar_image_view)
            // The !! throws if the avatar arrives after the view is gone or the layout has no
            // avatar_image_view. Glide.with(this) ties the request to this fragment's lifecycle.
            Glide.with(this).load(it).into(imageView!!)
        }
        mViewModel.profileBanner3.observe(this) {
            // Only state 1 shows the banner. Any other state leaves the current visibility
            // unchanged, so a banner hidden in initView stays hidden.
            if (it.state == 1) {
                val view = view?.findViewById<ConstraintLayout>(R.id.constraintLayout3)
                view?.visibility = View.VISIBLE
            }
        }
    }

    override fun useFitSystem(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun getLoadFor(): String {
        return ""
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Registration happens on every initView. A repeated call without an unregister in between
        // makes EventBus throw.
        EventBus.getDefault().register(this)

        // Logged-in users load avatar and member data. Guests load the local ring list and member
        // data only on the isV20 build, and nothing otherwise.
        if (UserSession.isLoggedIn()) {
            localRingViewModel.getUserAvatar()
            localRingViewModel.getMember()
        } else{
            if (isV20()) {
                localRingViewModel.requestLocalRingBill()
                localRingViewModel.getMember()
            }
        }

        if (getCurrentNightMode() == UI_MODE_NIGHT_YES) { // 夜间模式
            // getChildAt(0) 必须是沉浸式 ConstraintLayout
            val sets = arrayOf(
                R.id.avatarConstraintLayout,        // "个人信息"背景
                R.id.constraintLayout3,           // 免广告模块背景
                R.id.constraintLayout2,            // 功能区背景
                R.id.constraintLayout22,           // 我的铃单背景
            )
            for (idx in sets.indices) {
                // Looks the cards up under the first child, not the binding, so the root layout
                // must keep the immersive ConstraintLayout at index 0. findViewById would return
                // null if an id moved out of that subtree, and the background assignment would
                // then throw.
                val layout = getChildAt(0).findViewById<ConstraintLayout>(sets[idx])
                val bgDrawable = GradientDrawable().apply {
                    cornerRadius = convertDp2Px(15f)
                    // The last entry (my ring list) gets a plain transparent fill with no border.
                    // The others get a 2px #282829 stroke around a 15dp rounded fill.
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
        // Any of these flags hides the ad-free banner outright. Otherwise isV20 hides it unless
        // isFlagU is set. A later profileBanner3 state of 1 can still show it.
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


        binding.constraintLayout.setOnClickListener {
            MemberActivity.startActivity(requireContext(), "MineFragment个人会员")
        }
        binding.tvName.setOnAvoidFastClick {
            // Under isFlagR the name is not tappable. The avatar area and avatar image still open
            // the person or login page.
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


        // Every view passed here is routed through onClick, so a view added to this list needs a
        // matching branch there or its clicks do nothing.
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
        // Turns off over-scroll drag so the refresh layout does not bounce past its content.
        binding.refreshLayout.setEnableOverScrollDrag(false)
    }

    private fun initCurrentWeek() {
        binding.mbsr.setSignCurrentWeek(ExtendFunctions.getDayWeeK())
        // The sign-in mark for the current week is set only when the stored login time falls on
        // today.
        if (DateUtils.isToday(UserSave.getLoginTimestamp())) {
            binding.mbsr.setIsAttendance(true)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initTime(day: Int) {
        when (day) {
            1 -> {
                binding.mbsr.setSignCurrentWeek(ExtendFunctions.getDayWeeK())
                // The second call overwrites the day-of-week value just set, so the week value is
                // what the sign-in strip keeps.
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
                // Each case writes a fixed placeholder user name that replaces whatever name was
                // shown.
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

                // On tabs 0 and 1 the whole tab area, pager and tab labels are hidden. Any other
                // tab index shows them.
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
    override fun onClick(v: View) {
        // Compares the clicked view by identity against binding fields. Views with no branch here
        // are ignored.
        when (v) {
            binding.tvDownload -> onDownloadClick(v)
            binding.phone -> onDeviceInfoClick(v)
            binding.ip -> onIpClick(v)
            binding.data -> onDurationCalculationClick(v)
            binding.fanqian -> onFraudGuideClick(v)
            binding.bmi -> onBmiClick(v)
            binding.wulixgs -> onPhysicsFormulaClick(v)
            binding.tvTiyan -> {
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
     * Lazy, so the dialog is built on first access. The cast throws if the host activity is not an
     * AppCompatActivity.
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
        // Guests are sent to login instead of clearing the cache.
        if (!UserSession.isLoggedIn()) {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        } else {
            // isFlagUpperB only changes the wording of the loading message.
            val msgId = if (isFlagUpperB()) {
                "正在清空缓存"
            } else {
                "正在清除缓存"
            }
            LoadingUtils.showLoadingDialog(requireContext(), msgId)

            // 2 秒后关闭Loading框
            view?.findViewById<View>(R.id.tv_qkhc)?.postDelayed({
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

        // Guests go to login first, and only logged-in users reach the VIP page.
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
        // Delegates only when tab 0 is showing and holds a MyRingBillFragment. The fragments[0]
        // access throws on an empty list when currentTabIndex is 0.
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
        LoadingUtils.closeDialog()
        ToastUtil.showShort("清除成功")
    }

    private fun openPersonOrLogin() {
        if (UserSession.isLoggedIn()) {
            // Logged-in users under any of these flags get no navigation at all from the profile
            // entry points.
            if (!isFlagV() && !isFlagUpperD() && !isFlagW() && !isFlagK()) {
                startActivity(Intent(requireContext(), PersonActivity::class.java))
            }
        } else {
            // isFlagX or isFlagK routes guests to SMS login, with isFlagX checked first. All other
            // guests get the standard login page.
            if (isFlagX()) {
                startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
            } else if (isFlagK()) {
                startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }

        }
    }

    override fun onChange(yes: Boolean) {
        // The callback can arrive while the fragment is detached, and requesting data then would
        // touch a view model with no host. fastClick throttles repeated callbacks so member info
        // is not requested in bursts.
        if (!isAdded) return
        if (fastClick()) return
        mViewModel.getMember()
    }

}
