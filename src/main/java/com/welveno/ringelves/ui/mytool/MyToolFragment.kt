/*
 * Tool menu screen: initView styles the status bar, binds each tool tile to start its activity,
 * and asks the hosting AdBaseActivity to load a feed ad into flAd. The fragment also takes
 * EventBus events: RemoveAdStartFeed hides the ad slot, and AddAdStartFeed shows it again and
 * reloads the feed. ProjectConfig.removeAdFeed records which of the two events came last.
 */
package com.welveno.ringelves.ui.mytool

import android.content.Intent
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.base.config.ProjectConfig
import com.welveno.base.util.hide
import com.welveno.base.util.show
import com.welveno.ringelves.databinding.FragmentMyToolBinding
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.event.RemoveAdStartFeed
import com.welveno.tools.activity.AreaConversionActivity
import com.welveno.tools.activity.TodayGasPriceLibActivity
import com.welveno.tools.activity.TranslateLibActivity
import com.welveno.tools.activity.VolumeConversionActivity
import com.welveno.tools.activity.ZipCodeActivity
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyToolFragment : BaseLazyFragment<BaseViewModel<*>, FragmentMyToolBinding>() {
    override fun getLayoutId() = R.layout.fragment_my_tool
    override fun initDataObserver() {}
    override fun initView() {

        // This gives a transparent status bar with light icons, and titleBarMarginTop pushes
        // viewStatusBar down by the status bar height so content is not drawn under it.
        ImmersionBar.with(this@MyToolFragment)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .titleBarMarginTop(mDataBinding.viewStatusBar)
            .init()


        mDataBinding.toolGasPrice.setOnClickListener {
            TodayGasPriceLibActivity.startActivity(
                requireContext(), R.layout.activity_free_today_gas_price
            )
        }

        mDataBinding.toolTranslate.setOnClickListener {
            TranslateLibActivity.startActivity(requireContext(), null)
        }


        mDataBinding.toolZipCode.setOnClickListener {
            ZipCodeActivity.startActivity(requireContext(), null, 0, false, true)
        }

        mDataBinding.toolAreaConversion.setOnClickListener {
            AreaConversionActivity.startActivity(
                requireContext(), R.layout.activity_area_conversion
            )
        }

        // The Loan tile opens the local LoanActivity directly by Intent instead of through a
        // library starter.
        mDataBinding.toolLoan.setOnClickListener {
            requireContext().startActivity(
                Intent(
                    requireContext(), LoanActivity::class.java
                )
            )
        }

        mDataBinding.toolVolumeConversion.setOnClickListener {
            VolumeConversionActivity.startActivity(requireContext(), null)
        }
        (requireActivity() as AdBaseActivity<*, *>).adStartFeed(mDataBinding.flAd)


    }

    override fun lazyLoadData() {}

    override fun regEvent(): Boolean {
        return true
    }

    /**
     * Both handlers run on the main thread because they change view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        ProjectConfig.removeAdFeed = true
        mDataBinding.flAd.hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        mDataBinding.flAd.show()
        adStartFeed(mDataBinding.flAd)
    }

    companion object
}
