package unnamed

import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean

/** A ring in a chart's preview row. */
data class TrendSong(val bean: RingtoneBean)

/** A ring in a chart's detail list. */
data class TrendSongItem(val ringtone: RingtoneBean)

/** The load state of a list: its data once loaded, or why it failed. */
sealed class ResultUtils<out T>(val data: T? = null) {
    class Success<T>(data: T) : ResultUtils<T>(data)
    /**
     * Loading and Error carry no data, so data is null for them; only Success sets it.
     */
    object Loading : ResultUtils<Nothing>()
    class Error(val msg: String?) : ResultUtils<Nothing>()
}
