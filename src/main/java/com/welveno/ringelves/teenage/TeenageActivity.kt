/*
 * Shows whether teenage mode is on, styles a state label and a toggle button for the current build
 * flavor, and sends taps on the toggle to TeenagePasswordActivity with a mode code. The mode is
 * read once from TeenageModeController in initView and kept in teenageEnabled. The activity
 * registers itself as a controller listener when its click handlers are set up and removes itself
 * in onDestroy. When the live mode differs from the stored value, whether reported by the listener
 * callback or found in onResume, the screen finishes instead of redrawing, so opening it again
 * shows the new state.
 */
package com.welveno.ringelves.teenage

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.databinding.ActivityTeenageBinding
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.TextStyleUtil
import unnamed.buildSpan
import unnamed.dpToPx
import unnamed.isActiveLabelFlavor
import unnamed.isCancelIconFlavor
import unnamed.isDarkStatusBarFlavor
import unnamed.isExclaimTextFlavor
import unnamed.isIconStateFlavor
import unnamed.isSolidButtonFlavor
import unnamed.isThemedButtonFlavor
import unnamed.setSingleClickListener

class TeenageActivity : AdBaseActivity<BaseViewModel<*>, ActivityTeenageBinding>(),
    TeenageListener {
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, TeenageActivity::class.java))
        }

        /**
         * Returns the companion itself, and launch forwards to start, so every entry path opens
         * the activity with a plain intent and no extras.
         */
        val launcher: Launcher get() = this
        fun launch(context: Context) = start(context)
    }

    /** 在界面初始化时记住初始状态 */
    private var teenageEnabled: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_teenage
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        // Three flavors get light status bar text and all others get dark text; both branches also
        // add top margin to statusBarView.
        if (isDarkStatusBarFlavor() || isCancelIconFlavor() || isExclaimTextFlavor())
            ImmersionBar.with(this).statusBarDarkFont(false).titleBarMarginTop(mDataBinding.statusBarView).init()
        else
            ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(mDataBinding.statusBarView).init()

        // This is the only place the mode is read for drawing, so the labels and colors below stay
        // fixed until the screen is recreated.
        teenageEnabled = TeenageModeController.isEnabled()
        val openText = ContextCompat.getColor(this, R.color.color_teenager_open_text)
        val openButton = ContextCompat.getColor(this, R.color.color_teenager_open_button)
        val closeText = ContextCompat.getColor(this, R.color.color_teenager_close_text)
        val closeButton = ContextCompat.getColor(this, R.color.color_teenager_close_button)
        if (teenageEnabled) {
            // The icon-state flavor gets an empty span, so its label shows only the drawable set
            // below; the other flavors get plain text of different lengths.
            mDataBinding.mustStateTv.text = if (isSolidButtonFlavor() || isThemedButtonFlavor()) "已开启"
            else if (isActiveLabelFlavor()) "青少年模式开启中"
            else if (isIconStateFlavor()) buildSpan {}.build()
            else "青少年模式已开启"
            mDataBinding.switchTv.text = "关闭青少年模式"
            // This check is separate from the themed/icon chain below, so a build where both
            // checks pass runs both shape calls in order.
            if (isSolidButtonFlavor()) mDataBinding.mustTeenageAny.shapeBuilder?.C(Color.parseColor("#F17144"))?.e(mDataBinding.mustTeenageAny)
            if (isThemedButtonFlavor()) {
                // While the mode is on, the button offers to turn it off, so it uses the close
                // colors.
                mDataBinding.mustTeenageAny.shapeBuilder?.C(closeButton)?.e(mDataBinding.mustTeenageAny)
                mDataBinding.switchTv.setTextColor(closeText)
            }
            else if (isIconStateFlavor()){
                TextStyleUtil.setDrawable(mDataBinding.mustStateTv,R.drawable.ic_teenager_open)
                mDataBinding.mustTeenageAny
                    .shapeBuilder
                    ?.C(closeButton)
                    ?.D(Color.parseColor("#CBCBCB"))
                    ?.G(1.dpToPx())
                    ?.e(mDataBinding.mustTeenageAny)
                mDataBinding.switchTv.setTextColor(closeText)
            }
        } else {
            // This mirrors the enabled branch with the "not enabled" texts, a warning drawable and
            // the open colors.
            mDataBinding.mustStateTv.text = if (isSolidButtonFlavor() || isThemedButtonFlavor()) "未开启" else if (isIconStateFlavor()) buildSpan {}.build() else "青少年模式未开启"
            mDataBinding.switchTv.text = "开启青少年模式"
            if (isSolidButtonFlavor()) mDataBinding.mustTeenageAny.shapeBuilder?.C(Color.parseColor("#597CFF"))?.e(mDataBinding.mustTeenageAny)
            if (isThemedButtonFlavor()) {
                mDataBinding.mustTeenageAny.shapeBuilder?.C(openButton)?.e(mDataBinding.mustTeenageAny)
                mDataBinding.switchTv.setTextColor(openText)
            }
            else if (isIconStateFlavor()){
                TextStyleUtil.setDrawable(mDataBinding.mustStateTv,R.drawable.ic_teenager_warn)
                mDataBinding.mustTeenageAny
                    .shapeBuilder
                    ?.C(openButton)
                    ?.D(openButton)
                    ?.G(1.dpToPx())
                    ?.e(mDataBinding.mustTeenageAny)
                mDataBinding.switchTv.setTextColor(openText)
            }
        }
        setupClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addListener in setupClickListeners, so the controller does not keep a
        // destroyed activity.
        TeenageModeController.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Catches a change made while this screen was in the background, such as after returning
        // from the password screen.
        if (TeenageModeController.isEnabled() != teenageEnabled) {
            finish()
        }
    }

    private fun setupClickListeners() {
        TeenageModeController.addListener(this)
        mDataBinding.mustBackAny.setSingleClickListener {
            finish()
        }
        mDataBinding.mustTeenageAny.setSingleClickListener {
            // The mode code comes from the stored snapshot first. Stored enabled gives 2.
            // Otherwise, an active controller gives 1. If neither holds, it gives 0. For example,
            // with the mode off and nothing active, the code is 0.
            TeenagePasswordActivity.start(
                this,
                when {
                    teenageEnabled -> 2
                    TeenageModeController.isTeenageActive() -> 1
                    else -> 0
                }
            )
        }
    }

    /**
     * 当青少年模式状态发生变化时的回调。
     * @param enabled 当前是否为启用状态。
     */
    override fun onTeenageStateChanged(enabled: Boolean) {
        // A repeat notice with the same state is ignored; only a real change closes the screen.
        if (enabled != teenageEnabled) {
            finish()
        }
    }
}
