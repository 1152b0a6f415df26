package com.welveno.ringelves.ui.play.fragment

import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import com.ddx.coolmusic.R
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.databinding.FragmentMusicBinding
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.activity.SetRingUtil
import com.welveno.ringelves.ui.play.dialog.AddRingBillDialog
import com.welveno.ringelves.ui.play.dialog.RingListDialog
import com.welveno.ringelves.ui.play.dialog.SetRingDialog
import com.welveno.ringelves.ui.play.dialog.SetTimerDialog
import com.welveno.ringelves.ui.play.viewmodel.PlayMusicViewModel
import com.welveno.ringelves.util.WXWrapper
import snow.player.audio.MusicItem

/** The mini player of the "Diff" home: the app's bottom bar. */
typealias BottomDiffBarFragment = BottomBarFragment

/** Tapping the lyric line opens the lyric panel over the cover (the record stops turning). */
class LyricsClickAction(private val binding: FragmentMusicBinding, fragment: MusicFragment) : () -> Unit {
    override fun invoke() {
        // The animation is cleared before the cover is hidden, so it does not keep running out of
        // sight.
        binding.ivCover.clearAnimation()
        binding.ivCover.visibility = View.GONE
        binding.ivRecord.visibility = View.GONE
        binding.clLyrics.visibility = View.GONE
        binding.clLyrics2.visibility = View.VISIBLE
    }
}

/** Tapping the lyric panel brings the turning cover back. */
class SecondLyricsClickAction(private val binding: FragmentMusicBinding, private val fragment: MusicFragment) : () -> Unit {
    override fun invoke() {
        // The views are restored by the text action, then rotate_anim is started again, since
        // LyricsClickAction cleared it.
        LyricsTextClickAction(binding)()
        binding.ivCover.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.rotate_anim))
    }
}

/** Tapping the lyric text closes the panel. */
class LyricsTextClickAction(private val binding: FragmentMusicBinding) : () -> Unit {
    /**
     * The views come back but the cover stays still; only SecondLyricsClickAction restarts the
     * rotation.
     */
    override fun invoke() {
        binding.clLyrics2.visibility = View.GONE
        binding.clLyrics.visibility = View.VISIBLE
        binding.ivRecord.visibility = View.VISIBLE
        binding.ivCover.visibility = View.VISIBLE
    }
}

/** The set-ring chooser's answer for the playing item: 1 call, 2 notification, 3 alarm, 4 charging. */
class RingSetCallback(private val item: MusicItem, private val fragment: MusicFragment) : SetRingDialog.SureListener {
    override fun onRingSelected(ringType: Int) {
        // The fragment may already be detached when the chooser answers, and then nothing is set.
        val activity = fragment.activity ?: return
        SetRingUtil.setRing(ringType, activity, item, SetRingUtil.RingCallback(activity, ringType))
    }

    override fun dismiss() {}
}

/** The player's more menu (SetMoreDialog): 0 add to a ring bill, 1 sleep timer, 2 play queue. */
class MoreCallback(private val fragment: MusicFragment) : (Int) -> Unit {
    override fun invoke(choice: Int) {
        val fm = fragment.childFragmentManager
        // Any other value is ignored.
        when (choice) {
            // Shown on the child manager, so the dialog goes with this fragment; the class name
            // serves as the tag.
            0 -> AddRingBillDialog().show(fm, AddRingBillDialog::class.java.simpleName)
            1 -> SetTimerDialog().show(fm, SetTimerDialog::class.java.simpleName)
            2 -> RingListDialog().show(fm, RingListDialog::class.java.simpleName)
        }
    }
}

/** The same menu in its centred form (SetMoreCenterDialog). */
class MoreCenterCallback(private val fragment: MusicFragment) : (Int) -> Unit {
    /**
     * A fresh MoreCallback is built for each choice. It holds only the fragment, so the result is
     * the same as the bottom-sheet menu.
     */
    override fun invoke(choice: Int) = MoreCallback(fragment)(choice)
}

/** After the reward video of the settings button: the set-ring chooser once the player screen is back. */
class SettingRewardCallback(private val fragment: MusicFragment) : AdBaseActivity.PlayCompletionCallback {
    override fun onComplete() = fragment.startSettingLoop()
}

/**
 * The same action as SettingRewardCallback.
 */
class SetRingRewardCallback(private val fragment: MusicFragment) : AdBaseActivity.PlayCompletionCallback {
    override fun onComplete() = fragment.startSettingLoop()
}

/** After the reward video of the share button: the playing ring goes to WeChat. */
class ShareRewardCallback(private val fragment: MusicFragment) : AdBaseActivity.PlayCompletionCallback {
    override fun onComplete() = sharePlaying(fragment)
}

/**
 * The same action as ShareRewardCallback.
 */
class ShareButtonRewardCallback(private val fragment: MusicFragment) : AdBaseActivity.PlayCompletionCallback {
    override fun onComplete() = sharePlaying(fragment)
}

private fun sharePlaying(fragment: MusicFragment) {
    // Scoped to the activity so it reads the activity's player model. Nothing is shared when
    // currentMusicItem() gives null.
    val item = ViewModelProvider(fragment.requireActivity())[PlayMusicViewModel::class.java].currentMusicItem() ?: return
    // duration and playCount are turned into strings for RingtoneBean.
    val ringtone = RingtoneBean(item.musicId, item.uri, item.iconUri, item.title, item.artist, item.duration.toString(),
        item.playCount.toString(), item.album, false, item)
    WXWrapper(fragment.requireContext()).share(ringtone, fragment.requireContext())
}
