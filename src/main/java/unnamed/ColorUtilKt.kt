/*
 * Resolves color resources through AppContextHolder's context, and parses color strings, returning
 * the default (white unless given) when parsing throws.
 */
package unnamed

import android.graphics.Color
import androidx.annotation.ColorRes

fun getColorRes(
    @ColorRes id: Int,
) = AppContextHolder.context.resources.getColor(id)

fun String.parseColorOrDefault(default: Int = Color.WHITE): Int =
    try {
        Color.parseColor(this)
    } catch (e: Exception) {
        default
    }
