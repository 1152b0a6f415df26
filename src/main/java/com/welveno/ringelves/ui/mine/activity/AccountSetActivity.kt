/*
 * Account settings screen with back, log-off and exit entries. Log-off only opens a dialog:
 * confirming shows a toast and opens AboutActivity, and cancelling only shows a toast. Exit hands
 * off to PersonActivityViewModel. The screen closes when exitEvent fires, or when loggedOutEvent
 * fires with true.
 */
package com.welveno.ringelves.ui.mine.activity

import android.content.Intent
import android.view.View
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.databinding.ActivityAccountSetBinding
import com.welveno.ringelves.ui.mine.viewmodel.PersonActivityViewModel
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import unnamed.DialogFactory
import unnamed.IMsgCallback

class AccountSetActivity : AdBaseActivity<PersonActivityViewModel, ActivityAccountSetBinding>() {

    private fun onBackClick(activity: AccountSetActivity, view: View) {
        activity.onBackPressed()
    }

    override fun initView() {
        mDataBinding.b.g.text = "账号设置"
        initListener()
    }

    override fun statusBarView(): View = mDataBinding.b.h

    override fun initDataObserver() {
        // A false result keeps the screen open.
        mViewModel.loggedOutEvent().observe(this) { success ->
            if (success) finish()
        }
        mViewModel.exitEvent().observe(this) {
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_account_set

    private fun initListener() {
        mDataBinding.b.b.setOnClickListener {
            onBackClick(this, it)
        }

        mDataBinding.a.clickDelay {
            DialogFactory.showLogoffDialog(this, object : IMsgCallback {
                override fun sure(b: Boolean) {
                    if (b) {
                        showToast("注销请联系QQ客服")
                        // Opens the About screen, where the support dialog can be reached.
                        val intent = Intent(this@AccountSetActivity, AboutActivity::class.java)
                        startActivity(intent)
                    } else showToast("取消操作")
                }
            })
        }

        mDataBinding.c.clickDelay {
            // The screen does not close here; it finishes only when exitEvent is observed.
            mViewModel.exit()
        }
    }
}
