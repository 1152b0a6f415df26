/*
 * Runs the login screen. It offers WeChat authorization, a separate SMS login screen and, for a
 * fixed set of channels, an inline phone-plus-code form, and all of these are gated on the
 * agreement checkbox held in agreementChecked. initView wires the listeners and picks texts,
 * colors and visibility from ChannelFlags, and text watchers then restyle the get-code and submit
 * buttons as the user types. A code request goes through smsViewModel.sendCode, whose result
 * starts a countdown that ticks once per second; submitting goes through requestSmsCode to
 * smsViewModel.smsLogin. A WeChat code arrives as a WeChatAuthEvent and is passed to
 * mViewModel.wechatLogin, and either login result posts a LoginResultEvent carrying fromPage and
 * closes the activity.
 */
package com.welveno.ringelves.ui.login.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.allen.library.shape.ShapeTextView
import com.welveno.base.config.AppInfo
import com.welveno.base.config.ProjectConfig
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivityLoginBinding
import com.welveno.ringelves.event.LoginResultEvent
import com.welveno.ringelves.event.WeChatAuthEvent
import com.welveno.ringelves.ui.login.viewmodel.LoginActivityViewModel
import com.welveno.ringelves.ui.login.viewmodel.SmsLoginActivityViewModel
import com.welveno.ringelves.ui.web.WebViewActivity
import com.welveno.ringelves.util.WXWrapper
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ChannelFlags
import unnamed.DateUtils
import unnamed.DialogFactory
import unnamed.TextStyleUtil
import unnamed.clickableSpan
import unnamed.colorOf
import unnamed.hide
import com.allen.library.helper.ShapeGradientAngle
import unnamed.onClick
import unnamed.plainText
import unnamed.show
import unnamed.span
import unnamed.toColor

class LoginActivity : BusinessBaseActivity<LoginActivityViewModel, ActivityLoginBinding>() {

    /**
     * Caller-supplied origin, read from the "from_page" extra in initVar (0 when absent) and
     * passed unchanged into every LoginResultEvent posted here.
     */
    private var fromPage: Int = 0

    /**
     * Starts unchecked on each launch. Tapping the agreement text toggles it, and confirming the
     * tips dialog forces it to true; every login path checks it first.
     */
    private var agreementChecked = false

    // 手机号 / 验证码 / 获取验证码 / 登录按钮
    private var phoneInput: EditText? = null
    private var codeInput: EditText? = null
    private var getCodeView: TextView? = null
    private var loginOrRegisterView: ShapeTextView? = null

    /**
     * Created on first access and scoped to this activity; it carries both the send-code request
     * and the SMS login request.
     */
    private val smsViewModel by lazy {
        ViewModelProvider(this).get(SmsLoginActivityViewModel::class.java)
    }

    // 倒计时相关变量
    private var lastSendTime = 0L
    /**
     * Set to true once a code has been sent, which stops the get-code click from requesting again;
     * startCountdown clears it when the count reaches zero.
     */
    private var codeSent = false
    /**
     * Seconds left, where 60 means idle. Any value below 60 marks a countdown in progress, and the
     * get-code click drops taps until the value is back at 60.
     */
    private var countdown = 60

    companion object {
        /**
         * Stores fromPage under the "from_page" key that initVar reads back.
         */
        fun start(context: Context, fromPage: Int) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("from_page", fromPage)
            context.startActivity(intent)
        }
    }

    // 刷新“获取验证码”按钮样式
    private fun refreshGetCodeStyle() {
        // Only exactly 11 characters enable the button, so 10 or 12 disable it. Only UpperC and
        // UpperB get a color change, but the enabled state is set for every channel that calls
        // this.
        if (phoneInput?.text?.length == 11) {
            if (ChannelFlags.isFlagUpperC()) {
                getCodeView?.setTextColor("#f79c00".toColor())
            } else if (ChannelFlags.isFlagUpperB()) {
                getCodeView?.setTextColor("#1759EE".toColor())
            }
            getCodeView?.isEnabled = true
        } else {
            if (ChannelFlags.isFlagUpperC()) {
                getCodeView?.setTextColor("#ACDCDF".toColor())
            } else if (ChannelFlags.isFlagUpperB()) {
                getCodeView?.setTextColor("#999999".toColor())
            }
            getCodeView?.isEnabled = false
        }
    }

    // 刷新“登录/注册”按钮样式
    private fun refreshLoginButtonStyle() {
        // Keys on the code field alone; the phone field does not affect this style.
        if (codeInput?.text.toString().isBlank()) {
            if (ChannelFlags.isFlagUpperC()) {
                val builder = loginOrRegisterView?.shapeBuilder
                builder?.C("#ACDCDF".toColor())?.e(loginOrRegisterView)
            } else if (ChannelFlags.isFlagUpperB()) {
                loginOrRegisterView?.setTextColor("#666666".toColor())
                loginOrRegisterView?.shapeBuilder?.u("#E6E6E6".toColor())?.s(
                    "#E6E6E6".toColor()
                )?.o(ShapeGradientAngle.TOP_BOTTOM)?.e(loginOrRegisterView)
            }
        } else {
            if (ChannelFlags.isFlagUpperC()) {
                val builder = loginOrRegisterView?.shapeBuilder
                builder?.C("#f79c00".toColor())?.e(loginOrRegisterView)
            } else if (ChannelFlags.isFlagUpperB()) {
                loginOrRegisterView?.setTextColor("#ffffff".toColor())
                loginOrRegisterView?.shapeBuilder?.u("#0C49EB".toColor())?.s(
                    "#4396FB".toColor()
                )?.o(ShapeGradientAngle.TOP_BOTTOM)?.e(loginOrRegisterView)
            }
        }
    }

    // 刷新提交按钮背景
    private fun refreshSubmitShape() {
        // Both branches only choose arguments for the shape builder, and builder.e(it) at the end
        // runs in every case. Within each when the first matching flag wins, so the order of the
        // checks decides the result if more than one flag holds.
        loginOrRegisterView?.let {
            it.shapeBuilder?.let { builder ->
                when {
                    // 手机号或验证码为空 -> 未激活样式
                    phoneInput?.text.toString().isBlank() ||
                            codeInput?.text.toString().isBlank() -> {
                        when {
                            ChannelFlags.isFlagP() -> builder.C(
                                "#66597cff".toColor()
                            )

                            ChannelFlags.isFlagUpperC() -> builder.C(
                                "#ACDCDF".toColor()
                            )

                            ChannelFlags.isFlagR() -> {
                                // For R the label color is set by looking up tv_login_or_register
                                // again through the binding root; this is the same view id that
                                // loginOrRegisterView holds.
                                mDataBinding.root.findViewById<TextView>(R.id.tv_login_or_register)
                                    ?.setTextColor(
                                        Color.parseColor("#FF666666")
                                    )
                                builder.C("#FF373636".toColor())
                            }

                            ChannelFlags.isFlagN() -> builder.C(
                                "#FFFE794B".toColor()
                            )

                            ChannelFlags.isFlagW() -> builder.C(
                                "#FFF83937".toColor()
                            )

                            ChannelFlags.isFlagJ() -> builder.C(
                                "#ffffff".toColor()
                            )

                            ChannelFlags.isFlagV() -> {
                                builder.C("#4D00CC73".toColor())
                                it.isEnabled = false
                            }

                            ChannelFlags.isFlagI() -> {
                                builder.C("#1AFE3A3B".toColor())
                                it.isEnabled = false
                            }

                            else -> builder.C("#4D00CC73".toColor())
                        }
                    }

                    else -> {
                        when {
                            ChannelFlags.isFlagP() -> builder.C(
                                "#597cff".toColor()
                            )

                            ChannelFlags.isFlagUpperC() -> builder.C(
                                "#f79c00".toColor()
                            )

                            ChannelFlags.isFlagJ() -> builder.C(
                                "#ffffff".toColor()
                            )

                            ChannelFlags.isFlagV() -> {
                                builder.C("#00CB8B".toColor())
                                it.isEnabled = true
                            }

                            ChannelFlags.isFlagR() -> {
                                mDataBinding.root.findViewById<TextView>(R.id.tv_login_or_register)
                                    ?.setTextColor(
                                        Color.parseColor("#FF191D1D")
                                    )
                                builder.C("#FF34FFEF".toColor())
                            }

                            ChannelFlags.isFlagN() -> builder.C(
                                "#FFFE794B".toColor()
                            )

                            ChannelFlags.isFlagW() -> builder.C(
                                "#FFF83937".toColor()
                            )

                            ChannelFlags.isFlagI() -> {
                                builder.C("#FE3A3B".toColor())
                                it.isEnabled = true
                            }

                            else -> {
                                builder.C("#00CC73".toColor())
                            }
                        }
                    }
                }
                builder.e(it)
            }
        }
    }

    private fun onTitleBackClicked(view: View) {
        // 返回按钮处理
        onBackPressed()
    }

    private fun onTitleCloseClicked(view: View) {
        // 关闭按钮处理
        onBackPressed()
    }

    /**
     * Flips the checkbox state and redraws its icon. In the checked state the T check comes before
     * B, so the green icon wins if both flags hold; the unchecked state has no T variant.
     */
    private fun onAgreementClicked(binding: ActivityLoginBinding, view: View) {
        // 同意协议勾选处理
        agreementChecked = !agreementChecked
        TextStyleUtil.setDrawable(
            binding.tvAgreement,
            if (agreementChecked)
                if (ChannelFlags.isFlagT())
                    R.drawable.icon_confirm_select_green
                else if (ChannelFlags.isFlagB())
                    R.drawable.icon_confirm_select_cool
                else
                    R.drawable.icon_confirm_select
            else
                if (ChannelFlags.isFlagB())
                    R.drawable.icon_confirm_default_cool
                else
                    R.drawable.icon_confirm_default
        )
    }

    private fun onWechatLoginClicked(view: View) {
        // 微信登录
        if (agreementChecked) {
            // With the agreement accepted, the auth request is sent directly, and the resulting
            // code comes back through onEventMainThread.
            WXWrapper(requireContext()).sendAuthRequest("login")
        } else if (ChannelFlags.isFlagP() || ChannelFlags.isFlagM() || ChannelFlags.isFlagS() || ChannelFlags.isFlagT() || ChannelFlags.isFlagY() || ChannelFlags.isFlagL() || ChannelFlags.isFlagUpperC() || ChannelFlags.isFlagJ() || ChannelFlags.isFlagUpperB() || ChannelFlags.isFlagV() || ChannelFlags.isFlagR() || ChannelFlags.isFlagH() || ChannelFlags.isFlagN() || ChannelFlags.isFlagW() || ChannelFlags.isFlagUpperD() || ChannelFlags.isFlagI()) {
            // For the listed channels an unchecked agreement opens the tips dialog instead of a
            // toast. Confirming it checks the box, sets the selected icon and then sends the same
            // request.
            DialogFactory.showWechatLoginTipsDialog(this) {
                agreementChecked = true
                TextStyleUtil.setDrawable(
                    mDataBinding.tvAgreement,
                    if (ChannelFlags.isFlagT())
                        R.drawable.icon_confirm_select_green
                    else if (ChannelFlags.isFlagB())
                        R.drawable.icon_confirm_select_cool
                    else
                        R.drawable.icon_confirm_select
                )
                WXWrapper(requireContext()).sendAuthRequest("login")
            }
        } else {
            // Channels outside the list only get this reminder and must tick the box themselves.
            ToastUtil.showShort("请先勾选同意相关协议")
        }
    }

    private fun onSmsLoginClicked(view: View) {
        // 手机号登录
        if (agreementChecked) {
            startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
        } else if (ChannelFlags.isFlagM() || ChannelFlags.isFlagS() || ChannelFlags.isFlagT() || ChannelFlags.isFlagY() || ChannelFlags.isFlagL()) {
            // The dialog path here covers only M, S, T, Y and L; every other channel falls through
            // to the toast.
            DialogFactory.showWechatLoginTipsDialog(this) {
                agreementChecked = true
                TextStyleUtil.setDrawable(
                    mDataBinding.tvAgreement,
                    if (ChannelFlags.isFlagT())
                        R.drawable.icon_confirm_select_green
                    else if (ChannelFlags.isFlagB())
                        R.drawable.icon_confirm_select_cool
                    else
                        R.drawable.icon_confirm_select
                )
                startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
            }
        } else {
            ToastUtil.showShort("请先勾选同意相关协议")
        }
    }

    /**
     * Runs one tick and schedules the next through postDelayed on getCodeView, so it must be
     * started once per send. From 60 the ticks show 60S down to 1S (lowercase s for P, R, H, N and
     * W) while countdown falls to 0. The following tick restores the label, clears codeSent and
     * resets countdown to 60, about 61 seconds in all.
     */
    private fun startCountdown() {
        // 启动倒计时
        if (countdown == 0) {
            // 倒计时结束，恢复按钮状态
            getCodeView?.text = if (ChannelFlags.isFlagL()) {
                "重新发送验证码"
            } else if (ChannelFlags.isFlagUpperB()) {
                "发送验证码"
            } else {
                "获取验证码"
            }
            // 恢复原来的shape样式
            if (ChannelFlags.isFlagH()) {
                // For H the get-code view is cast to ShapeTextView so its shape can be rebuilt.
                // The ticking branch below makes the shape transparent, and this restores it.
                val tvSendCode = getCodeView as ShapeTextView
                tvSendCode.shapeBuilder?.u(Color.parseColor("#EEC587"))
                    ?.s(Color.parseColor("#C89D55"))
                    ?.e(tvSendCode)
                tvSendCode.setTextColor(Color.parseColor("#1F1F1F"))
                tvSendCode.textSize = 13f
            }
            codeSent = false
            // Resetting to 60 makes the get-code click accept taps again.
            countdown = 60
        } else {
            // 显示剩余秒数
            getCodeView?.text =
                "${countdown}" + if (ChannelFlags.isFlagP() || ChannelFlags.isFlagR() || ChannelFlags.isFlagH() || ChannelFlags.isFlagN() || ChannelFlags.isFlagW()) "s" else "S"
            // Decrements after displaying, so the first tick already leaves countdown below 60 and
            // blocks new sends.
            countdown -= 1
            // 设置倒计时样式
            if (ChannelFlags.isFlagH()) {
                val tvSendCode = getCodeView as ShapeTextView
                tvSendCode.shapeBuilder?.u(Color.TRANSPARENT)
                    ?.s(Color.TRANSPARENT)
                    ?.e(tvSendCode)
                tvSendCode.setTextColor(Color.parseColor("#FDDB99"))
                tvSendCode.textSize = 14f
            }
            // Schedules the next tick 1000 ms later on getCodeView.
            getCodeView?.postDelayed({
                startCountdown()
            }, 1000)
        }
    }

    /**
     * Despite the name, this submits the phone and code for login. The checks run in order:
     * agreement, then empty code, then phone format via DateUtils.isPhoneNumber, so an empty code
     * is reported before a bad phone number.
     */
    private fun requestSmsCode() {
        if (agreementChecked) {
            if (codeInput?.text.toString().isEmpty()) {
                ToastUtil.showShort("请输入验证码")
                return
            }
            if (DateUtils.isPhoneNumber(phoneInput?.text.toString())) {
                smsViewModel.smsLogin(
                    phoneInput?.text.toString(),
                    codeInput?.text.toString(),
                )
            } else {
                ToastUtil.showShort("请输入正确的手机号")
            }
        } else {
            // With the agreement unchecked, the tips dialog is shown. On confirmation the box is
            // set and this method runs again, now taking the validation path.
            DialogFactory.showWechatLoginTipsDialog(this) {
                agreementChecked = true
                TextStyleUtil.setDrawable(
                    mDataBinding.tvAgreement,
                    if (ChannelFlags.isFlagT())
                        R.drawable.icon_confirm_select_green
                    else if (ChannelFlags.isFlagB())
                        R.drawable.icon_confirm_select_cool
                    else
                        R.drawable.icon_confirm_select
                )
                requestSmsCode()
            }
        }
    }

    // 协议链接文字颜色，按渠道区分
    private fun agreementLinkColor(): Int {
        // The first matching flag decides the link color, and channels with no flag listed here
        // use the colorTheme resource.
        return when {
            ChannelFlags.isFlagUpperB() -> Color.parseColor("#1454EE")
            ChannelFlags.isFlagUpperA() -> Color.parseColor("#28C59B")
            ChannelFlags.isFlagT() -> Color.parseColor("#FF0EBD05")
            ChannelFlags.isFlagF() -> Color.parseColor("#00BE6F")
            ChannelFlags.isFlagC() -> Color.parseColor("#FF1FFF")
            ChannelFlags.isFlagU() -> Color.parseColor("#70DA97")
            ChannelFlags.isFlagE() -> Color.parseColor("#0061FF")
            ChannelFlags.isFlagD() -> Color.parseColor("#70DA97")
            ChannelFlags.isFlagQ() -> Color.parseColor("#70DA97")
            ChannelFlags.isFlagZ() -> Color.parseColor("#2979FF")
            ChannelFlags.isFlagS() -> Color.parseColor("#5B6AF9")
            ChannelFlags.isFlagG() -> Color.parseColor("#0EF3E2")
            ChannelFlags.isFlagL() -> Color.parseColor("#FF4C4C")
            ChannelFlags.isFlagM() -> Color.parseColor("#00CC73")
            ChannelFlags.isFlagR() -> Color.parseColor("#FF34FFEF")
            ChannelFlags.isFlagH() -> Color.parseColor("#FDDB99")
            ChannelFlags.isFlagN() -> Color.parseColor("#FFFF591F")
            ChannelFlags.isFlagW() -> Color.parseColor("#FFF83937")
            ChannelFlags.isFlagUpperD() -> Color.parseColor("#F3598F")
            else -> colorOf(R.color.colorTheme)
        }
    }

    override fun initDataObserver() {
        // Result of the WeChat login started from onEventMainThread. The emitted value is not
        // read; each emission posts LoginResultEvent(true, fromPage) and closes the screen.
        mViewModel.loginResult().observe(this, Observer {
            // 发布登录结果事件
            EventBus.getDefault().post(LoginResultEvent(true, fromPage))
            if (ChannelFlags.isFlagUpperB() || ChannelFlags.isFlagI()) {
                showToast("登录成功")
            }
            finish()
        })
        // Runs after a code has been sent. The countdown starts while countdown is still 60, so
        // startCountdown takes the ticking branch and does not clear codeSent, which is set right
        // after.
        smsViewModel.sendCodeResult().observe(this, Observer {
            if (ChannelFlags.isFlagI()) {
                showToast("验证码发送成功")
            }
            startCountdown()
            codeSent = true
            // 验证码输入框获取焦点
            codeInput?.isFocusable = true
            codeInput?.isFocusableInTouchMode = true
            codeInput?.requestFocus()
        })

        // A successful SMS login takes the same exit as the WeChat result above.
        smsViewModel.smsLoginResult().observe(this, {
            // 发布登录结果事件
            EventBus.getDefault().post(LoginResultEvent(true, fromPage))
            if (ChannelFlags.isFlagUpperB() || ChannelFlags.isFlagI()) {
                showToast("登录成功")
            }
            finish()
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initVar() {
        super.initVar()
        // Reads the value put in by start; the result is 0 if the activity was opened without the
        // extra.
        fromPage = intent.getIntExtra("from_page", 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventMainThread(event: WeChatAuthEvent) {
        // Only events with a non-empty code and type 1 start a WeChat login, and all others are
        // ignored here. ThreadMode.MAIN delivers them on the main thread.
        if (event.code.isNotEmpty() && event.type == 1) {
            mViewModel.wechatLogin(event.code)
        }
    }

    override fun regEvent() = true

    override fun statusBarView(): View? {
        return mDataBinding.toolbar.vStatusBar
    }

    override fun initView() {
        // 初始化View
        mDataBinding.toolbar.ivBack.setOnClickListener {
            onTitleBackClicked(
                it
            )
        }
        // The first matching branch styles the toolbar. M and UpperC hide the back arrow and show
        // a close icon that also calls onBackPressed; R, J and H switch the status bar to light
        // text through ImmersionBar.
        if (ChannelFlags.isFlagUpperB()) {
            mDataBinding.toolbar.tvTitle.text = ""
        } else if (ChannelFlags.isFlagD()) {
            mDataBinding.toolbar.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
            mDataBinding.toolbar.tvTitle.text = ""
        } else if (ChannelFlags.isFlagR()) {
            mDataBinding.toolbar.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
            mDataBinding.toolbar.tvTitle.text = ""
            ImmersionBar.with(this).statusBarDarkFont(false).init()
        } else if (ChannelFlags.isFlagM() || ChannelFlags.isFlagUpperC()) {
            // 快捷登录注册
            mDataBinding.toolbar.ivBack.visibility = View.GONE
            mDataBinding.toolbar.tvTitle.text = "快捷登录注册"
            mDataBinding.toolbar.tvTitle.textSize = 20f
            mDataBinding.toolbar.ivRight.visibility = View.VISIBLE
            mDataBinding.toolbar.ivRight.setImageResource(R.drawable.ic_close_no)
            mDataBinding.toolbar.ivRight.setOnClickListener {
                onTitleCloseClicked(it)
            }
        } else if (ChannelFlags.isFlagJ() || ChannelFlags.isFlagH()) {
            mDataBinding.toolbar.tvTitle.text = "登录"
            ImmersionBar.with(this).statusBarDarkFont(false).init()
        } else if (ChannelFlags.isFlagV()) {
            mDataBinding.toolbar.tvTitle.text = "快捷登录注册"
            mDataBinding.toolbar.tvTitle.setTextColor("#1A1A1A".toColor())
        } else {
            mDataBinding.toolbar.tvTitle.text = ""
        }
        // The agreement line is built as spans: lead text, the user agreement link, a joining
        // word, then the privacy link, each worded per channel. Each link opens WebViewActivity
        // with AppInfo.channel appended to its query.
        mDataBinding.tvAgreement.text = span {
            if (ChannelFlags.isFlagF() || ChannelFlags.isFlagM() || ChannelFlags.isFlagUpperC() || ChannelFlags.isFlagV() || ChannelFlags.isFlagH() || ChannelFlags.isFlagN() || ChannelFlags.isFlagW()) {
                plainText("已阅读并同意")
            } else {
                plainText("我已阅读并同意")
            }
            clickableSpan(
                "《用户协议》"
            ) {
                textColor(agreementLinkColor())
                onClickAction {
                    WebViewActivity.start(
                        requireActivity(),
                        "http://portal.example/service?appId=APP_ID&aliasCode=" + AppInfo.channel
                    )
                }
            }
            // For the joiner, M, UpperC, V and N use 与, UpperB uses a single space and all others
            // use 和.
            plainText(if (ChannelFlags.isFlagM() || ChannelFlags.isFlagUpperC() || ChannelFlags.isFlagV() || ChannelFlags.isFlagN()) "与" else if (ChannelFlags.isFlagUpperB()) " " else "和")
            clickableSpan(
                if (ChannelFlags.isFlagM() || ChannelFlags.isFlagUpperB() || ChannelFlags.isFlagV() || ChannelFlags.isFlagH() || ChannelFlags.isFlagUpperD()) "《隐私协议》"
                else "《隐私政策》"
            ) {
                textColor(agreementLinkColor())
                onClickAction {
                    WebViewActivity.start(
                        requireActivity(),
                        "http://portal.example/policy?appId=APP_ID&aliasCode=" + AppInfo.channel
                    )
                }
            }
        }.build()
        // Tapping the text toggles the checkbox through onAgreementClicked.
        mDataBinding.tvAgreement.setOnClickListener {
            onAgreementClicked(mDataBinding, it)
        }
        // Needed so the clickable spans receive taps; without a movement method they are drawn but
        // do not react.
        mDataBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // 去掉文字点击高亮颜色
        mDataBinding.tvAgreement.setHighlightColor(Color.TRANSPARENT)
        // WeChat button visibility comes from ProjectConfig rather than ChannelFlags, and the
        // listener is set either way.
        if (ProjectConfig.config.showWechat()) {
            mDataBinding.btWxLogin.show()
        } else {
            mDataBinding.btWxLogin.hide()
        }
        mDataBinding.btWxLogin.setOnClickListener {
            onWechatLoginClicked(
                it
            )
        }
        // This channel list matches the one below that binds the inline phone form, so those
        // channels hide the separate SMS login button.
        if (ChannelFlags.isFlagP() || ChannelFlags.isFlagM() || ChannelFlags.isFlagUpperC() || ChannelFlags.isFlagJ() || ChannelFlags.isFlagUpperB() || ChannelFlags.isFlagV() || ChannelFlags.isFlagR() || ChannelFlags.isFlagH() || ChannelFlags.isFlagN() || ChannelFlags.isFlagW() || ChannelFlags.isFlagUpperD() || ChannelFlags.isFlagI()) {
            mDataBinding.btSmsLogin.hide()
        } else {
            mDataBinding.btSmsLogin.show()
        }
        mDataBinding.btSmsLogin.setOnClickListener {
            onSmsLoginClicked(
                it
            )
        }
        // 部分渠道：初始化手机号+验证码逻辑
        if (ChannelFlags.isFlagM() || ChannelFlags.isFlagP() || ChannelFlags.isFlagUpperC() || ChannelFlags.isFlagJ() || ChannelFlags.isFlagUpperB() || ChannelFlags.isFlagV() || ChannelFlags.isFlagR() || ChannelFlags.isFlagH() || ChannelFlags.isFlagN() || ChannelFlags.isFlagW() || ChannelFlags.isFlagUpperD() || ChannelFlags.isFlagI()) {
            // The four input views are bound only here. For other channels they stay null, and the
            // refresh methods do nothing through their safe calls.
            phoneInput = findViewById(R.id.et_input_phone)
            codeInput = findViewById(R.id.et_input_code)
            getCodeView = findViewById(R.id.tv_get_code)
            loginOrRegisterView = findViewById(R.id.tv_login_or_register)
            phoneInput?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Phone edits restyle the get-code button for UpperC, UpperB, H and UpperD.
                    // Other channels restyle the submit button, whose style also depends on the
                    // phone field.
                    if (ChannelFlags.isFlagUpperC() || ChannelFlags.isFlagUpperB() || ChannelFlags.isFlagH() || ChannelFlags.isFlagUpperD()) {
                        refreshGetCodeStyle()
                    } else {
                        refreshSubmitShape()
                    }
                }
            })
            codeInput?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // For code edits, UpperC and UpperB use refreshLoginButtonStyle, H and UpperD
                    // do nothing, and the rest use refreshSubmitShape.
                    if (ChannelFlags.isFlagUpperC() || ChannelFlags.isFlagUpperB()) {
                        refreshLoginButtonStyle()
                    } else if (ChannelFlags.isFlagH() || ChannelFlags.isFlagUpperD()) {
                        // 无需处理
                    } else {
                        refreshSubmitShape()
                    }
                }
            })

            getCodeView?.onClick {
                // A tap within 500 ms of the previous one, or during a countdown, is dropped, and
                // lastSendTime still moves to now. For example, with taps at 0, 300 and 700 ms
                // both later taps are dropped, since 700 − 300 = 400.
                val now = System.currentTimeMillis()
                if (now - lastSendTime < 500 || countdown < 60) {
                    lastSendTime = now
                    return@onClick
                }
                lastSendTime = now
                if (!DateUtils.isPhoneNumber(phoneInput?.text.toString())) {
                    ToastUtil.showShort("请输入正确的手机号")
                    return@onClick
                }
                // codeSent blocks a repeat request until startCountdown clears it at the end of
                // the countdown.
                if (!codeSent) {
                    smsViewModel.sendCode(phoneInput?.text.toString())
                }
            }

            // UpperC, UpperB, V, H and UpperD silently ignore a blank code. Other channels go on
            // to requestSmsCode, which shows a toast for an empty code.
            loginOrRegisterView?.onClick {
                // 不同风格的登录/注册按钮逻辑略有差异
                if (ChannelFlags.isFlagUpperC() || ChannelFlags.isFlagUpperB() || ChannelFlags.isFlagV() || ChannelFlags.isFlagH() || ChannelFlags.isFlagUpperD()) {
                    if (codeInput?.text.toString().isBlank()) return@onClick
                }
                requestSmsCode()
            }
        }
    }
}
