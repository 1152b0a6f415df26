/*
 * Builds a tools tab that sets up an immersive status bar, starts a feed ad named toolsA through
 * the host activity, and wires four bound views to open the date interval, currency, maths formula
 * and password tools; lazy loading and data observers are left empty.
 */
package com.welveno.ringelves.ui.play.fragment

import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.databinding.FragmentTabToolsBinding
import com.welveno.tools.activity.DateIntervalActivity
import com.welveno.tools.activity.MathsFormulaQueryActivity
import com.welveno.tools.activity.MonetaryUnitActivity
import com.welveno.tools.activity.PasswordGenerationActivity
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar

class TabToolsFragment : AdBaseLazyFragment<BaseViewModel<*>, FragmentTabToolsBinding>() {
    override fun lazyLoadData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_tools
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).titleBarMarginTop(mDataBinding.m).init()
        (requireActivity() as AdBaseActivity<*, *>).adStartFeed(mDataBinding.f, adName = "toolsA")
        mDataBinding.d.setOnClickListener {
            DateIntervalActivity.startActivity(requireContext())
        }
        mDataBinding.a.setOnClickListener {
            // Only the currency and formula screens are opened with isFullScreen set to true.
            MonetaryUnitActivity.startActivity(requireContext(), isFullScreen = true)
        }
        mDataBinding.b.setOnClickListener {
            MathsFormulaQueryActivity.startActivity(requireContext(), isFullScreen = true)
        }
        mDataBinding.c.setOnClickListener {
            PasswordGenerationActivity.startActivity(requireContext())
        }
    }

    companion object
}
