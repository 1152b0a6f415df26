/*
 * Formats and parses times with SimpleDateFormat in the Chinese locale; any parse failure yields
 * 0L.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun formatTime(timeInMillis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINESE).format(timeInMillis)

fun parseTime(time: String, pattern: String): Long =
    try {
        SimpleDateFormat(pattern, Locale.CHINESE).parse(time)?.let {
            Calendar.getInstance().apply {
                this.time = it
            }.timeInMillis
        } ?: 0L
    } catch (e: Exception) {
        0L
    }

/**
 * Because parse failures become 0L, unparsable input comes back as epoch time 0 in the target
 * pattern; the defaults only drop the seconds.
 */
fun convertTime(
    time: String,
    source: String = "yyyy-MM-dd HH:mm:ss",
    target: String = "yyyy-MM-dd HH:mm",
): String = formatTime(parseTime(time, source), target)
