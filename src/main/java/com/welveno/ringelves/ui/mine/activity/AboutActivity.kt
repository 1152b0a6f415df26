/*
 * Shows an About screen with a title bar, a version line, service agreement and privacy policy
 * links, a support dialog, an update row and up to two extra-info blocks. initView styles the
 * title bar by flag, wires every click through initListener, then writes the version text and the
 * app name. Both agreement links open WebViewActivity with a "url" extra that carries
 * AppInfo.channel as aliasCode. Each extra-info block loads only when its own flag set matches and
 * its view id is found. One block takes ad settings from this activity's delegated provider, the
 * other from AdConfigProviderHolder.
 */
package com.welveno.ringelves.ui.mine.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welveno.android.extrainfo.ExtraInfoLayout
import com.welveno.android.extrainfo.ExtraInfoLoader
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.base.config.AppInfo
import com.welveno.ringelves.databinding.ActivityAboutBinding
import com.welveno.ringelves.ui.web.WebViewActivity
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.AdConfigProvider
import unnamed.AdConfigProviderHolder
import unnamed.AdConfigProviderImpl
import unnamed.DialogFactory
import unnamed.isFlagD
import unnamed.isFlagG
import unnamed.isFlagH
import unnamed.isFlagI
import unnamed.isFlagJ
import unnamed.isFlagM
import unnamed.isFlagN
import unnamed.isFlagP
import unnamed.isFlagR
import unnamed.isFlagS
import unnamed.isFlagUpperB
import unnamed.isFlagUpperC
import unnamed.isFlagUpperD
import unnamed.isFlagV
import unnamed.isFlagW
import unnamed.parseColorOrDefault

/**
 * The unqualified adIds() and applet() calls in initListener resolve to the AdConfigProviderImpl
 * delegate.
 */
class AboutActivity : AdBaseActivity<BaseViewModel<*>, ActivityAboutBinding>(), AdConfigProvider by AdConfigProviderImpl() {

    private fun openServiceAgreement(activity: AboutActivity, view: View) {
        val intent = Intent(activity.requireContext(), WebViewActivity::class.java)
        intent.putExtra("url", "http://dashboard.example/service?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}")
        activity.startActivity(intent)
    }

    private fun openPrivacyPolicy(activity: AboutActivity, view: View) {
        val intent = Intent(activity.requireContext(), WebViewActivity::class.java)
        intent.putExtra("url", "http://dashboard.example/policy?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}")
        activity.startActivity(intent)
    }

    private fun openSupportPage(activity: AboutActivity, view: View) {
        // Passes this activity rather than the parameter; every caller passes this, so they are
        // the same instance.
        DialogFactory.showCustomerQqSafeDialog(this)
    }

    private fun onBackClick(activity: AboutActivity, view: View) {
        activity.onBackPressed()
    }

    override fun initView() {
        // With flag V the title text keeps whatever the layout sets.
        if (!isFlagV()) {
            mDataBinding.e.g.text = "关于我们"
        }
        mDataBinding.e.b.setOnClickListener {
            onBackClick(this, it)
        }
        // Only the first matching branch runs, so D takes precedence over G, J, H and R. D whitens
        // the back icon and title but leaves the status bar font alone. H only switches the status
        // bar to a light font.
        if (isFlagD()) {
            mDataBinding.e.b.setImageResource(com.welveno.base.R.drawable.icon_back_white)
            mDataBinding.e.g.setTextColor(parseColorOrDefault("#FFFFFF"))
        } else if (isFlagG() || isFlagJ()) {
            mDataBinding.e.b.setImageResource(com.welveno.base.R.drawable.icon_back_white)
            mDataBinding.e.g.setTextColor(parseColorOrDefault("#FFFFFF"))
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        } else if (isFlagH()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        } else if (isFlagR()) {
            mDataBinding.e.b.setImageResource(com.welveno.base.R.drawable.icon_back_white)
            mDataBinding.e.g.setTextColor(parseColorOrDefault("#FFFFFF"))
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        }

        initListener()
        // The first matching flag picks the format. With versionName 1.2.0 and channel ch, flag S
        // gives "v 1.2.0 ch", flag H gives "V1.2.0 ch" and no matching flag gives the default
        // label followed by "1.2.0 ch ".
        mDataBinding.f.text = if (isFlagS() || isFlagP() || isFlagUpperB()) {
            "v ${AppInfo.versionName} ${AppInfo.channel}"
        } else if (isFlagM() || isFlagUpperC() || isFlagJ() || isFlagN() || isFlagW()) {
            "${AppInfo.channel}  v ${AppInfo.versionName}"
        } else if (isFlagV()) {
            "${AppInfo.channel}\n版本号${AppInfo.versionName}"
        } else if (isFlagH()) {
            "V${AppInfo.versionName} ${AppInfo.channel}"
        } else if (isFlagUpperD()) {
            "${AppInfo.versionName}  ${AppInfo.channel}"
        } else if (isFlagI()) {
            "${AppInfo.channel} V${AppInfo.versionName}"
        } else {
            "当前版本： ${AppInfo.versionName} ${AppInfo.channel} "
        }

        // Set in code, so it replaces any app name text in the layout.
        mDataBinding.g.text = "炫彩铃音"
    }

    override fun onResume() {
        super.onResume()
    }

    override fun statusBarView(): View = mDataBinding.e.h

    override fun initDataObserver() {
    }

    override fun getLayoutId(): Int = R.layout.activity_about

    private fun initListener() {
        mDataBinding.c.setOnClickListener {
            openServiceAgreement(this, it)
        }

        mDataBinding.d.setOnClickListener {
            openPrivacyPolicy(this, it)
        }

        mDataBinding.b.setOnClickListener {
            openSupportPage(this, it)
        }
        // This block looks up extra_info_layout and uses the delegated provider. The later block
        // looks up extraInfoLayout and uses the holder's provider. Flags R, N and W appear in both
        // lists, so both loaders can run when both views exist.
        if (isFlagM() || isFlagUpperB() || isFlagR() ||
            isFlagH() || isFlagN() || isFlagW() || isFlagUpperD()
        ) {
            val extraInfoLayout: ExtraInfoLayout? = this.findViewById(R.id.extra_info_layout)
            // When the layout lacks this view, nothing is loaded.
            extraInfoLayout?.let { layout ->
                ExtraInfoLoader(layout).load(
                    this.lifecycleScope,
                    this.adIds(),
                    applet()
                ) {
                    // An item without a link ignores the click; otherwise its link opens in
                    // WebViewActivity.
                    it.link?.let { it1 ->
                        val intent = Intent(this.requireContext(), WebViewActivity::class.java)
                        intent.putExtra("url", it1)
                        startActivity(intent)
                    }
                }
            }
        }

        // The update row is optional. When present, it always shows the same toast and makes no
        // update check.
        this.findViewById<View>(R.id.ll_update)?.clickDelay {
            showToast("已是最新版")
        }

        if (isFlagP() || isFlagUpperC() ||
            isFlagJ() || isFlagV() || isFlagR() ||
            isFlagN() || isFlagW() || isFlagI()
        ) {
            // Searched from the binding root with a different id from the first block.
            val extraInfoLayout: ExtraInfoLayout? = mDataBinding.root.findViewById(R.id.extraInfoLayout)
            extraInfoLayout?.let { layout ->
                ExtraInfoLoader(layout).load(
                    this.lifecycleScope,
                    AdConfigProviderHolder.provider().adIds(),
                    AdConfigProviderHolder.provider().applet()
                ) {
                    it.link?.let { it1 ->
                        val intent = Intent(this, WebViewActivity::class.java)
                        intent.putExtra("url", it1)
                        startActivity(intent)
                    }
                }
            }
        }
    }

}
