/*
 * Shows a dialog from the member dialog layout and reports the user's choice through one integer
 * callback: 1 for agree, 0 for close, and 2 for the support link. Disagree reports 2 when isFlagK
 * is true and 0 otherwise. bindView wires the buttons once the layout is inflated, and the isFlag
 * checks decide whether a close icon is wired or the agree button pulses. Clicks reach the caller
 * only after setGrantCallback has been called; until then they do nothing.
 */
package com.welveno.ringelves.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.ddx.coolmusic.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import unnamed.isFlagH
import unnamed.isFlagI
import unnamed.isFlagJ
import unnamed.isFlagK
import unnamed.isFlagM
import unnamed.isFlagN
import unnamed.isFlagP
import unnamed.isFlagR
import unnamed.isFlagUpperB
import unnamed.isFlagUpperC
import unnamed.isFlagUpperD
import unnamed.isFlagV
import unnamed.isFlagW
import unnamed.isFlagX

class MemberBenefitsDialog : QQClearDialog {
    /**
     * With this constructor, activity stays null, so bindView returns before it wires any button.
     */
    constructor() {

    }
    constructor(activity: Activity) : super(R.layout.fragment_member_dialog) {
        this.activity = activity
    }

    companion object {}

    /**
     * 点击回调，参数为按钮类型
     */
    private var grantCallback: ((Int) -> Unit)? = null

    private var firstShow = true

    /**
     * 协程
     */
    private val scope: CoroutineScope = MainScope()

    /**
     * 上下文
     */
    private var activity: Activity? = null

    /*
     * 动画
     */
    private fun startPulseAnimation(view: View) {
        // Grows the view to 110% and back over 1000 ms on both axes together, and repeats without
        // end.
        val animatorSet = AnimatorSet()
        val scaleXAnimator = ObjectAnimator.ofFloat(
            view,
            "scaleX",
            1f,
            1.1f,
            1f
        )
        val scaleYAnimator = ObjectAnimator.ofFloat(
            view,
            "scaleY",
            1f,
            1.1f,
            1f
        )
        scaleXAnimator.duration = 1000
        scaleYAnimator.duration = 1000
        scaleXAnimator.repeatCount = ObjectAnimator.INFINITE
        scaleYAnimator.repeatCount = ObjectAnimator.INFINITE
        animatorSet.playTogether(
            scaleXAnimator,
            scaleYAnimator
        )
        animatorSet.start()
    }

    override fun bindView(viewLayout: View) {
        super.bindView(viewLayout)
        if (activity == null) {
            return
        }
        isCancelable = false
        val buAgree = viewLayout.findViewById<View>(R.id.buAgree)
        val tvDisagree = viewLayout.findViewById<View>(R.id.tvDisagree)


        // When isFlagV or isFlagI is true, neither the close icon nor the pulse is set up.
        if (isFlagV() || isFlagI()){

        }else{
            if (isFlagK()) {
                // The close icon id comes from the base module's resources, not this app's R.
                val ivClose = viewLayout.findViewById<View>(com.welveno.base.R.id.iv_close)
                ivClose.setOnClickListener { v: View -> onCloseClicked(v) }
            } else {
                startPulseAnimation(buAgree)
            }
        }


        buAgree.setOnClickListener { v ->
            onAgreeClicked(v)
        }
        tvDisagree.setOnClickListener { v ->
            onDisagreeClicked(v)
        }

        // 联系客服
        if (isFlagM() ||
            isFlagP() ||
            isFlagUpperC() ||
            isFlagX() ||
            isFlagJ()
            || isFlagUpperB()
            || isFlagV()
            || isFlagR()
            || isFlagH()
            || isFlagN()
            || isFlagW()
            || isFlagUpperD()
            || isFlagI()
        ) {
            // tvSupport is looked up as nullable, so a layout without it gets no support listener.
            viewLayout.findViewById<View?>(R.id.tvSupport)?.setOnClickListener{
                onSupportClicked(it)
            }

        }
    }

    override fun getWidth(): Int {
        // With isFlagM true, the dialog wraps its content and is centred; otherwise the base class
        // values apply.
        return if (isFlagM()) ViewGroup.LayoutParams.WRAP_CONTENT else super.getWidth()
    }
    override fun getGravity(): Int  = if (isFlagM()) Gravity.CENTER else super.getGravity()

    private fun onAgreeClicked(view: View) {
        grantCallback?.invoke(1)
    }

    private fun onDisagreeClicked(view: View) {
        // Here disagree shares code 2 with the support link, and in the other branch it shares
        // code 0 with close.
        if (isFlagK()) {
            grantCallback?.invoke(2)
        } else {
            grantCallback?.invoke(0)
        }
    }

    private fun onSupportClicked(view: View) {
        grantCallback?.invoke(2)
    }

    private fun onCloseClicked(view: View) {
        grantCallback?.invoke(0)
    }

    fun setGrantCallback(onGranted: (Int) -> Unit) {
        grantCallback = onGranted
    }

    override fun onDestroy() {
        // Cancels the main-thread scope before the base teardown runs.
        scope.cancel()
        super.onDestroy()
    }
}
