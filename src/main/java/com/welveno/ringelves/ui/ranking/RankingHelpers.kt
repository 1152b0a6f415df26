package com.welveno.ringelves.ui.ranking

import androidx.fragment.app.Fragment
import com.welveno.ringelves.ui.classify.RankFragment
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.openRingDetail
import com.welveno.ringelves.ui.setAsRing
import com.welveno.ringelves.ui.toMusicItem

/** The app's player binder and more-sheet actions, as this package's files name them without an import. */
typealias PlayerBinder = unnamed.PlayerBinder
typealias RingtoneMoreActions = unnamed.RingtoneMoreActions

/** The rankings tab: the rank lists of RankFragment. */
object RankingFragment {
    /**
     * Each call builds a new fragment, and the object keeps no state.
     */
    fun newInstance(): Fragment = RankFragment()
}

/** A ranked ring's "查看详情" from its more-sheet. */
class MoreSheetCallback(private val activity: FreeRankingListActivity, private val bean: RingtoneBean, position: Int) : () -> Unit {
    /**
     * The bean is turned into a music item at tap time, not when the sheet is built.
     */
    override fun invoke() = openRingDetail(activity, bean.toMusicItem())
}

/** A ranked ring's "设为铃声" from its more-sheet. */
class RankingSetRingCallback(private val activity: RankingListActivity, private val bean: RingtoneBean, position: Int) : () -> Unit {
    /**
     * The music item is built on each tap from the bean as it is then.
     */
    override fun invoke() = setAsRing(activity, bean.toMusicItem())
}
