/*
 * Turns colour strings and colour resource ids into colour ints, and dp values into pixels. Every
 * string form ends in the String.parseColorOrDefault extension, every resource form in
 * getColorRes, and every dp form in Int.dp, so changing one of those changes all of its aliases at
 * once.
 */
package unnamed

import android.content.res.Resources
import androidx.annotation.ColorRes

// Colour strings ("#RRGGBB" / "#AARRGGBB") and colour resources to colour ints; all go through parseColorOrDefault.
fun parseColorOrDefault(color: String?): Int = (color ?: "").parseColorOrDefault()
fun String.toColor() = parseColorOrDefault()
fun String.parseColor() = parseColorOrDefault()
fun String.color() = parseColorOrDefault()
fun String.parseHexColor() = parseColorOrDefault()
fun String.toColorOrDefault() = parseColorOrDefault()
@JvmName("parseColorOf") fun parseColor(color: String) = color.parseColorOrDefault()
fun getColorHex(color: String) = color.parseColorOrDefault()
fun colorOf(@ColorRes id: Int) = getColorRes(id)
fun Int.toResColor() = getColorRes(this)

object ColorUtilKt {
    fun parseColorOrDefault(color: String) = color.parseColorOrDefault()
}

// dp to px with the screen density.
val Int.dp get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
fun Int.dpToPx() = dp
fun dp(value: Int) = value.dp
@JvmName("dpToPxOf") fun dpToPx(value: Int) = value.dp
fun dp2px(value: Int) = value.dp

/**
 * Sizes come from Resources.getSystem(), the system display metrics, not from a context. For
 * example, at density 2.75, 10 dp becomes (27.5 + 0.5).toInt() = 28 px. A 1080 px wide screen at
 * density 3 is exactly 360 dp, so it does not count as small.
 */
object DensityUtil {
    fun dp(value: Int) = value.dp
    fun dpToPx(value: Int) = value.dp
    fun dp2px(value: Int) = value.dp
    fun dip2px(value: Int) = value.dp

    /** Screens narrower than 360dp. */
    fun isSmallScreen() = Resources.getSystem().displayMetrics.run { widthPixels / density } < 360
}
