/*
 * Hosts the loan calculator: Launcher starts the activity, and initView sets the title and back
 * button, then mounts a LoanFragment built with two of this app's layouts.
 */
package com.welveno.ringelves.ui.mine.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ddx.coolmusic.R
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivityLoanNewBinding
import com.welveno.tools.fragment.LoanFragment

/** The loan calculator tool (the tools module's LoanFragment) under a title bar. */
class NewLoanActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityLoanNewBinding>() {

    object Launcher {
        fun start(activity: Activity) = activity.startActivity(Intent(activity, NewLoanActivity::class.java))
    }

    companion object {
        /**
         * launcher is the same Launcher object, so NewLoanActivity.launcher.start(activity) and
         * NewLoanActivity.Launcher.start(activity) do the same thing.
         */
        val launcher = Launcher
    }

    override fun getLayoutId() = R.layout.activity_loan_new

    override fun statusBarView(): View? = findViewById(R.id.v_status_bar)

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "贷款计算器"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        // The layout ids go to newInstance so the tools module's fragment inflates this app's
        // screens; replace keeps one fragment in container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, LoanFragment.newInstance(R.layout.fragment_loan_meshworkkyes, R.layout.activity_loan_result)).commit()
    }
}
