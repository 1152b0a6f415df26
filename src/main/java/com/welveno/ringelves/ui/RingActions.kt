package com.welveno.ringelves.ui

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import snow.player.PlayerClient
import snow.player.audio.MusicItem
import snow.player.playlist.Playlist
import unnamed.CommonDataManager

/** A listed ring as the player takes it; numbers that do not parse count as 0. */
fun RingtoneBean.toMusicItem(): MusicItem = MusicItem.Builder().h(id).j(musicName).d(singer).c(desc)
    .f(duration.toIntOrNull() ?: 0).a().i(playCount.toIntOrNull() ?: 0).k(url).g(iconUrl).b()

/** A ring's "查看详情": plays it (where it stands in the play queue, else on its own) and opens the player on it. */
fun openRingDetail(activity: FragmentActivity, item: MusicItem) {
    val queue = PlayerClient.playlist
    // Matched by musicId, so a ring already queued plays from its own place.
    val index = queue.allMusicItem.indexOfFirst { it.musicId == item.musicId }
    // Otherwise the queue is replaced by a one-item playlist.
    if (index >= 0) PlayerClient.setPlaylist(queue, index, true) else PlayerClient.setPlaylist(Playlist.d().a(item).c(), 0, true)
    // PlayMusicActivity gets the ring's musicId under "ID".
    activity.startActivity(Intent(activity, PlayMusicActivity::class.java).putExtra("ID", item.musicId))
}

/** A ring's "设为铃声": the reward video, then the choice of call / notification / alarm / charging. */
fun setAsRing(activity: AdBaseActivity<*, *>, item: MusicItem) =
    CommonDataManager.showRewardVideoThenSet(activity, activity.supportFragmentManager, item)
