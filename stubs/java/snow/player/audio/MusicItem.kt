// Stand-in for snow.player.audio.MusicItem: one playable item (times in seconds).
package snow.player.audio

/**
 * Fields are fixed once built, unlike the library's MusicItem, which has setters and is
 * Parcelable.
 */
class MusicItem(
    val musicId: String, val title: String, val artist: String, val album: String, val uri: String,
    val iconUri: String, val duration: Int, val playCount: Int, val autoDuration: Boolean,
) {
    fun c() = album
    fun d() = artist
    fun e() = duration
    fun f() = iconUri
    fun g() = musicId
    fun h() = playCount
    fun i() = title

    class Builder {
        private var id = ""; private var title = ""; private var artist = ""; private var album = ""
        private var uri = ""; private var icon = ""; private var duration = 0; private var count = 0
        private var auto = false
        fun a() = apply { auto = true }
        fun c(v: String?) = apply { album = v.orEmpty() }
        fun d(v: String?) = apply { artist = v.orEmpty() }
        fun f(v: Int) = apply { duration = v }
        fun g(v: String?) = apply { icon = v.orEmpty() }
        fun h(v: String?) = apply { id = v.orEmpty() }
        fun i(v: Int) = apply { count = v }
        fun j(v: String?) = apply { title = v.orEmpty() }
        fun k(v: String?) = apply { uri = v.orEmpty() }
        fun b() = MusicItem(id, title, artist, album, uri, icon, duration, count, auto)
        fun setId(v: String?) = h(v)
        fun setTitle(v: String?) = j(v)
        fun setArtist(v: String?) = d(v)
        fun setAlbum(v: String?) = c(v)
        fun setUri(v: String?) = k(v)
        fun setCoverUri(v: String?) = g(v)
        fun build() = b()
    }
}
