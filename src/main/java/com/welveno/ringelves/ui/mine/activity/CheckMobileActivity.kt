/*
 * Verifies the user's current phone number. The number passed in the launching Intent fills the
 * field, and the user can request a code and then submit the number and code to
 * CheckMobileViewModel. Two LiveData results drive the rest of the screen. A true check result
 * opens BindMobileActivity and closes this screen. Each send-code result locks the code button for
 * a 60-second countdown.
 */
package com.welveno.ringelves.ui.mine.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.databinding.ActivityCheckMobileBinding
import com.welveno.ringelves.ui.mine.viewmodel.CheckMobileViewModel
import com.ddx.coolmusic.R
import unnamed.countDownCoroutines
import unnamed.isCode
import unnamed.isMobile
import unnamed.setTextGravity

class CheckMobileActivity : AdBaseActivity<CheckMobileViewModel, ActivityCheckMobileBinding>() {

    private var mobile: String = ""

    override fun getLayoutId(): Int = R.layout.activity_check_mobile

    override fun initVar() {
        super.initVar()
        // A missing "Mobile" extra becomes an empty string, so initView always has a non-null
        // value to show.
        mobile = intent.getStringExtra("Mobile") ?: ""
    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "验证当前账号"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }

        mDataBinding.apply {
            etPhone.setText(mobile)
            // setTextGravity receives true only when no number came in with the Intent.
            etPhone.setTextGravity(mobile.isEmpty())
            tvCode.setOnClickListener {
                // Reads the field instead of the Intent value because the user may have edited it.
                // Input that fails isMobile sends nothing and shows no message.
                val mobile = etPhone.text?.toString() ?: ""
                if (mobile.isMobile()) {
                    mViewModel.sendCode(mobile)
                }
            }
            tvConfirm.setOnClickListener {
                val mobile = etPhone.text?.toString() ?: ""
                val code = etCode.text?.toString() ?: ""
                // Both the number and the code must pass their checks, or the tap is ignored
                // without feedback.
                if (mobile.isMobile() && code.isCode()) {
                    mViewModel.checkMobile(mobile, code)
                }
            }
        }
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    override fun initDataObserver() {
        mViewModel.checkMobileResult().observe(this, Observer {
            // A false result leaves the user on this screen with nothing changed.
            if (it) {
                val intent = Intent(requireContext(), BindMobileActivity::class.java)
                startActivity(intent)
                finish()
            }
        })

        mViewModel.sendCodeResult().observe(this, Observer {
            // Clicks stay off until onFinish turns them back on, so taps during the 60 seconds
            // cannot request another code. The countdown runs in lifecycleScope, so it is
            // cancelled with the activity.
            mDataBinding.tvCode.isClickable = false
            ToastUtil.showShort("验证码发送成功")
            // 60 秒倒计时，结束前不可再次获取验证码
            countDownCoroutines(
                60,
                onTick = {
                    mDataBinding.tvCode.text = "${it}S后获取"
                },
                onFinish = {
                    mDataBinding.tvCode.text = "重新获取"
                    mDataBinding.tvCode.isClickable = true
                },
                lifecycleScope
            )
        })
    }
}
