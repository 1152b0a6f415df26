/*
 * Hosts a HomeVpFragment that lists the songs for one singer or one theme, and styles the header
 * around it. initView reads the id, title, image URL and is_works flag from the launching intent
 * and passes them to the fragment. It then sets the title bar, back icon, status-bar font and
 * header image according to which style flag is on. updateSingerCount writes the song count into
 * the header, but only under the banner or dark-header styles.
 */
package com.welveno.ringelves.ui.classify

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivitySingerWorksBinding
import com.welveno.ringelves.ui.home.HomeVpFragment
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.bindClick
import unnamed.gone
import unnamed.isBannerStyle
import unnamed.isDarkHeaderStyle
import unnamed.isPlayAllStyle
import unnamed.isQwStyle
import unnamed.visible

class SingerWorksActivity : BusinessBaseActivity<BaseViewModel<*>, ActivitySingerWorksBinding>() {

    /**
     * Assigned later in initView, before any click can reach the play-all button whose handler
     * uses it.
     */
    private lateinit var fragment: HomeVpFragment
    private var title = ""
    private var singerId = ""
    /**
     * Defaults to true when the intent has no is_works extra. Under the banner style, false
     * selects the theme header with a fixed picture.
     */
    private var isWorks = true

    companion object {}

    override fun getLayoutId(): Int = R.layout.activity_singer_works

    override fun initDataObserver() {
    }

    override fun initView() {
        adStartInterstitial()
        // Only the qw style gets a dark status-bar font here. The dark-header and theme-banner
        // branches below re-init ImmersionBar with a light font.
        if (isQwStyle()) {
            ImmersionBar.with(this@SingerWorksActivity)
                    .titleBar(com.welveno.ad.R.id.top)
                    .titleBarMarginTop(com.welveno.ad.R.id.top)
                    .statusBarDarkFont(true)
                    .init()
        } else {
            ImmersionBar.with(this@SingerWorksActivity)
                    .titleBar(com.welveno.ad.R.id.top)
                    .titleBarMarginTop(com.welveno.ad.R.id.top)
                    .init()
        }

        isWorks = intent.getBooleanExtra("is_works", true)
        // A title extra holding the text "null", which SingerFragment3 sends when the name is
        // missing, is shown as is. Only an absent extra gets the fallback.
        title = intent.getStringExtra("title") ?: "未知"
        val id = intent.getStringExtra("id") ?: ""
        val imgUrl = intent.getStringExtra("imgUrl") ?: ""
        mDataBinding.top.apply {
            tvTitle.text = title
            backTv.setOnClickListener { finish() }
            // The play-all button is shown only under isPlayAllStyle, and its click is forwarded
            // to the hosted fragment.
            if (isPlayAllStyle()) {
                tvRight.visibility = View.VISIBLE
                tvRight.bindClick(500L) { fragment.playAll() }
            } else {
                tvRight.visibility = View.GONE
            }
        }
        fragment = HomeVpFragment.create(
                id = id,
                isHome = false,
                isWork = isWorks,
                name = title,
                imgUrl = imgUrl
        )
        // replace swaps out whatever fragment is already in fl_content instead of stacking a
        // second one on top.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_content, fragment)
                .commit()
        if (isDarkHeaderStyle()) {
            mDataBinding.top.tvTitle.visible()
            findViewById<TextView>(R.id.tv_singer_name).text = title
            mDataBinding.top.backTv.setImageResource(com.welveno.base.R.drawable.icon_back_white)
            ImmersionBar.with(this@SingerWorksActivity)
                    .statusBarDarkFont(false)
                    .init()
        } else if (isBannerStyle()) {
            if (isWorks) {
                mDataBinding.top.tvTitle.visible()
                findViewById<TextView>(R.id.tv_singer_name).text = title
            } else {
                mDataBinding.top.tvTitle.visible()
                mDataBinding.top.backTv.setImageResource(com.welveno.base.R.drawable.icon_back_white)
                ImmersionBar.with(this@SingerWorksActivity)
                        .statusBarDarkFont(false)
                        .init()
                findViewById<TextView>(R.id.tv_singer_name).gone()
                findViewById<TextView>(R.id.tv_singer_num).visible()
                var imgRes: Int
                // The header picture is chosen by an exact title match. Any other title, for
                // example one with trailing spaces, falls back to ic_theme_1.
                when (title) {
                    "网络流行" -> imgRes = R.drawable.ic_theme_5
                    "纯音乐" -> imgRes = R.drawable.ic_theme_1
                    "古风" -> imgRes = R.drawable.ic_theme_6
                    "搞笑" -> imgRes = R.drawable.ic_theme_3
                    "电音" -> imgRes = R.drawable.ic_theme_2
                    "怀旧老歌" -> imgRes = R.drawable.ic_theme_4
                    else -> imgRes = R.drawable.ic_theme_1
                }
                findViewById<ImageView>(R.id.iv_singer_top).setImageResource(imgRes)
            }
        }
    }

    /**
     * Writes the fixed prefix followed by the number, so num 12 gives the prefix then 12. Under
     * any other style the call changes nothing.
     */
    fun updateSingerCount(num: Int) {
        if (isBannerStyle() || isDarkHeaderStyle()) {
            findViewById<TextView>(R.id.tv_singer_num).text = "单曲:$num"
        }
    }
}
