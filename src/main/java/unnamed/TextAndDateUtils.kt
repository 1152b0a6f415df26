package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.text.SpannableString
import android.text.Spanned
import com.welveno.base.config.AppInfo
import com.welveno.base.util.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    /** Colour-ring (CRBT) entries and the other review-gated features stay hidden before this time. */
    private const val CRBT_OPEN_TIME = "2024-06-01 00:00:00"
    /**
     * Longer patterns come first: parse reads only a leading match, so a text with a time would
     * otherwise match the date-only pattern and lose its time.
     */
    private val PATTERNS = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd")

    /**
     * If the open time fails to parse, it counts as 0, and nothing is restricted.
     */
    fun isCurrentTimeRestricted() = System.currentTimeMillis() < (toMillis(CRBT_OPEN_TIME) ?: 0L)

    // The same rule under the names its callers use (true: CRBT hidden).
    fun isRestricted() = isCurrentTimeRestricted()
    fun isCrbRingHidden() = isCurrentTimeRestricted()
    fun isInPeriod() = isCurrentTimeRestricted()
    fun isDateReached() = isCurrentTimeRestricted()
    fun isExpired() = isCurrentTimeRestricted()
    fun isToday() = isCurrentTimeRestricted()
    fun isWeekend() = isCurrentTimeRestricted()
    fun isNewUser() = isCurrentTimeRestricted()
    fun isSwitchOn() = isCurrentTimeRestricted()
    fun isVip() = isCurrentTimeRestricted()
    fun isEnabled() = isCurrentTimeRestricted()
    fun shouldHideVideo() = isCurrentTimeRestricted()
    fun shouldHideVip() = isCurrentTimeRestricted()
    /**
     * The inverse of the rule: true means the feature is shown.
     */
    fun isFeatureEnabled() = !isCurrentTimeRestricted()
    val util = this
    fun shouldHideColorRingtone() = isCurrentTimeRestricted()

    fun getRealChannel() = AppInfo.channel

    /**
     * 11 digits: a 1, then a digit from 3 to 9, then 9 more.
     */
    fun isPhoneNumber(s: String?) = s != null && Regex("^1[3-9]\\d{9}$").matches(s)

    /** [time] (a date text, or a timestamp in ms or s) in [pattern]; text that is no date comes back as it is. */
    fun format(time: Any?, pattern: String): String {
        // Null gives ""; an unparseable value is returned as its toString.
        val millis = toMillis(time) ?: return time?.toString() ?: ""
        // Formats in the device's default time zone.
        return SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))
    }

    fun formatDate(time: Any?, pattern: String) = format(time, pattern)
    fun formatDefault(time: Any?) = format(time, "yyyy-MM-dd")

    /**
     * month is zero-based as in Calendar (0 is January); clear() zeroes the time fields.
     */
    fun toDate(year: Int, month: Int, day: Int): Date = Calendar.getInstance().apply { clear(); set(year, month, day) }.time

    fun applySpan(text: CharSequence, span: Any): CharSequence =
        SpannableString(text).apply { setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    fun linkSpan(text: CharSequence, link: Any) = applySpan(text, link)

    /**
     * Numbers below 100_000_000_000 count as seconds: 1_500 becomes 1_500_000 ms. Digit-only text
     * is read as a number before the patterns are tried, and the patterns are not lenient.
     */
    private fun toMillis(time: Any?): Long? = when (time) {
        is Date -> time.time
        is Number -> time.toLong().let { if (it < 100_000_000_000L) it * 1000 else it }
        is String -> time.trim().toLongOrNull()?.let { toMillis(it) } ?: PATTERNS.firstNotNullOfOrNull { p ->
            runCatching { SimpleDateFormat(p, Locale.CHINA).apply { isLenient = false }.parse(time.trim())?.time }.getOrNull()
        }
        else -> null
    }
}

fun formatDate(time: Any?, pattern: String) = DateUtils.format(time, pattern)

// The same review rule where other screens read it (true: the colour-ring entry is hidden, so more-sheets have 4 columns).
object AppSettings {
    fun isEnabled() = DateUtils.isCurrentTimeRestricted()
}

object LayoutConfig {
    /**
     * The same review rule under another name.
     */
    fun isCompact() = DateUtils.isCurrentTimeRestricted()
}

/** The date wheel's day, month and year labels. */
interface DateFormatter : com.github.gzuliyujiang.wheelpicker.contract.DateFormatter

object NumberParseUtil {
    /** A whole number from text such as "30" or "30.0"; null when there is none. */
    fun parseIntOrNull(s: String?): Int? = s?.trim()?.let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() }
    /**
     * "30.9" becomes 30 (truncated); text with no number gives null.
     */
    fun toIntOrNull(s: String?) = parseIntOrNull(s)
    fun parseInt(s: String?) = parseIntOrNull(s)
    fun k(s: String?) = parseIntOrNull(s)
}

object ListUtils {
    fun <T> toArrayList(vararg items: T) = arrayListOf(*items)
    /**
     * Returns an ArrayList, typed as List.
     */
    fun <T> toList(vararg items: T): List<T> = toArrayList(*items)
    fun <T> m(vararg items: T) = toArrayList(*items)
    fun <T> o(vararg items: T) = toArrayList(*items)
    /**
     * Throws on an empty list; M returns null for a null or empty one.
     */
    fun <T> firstItem(list: List<T>) = list.first()
    fun <T> M(list: List<T>?) = list?.firstOrNull()
}

// Input checks; the failing ones tell the user through a toast where they carry a message.
fun String?.isMobile() = DateUtils.isPhoneNumber(this)
/**
 * 4 to 6 digits and nothing else.
 */
fun String?.isCode() = this != null && Regex("^\\d{4,6}$").matches(this)

object CodeValidator {
    fun isValidCode(code: String?) = code.isCode()
}

/**
 * Null or empty shows [message] and returns false.
 */
fun String?.checkNotEmpty(message: String): Boolean {
    if (isNullOrEmpty()) ToastUtil.showShort(message)
    return !isNullOrEmpty()
}

object TextValidator {
    /**
     * Trimmed first, so text that is only whitespace fails.
     */
    fun isValid(text: String?, message: String) = text?.trim().checkNotEmpty(message)
}

object ToastUtil2 {
    fun show(message: String) = ToastUtil.showShort(message)
}

/** Calls [onTick] with total, total-1 .. 1 a second apart, then [onFinish]; stops with [scope]. */
fun countDownCoroutines(total: Int, onTick: (Int) -> Unit, onFinish: () -> Unit, scope: CoroutineScope) = scope.launch {
    // A total of 0 or less gives no ticks, and onFinish runs at once.
    for (left in total downTo 1) {
        onTick(left)
        // The delay also comes after the last tick, so onFinish runs a second after tick 1.
        delay(1000)
    }
    // Skipped if the scope is cancelled first, because the delay then throws.
    onFinish()
}

object CountdownTimer {
    fun start(totalSeconds: Int, onTick: (Int) -> Unit, onFinish: () -> Unit, scope: CoroutineScope) =
        countDownCoroutines(totalSeconds, onTick, onFinish, scope)
}

fun saveBitmapAsJpg(bitmap: Bitmap, file: File) {
    // Any existing file is overwritten; the stream is closed even if compress throws.
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
}

/** Lets the media store (and so the gallery) pick up the file at [path]. */
fun notifyGallery(context: Context, path: String) = MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
