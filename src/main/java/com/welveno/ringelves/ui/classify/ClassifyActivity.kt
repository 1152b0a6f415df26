/*
 * Hosts one classification page chosen by the int type extra. startActivity packs the type, and
 * initView reads it back to set the title bar text and to place the matching fragment in
 * fragmentContainer. Type 1 uses SingerFragment2 under either singer page variant and
 * SingerFragment otherwise, type 2 the theme page and type 3 the language page. Any other value,
 * including the missing-extra default of -1, gets an empty title and SingerFragment.
 */
package com.welveno.ringelves.ui.classify

import android.content.Context
import android.content.Intent
import android.view.View
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivityClassifyBinding
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.ViewVisibilityUtil
import unnamed.isSingerPageVariant
import unnamed.isSingerPageVariant2
import unnamed.isThemeRankingVariant

class ClassifyActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityClassifyBinding>() {

    companion object {
        fun startActivity(context: Context, type: Int) {
            val intent = Intent(context, ClassifyActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        // An interstitial is requested each time the page's views are set up, before the content
        // fragment is added.
        adStartInterstitial()
        ImmersionBar.with(this).titleBar(R.id.top).titleBarMarginTop(R.id.top)
            .init()
        val type = intent.getIntExtra("type", -1)
        val ci = mDataBinding.titleBar
        val tvTitle = ci.tvTitle
        tvTitle.text = when (type) {
            1 -> "歌手"
            2 -> "主题"
            3 -> "语种"
            else -> ""
        }
        ci.ivBack.setOnClickListener { onBackClick(it) }
        ci.tvRight.visibility = View.GONE
        supportFragmentManager.beginTransaction().replace(
            R.id.fragmentContainer, when (type) {
                1 -> if (isSingerPageVariant() || isSingerPageVariant2()) SingerFragment2.newInstance() else
                    SingerFragment.newInstance()
                2 -> ThemeFragment.newInstance()
                3 -> LanguageFragment.newInstance()
                else -> SingerFragment.newInstance()
            }, ClassifyActivity::class.java.simpleName
        ).commit()
        // Only the theme page under the theme ranking variant shows ll_theme and switches the root
        // background to bg_free_raking.
        if (isThemeRankingVariant() && type == 2) {
            val llTheme = findViewById<View>(R.id.ll_theme)
            ViewVisibilityUtil.visible(llTheme)
            mDataBinding.root.setBackgroundResource(R.drawable.bg_free_raking)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_classify
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
