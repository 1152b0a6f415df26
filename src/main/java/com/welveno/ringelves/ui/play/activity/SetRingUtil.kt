package com.welveno.ringelves.ui.play.activity

import androidx.fragment.app.FragmentActivity
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.util.RingHelper
import snow.player.audio.MusicItem

/** The player's "set as ring": type 1 call, 2 notification, 3 alarm, 4 charging sound. */
object SetRingUtil {

    fun setRing(type: Int, activity: FragmentActivity, item: MusicItem, callback: RingCallback) =
        RingHelper.set(activity, type, item.title, item.musicId, item.uri, callback)

    /** Tells the user how setting [type] went, while the screen is still there. */
    class RingCallback(private val activity: FragmentActivity, private val type: Int) : (Boolean) -> Unit {
        override fun invoke(ok: Boolean) {
            // The result can arrive after the screen has closed, and then no toast is shown.
            if (!activity.isFinishing) ToastUtil.showShort(RingHelper.resultText(type, ok))
        }
    }
}
