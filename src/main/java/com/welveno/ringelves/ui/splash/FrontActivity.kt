/*
 * Runs a looping progress animation while a hot-launch splash is placed into the splash ad
 * container, and closes itself once that splash's completion callback fires. initView sets
 * everything up in order: it optionally blocks touches on the bar, starts the progress coroutine
 * and then hands the container to startHotLaunchSplash. The progress loop lives in lifecycleScope,
 * so it stops only when the activity's lifecycle ends. onDestroy closes any loading dialog and
 * empties the container before the base teardown.
 */
package com.welveno.ringelves.ui.splash

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.welveno.base.util.LoadingUtils
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivityFrontSplashBinding
import com.ddx.coolmusic.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.isFlagD
import unnamed.isFlagI
import unnamed.isFlagR
import unnamed.isFlagV

class FrontActivity : BusinessBaseActivity<SplashViewModel, ActivityFrontSplashBinding>() {
    private lateinit var adContainer: FrameLayout

    override fun getLayoutId(): Int = R.layout.activity_front_splash

    override fun initVar() {
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        // Under isFlagD the bar is treated as a SeekBar and every touch goes to consumeTouch, so
        // the user cannot drag it.
        if (isFlagD()) {
            (mDataBinding.loading.pbLoading as SeekBar).setOnTouchListener { view, event ->
                consumeTouch(view, event)
            }
        }
        showProgressLoading()
        adContainer = findViewById<View>(R.id.splashAdContainer) as FrameLayout
        startHotLaunchSplash(this, mDataBinding.splashAdContainer) {
             finish()
        }
    }

    /**
     * Returning true marks each event as handled, so the SeekBar never reacts to touches.
     */
    private fun consumeTouch(view: View, event: MotionEvent): Boolean {
        return true
    }

    /**
     * 进度条加载
     */
    private fun showProgressLoading() {
        // The loop never exits on its own and runs until lifecycleScope is cancelled. With a step
        // of 5 every 200 ms, progress cycles 5, 10 … 100 and then restarts at 5, which is 20 steps
        // or about 4 seconds per sweep.
        lifecycleScope.launch {
            while (true) {
                // 进度条 + 5
                var currentProgress = mDataBinding.loading.pbLoading.progress
                // 控制进度条不同情况进度条
                if (currentProgress >= 100) {
                    // Resetting before adding the step means 100 is shown once and the next value
                    // is 5, not 105.
                    currentProgress = 0
                }
                currentProgress += 5
                mDataBinding.loading.pbLoading.progress = currentProgress

                if (isFlagV() || isFlagR()) {
                    try {
                        val rightLimit = 10
                        val progressWidth = mDataBinding.loading.pbLoading.width.toFloat()
                        // For example, a bar 400 px wide with max 100 at progress 50 gives
                        // 50/100*400+10 = 210. A 20 px indicator then gets leftMargin 200, which
                        // centres it on that point.
                        val indicatorOffset =
                            (currentProgress.toFloat() / mDataBinding.loading.pbLoading.max * progressWidth) + rightLimit

                        val indicator =
                            mDataBinding.root.findViewById<ImageView>(R.id.iv_indicator)
                        indicator?.let {
                            val params = it.layoutParams as? RelativeLayout.LayoutParams
                            params?.leftMargin = indicatorOffset.toInt() - it.width / 2
                            if (params != null) {
                                // Assigning the params again makes the view lay out with the new
                                // margin.
                                it.layoutParams = params
                            }
                        }
                    } catch (e: Exception) {
                    }

                } else if (isFlagI()) {
                    val tvProgress =
                        mDataBinding.root.findViewById<TextView>(com.welveno.ad.R.id.tv_progress)
                    // The label reads the bar's own progress, so it matches the value set just
                    // above.
                    tvProgress?.text = "${mDataBinding.loading.pbLoading.progress}%"
                }

                withContext(Dispatchers.Main) {
                    delay(200)
                }
            }
        }
    }

    /**
     * super is not called, so the back key cannot leave this screen.
     */
    override fun onBackPressed() {
        // disable it
    }

    override fun onDestroy() {
        LoadingUtils.closeDialog()
        mDataBinding.splashAdContainer.removeAllViews()
        super.onDestroy()
    }
}
