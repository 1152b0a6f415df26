/*
 * Binds a mobile number in two steps: send an SMS code, then submit the number and code to
 * BindMobileViewModel. The send button checks the number and asks the view model for a code. When
 * codeSentEvent fires, codeSent becomes true and a 60-second countdown blocks resending. The bind
 * button needs a valid number, a sent code and a code that CodeValidator accepts before it calls
 * bindMobile. bindSuccessEvent shows a toast and closes the screen.
 */
package com.welveno.ringelves.ui.mine.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.databinding.ActivityBindMobileBinding
import com.welveno.ringelves.ui.mine.viewmodel.BindMobileViewModel
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import java.util.regex.Pattern
import unnamed.CodeValidator
import unnamed.CountdownTimer
import unnamed.isFlagD
import unnamed.isFlagG
import unnamed.isFlagUpperD
import unnamed.parseColorOrDefault

class BindMobileActivity : AdBaseActivity<BindMobileViewModel, ActivityBindMobileBinding>() {

    /**
     * 0, which is also the default when the extra is missing, shows the new-number hint; any other
     * value shows the plain hint.
     */
    private var type: Int = 0

    /**
     * Once true, it stays true; nothing here resets it or ties it to the number the code was sent
     * to.
     */
    private var codeSent = false

    private fun onBackClick(activity: BindMobileActivity, view: View) {
        activity.onBackPressed()
    }

    private fun onSendCodeClick(
        binding: ActivityBindMobileBinding,
        activity: BindMobileActivity,
        view: View
    ) {
        // Null text becomes an empty string, which isValidPhone rejects.
        val mobile = binding.c.text?.toString() ?: ""
        if (activity.isValidPhone(mobile)) {
            activity.mViewModel.sendCode(mobile)
        } else {
            ToastUtil.showShort("请输入正确的手机号")
        }
    }

    private fun onBindClick(
        binding: ActivityBindMobileBinding,
        activity: BindMobileActivity,
        view: View
    ) {
        val mobile = binding.c.text?.toString() ?: ""
        val code = binding.b.text?.toString() ?: ""
        if (!activity.isValidPhone(mobile)) {
            ToastUtil.showShort("请输入正确的手机号")
            return
        }
        if (!activity.codeSent) {
            ToastUtil.showShort("请先获取短信验证码")
            return
        }
        // No toast is raised here for a rejected code.
        if (!CodeValidator.isValidCode(code)) {
            return
        }
        activity.mViewModel.bindMobile(mobile, code)
    }

    private fun isValidPhone(mobile: String): Boolean {
        if (mobile.isEmpty() || mobile.length != 11) return false

        // The number must be 11 digits starting with 13 through 19. For example, 13812345678
        // passes, while 12812345678 (bad prefix) and 1381234567 (too short) fail.
        val regex = "^(13|14|15|16|17|18|19)\\d{9}$"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(mobile)

        return matcher.matches()
    }

    override fun getLayoutId(): Int = R.layout.activity_bind_mobile

    override fun initVar() {
        super.initVar()
        type = intent.getIntExtra(TYPE, 0)
    }

    override fun initView() {
        mDataBinding.d.g.text = if (isFlagUpperD()) "手机号绑定" else "绑定手机"
        mDataBinding.d.b.setOnClickListener {
            onBackClick(this, it)
        }
        // Flag G gets the white icon and title plus a light status bar font; flag D gets only the
        // white icon and title.
        if (isFlagD() || isFlagG()) {
            mDataBinding.d.b.setImageResource(com.welveno.base.R.drawable.icon_back_white)
            mDataBinding.d.g.setTextColor(parseColorOrDefault("#FFFFFF"))
        }
        if (isFlagG()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        }
        mDataBinding.apply {
            if (type == 0) {
                c.hint = "请输入新手机号码"
            } else {
                c.hint = "请输入手机号码"
            }
            e.setOnClickListener {
                onSendCodeClick(this, this@BindMobileActivity, it)
            }
            a.setOnClickListener {
                onBindClick(this, this@BindMobileActivity, it)
            }
        }
    }

    override fun statusBarView(): View = mDataBinding.d.h

    override fun initDataObserver() {
        mViewModel.bindSuccessEvent().observe(this) {
            ToastUtil.showShort("绑定成功")
            finish()
        }
        mViewModel.codeSentEvent().observe(this) {
            // Clicks on the send button are blocked until onFinish restores them, while onTick
            // shows the remaining seconds, such as "59s".
            mDataBinding.e.isClickable = false
            codeSent = true
            ToastUtil.showShort("验证码发送成功")
            // Resend button stays disabled until the countdown ends
            CountdownTimer.start(
                totalSeconds = 60,
                onTick = { seconds -> mDataBinding.e.text = "${seconds}s" },
                onFinish = {
                    mDataBinding.e.isClickable = true
                    mDataBinding.e.text = "重新获取"
                },
                scope = lifecycleScope
            )
        }
    }

    companion object {
        /**
         * Intent extra key read in initVar to choose the input hint.
         */
        const val TYPE = "Type"
    }
}
