/*
 * Password-setting screen in which each of two password fields has its own show/hide toggle.
 * Submit checks that both fields are non-empty and equal before passing them to
 * SetPasswordViewModel. A successful result from the view model's LiveData shows a toast and
 * closes the screen.
 */
package com.welveno.ringelves.ui.mine.activity

import android.view.View
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.databinding.ActivitySetPasswordBinding
import com.welveno.ringelves.ui.mine.viewmodel.SetPasswordViewModel
import com.ddx.coolmusic.R
import unnamed.checkNotEmpty
import unnamed.setPasswordVisible

class SetPasswordActivity : AdBaseActivity<SetPasswordViewModel, ActivitySetPasswordBinding>() {

    /**
     * Both flags start false and flip independently. Each one drives its own icon and field.
     */
    private var passwordVisible = false
    private var confirmPasswordVisible = false

    override fun statusBarView(): View {
        return mDataBinding.f.h
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_set_password
    }

    override fun initView() {
        mDataBinding.f.g.text = "设置密码"

        mDataBinding.f.b.setOnClickListener { view -> goBack(view) }
        mDataBinding.d.setOnClickListener { view -> togglePasswordVisibility(view) }
        mDataBinding.e.setOnClickListener { view -> toggleConfirmPasswordVisibility(view) }
        mDataBinding.a.setOnClickListener { view -> submitPassword(view) }
    }


    override fun initDataObserver() {
        mViewModel.getSetPasswordResult().observe(this) { success ->
            if (success) {
                ToastUtil.showShort("密码设置成功")
                finish()
            }
        }
    }

    private fun goBack(view: View) {
        onBackPressed()
    }

    private fun togglePasswordVisibility(view: View) {
        passwordVisible = !passwordVisible
        mDataBinding.d.setImageResource(
            if (passwordVisible) R.drawable.icon_common_pwd_open else R.drawable.icon_common_pwd_hide
        )
        mDataBinding.b.setPasswordVisible(passwordVisible)
    }

    private fun toggleConfirmPasswordVisibility(view: View) {
        confirmPasswordVisible = !confirmPasswordVisible
        mDataBinding.e.setImageResource(
            if (confirmPasswordVisible) R.drawable.icon_common_pwd_open else R.drawable.icon_common_pwd_hide
        )
        mDataBinding.c.setPasswordVisible(confirmPasswordVisible)
    }

    private fun submitPassword(view: View) {
        // A null text becomes an empty string, so checkNotEmpty still gets a value to reject.
        val password = mDataBinding.b.text?.toString() ?: ""
        val confirmPassword = mDataBinding.c.text?.toString() ?: ""

        // The && short-circuits, so the confirm field is checked only after the first one passes.
        // The comparison is exact, so case and whitespace count.
        if (password.checkNotEmpty("请输入密码") && confirmPassword.checkNotEmpty("请再次输入密码")) {
            if (password == confirmPassword) {
                // Both values are passed even though they are equal at this point.
                mViewModel.setPassword(password, confirmPassword)
            } else {
                ToastUtil.showShort("两次密码输入不一致")
            }
        }
    }
}
