/*
 * Runs a phone-and-SMS-code login screen, with an optional WeChat login in some themes. Tapping
 * the send label asks SmsLoginActivityViewModel for a code, and its result starts a one-second
 * countdown. The login button checks consent, the code and the phone number before calling
 * loginBySms. WeChat auth results arrive as WeChatAuthEvent and are passed to loginByWechat on
 * LoginActivityViewModel. Every success observer opens MainActivity. The fields isAgreeConfirm,
 * countdownTime and isSmsSend are shared between the click handlers, the observers and
 * updateCountdown.
 */
package com.welveno.ringelves.ui.login.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.welveno.base.config.AppInfo
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivitySmsLoginBinding
import com.welveno.ringelves.event.WeChatAuthEvent
import com.welveno.ringelves.ui.login.viewmodel.LoginActivityViewModel
import com.welveno.ringelves.ui.login.viewmodel.SmsLoginActivityViewModel
import com.welveno.ringelves.ui.main.MainActivity
import com.welveno.ringelves.ui.web.WebViewActivity
import com.welveno.ringelves.util.WXWrapper
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import org.greenrobot.eventbus.ThreadMode
import unnamed.DateUtils
import unnamed.DialogFactory
import org.greenrobot.eventbus.Subscribe
import unnamed.TextStyleUtil
import unnamed.clickableSpan
import unnamed.getColorRes
import unnamed.isAzureTheme
import unnamed.isBlueTheme
import unnamed.isConsentDialogTheme
import unnamed.isCoolTheme
import unnamed.isCyanTheme
import unnamed.isEmeraldTheme
import unnamed.isGreenTheme
import unnamed.isIndigoTheme
import unnamed.isLightMintTheme
import unnamed.isMagentaTheme
import unnamed.isMintTheme
import unnamed.isPurpleTheme
import unnamed.isRedTheme
import unnamed.isTealTheme
import unnamed.isVipTheme
import unnamed.isWhiteBackTheme
import unnamed.parseColorOrDefault
import unnamed.singleClick
import unnamed.span
import unnamed.textSpan

class SmsLoginActivity :
    BusinessBaseActivity<SmsLoginActivityViewModel, ActivitySmsLoginBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_sms_login
    }

    override fun initDataObserver() {
        // Calling updateCountdown first shows "60S" and drops countdownTime to 59 at once. From
        // then on, the countdownTime < 60 check in initListener rejects further send taps until
        // the countdown resets.
        mViewModel.sendSmsResult().observe(this) {
            updateCountdown()
            isSmsSend = true
            mDataBinding.etCode.run {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
        }

        // MainActivity is started with FLAG_ACTIVITY_NEW_TASK, and this activity is not finished
        // here.
        mViewModel.loginResult().observe(this) {
            startActivity(Intent(this, MainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
        }
        // This is fed by onEventMainThread, which forwards WeChat auth codes to loginByWechat.
        loginViewModel.wechatLoginResult().observe(this){
            startActivity(Intent(this, MainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
        }
    }

    //避免快速连续点击
    private var lastSendTime = 0L

    //获取验证码倒计时
    private var countdownTime = 60
    /**
     * Set to true when a code has been sent and back to false only when the countdown reaches 0.
     * While it is true, initListener skips sendSms.
     */
    private var isSmsSend = false

    @SuppressLint("SetTextI18n")
    private fun updateCountdown() {
        // Reschedules itself every 1000 ms through postDelayed on the label. Starting from 60, the
        // label shows 60S down to 1S, and the next tick restores the idle text and resets the
        // state, so 61 ticks span about 60 seconds.
        if (countdownTime == 0) {
            mDataBinding.tvSendSms.text = if (isRedTheme()) "重新发送验证码" else "获取"
            isSmsSend = false
            countdownTime = 60
        } else {
            mDataBinding.tvSendSms.text = "${countdownTime}S"
            countdownTime--
            mDataBinding.tvSendSms.postDelayed({
                updateCountdown()
            }, 1_000L)
        }
    }

    /**
     * Gates both SMS login and WeChat login. Tapping the agreement text flips it, and confirming
     * the tips dialog sets it to true.
     */
    private var isAgreeConfirm = false

    /**
     * Created on first access, which happens in initDataObserver, and scoped to this activity
     * through ViewModelProvider(this).
     */
    private val loginViewModel: LoginActivityViewModel by lazy {
        ViewModelProvider(this).get(LoginActivityViewModel::class.java)
    }
    override fun initView() {
        val binding = mDataBinding


        // The red theme starts with consent already given, so login proceeds without a tap on the
        // agreement.
        if (isRedTheme()){
            isAgreeConfirm = true
        }


        binding.toolbar.run {
            this.ivBack.setOnClickListener {
                onBackPressed()
            }
            if (isWhiteBackTheme()){
                ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
            }
            tvTitle.text = ""
        }

        binding.tvAgreement.run {
            // The agreement line is built as a plain prefix followed by two clickable spans joined
            // by "和". Each span's color comes from the first theme predicate that matches in its
            // when, so the order of the branches decides the color when several predicates are
            // true.
            text = span {
                // 显示文字
                if (isEmeraldTheme()){
                    textSpan(this, "已阅读并同意")
                }else{
                    textSpan(this, "我已阅读并同意")
                }

                clickableSpan(this, if (isPurpleTheme()) "用户服务协议" else "《用户协议》") {
                    textColor(
                        when {
                            isTealTheme() -> Color.parseColor("#28C59B")
                            isGreenTheme() -> Color.parseColor("#FF0EBD05")
                            isEmeraldTheme() -> Color.parseColor("#00BE6F")
                            isMintTheme() -> Color.parseColor("#70DA97")
                            isBlueTheme() -> Color.parseColor("#0061FF")
                            isWhiteBackTheme() -> Color.parseColor("#70DA97")
                            isLightMintTheme() -> Color.parseColor("#70DA97")
                            isMagentaTheme() -> Color.parseColor("#FA27FD")
                            isAzureTheme() -> Color.parseColor("#2979FF")
                            isIndigoTheme() -> Color.parseColor("#5B6AF9")
                            isCyanTheme() -> Color.parseColor("#0EF3E2")
                            isRedTheme() -> Color.parseColor("#FF4C4C")
                            isVipTheme() -> "#FF8062FF".parseColorOrDefault()
                            isPurpleTheme() -> Color.parseColor("#6C2EFF")
                            else -> getColorRes(R.color.colorTheme)
                        }
                    )  //设置文字颜色
                    // Opens the service terms in WebViewActivity, with AppInfo.channel appended as
                    // the alias code.
                    onClick {  // 点击事件
                        WebViewActivity.start(
                            requireActivity(),
                            "http://legal.example/service?appId=APP_ID&aliasCode=${AppInfo.channel}"
                        )
                    }
                    if (isPurpleTheme()) {
                        textDecoration("underline")
                    }
                }
                textSpan(this, "和")
                clickableSpan(this, if (isPurpleTheme()) "隐私政策" else "《隐私政策》") {
                    textColor(
                        when {
                            isTealTheme() -> Color.parseColor("#28C59B")
                            isGreenTheme() -> Color.parseColor("#FF0EBD05")
                            isEmeraldTheme() -> Color.parseColor("#00BE6F")
                            isMintTheme() -> Color.parseColor("#70DA97")
                            isBlueTheme() -> Color.parseColor("#0061FF")
                            isWhiteBackTheme() -> Color.parseColor("#70DA97")
                            isLightMintTheme() -> Color.parseColor("#70DA97")
                            isMagentaTheme() -> Color.parseColor("#FA27FD")
                            isAzureTheme() -> Color.parseColor("#2979FF")
                            isIndigoTheme() -> Color.parseColor("#5B6AF9")
                            isRedTheme() -> Color.parseColor("#FF4C4C")
                            isVipTheme() -> "#FF8062FF".parseColorOrDefault()
                            isCyanTheme() -> Color.parseColor("#0EF3E2")
                            isPurpleTheme() -> Color.parseColor("#6C2EFF")
                            else -> getColorRes(R.color.colorTheme)
                        }
                    )  //设置文字颜色
                    // Opens the privacy policy page in the same way, also passing AppInfo.channel.
                    onClick {  // 点击事件
                        WebViewActivity.start(
                            requireActivity(),
                            "http://legal.example/policy?appId=APP_ID&aliasCode=${AppInfo.channel}"
                        )
                    }
                    if (isPurpleTheme()) {
                        textDecoration("underline")
                    }
                }
            }.build()
            // A tap on the whole text view flips consent, swaps the left check icon (with a
            // theme-specific selected icon), and then recolors the login button to match.
            setOnClickListener {
                isAgreeConfirm = !isAgreeConfirm
                TextStyleUtil.setLeftDrawable(
                    this, if (isAgreeConfirm) {
                        when {
                            isGreenTheme() -> R.drawable.icon_confirm_select_green
                            isCoolTheme() -> R.drawable.icon_confirm_select_cool
                            isVipTheme() -> R.drawable.icon_confirm_vip_select
                            else -> R.drawable.icon_confirm_select
                        }
                    } else {
                        R.drawable.icon_confirm_default
                    }
                )
                setButtonShape(binding)
            }
            // LinkMovementMethod is what lets the ClickableSpans receive taps. The transparent
            // highlight stops a colored background from showing on press.
            movementMethod = LinkMovementMethod.getInstance()
            setHighlightColor(Color.TRANSPARENT)
        }

        //登录
        binding.btnLogin.setOnClickListener {
            run {
                // Checks run in this order: consent, a non-empty code, then the phone format
                // through DateUtils.isPhoneNumber. Only when all three pass is loginBySms called.
                if (isAgreeConfirm) {

                    if (binding.etCode.text.toString().isEmpty()) {
                        ToastUtil.showShort("请输入验证码")
                        // This returns from the whole click listener, so the phone check is not
                        // reached.
                        return@setOnClickListener
                    }

                    if (DateUtils.isPhoneNumber(mDataBinding.etPhone.text.toString())) {
                        mViewModel.loginBySms(
                            mDataBinding.etPhone.text.toString(),
                            mDataBinding.etCode.text.toString()
                        )
                    } else {
                        ToastUtil.showShort("请输入正确的手机号")
                    }
                } else {
                    // In these themes, missing consent opens a tips dialog instead of a toast. Its
                    // callback only marks consent and updates the UI, so the user must tap login
                    // again.
                    if (isConsentDialogTheme() || isGreenTheme() || isVipTheme()||isPurpleTheme()) {
                        DialogFactory.showWechatLoginTipsDialog(this@SmsLoginActivity) {
                            isAgreeConfirm = true
                            TextStyleUtil.setLeftDrawable(
                                mDataBinding.tvAgreement, when {
                                    isGreenTheme() -> R.drawable.icon_confirm_select_green
                                    isCoolTheme() -> R.drawable.icon_confirm_select_cool
                                    isVipTheme() -> R.drawable.icon_confirm_vip_select
                                    else -> R.drawable.icon_confirm_select
                                }
                            )
                            setButtonShape(binding)
                        }
                    } else {
                        ToastUtil.showShort("请先勾选同意相关协议")
                    }

                }
            }
        }
        // The WeChat button is wired up only for the VIP and purple themes and is looked up by id
        // from the root view. With consent given, requestAuth("login") starts auth, and the result
        // comes back later through onEventMainThread.
        if (isVipTheme()||isPurpleTheme()){
            binding.root.findViewById<View>(R.id.login_by_wechat).clickDelay {
                if (isAgreeConfirm) {
                    WXWrapper(requireContext()).requestAuth(
                        "login"
                    )
                }else{
                    DialogFactory.showWechatLoginTipsDialog(this@SmsLoginActivity) {
                        isAgreeConfirm = true
                        TextStyleUtil.setLeftDrawable(
                            mDataBinding.tvAgreement, when {
                                isGreenTheme() -> R.drawable.icon_confirm_select_green
                                isCoolTheme() -> R.drawable.icon_confirm_select_cool
                                isVipTheme() -> R.drawable.icon_confirm_vip_select
                                else -> R.drawable.icon_confirm_select
                            }
                        )
                        // Recolors the login button to its VIP enabled color directly, without
                        // calling setButtonShape.
                        if (isVipTheme()){
                            binding.btnLogin.shapeBuilder?.solidColor(color = "#FF8062FF".parseColorOrDefault())?.applyTo(binding.btnLogin)
                        }
                    }
                }
            }
        }

        initListener()
    }

    /**
     * Only the VIP and purple themes change the button here; every other theme returns without
     * touching it. Each theme has an enabled color and a disabled color picked by isAgreeConfirm.
     * If shapeBuilder is null, the safe calls do nothing.
     */
    private fun setButtonShape(binding: ActivitySmsLoginBinding) {
        if (!isVipTheme()) {
             if (isPurpleTheme()) {
                if (isAgreeConfirm) {
                    binding.btnLogin.shapeBuilder
                        ?.solidColor(color = "#6C2EFF".parseColorOrDefault())
                        ?.applyTo(binding.btnLogin)
                } else {
                    // Uses the #1A-prefixed ARGB form of the purple enabled color.
                    binding.btnLogin.shapeBuilder
                        ?.solidColor(color = "#1A6C2EFF".parseColorOrDefault())
                        ?.applyTo(binding.btnLogin)
                }
            }
            return
        }
        if (isAgreeConfirm) {
            binding.btnLogin.shapeBuilder
                ?.solidColor(color = "#FF8062FF".parseColorOrDefault())
                ?.applyTo(binding.btnLogin)
        } else {
            binding.btnLogin.shapeBuilder
                ?.solidColor(color = "#FFD1C8FB".parseColorOrDefault())
                ?.applyTo(binding.btnLogin)
        }
    }

    private fun initListener() {

        mDataBinding.tvSendSms.singleClick {
            // Taps within 500 ms of the previous tap, or while a countdown runs, are ignored, but
            // they still refresh lastSendTime. For example, taps at 0, 300 and 700 ms send only on
            // the first: the 300 ms tap moves lastSendTime, so the tap at 700 ms is only 400 ms
            // later.
            if (System.currentTimeMillis() - lastSendTime < 500 || countdownTime < 60) {
                lastSendTime = System.currentTimeMillis()
                return@singleClick
            }
            lastSendTime = System.currentTimeMillis()

            if (DateUtils.isPhoneNumber(mDataBinding.etPhone.text.toString())) {
                // A second guard: no request is made while a sent code's countdown is still
                // active.
                if (!isSmsSend) {
                    mViewModel.sendSms(
                        mDataBinding.etPhone.text.toString()
                    )
                }
            } else {
                ToastUtil.showShort("请输入正确的手机号")
            }
        }

    }

    /**
     * Gives the base class the toolbar's status bar view.
     */
    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    /**
     * Opts this activity into event subscription, which onEventMainThread depends on.
     */
    override fun regEvent(): Boolean {
        return true
    }

    /**
     * Delivered on the main thread. Only events with type 1 and a non-empty code start a WeChat
     * login, and all other events are ignored; success then reaches the wechatLoginResult
     * observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WeChatAuthEvent) {
        if(event.code.isNotEmpty() && event.type==1){
            loginViewModel.loginByWechat(event.code)
        }
    }
}
