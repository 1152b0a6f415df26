/*
 * Runs a feedback form that sends the entered content and contact text through the view model.
 * Flag functions choose whether a confirmation dialog comes before submitting and how success is
 * reported (a FeedbackDialog or a toast). They also choose the status bar font and whether either
 * text-change listener is attached. One listener shows a bare length, the other shows
 * "length/limit" and recolors the submit button; no single flag below enables both.
 */
package com.welveno.ringelves.ui.mine.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.databinding.ActivityFeedbackBinding
import com.welveno.ringelves.ui.mine.viewmodel.FeedbackViewModel
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.DialogFactory
import unnamed.FeedbackDialog
import unnamed.isFlagG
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
import unnamed.parseColorOrDefault

class FeedbackActivity : AdBaseActivity<FeedbackViewModel, ActivityFeedbackBinding>() {
    override fun enterLoadInterstitialAd() = false

    override fun statusBarView(): View {
        return mDataBinding.vStatusBar
    }

    override fun getLayoutId() = R.layout.activity_feedback

    override fun initDataObserver() {
        // Only a true result acts. With X or UpperD the screen closes only when the FeedbackDialog
        // callback runs; otherwise a toast shows and the screen closes at once.
        mViewModel.getSubmitLiveData().observe(this, {
            if (it) {
                if (isFlagX() || isFlagUpperD()) {
                    val mFeedbackDialog = FeedbackDialog(this@FeedbackActivity) {
                        onBackPressed()
                    }
                    mFeedbackDialog.show();
                } else {
                    ToastUtil.showShort(
                        when {
                            // The first listed flag that is set picks "提交成功"; if none is set,
                            // "感谢您的反馈" is shown.
                            isFlagUpperC() || isFlagUpperB() || isFlagV() || isFlagH()||isFlagN()||isFlagI() -> "提交成功"
                            else -> "感谢您的反馈"
                        }
                    )
                    onBackPressed()
                }
            }
        })
    }

    override fun initView() {
        with(mDataBinding) {
            ivBack.setOnClickListener {
                onBackPressed()
            }

            if (isFlagR()) {
                ImmersionBar.with(this@FeedbackActivity).statusBarDarkFont(false).init()
            }

            btnSubmit.setOnClickListener {
                // A null text counts as empty. Only content is checked, and isEmpty lets
                // whitespace-only content through.
                val content: String = etContent.text?.toString() ?: ""
                val contactInfo: String = etContact.text?.toString() ?: ""
                if (content.isEmpty()) {
                    ToastUtil.showShort("请输入反馈的问题或建议")
                } else if (isFlagUpperC()||isFlagJ() || isFlagUpperB() || isFlagV() || isFlagR() || isFlagH() || isFlagN() || isFlagW() || isFlagUpperD()||isFlagI() || isFlagK()) {
                    mViewModel.submitFeedback(content, contactInfo)
                } else {
                    DialogFactory.showCommonConfirmDialog(this@FeedbackActivity, null) {

                        mViewModel.submitFeedback(content, contactInfo)
                    }
                }
            }

            // With M or K a counter shows the bare character count. If the tv_input_count lookup
            // returns null, these updates are skipped.
            if (isFlagM() || isFlagK()) {
                val desView = fv(R.id.tv_input_count) as TextView?
                etContent.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        desView?.text = (etContent.text?.length ?: 0).toString()
                    }
                })
            }

            // G, J and H switch to a light status bar font, just as R does above.
            if (isFlagG() || isFlagJ() || isFlagH()) {
                ImmersionBar.with(this@FeedbackActivity).statusBarDarkFont(false).init()
            }
        }

        // btnSubmitColor is used while the content is empty and fColor once it has text. In each
        // when, the first matching flag wins, so with both UpperC and J the colors come from
        // UpperC.
        val btnSubmitColor = parseColorOrDefault(
            when {
                isFlagUpperC() -> "#ACDCDF"
                isFlagJ() -> "#E82202"
                isFlagV() -> "#6600CB8B"
                isFlagN() -> "#FFFBCAB8"
                isFlagW() -> "#FFF7BFBF"
                isFlagI()->"#1AFE3A3B"
                else -> "#66597cff"
            }
        )

        val fColor = parseColorOrDefault(
            when {
                isFlagUpperC() -> "#f79c00"
                isFlagJ() -> "#E82202"
                isFlagV() -> "#00CB8B"
                isFlagN() -> "#FFFE794B"
                isFlagW() -> "#FFF83937"
                isFlagI()-> "#FE3A3B"
                else -> "#597cff"
            }
        )

        //限制输入框内容字符数量
        var vStr = when {
            // vStr is only shown as the limit in the counter text; nothing in this code stops
            // typing past it.
            isFlagJ() -> "150"
            isFlagUpperC() -> "250"
            isFlagM() -> "150"
            isFlagV() || isFlagW() || isFlagR() -> "200"
            else -> "500"
        }

        // The button keeps its layout color until the first text change, because the colors are
        // applied only inside this listener.
        if (isFlagP() || isFlagUpperC() || isFlagJ() || isFlagUpperB() || isFlagV() || isFlagR() || isFlagH() || isFlagN() || isFlagW() || isFlagUpperD() || isFlagI()
        ) {
            var numberTv = mDataBinding.root.findViewById<TextView>(R.id.number_tv)
            mDataBinding.etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Shows "length/limit" and switches the submit button between its empty and filled color
                    val length = s?.length ?: 0
                    // With default flags, 37 characters show "37/500" and a #597cff button;
                    // clearing the field shows "0/500" and restores #66597cff.
                    numberTv?.text = "$length/$vStr"
                    mDataBinding.btnSubmit.setBackgroundColor(if (length > 0) fColor else btnSubmitColor)
                }
            })
        }
    }
}
