/*
 * Shows a titled detail page for one category. start passes the title and id as extras, initVar
 * reads them, and initView puts the title in the toolbar and places HomeVpFragment.create(itemId,
 * true) in fragmentContainer. An interstitial is requested when the views are set up and again
 * from fromBack.
 */
package com.welveno.ringelves.ui.classify

import android.content.Context
import android.content.Intent
import android.view.View
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivityClassifyNewDetailBinding
import com.welveno.ringelves.ui.home.HomeVpFragment
import com.ddx.coolmusic.R
import unnamed.isLightStatusBarVariant

class ClassifyNewDetailActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityClassifyNewDetailBinding>() {

    private var title: String = ""

    private var itemId: String = ""

    companion object {

        fun start(context: Context, title: String, id: String) {
            val intent = Intent(context, ClassifyNewDetailActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun fromBack() {
        super.fromBack()
        adStartInterstitial(callBack = { })
    }

    override fun initDataObserver() {

    }

    override fun initVar() {
        super.initVar()
        // Missing extras become empty strings, which initView then uses as the toolbar title and
        // as the fragment id.
        title = intent.getStringExtra("title") ?: ""
        itemId = intent.getStringExtra("id") ?: ""
    }

    override fun initView() {
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackClick(it) }
        mDataBinding.toolbar.tvTitle.text = title
        supportFragmentManager.beginTransaction().replace(
            R.id.fragmentContainer, HomeVpFragment.create(itemId, true)
        ).commit()
        adStartInterstitial(callBack = { })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_classify_new_detail
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    /**
     * Under the light status bar variant the status bar is never dark; otherwise the base class
     * decides.
     */
    override fun statusBarIsDark(): Boolean {
        return if (isLightStatusBarVariant()) {
            false
        } else super.statusBarIsDark()
    }

    /**
     * Goes through onBackPressed, so the activity's back-press handling also applies to the
     * toolbar back button.
     */
    private fun onBackClick(view: View) {
        onBackPressed()
    }
}
