/*
 * Drives the launch sequence: it shows a looping loading bar and passes the application and this
 * activity, as SplashCallbacks, to SdkInitializer.load. The rest of the flow is driven by those
 * callbacks. onAdReady starts a network check, and once the network is available the cold-launch
 * splash is shown on the UI thread. When that splash completes, a user who is not logged in gets a
 * config load through the view model before MainActivity opens, or a busy toast if the load fails.
 * A logged-in user goes straight to MainActivity. onDestroy cancels pending handler posts and the
 * poll timer, dismisses dialogs and releases SdkInitializer.
 */
package com.welveno.ringelves.ui.splash

import android.app.Dialog
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.welveno.base.config.ProjectConfig
import com.welveno.base.util.LoadingUtils
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivitySplashBinding
import com.welveno.ringelves.ui.main.MainActivity
import com.welveno.tools.Tools
import com.ddx.coolmusic.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppState
import unnamed.DialogFactory
import unnamed.NetworkUtil
import unnamed.SdkInitializer
import unnamed.SplashCallbacks
import unnamed.StatsUtil
import unnamed.UserSession
import unnamed.isFlagB
import unnamed.isFlagD
import unnamed.isFlagH
import unnamed.isFlagI
import unnamed.isFlagM
import unnamed.isFlagR
import unnamed.isFlagV
import unnamed.isFlagX
import unnamed.parseColorOrDefault
import java.util.Timer
import java.util.TimerTask

class SplashActivity : BusinessBaseActivity<SplashViewModel, ActivitySplashBinding>(), SplashCallbacks {
    private lateinit var adContainer: FrameLayout
    private var agreementDialog: Dialog? = null
    private var loadingDialog: Dialog? = null
    /**
     * Created only on the offline path, and cancelled either when the network returns or in
     * onDestroy.
     */
    private var timer: Timer? = null;

    override fun getLayoutId(): Int = R.layout.activity_splash

    /**
     * Entry point into the network check, and through it into the cold-launch splash.
     */
    override fun onAdReady() {
        startNetworkRequest()
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        // Under flag B or H the label reads "Popular ringtones loading...", otherwise a generic
        // "Loading..." text.
        mDataBinding.loading.tvLoading.text = if (isFlagB() || isFlagH()) "热门铃声加载中..." else "正在加载中..."

        // Flag M sets a green label and flag X a red one. With neither flag, the layout's own text
        // colour is kept.
        if (isFlagM()) {
            mDataBinding.loading.tvLoading.setTextColor(parseColorOrDefault("#01C972"))
        } else if (isFlagX()) {
            mDataBinding.loading.tvLoading.setTextColor(parseColorOrDefault("#E7314D"))
        }

        if (isFlagD()) {
            (mDataBinding.loading.pbLoading as SeekBar).setOnTouchListener { view, event ->
                consumeTouch(view, event)
            }
        }
        showProgressLoading()

        // After this call the sequence continues only through the SplashCallbacks overrides in
        // this class.
        SdkInitializer.load(application, this)
    }

    private fun consumeTouch(view: View, event: MotionEvent): Boolean {
        return true
    }

    private fun showColdLaunchSplash() {
        startColdLaunchSplash(this, mDataBinding.splashAdContainer) {
            checkPrivacyThenEnter()
        }
    }

    /**
     * Needed because this can be reached from the Timer's background thread, and the splash
     * touches views.
     */
    private fun postShowColdLaunch() {
        runOnUiThread { showColdLaunchSplash() }
    }

    private fun checkPrivacyThenEnter() {
        if (!UserSession.isLoggedIn()) {
            // The first lambda runs on success and opens the main screen. The second runs on
            // failure and shows the busy toast, so the user stays on the splash.
            mViewModel.loadConfig(
                { startMain() },
                { showServerBusy() }
            )
        } else {
            startMain()
        }
    }

    private fun showServerBusy() {
        // Skips the toast if the activity has already been destroyed by the time the config load
        // fails.
        if (isDestroyed) return
        runOnUiThread { showServerBusyToast() }
    }

    private fun showServerBusyToast() {
        // Closes any loading dialog still showing, such as the one from the offline wait, before
        // the "server busy, please try again later" toast.
        LoadingUtils.closeDialog()
        ToastUtil.showLong("服务器繁忙，请稍后再试")
    }

    /**
     * 进度条加载
     */
    private fun showProgressLoading() {
        lifecycleScope.launch {
            // Step 1 every 500 ms, so one sweep from 1 to 100 takes about 50 seconds before
            // restarting at 1.
            while (true) {
                // 进度条 + 1
                var currentProgress = mDataBinding.loading.pbLoading.progress
                // 控制进度条不同情况进度条
                if (currentProgress >= 100) {
                    currentProgress = 0
                }
                currentProgress += 1
                mDataBinding.loading.pbLoading.progress = currentProgress

                if (isFlagV() || isFlagR()) {
                    try {
                        val rightLimit = 10
                        val progressWidth = mDataBinding.loading.pbLoading.width.toFloat()
                        val indicatorOffset =
                            (currentProgress.toFloat() / mDataBinding.loading.pbLoading.max * progressWidth) + rightLimit

                        val indicator =
                            mDataBinding.root.findViewById<ImageView>(R.id.iv_indicator)
                        indicator?.let {
                            val params = it.layoutParams as? RelativeLayout.LayoutParams
                            params?.leftMargin = indicatorOffset.toInt() - it.width / 2
                            if (params != null) {
                                it.layoutParams = params
                            }
                        }
                    } catch (e: Exception) {
                    }

                } else if (isFlagI()) {
                    val tvProgress =
                        mDataBinding.root.findViewById<TextView>(com.welveno.ad.R.id.tv_progress)
                    tvProgress?.text = "${mDataBinding.loading.pbLoading.progress}%"
                }

                withContext(Dispatchers.Main) {
                    delay(500)
                }
            }
        }
    }

    private fun startMain() {
        // startActivity comes first, finish() follows, and the fade pair replaces the default
        // transition for this switch.
        lifecycleScope.launch {
            startActivity(Intent(requireActivity(), MainActivity::class.java))
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    private fun startNetworkRequest() {
        adContainer = findViewById<View>(R.id.splashAdContainer) as FrameLayout

        //如果没网
        var netWorkState = NetworkUtil.isNetworkAvailable(this)
        // Offline: a loading dialog ("requesting network") is shown and connectivity is polled
        // until it returns.
        if (!netWorkState) {
            LoadingUtils.showLoadingDialog(this, "网络请求中")
            timer = Timer()
            // 轮询网络状态，恢复后再展示开屏
            val timerTask = object : TimerTask() {
                override fun run() {
                    // This runs on the Timer's own thread, so UI work below is posted with
                    // runOnUiThread.
                    netWorkState = NetworkUtil.isNetworkAvailable(this@SplashActivity)
                    if (netWorkState) {
                        // Cancelling stops later runs, so the splash is posted only once. The
                        // Timer runs its tasks one after another, so a second run cannot overlap
                        // this one.
                        timer?.cancel()
                        runOnUiThread { LoadingUtils.closeDialog() }
                        postShowColdLaunch()
                    }
                }
            }
            // The first check is immediate, then one every 200 ms.
            timer?.schedule(timerTask, 0, 200)
        } else {
            // Online: the splash is posted after 500 ms. onDestroy removes this post if the
            // activity dies first.
            mHandler.postDelayed({ postShowColdLaunch() }, 500)
        }
    }

    /**
     * 显示隐私
     */
    override fun showAgreementDialogs() {
        // Both branches do the same thing on confirm: record "has_show_agreement", initialise
        // SdkInitializer with this activity, then initialise Tools privacy. Only the dialog shown
        // depends on isPrivacyAccepted.
        if (AppState.isPrivacyAccepted()) {
            DialogFactory.showAgreementDialog(this, true) {
                MMKVUtil.save("has_show_agreement", true)
                agreementDialog?.dismiss()
                SdkInitializer.init(application, this)
                Tools.initPrivacy(application)
            }
        } else {
            DialogFactory.showPrivacyNewDialog(this, true) {
                MMKVUtil.save("has_show_agreement", true)
                agreementDialog?.dismiss()
                SdkInitializer.init(application, this)
                Tools.initPrivacy(application)
            }
        }
    }

    override fun onBackPressed() {
        // disable it
    }

    companion object {}

    override fun logLaunchSplash() {
        StatsUtil.logEvent("launch_splash")
    }

    /**
     * Marks ad initialisation in Tools and flags ProjectConfig's config as initialised.
     */
    override fun initAdSdk() {
        Tools.setAdInit()
        ProjectConfig.config.setIsInitialized()
    }

    override fun onDestroy() {
        // Clearing handler messages first stops a pending delayed postShowColdLaunch from running
        // on a dead activity.
        mHandler.removeCallbacksAndMessages(null)
        LoadingUtils.closeDialog()
        mDataBinding.splashAdContainer.removeAllViews()
        agreementDialog?.dismiss()
        loadingDialog?.dismiss()
        // Stops the offline poll so it cannot post the splash after destruction.
        timer?.cancel()
        SdkInitializer.release()
        super.onDestroy()
    }
}
