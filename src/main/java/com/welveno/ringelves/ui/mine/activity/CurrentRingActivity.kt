/*
 * Shows the titles of the device's default ringtone, alarm and notification sounds, plus a stored
 * charge sound, and lets the user preview each one from four toggle icons. Every onResume reloads
 * the three system Ringtone objects and sets the click handlers again, so the lateinit fields
 * exist only after the first resume. The toggles act as a radio group: selecting one clears the
 * others and stops their sounds, and deselecting one stops only its own sound. The change buttons
 * post a ToHomeFragmentEvent and close the screen, and onDestroy stops all four sound sources.
 */
package com.welveno.ringelves.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.MMKVUtil
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivityCurrentRingBinding
import com.welveno.ringelves.event.ToHomeFragmentEvent
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import snow.player.lifecycle.PlayerViewModel
import unnamed.EventCenter
import unnamed.MusicController
import unnamed.PlayerBinder
import unnamed.isDarkMode

/**
 * @ClassName  CurrentRingActivity
 * @Description 当前铃声
 */
class CurrentRingActivity :
    BusinessBaseActivity<BaseViewModel<*>, ActivityCurrentRingBinding>() {

    /**
     * Created on first use, which is the bind call in initView. ViewModelProvider returns the same
     * instance for this activity.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    /**
     * Assigned only in setupRingtones, which runs from onResume. Reading these before the first
     * resume throws UninitializedPropertyAccessException.
     */
    private lateinit var ringStone: Ringtone
    private lateinit var notification: Ringtone
    private lateinit var alarm: Ringtone

    companion object {
        /**
         * Starts the screen with no extras, because all of its data comes from RingtoneManager and
         * MMKV once it resumes.
         */
        fun startActivity(
            context: Context
        ) {
            val intent = Intent(context, CurrentRingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_current_ring

    override fun initView() {
        // Both branches set the same title-bar spacing. Only dark mode adds
        // statusBarDarkFont(false).
        if (isDarkMode()) {
            ImmersionBar.with(this)
                .titleBar(com.welveno.ad.R.id.top)
                .titleBarMarginTop(com.welveno.ad.R.id.top)
                .statusBarDarkFont(false)
                .init()
        } else {
            ImmersionBar.with(this)
                .titleBar(com.welveno.ad.R.id.top)
                .titleBarMarginTop(com.welveno.ad.R.id.top)
                .init()
        }
        // 绑定 PlayerViewModel
        PlayerBinder.bind(requireContext(), playerViewModel)

        mDataBinding.toolbar.apply {
            tvTitle.text = "当前铃声"
            ivBack.setOnClickListener { finish() }
            ivAdd.visibility = View.GONE
        }

        // 初始化广告：Feed 广告、插屏广告
        adStartFeed(mDataBinding.adContainer)
        adStartInterstitial()

        mDataBinding.let {
            // The call and lock buttons post event value 0, and the ring and charge buttons post
            // 11. Each button then finishes this screen.
            it.tvCallChange.clickDelay {
                EventCenter.getDefault().post(ToHomeFragmentEvent(0))
                finish()
            }
            it.tvRingChange.clickDelay {
                EventCenter.getDefault().post(ToHomeFragmentEvent(11))
                finish()
            }
            it.tvChargeChange.clickDelay {
                EventCenter.getDefault().post(ToHomeFragmentEvent(11))
                finish()
            }
            it.tvLockChange.clickDelay {
                EventCenter.getDefault().post(ToHomeFragmentEvent(0))
                finish()
            }
        }

    }

    /**
     * Nothing is observed here; all data is loaded in setupRingtones.
     */
    override fun initDataObserver() {

    }

    /**
     * Runs on every resume, so the labels follow any default sound that changed while the screen
     * was away. Each run also sets the click handlers again.
     */
    private fun setupRingtones() {
        ringStone = RingtoneManager.getRingtone(
            requireContext(), RingtoneManager.getDefaultUri(
                RingtoneManager.TYPE_RINGTONE
            )
        )

        alarm = RingtoneManager.getRingtone(
            requireContext(), RingtoneManager.getDefaultUri(
                RingtoneManager.TYPE_ALARM
            )
        )

        notification = RingtoneManager.getRingtone(
            requireContext(), RingtoneManager.getDefaultUri(
                RingtoneManager.TYPE_NOTIFICATION
            )
        )

        mDataBinding.apply {
            tvRingtone.text = ringStone.getTitle(requireContext())
            tvAlarm.text = notification.getTitle(requireContext())
            tvNotification.text = alarm.getTitle(requireContext())

            // A stored "CHARGE_SOURCE_NAME" is shown unless it equals the "未知" default. Otherwise
            // the label falls back to the notification title. Example: with nothing saved, MMKV
            // returns "未知", so the notification title appears.
            val name: String =
                if (MMKVUtil.get(
                        "CHARGE_SOURCE_NAME",
                        "未知"
                    ) != "未知"
                ) MMKVUtil.get(
                    "CHARGE_SOURCE_NAME",
                    "未知"
                ) else notification.getTitle(requireContext())
            tvMessage.text = name

            ivCallStatus.clickDelay {
                // Every toggle calls playerViewModel.h0() before it changes any sound.
                playerViewModel.h0()
                // Flipping isSelected first decides the branch. If the icon is now selected, it
                // clears the other three icons, plays its sound and stops the other two Ringtones.
                // If it is now cleared, it stops only its own sound.
                it.isSelected = !it.isSelected
                if (it.isSelected) {
                    ivRingStatus.isSelected = false
                    ivLockStatus.isSelected = false
                    ivChargeStatus.isSelected = false
                    ringStone.play()
                    notification.stop()
                    alarm.stop()
                } else {
                    ringStone.stop()
                }
            }

            ivRingStatus.clickDelay {
                playerViewModel.h0()
                it.isSelected = !it.isSelected
                if (it.isSelected) {
                    ivCallStatus.isSelected = false
                    ivLockStatus.isSelected = false
                    ivChargeStatus.isSelected = false
                    notification.play()
                    ringStone.stop()
                    alarm.stop()
                } else {
                    notification.stop()
                }
            }

            ivLockStatus.clickDelay {
                playerViewModel.h0()
                it.isSelected = !it.isSelected
                if (it.isSelected) {
                    ivCallStatus.isSelected = false
                    ivRingStatus.isSelected = false
                    ivChargeStatus.isSelected = false
                    alarm.play()
                    notification.stop()
                    ringStone.stop()
                } else {
                    alarm.stop()
                }
            }

            ivChargeStatus.clickDelay {
                playerViewModel.h0()
                // Read on each click instead of reusing the value from setupRingtones.
                val chargSourceName =
                    MMKVUtil.get("CHARGE_SOURCE_NAME", "未知")
                it.isSelected = !it.isSelected

                if (it.isSelected) {
                    ivCallStatus.isSelected = false
                    ivRingStatus.isSelected = false
                    ivLockStatus.isSelected = false

                    // With no stored charge sound ("未知"), the charge preview reuses the
                    // notification Ringtone. Otherwise all three Ringtones stop, and
                    // MusicController plays the path stored under "CHARGE_SOURCE_PATH", which
                    // falls back to an empty string.
                    if (chargSourceName == "未知") {
                        notification.play()
                        ringStone.stop()
                        alarm.stop()
                    } else {
                        notification.stop()
                        ringStone.stop()
                        alarm.stop()
                        MusicController.getInstance().play(
                            MMKVUtil.get(
                                "CHARGE_SOURCE_PATH",
                                ""
                            )
                        ) { }
                    }
                } else {
                    // The stop branch checks the stored name again, so it stops whichever source
                    // matches the value stored at this moment.
                    if (chargSourceName == "未知") {
                        notification.stop()
                    } else {
                        MusicController.getInstance().stop()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here instead of in initView keeps the titles and handlers current each time
        // the user returns to this screen.
        setupRingtones()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops all three Ringtones and MusicController, whichever toggle was selected.
        alarm.stop()
        notification.stop()
        ringStone.stop()
        MusicController.getInstance().stop()
    }
}
