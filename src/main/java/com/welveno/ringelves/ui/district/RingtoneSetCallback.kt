/*
 * Called from a singer's ring sheet: it turns the ring into a player item and runs the
 * reward-video-then-set flow.
 */
package com.welveno.ringelves.ui.district

import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.setAsRing
import com.welveno.ringelves.ui.toMusicItem

/** A singer's ring "设为铃声" from its more-sheet. */
class RingtoneSetCallback(private val activity: SingerDetailsActivity, private val bean: RingtoneBean, position: Int) : () -> Unit {
    override fun invoke() = setAsRing(activity, bean.toMusicItem())
}
