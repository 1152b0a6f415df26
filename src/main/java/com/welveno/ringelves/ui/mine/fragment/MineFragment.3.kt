package com.welveno.ringelves.ui.mine.fragment

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.FragmentMineBinding
import com.welveno.ringelves.teenage.TeenageActivity
import com.welveno.ringelves.teenage.TeenageListener
import com.welveno.ringelves.ui.login.activity.LoginActivity
import com.welveno.ringelves.ui.main.MainViewModel
import com.welveno.ringelves.ui.mine.activity.AboutActivity
import com.welveno.ringelves.ui.mine.activity.CurrentRingActivity
import com.welveno.ringelves.ui.mine.activity.DownloadRingActivity
import com.welveno.ringelves.ui.mine.activity.FavoriteActivity
import com.welveno.ringelves.ui.mine.activity.FeedbackActivity
import com.welveno.ringelves.ui.mine.activity.NewLoanActivity
import com.welveno.ringelves.ui.mine.activity.PersonActivity
import com.welveno.ringelves.ui.mine.activity.RecentlyRingActivity
import com.welveno.ringelves.ui.mine.activity.VipActivity
import com.welveno.ringelves.ui.mine.viewmodel.LocalRingFragmentViewModel
import com.welveno.ringelves.ui.mine.viewmodel.MineFragmentViewModel
import com.welveno.ringelves.ui.play.dialog.SetTimerDialog
import com.welveno.tools.activity.AreaConversionActivity
import com.welveno.tools.activity.ChemistryFormulaQueryActivity
import com.welveno.tools.activity.CurrencyLibActivity
import com.welveno.tools.activity.MathsFormulaQueryActivity
import com.welveno.tools.activity.RandomNumberActivity
import com.welveno.tools.activity.TodayGasPriceLibActivity
import com.welveno.tools.activity.TranslateLibActivity
import com.welveno.tools.activity.UnitConvertActivity
import com.welveno.tools.activity.VolumeConversionActivity
import com.welveno.tools.activity.WebUtilLibActivity
import com.welveno.tools.activity.WorldTimeActivity
import com.ddx.coolmusic.R
import unnamed.AppFlags
import unnamed.CustomerServiceDialog
import unnamed.PermissionHelper
import unnamed.UserSession

class MineFragment: BaseLazyFragment<MineFragmentViewModel,FragmentMineBinding>(),TeenageListener {
    private val tabViews: MutableList<TextView> = ArrayList()
    /**
     * -1 marks that no tab has been chosen yet, since 0 is a valid tab index.
     */
    private var currentTabIndex = -1
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Must be assigned before localRingViewModel is read; reading it earlier throws
     * UninitializedPropertyAccessException from the lateinit access.
     */
    private lateinit var lazyLocalRingVm: Lazy<LocalRingFragmentViewModel>
    private val localRingViewModel: LocalRingFragmentViewModel get() = lazyLocalRingVm.value
    /**
     * Same rule as lazyLocalRingVm: assign before mainViewModel is first read.
     */
    private lateinit var lazyBillTabs: Lazy<MainViewModel>
    private val mainViewModel: MainViewModel get() = lazyBillTabs.value
    /**
     * Shared by every checkPermissionThen call in this fragment, so only the first request in its
     * lifetime shows the loading dialog.
     */
    private var isFirstLoad = true

    companion object{
        fun newInstance():MineFragment{
            return MineFragment()
        }
    }

    /**
     * Must be assigned before checkPermissionThen can reach the request branch, because that
     * branch shows and dismisses loadingDialog through this Lazy.
     */
    private lateinit var lazyMenuItems: Lazy<Dialog>
    private val loadingDialog: Dialog get() = lazyMenuItems.value

    // Runs onGranted once the permission is held, requesting it first when missing;
    // the loading dialog is shown only for the first request.
    private fun checkPermissionThen(onGranted: () -> Unit) {
        if (PermissionHelper.hasStorageWritePermission()) {
            onGranted()
        } else {
            if (isFirstLoad) {
                loadingDialog.show()
            }
            // Cleared before the request is sent, so every later request skips the loading dialog,
            // even when this first one is denied.
            isFirstLoad = false
            // The callback always dismisses the dialog; when any permission is refused, onGranted
            // is dropped and nothing retries, so the user must tap again.
            PermissionHelper.requestStoragePermissionsFromFragment(this, callback = { allGranted, _, _ ->
                loadingDialog.dismiss()
                if (allGranted) {
                    // Runs only after a full grant, so the action never proceeds while any
                    // requested permission is still missing.
                    onGranted()
                }
            })
        }
    }

    private fun onCurrentRingClick(view: View) {
        // Logged-out users are sent to login and are not brought back here afterwards; they must
        // tap the entry again.
        if (UserSession.isLoggedIn()) {
            startActivity(Intent(requireContext(), CurrentRingActivity::class.java))
        } else {
            val intent = Intent(requireContext(), LoginActivity::class.java)
            startActivity(intent)
        }
    }

    private fun onRecentlyRingClick2(view: View) {
        // Same login gate as onCurrentRingClick; onRecentlyRingTileClick opens this screen without
        // it.
        if (UserSession.isLoggedIn()) {
            startActivity(Intent(requireContext(), RecentlyRingActivity::class.java))
        } else {
            val intent = Intent(requireContext(), LoginActivity::class.java)
            startActivity(intent)
        }
    }

    private fun onDownloadRingClick(view: View) {
        // No login check, unlike the current-ring and person entries.
        startActivity(Intent(requireContext(), DownloadRingActivity::class.java))
    }

    private fun onRecentlyRingTileClick(view: View) {
        startActivity(Intent(requireContext(), RecentlyRingActivity::class.java))
    }

    private fun onFavoriteClick2(view: View) {
        startActivity(Intent(requireContext(), FavoriteActivity::class.java))
    }

    private fun onVipClick(view: View) {
        // Any one of the three conditions lets the VIP screen open; a guest or login-optional
        // build skips the login check entirely.
        if (UserSession.isLoggedIn() || AppFlags.isLoginOptional() || AppFlags.isGuestModeEnabled()) {
            startActivity(
                Intent(
                    requireContext(),
                    VipActivity::class.java
                )
            )
        } else {
            // Only reached when the user is logged out and neither AppFlags switch is on.
            openPersonOrLogin()
        }
    }

    private fun onPersonClick(view: View) {

        // Same login gate as onCurrentRingClick.
        if (UserSession.isLoggedIn()) {
            startActivity(Intent(requireContext(), PersonActivity::class.java))
        } else {
            val intent = Intent(requireContext(), LoginActivity::class.java)
            startActivity(intent)
        }
    }

    private fun onTeenageClick(view: View) {
        TeenageActivity.launcher.start(requireContext())
    }

    private fun onSetTimerClick2(view: View) {
        // Uses the activity's fragment manager, so the dialog is attached to the activity rather
        // than to this fragment, and the class name serves as its tag.
        SetTimerDialog().show(requireActivity().supportFragmentManager, SetTimerDialog::class.java.simpleName)
    }

    private fun onFeedbackTileClick(view: View) {
        val intent = Intent(
            requireContext(),
            com.welveno.ringelves.ui.mine.activity.FeedbackActivity::class.java
        )
        startActivity(intent)
    }

    private fun onFeedbackClick2(view: View) {
        val intent = Intent(
            requireContext(),
            com.welveno.ringelves.ui.mine.activity.FeedbackActivity::class.java
        )
        startActivity(intent)
    }

    private fun onAboutTileClick(view: View) {
        val intent = Intent(
            requireContext(),
            AboutActivity::class.java
        )
        startActivity(intent)
    }

    private fun onAboutClick2(view: View) {
        val intent = Intent(
            requireContext(),
            AboutActivity::class.java
        )
        startActivity(intent)
    }

    private fun onCustomerServiceClick(view: View) {
        val activity = requireActivity()
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity, so
        // this fragment must only be placed in one.
        CustomerServiceDialog(activity as AppCompatActivity).show()
    }

    private fun onShowDialogClick(view: View) {
        val activity = requireActivity()
        CustomerServiceDialog(activity as AppCompatActivity).show()
    }

    private fun onLoginClick(view: View) {
        val intent = Intent(requireContext(), LoginActivity::class.java)
        startActivity(intent)

    }

    private fun onReloadClick(view: View) {
        openPersonOrLogin()
    }

    private fun onTabClick(index: Int, view: View) {
        // Switching the page is all this does; any change to the tab views has to follow from the
        // pager's page change.
        mDataBinding.viewPager.currentItem = index
    }

    private fun onCurrencyClick(view: View) {
        // Passes the layout resource to the tool screen, so that layout must stay in this app's
        // resources.
        CurrencyLibActivity.startActivity(requireContext(), R.layout.activity_currency, false)
    }

    private fun onLengthClick(view: View) {
        // Temperature and length share UnitConvertActivity and differ only in the entry method and
        // the layout passed.
        UnitConvertActivity.startLength(requireContext(), R.layout.activity_unit_length_convert, 0, true, null)
    }

    private fun onAreaClick(view: View) {
        AreaConversionActivity.startActivity(requireContext(), null, 0, false)
    }

    private fun onVolumeClick(view: View) {
        VolumeConversionActivity.startActivity(requireContext(), null, 0, false)
    }

    private fun onWorldTimeClick(view: View) {
        WorldTimeActivity.startActivity(requireContext(), null, 0, false)
    }

    private fun onGasPriceClick(view: View) {
        TodayGasPriceLibActivity.startActivity(requireContext(), null, 0, 0, true, false, 0, 0)
    }

    private fun onWebUtilTabClick(view: View) {
        // Same screen as onWebUtilClick, opened with 1 instead of 4 as its second argument.
        WebUtilLibActivity.startActivity(requireContext(), 1, null, 0, true)
    }

    private fun onWebUtilClick(view: View) {
        WebUtilLibActivity.startActivity(requireContext(), 4, null, 0, true)
    }


    private fun onRandomNumberClick(view: View) {
        RandomNumberActivity.startActivity(requireContext(), null, 0, 0, false, 0, 0, 0)
    }

    private fun onTemperatureClick(view: View) {
        UnitConvertActivity.startTemperature(
            requireContext(),
            R.layout.activity_unit_temperature_convert,
            0,
            true,
            null
        )
    }


    private fun onMathsClick(view: View) {
        MathsFormulaQueryActivity.startActivity(requireContext(), null, 0, true)
    }

    private fun onTranslateClick(view: View) {
        TranslateLibActivity.startActivity(requireContext(), R.layout.activity_translate, 0, true)
    }

    private fun onChemistryClick(view: View) {
        ChemistryFormulaQueryActivity.startActivity(requireContext(), null, 0, true)
    }

    /**
     * Kept apart from isFirstLoad; that flag covers the permission dialog only.
     */
    private var hasLoaded = false

    private lateinit var currentTab: TextView
    private fun onLoanClick(view: View) {
        NewLoanActivity.launcher.start(requireActivity())
    }

}
