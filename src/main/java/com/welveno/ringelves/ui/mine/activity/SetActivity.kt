/*
 * Builds a settings screen whose visible rows, labels, colours and dialogs depend on a set of
 * variant checks, then wires each row's click to a navigation, a dialog or a player action.
 * initView reads the teenage-mode state, binds the activity-scoped PlayerViewModel, applies
 * variant styling and ends by calling initListener, which registers this activity with
 * TeenageModeController until onDestroy removes it. initDataObserver keeps the timer and play-mode
 * switches in step with the player's LiveData and reacts to close and restart events from the
 * screen's view model. onResume re-checks login state each time the screen returns, so account
 * rows follow a login or logout done on another screen.
 */
package com.welveno.ringelves.ui.mine.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.util.LoadingUtils
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.databinding.ActivitySetBinding
import com.welveno.ringelves.teenage.TeenageActivity
import com.welveno.ringelves.teenage.TeenageListener
import com.welveno.ringelves.teenage.TeenageModeController
import com.welveno.ringelves.ui.login.activity.LoginActivity
import com.welveno.ringelves.ui.main.MainActivity
import com.welveno.ringelves.ui.mine.viewmodel.SetActivityViewModel
import com.welveno.ringelves.ui.play.dialog.BottomSetTimerDialog
import com.welveno.ringelves.ui.play.dialog.SetTimerDialog
import com.welveno.ringelves.ui.show.activity.LogoffActivity
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import snow.player.lifecycle.PlayerViewModel
import unnamed.CustomerServiceDialog
import unnamed.DialogFactory
import unnamed.PlayerBinder
import unnamed.UserSession
import unnamed.gone
import unnamed.isAccountHiddenVariant
import unnamed.isBottomTimerVariant
import unnamed.isContactUsVariant
import unnamed.isCustomerServiceVariant
import unnamed.isEmptyCacheVariant
import unnamed.isFeedbackIconVariant
import unnamed.isFeedbackTextVariant
import unnamed.isImmersiveVariant
import unnamed.isLightBackVariant
import unnamed.isLightImmersiveVariant
import unnamed.isLogOffVariant
import unnamed.isLoginGatedVariant
import unnamed.isPlayCacheVariant
import unnamed.isSheetTimerVariant
import unnamed.isTeenageVariant
import unnamed.show
import unnamed.toColor

class SetActivity : AdBaseActivity<SetActivityViewModel, ActivitySetBinding>(),
    TeenageListener {

    /**
     * Teenage-mode state captured in initView and compared with later change notifications to
     * decide whether the screen must close.
     */
    private var teenageOpened = false

    /**
     * Created lazily and scoped to this activity, so PlayerBinder.bind, the observers and the
     * play-mode toggle all use the same instance.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }

    /**
     * Closes only when the reported state differs from the one captured at startup. For example,
     * captured false and notified true finishes the screen, while a repeated false is ignored.
     */
    override fun onTeenageStateChanged(isEnable: Boolean) {
        if (isEnable != teenageOpened) finish()
    }

    override fun statusBarView(): View {
        return mDataBinding.o.h
    }

    /**
     * The qualified super picks the TeenageListener implementation. Kotlin requires this form when
     * more than one supertype supplies the member.
     */
    override fun refreshTeenageMode() {
        super<TeenageListener>.refreshTeenageMode()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_set
    }

    override fun initView() {
        // This read happens before initListener registers the listener, so any callback compares
        // against the real starting state rather than the default false.
        teenageOpened = TeenageModeController.isEnabled()
        //绑定播放控制器
        PlayerBinder.bind(requireContext(), playerViewModel)

        // 1. 设置标题
        mDataBinding.o.g.text =
            if (isLoginGatedVariant()) "" else if (isPlayCacheVariant()) "其他设置" else "设置"

        // 2. 显示用户反馈
        if (isFeedbackTextVariant()) {
            mDataBinding.o.f.show()
            mDataBinding.o.f.text = "用户反馈"
            // Forwards to binding g's click, so this text behaves exactly like the feedback row.
            mDataBinding.o.f.setOnClickListener { view -> triggerRightText(view) }
        }

        // 3. 显示反馈图标
        if (isFeedbackIconVariant()) {
            mDataBinding.o.c.show()
            mDataBinding.o.c.setImageResource(R.drawable.ic_feedback)
            mDataBinding.o.c.setOnClickListener { view -> triggerRightIcon(view) }
        }

        // 4. 显示青少年模式
        if (isTeenageVariant() || isBottomTimerVariant() || isCustomerServiceVariant() || isContactUsVariant() ||
            isLogOffVariant() || isAccountHiddenVariant() || isEmptyCacheVariant() || isImmersiveVariant() ||
            isLoginGatedVariant()
        ) {
            // Both lookups use ?., so a layout without these views simply skips the label and the
            // click setup.
            findViewById<TextView>(R.id.tv_teenage)?.text =
                if (teenageOpened) "已开启" else "未开启"
            findViewById<View>(R.id.rl_teenage)?.clickDelay(
                listener = {
                    TeenageActivity.launcher.start(this)
                }
            )
        }

        // 5. 联系我们
        if (isBottomTimerVariant() || isContactUsVariant() || isLogOffVariant() || isEmptyCacheVariant() ||
            isLoginGatedVariant()
        ) {
            findViewById<View>(R.id.rl_contact_us)?.clickDelay(
                listener = { openContactUs() }
            )
        }

        // 6. 绑定返回按钮
        mDataBinding.o.b.setOnClickListener { view -> goBack(view) }

        if (isLightBackVariant()) {
            mDataBinding.o.b.setImageResource(com.welveno.base.R.drawable.icon_back_white)
            mDataBinding.o.g.setTextColor("#FFFFFF".toColor())
        }

        // Applies the same white back icon and text colour as the light-back case, plus light
        // status-bar icons.
        if (isLightImmersiveVariant()) {
            mDataBinding.o.b.setImageResource(com.welveno.base.R.drawable.icon_back_white)
            mDataBinding.o.g.setTextColor("#FFFFFF".toColor())
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        }

        if (isImmersiveVariant()) {
            ImmersionBar.with(this).statusBarDarkFont(false).init()
        }

        // 7. 初始化其他监听器
        initListener()
    }

    /**
     * 初始化所有点击监听器
     */
    private fun initListener() {
        // Registration happens here because initListener runs at the end of initView, after
        // teenageOpened has been captured. onDestroy removes it again.
        TeenageModeController.addListener(this)

        mDataBinding.b.setOnClickListener { view -> openAboutPage(view) }
        mDataBinding.c.setOnClickListener { view -> openPersonPage(view) }
        // Flips switch l together with the UserSession setting that onResume reads back.
        mDataBinding.d.setOnClickListener { view -> toggleTeenageSwitch(view) }
        mDataBinding.e.setOnClickListener { view -> clearCacheWithLoading(view) }
        mDataBinding.g.setOnClickListener { view -> openFeedback(view) }
        mDataBinding.h.setOnClickListener { view -> togglePlayMode(view) }
        mDataBinding.k.setOnClickListener { view -> showTimerDialog(view) }
        // Runs the logout flow in onClearCacheClick.
        mDataBinding.p.setOnClickListener { view -> onClearCacheClick(view) }

        // 联系客服点击
        if (isCustomerServiceVariant()) {
            mDataBinding.root.findViewById<View>(R.id.rl_contact)?.clickDelay(
                500L,
                listener = {
                    DialogFactory.showCustomerQqSafeDialog(this)
                }
            )
        }

        // The listener is attached for every variant. The variant check inside runs only at click
        // time, so for other variants the click does nothing.
        mDataBinding.root.findViewById<View>(R.id.tv_log_off)?.clickDelay(
            500L,
            listener = {
                if (isLogOffVariant() || isLoginGatedVariant()) {
                    startActivity(Intent(this, LogoffActivity::class.java))
                }
            })
    }

    /**
     * 初始化 ViewModel 数据监听
     */
    override fun initDataObserver() {
        // 初始化定时器监听
        playerViewModel.S().observe(this) { started ->
            mDataBinding.n.isChecked = started
        }

        // 初始化播放模式监听
        playerViewModel.M().observe(this) { playMode ->
            val isLoopMode = playMode == snow.player.b.PLAYLIST_LOOP ||
                    playMode == snow.player.b.SHUFFLE
            // Checked for PLAYLIST_LOOP and SHUFFLE. Any other mode, including LOOP, clears it.
            mDataBinding.m.isChecked = isLoopMode
        }

        // 关闭页面与跳转首页的观察者
        mViewModel.getCloseEvent().observe(this) {
            finish()
        }
        // False emissions are ignored. MainActivity is started with only FLAG_ACTIVITY_NEW_TASK
        // set.
        mViewModel.getRestartEvent().observe(this) { needNavigate ->
            if (needNavigate) {
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addListener in initListener.
        TeenageModeController.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so the switch mirrors the stored setting even if another screen
        // changed it.
        mDataBinding.l.apply {
            isChecked = UserSession.isSettingSwitchOn()
        }
        // Rows c and p show only for logged-in users outside the listed variants. Example: the
        // login-gated variant while logged out takes the else branch, yet c stays visible so
        // openPersonPage can route to LoginActivity, while p and tv_log_off are hidden.
        if (UserSession.isLoggedIn() && !isBottomTimerVariant() && !isCustomerServiceVariant() &&
            !isContactUsVariant() && !isEmptyCacheVariant() && !isImmersiveVariant() &&
            !isAccountHiddenVariant() && !isPlayCacheVariant()
        ) {
            mDataBinding.c.show()
            mDataBinding.p.show()
            if (isLogOffVariant() || isLoginGatedVariant()) {
                mDataBinding.root.findViewById<View>(R.id.tv_log_off)?.show()
            }
        } else {
            if(!isLoginGatedVariant()) {
                mDataBinding.c.gone()
            }
            mDataBinding.p.gone()
            if (isLogOffVariant() || isLoginGatedVariant()) {
                mDataBinding.root.findViewById<View>(R.id.tv_log_off)?.gone()
            }
        }
    }

    // ==================== Click Handlers ====================

    private fun openAboutPage(view: View) {
        startActivity(Intent(this, AboutActivity::class.java))
    }

    private fun openPersonPage(view: View) {
        // Only the login-gated variant checks login first. Every other variant opens
        // PersonActivity directly.
        if (isLoginGatedVariant()) {
            if (UserSession.isLoggedIn()) {
                startActivity(Intent(requireContext(), PersonActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        } else {
            startActivity(Intent(requireContext(), PersonActivity::class.java))
        }
    }

    private fun toggleTeenageSwitch(view: View) {
        if (mDataBinding.l.isChecked) {
            mDataBinding.l.isChecked = false
            UserSession.setSettingSwitchOn(false)
        } else {
            UserSession.setSettingSwitchOn(true)
            mDataBinding.l.isChecked = true
        }
    }

    private fun clearCacheWithLoading(view: View) {
        val message = when {
            isEmptyCacheVariant() -> "正在清空缓存"
            isPlayCacheVariant() -> "播放缓存清理中"
            else -> "正在清除缓存"
        }

        LoadingUtils.showLoadingDialog(this, message)
        // The loading dialog stays up for a fixed 2000 ms, after which showClearResult closes it
        // and shows the toast. The loading message is chosen with the empty-cache check first.
        mDataBinding.e.postDelayed({ showClearResult() }, 2000)
    }

    private fun showClearResult() {
        LoadingUtils.closeDialog()
        // Only the play-cache variant has its own result text.
        val resultMessage = when {
            isPlayCacheVariant() -> "播放缓存清理成功！"
            else -> "清除成功"
        }
        ToastUtil.showShort(resultMessage)
    }

    private fun openFeedback(view: View) {
        startActivity(Intent(this, FeedbackActivity::class.java))
    }

    private fun togglePlayMode(view: View) {
        val currentPlayMode = playerViewModel.M().value
        // Only PLAYLIST_LOOP moves to LOOP. Anything else, including SHUFFLE or a null value
        // before the LiveData first emits, becomes PLAYLIST_LOOP. The observer then checks m for
        // PLAYLIST_LOOP and clears it for LOOP.
        val newPlayMode = if (currentPlayMode == snow.player.b.PLAYLIST_LOOP) {
            snow.player.b.LOOP
        } else {
            snow.player.b.PLAYLIST_LOOP
        }
        playerViewModel.q0(newPlayMode)
    }

    private fun showTimerDialog(view: View) {
        // The bottom dialog receives n's current checked state and a listener holding the binding.
        // Other variants get a plain SetTimerDialog, and both use SetTimerDialog's simple name as
        // the fragment tag.
        val dialog = when {
            isSheetTimerVariant() || isBottomTimerVariant() || isContactUsVariant() ||
                    isLogOffVariant() || isEmptyCacheVariant() -> {
                BottomSetTimerDialog(mDataBinding.n.isChecked).apply {
                    setTimerListener(TimerSelectionListener(mDataBinding))
                }
            }
            else -> SetTimerDialog()
        }
        dialog.show(requireActivity().supportFragmentManager, SetTimerDialog::class.java.simpleName)
    }

    private fun onClearCacheClick(view: View) {
        // The login-gated variant confirms first through a dialog with LogoutCallback. Other
        // variants call mViewModel.logout immediately.
        if (isLoginGatedVariant()) {
            DialogFactory.showLogoutDialog(this, LogoutCallback(this))
        } else {
            mViewModel.logout()
        }
    }

    private fun triggerRightText(view: View) {
        // Both right-side title actions reuse binding g's click handler, which is openFeedback.
        mDataBinding.g.performClick()
    }

    private fun triggerRightIcon(view: View) {
        mDataBinding.g.performClick()
    }

    private fun openContactUs() {
        // 打开联系我们弹窗
        showContactDialog()
    }

    private fun goBack(view: View) {
        onBackPressed()
    }

    private fun showContactDialog() {
        CustomerServiceDialog(this).show()
    }
}
