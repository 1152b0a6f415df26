/*
 * Hosts LocalMusicFragment in a plain container under a toolbar whose back button finishes the
 * screen. It observes no view-model data. The status bar font is only switched to light when
 * isFlagH() is true.
 */
package com.welveno.ringelves.ui.mine.activity

import android.view.View
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.databinding.ActivityFragmentContainerBinding
import com.welveno.ringelves.ui.local.fragment.LocalMusicFragment
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.isFlagH

class LocalMusicActivity : AdBaseActivity<BaseViewModel<*>, ActivityFragmentContainerBinding>() {

    override fun initDataObserver() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fragment_container
    }

    override fun initView() {
        // When the flag is false, the status bar keeps whatever styling the base activity applies.
        if (isFlagH()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        }
        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
        val fragment = LocalMusicFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(com.welveno.base.R.id.fragment_container, fragment)
            .commit()
    }

    /**
     * Adds nothing beyond the base lifecycle call.
     */
    override fun onResume() {
        super.onResume()
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

}
