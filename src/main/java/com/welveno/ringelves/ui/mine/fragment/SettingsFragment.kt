/*
 * Builds a settings page with four rows: teenage mode, feedback, customer service and about. Each
 * row opens a screen or dialog through a listener attached in initView. The ad container is shown
 * or cleared through showAd and hideAd, and a feed ad starts during lazy loading only when the
 * fragment is visible. Each resume sets dark status-bar text.
 */
package com.welveno.ringelves.ui.mine.fragment

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.welveno.ringelves.base.NewBaseFragment
import com.welveno.ringelves.databinding.FragmentSettingsBinding
import com.welveno.ringelves.teenage.TeenageActivity
import com.welveno.ringelves.ui.mine.activity.AboutActivity
import com.welveno.ringelves.ui.mine.activity.FeedbackActivity
import com.welveno.ringelves.ui.mine.viewmodel.MineFragmentViewModel
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.CustomerServiceDialog
import unnamed.hide
import unnamed.show

class SettingsFragment : NewBaseFragment<MineFragmentViewModel, FragmentSettingsBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_settings

    companion object {
        fun newInstance() = SettingsFragment()
    }

    override fun showAd() {
        super.showAd()
        mDataBinding.adFl.show()
        adStartFeed(mDataBinding.adFl)
    }

    override fun hideAd() {
        super.hideAd()
        mDataBinding.adFl.hide()
        mDataBinding.adFl.removeAllViews()
    }

    /**
     * This page registers no observers, so nothing on it changes from view model data.
     */
    override fun initDataObserver() {
    }

    override fun initView() {
        mDataBinding.llTeenager.clickDelay(listener = TeenageClickListener())
        mDataBinding.llFeedback.clickDelay(listener = FeedbackClickListener())
        mDataBinding.llCustomerService.clickDelay(listener = CustomerServiceClickListener())
        // Each row is bound with clickDelay to its own inner listener class.
        mDataBinding.llAboutUs.clickDelay(listener = AboutClickListener())
    }

    override fun lazyLoadData() {
        if (isFragmentVisible()) {
            adStartFeed(mDataBinding.adFl)
        }
    }

    override fun onResume() {
        super.onResume()
        // Dark text is set on each resume, opposite to the light text the profile page sets.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }


    inner class TeenageClickListener: (View) -> Unit {
        override fun invoke(v: View) {
            // The teenage screen opens through the launcher in TeenageActivity's companion rather
            // than through a direct Intent.
            TeenageActivity.launcher.start(requireContext())
        }
    }

    inner class FeedbackClickListener: (View) -> Unit {
        override fun invoke(v: View) {
            startActivity(Intent(requireContext(), FeedbackActivity::class.java))
        }
    }

    inner class CustomerServiceClickListener: (View) -> Unit {
        override fun invoke(v: View) {
            // The hosting context must be an AppCompatActivity; any other context makes this cast
            // throw ClassCastException.
            CustomerServiceDialog(requireContext() as AppCompatActivity).show()
        }
    }

    inner class AboutClickListener: (View) -> Unit {
        override fun invoke(v: View) {
            startActivity(Intent(requireContext(), AboutActivity::class.java))
        }
    }
}
