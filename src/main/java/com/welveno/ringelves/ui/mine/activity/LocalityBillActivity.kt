/*
 * Hosts LocalRingFragment under a toolbar and restyles the toolbar according to the first feature
 * flag that matches. The fragment is created in initView and is the same instance the right-text
 * click handlers call playFrom(0) on. setRightTextVisible lets other code show or hide that text.
 * Interstitials are shown on open for several flags, and on fromBack only under isFlagM().
 */
package com.welveno.ringelves.ui.mine.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.databinding.ActivityLocalityBillBinding
import com.welveno.ringelves.ui.mine.fragment.LocalRingFragment
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.ViewVisibilityUtil
import unnamed.isFlagM
import unnamed.isFlagN
import unnamed.isFlagP
import unnamed.isFlagR
import unnamed.isFlagUpperD
import unnamed.isFlagW
import unnamed.parseColorOrDefault

class LocalityBillActivity : AdBaseActivity<BaseViewModel<*>, ActivityLocalityBillBinding>() {

    /**
     * Assigned in initView before any click handler that uses it is registered, so those handlers
     * never see it uninitialised.
     */
    private lateinit var vLocalRingFragment: LocalRingFragment

    /**
     * The base behaviour runs first. Only isFlagM() adds an interstitial on top of it.
     */
    override fun fromBack() {
        super.fromBack()
        if (isFlagM()) {
            adStartInterstitial(callback = {})
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_locality_bill
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        // 头部
        mDataBinding.toolbar.tvTitle.text = "本地铃声"
        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
        // 本地铃声Fragment
        vLocalRingFragment = LocalRingFragment()
        // 页面View处理
        when {
            isFlagUpperD() -> {
                ViewVisibilityUtil.show(mDataBinding.toolbar.tvRight)
                mDataBinding.toolbar.tvRight.text = "播放全部"
                mDataBinding.toolbar.tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_play_black, 0, 0, 0)
                mDataBinding.toolbar.tvRight.clickDelay(500L) {
                    vLocalRingFragment.playFrom(0)
                }
            }
            isFlagR() -> {
                ImmersionBar.with(this)
                    .transparentStatusBar()
                    .titleBarMarginTop(R.id.toolbar)
                    .statusBarDarkFont(false)
                    .init()
                mDataBinding.toolbar.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
                mDataBinding.toolbar.tvTitle.setTextColor("#FFFFFF".parseColorOrDefault())
            }
            // This branch wires up the click but neither shows nor labels the text, so its
            // visibility depends on the layout or on setRightTextVisible.
            isFlagP() -> {
                mDataBinding.toolbar.tvRight.clickDelay(500L) {
                    vLocalRingFragment.playFrom(0)
                }
            }
            isFlagM() -> {
                mDataBinding.layoutRoot.setBackgroundColor("#EFF0F4".parseColorOrDefault())
                // findViewById may return null, so layouts without this view are tolerated.
                findViewById<View>(R.id.iv_top_bg)?.isVisible = false
            }
        }
        supportFragmentManager.beginTransaction().replace(R.id.fragment_locality, vLocalRingFragment).commit()
        // This check is independent of the when block above. Under isFlagM(), for example, the
        // background is recoloured and an interstitial is also shown.
        if (isFlagM() || isFlagP() || isFlagR() || isFlagN() || isFlagW()) {
            adStartInterstitial(callback = {})
        }
    }

    /**
     * Lets the hosted fragment or other callers toggle the play-all text after the initial setup.
     */
    fun setRightTextVisible(visible: Boolean) {
        if (visible) {
            ViewVisibilityUtil.show(mDataBinding.toolbar.tvRight)
        } else {
            ViewVisibilityUtil.hide(mDataBinding.toolbar.tvRight)
        }
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, LocalityBillActivity::class.java))
        }
    }

}
