package com.welveno.ringelves.ui.trend

import android.content.Intent
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.toMusicItem
import snow.player.PlayerClient
import snow.player.playlist.Playlist
import unnamed.DividerDecoration
import unnamed.TrendListEntity
import unnamed.TrendSongItem

/** Opens a chart's detail page: its type as "id" and its title. */
class TrendDetailLauncher(private val item: TrendListEntity, fragment: TrendListFragment) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // The chart's type, not a song id, travels as "id".
        intent.putExtra("id", item.type)
        intent.putExtra("title", item.title)
    }
}

/** 10 dp between the charts. */
object TrendListDivider : (DividerDecoration) -> Unit {
    override fun invoke(divider: DividerDecoration) = divider.setDivider(10, true)
}

/** A tapped chart song: the chart's songs become the play queue from that song, and the player opens. */
class TrendSongClickListener(private val fragment: TrendListFragment) : (Int, List<TrendSongItem>) -> Unit {
    override fun invoke(position: Int, songs: List<TrendSongItem>) {
        // map keeps the order, so items[position] is the tapped song.
        val items = songs.map { it.ringtone.toMusicItem() }
        PlayerClient.setPlaylist(Playlist(items), position, true)
        // position must be within songs, or items[position] throws. The song id goes under "ID".
        fragment.startActivity(Intent(fragment.requireContext(), PlayMusicActivity::class.java).putExtra("ID", items[position].musicId))
    }
}
