/*
 * Opens the ring-bill list screen: start launches it from any activity, and initView titles the
 * bar, makes back finish the screen and puts a new MyRingBillFragment into fragmentContainer.
 */
package com.welveno.ringelves.ui.mine.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ddx.coolmusic.R
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivityMyBillBinding
import com.welveno.ringelves.ui.mine.fragment.MyRingBillFragment

/** "我的铃单": the user's ring bills (MyRingBillFragment) under a title bar. */
class MyBillActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityMyBillBinding>() {

    companion object {
        fun start(activity: Activity) = activity.startActivity(Intent(activity, MyBillActivity::class.java))
    }

    override fun getLayoutId() = R.layout.activity_my_bill

    /**
     * Hands the base class the v_status_bar view from this layout.
     */
    override fun statusBarView(): View? = findViewById(R.id.v_status_bar)

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "我的铃单"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        // replace, not add, so a second run of initView swaps the fragment instead of stacking
        // another on top.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, MyRingBillFragment()).commit()
    }
}
