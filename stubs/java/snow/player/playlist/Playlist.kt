// Stand-in for snow.player.playlist.Playlist: an ordered list of music items.
package snow.player.playlist

import snow.player.audio.MusicItem

class Playlist(val allMusicItem: List<MusicItem>) {
    class Builder {
        private val items = ArrayList<MusicItem>()
        fun a(item: MusicItem) = apply { items.add(item) }
        fun append(item: MusicItem) = a(item)
        fun c() = Playlist(items.toList())
        fun build() = c()
    }

    companion object {
        @JvmStatic fun d() = Builder()
    }
}
