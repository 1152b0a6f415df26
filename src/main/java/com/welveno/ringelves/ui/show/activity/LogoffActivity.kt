/*
 * Lets the user delete their account. Tapping the log-off text opens a confirmation dialog, and
 * only a confirmed choice calls the view model's logoff. The observer set up in initDataObserver
 * then reacts to the result: true relaunches MainActivity as a fresh task, while false leaves the
 * user on this screen.
 */
package com.welveno.ringelves.ui.show.activity

import android.content.Intent
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.databinding.ActivityLogOffBinding
import com.welveno.ringelves.ui.main.MainActivity
import com.welveno.ringelves.ui.mine.viewmodel.PersonActivityViewModel
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.DialogFactory
import unnamed.ViewVisibilityUtil
import unnamed.isAccountNumberWording

class LogoffActivity : AdBaseActivity<PersonActivityViewModel, ActivityLogOffBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_log_off

    override fun initDataObserver() = with(mViewModel) {
        logoffResult().observe(this@LogoffActivity) { result ->
            // Once the account is gone, start over from the main screen
            if (result) {
                val intent = Intent(this@LogoffActivity, MainActivity::class.java)
                // NEW_TASK with CLEAR_TASK clears earlier activities so the main screen starts a
                // fresh task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init()
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        // The title has two wordings, and isAccountNumberWording picks between them.
        mDataBinding.toolbar.tvTitle.text = if (isAccountNumberWording()) "注销账号" else "注销账户"
        // The toolbar's right-hand view is hidden because nothing on this screen uses it.
        ViewVisibilityUtil.hide(mDataBinding.toolbar.tvRight)
        mDataBinding.logOffTv.clickDelay {
            // The dialog hands back a Boolean, and a false answer closes it without contacting the
            // view model.
            DialogFactory.showLogoffDialog(
                this@LogoffActivity,
                { if (it) mViewModel.logoff() }
            )
        }
    }
}
