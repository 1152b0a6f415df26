/*
 * Data holder for a typed, titled list of TrendSong; songList is reassignable and defaults to
 * empty.
 */
package unnamed

data class TrendListEntity(
    val type: Int,
    val title: String = "",
    var songList: List<TrendSong> = emptyList(),
)
