/*
 * Describes a card style contract: a layout id, item type and app name, nullable appearance
 * values, and two methods that bind data onto a given view.
 */
package unnamed

import android.view.View
import java.util.Date

interface AdCardStyle {
    val layoutId2: Int

    val appName: String

    val iconRes: Int?

    val itemType2: Int

    fun bindDateView(
        container: View,
        date: Date,
        value: Double,
    )

    fun updateState(
        container: View,
        senderId: Int,
        throttle: Boolean,
        fireZero: Boolean,
    )

    val badgeRes: Int?

    val paddingRes: Int?

    val marginRes: Int?

    val drawableRes: Int?

    val tintRes: Int?

    val backgroundRes: Int?

    val textColor: Int?

    val isSelectable: Boolean?

    val textSize: Int?
}
