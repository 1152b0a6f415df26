/*
 * Shows a permission tip passed in the "tip" extra, with its middle part colored in colorPrimary.
 * Tapping the back icon closes the page.
 */
package com.welveno.ringelves.ui.video

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.databinding.ActivityPermissionGuideNewBinding
import com.ddx.coolmusic.R

class PermissionGuideActivity :
        AdBaseActivity<BaseViewModel<*>, ActivityPermissionGuideNewBinding>() {

    /**
     * 提示文案内容，[2, length - 5) 区间高亮
     */
    private lateinit var tip: String

    /**
     * 页面布局
     */
    override fun getLayoutId() = R.layout.activity_permission_guide_new

    override fun initVar() {
        // A missing extra becomes "", which is too short to receive a span.
        tip = intent.getStringExtra("tip") ?: ""

    }

    override fun initView() {

        SpannableString(tip).apply {
            // For "找到【悬浮窗】并打开权限" (length 12), the span covers [2, 7), which is the bracketed name.
            // The length ≥ 7 guard keeps the end index from falling below the start index.
            if (this.length >= 7) setSpan(
                    ForegroundColorSpan(resources.getColor(com.welveno.base.R.color.colorPrimary)),
                    2,
                    this.length - 5,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            mDataBinding.tvTip.text = this
        }

        mDataBinding.ivBack.setOnClickListener { onBackClicked(it) }
    }

    override fun initDataObserver() {}

    private fun onBackClicked(view: View) {
        finish()
    }
}
