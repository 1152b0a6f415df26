/*
 * Styles the auto-renewal agreement span: sets the given link color, makes the span run
 * AutoRenewalClickAction on click, and underlines it only when isVersionK() holds.
 */
package unnamed

import android.app.Activity

/**
 * 自动续费协议链接样式
 */
internal class AutoRenewalLinkStyle(
    private val linkColor: Int,
    private val activity: Activity
) : (SpanBuilder) -> Unit {
    override fun invoke(builder: SpanBuilder) {
        builder.setColor(linkColor)
        builder.setOnClick(AutoRenewalClickAction(activity))
        if (isVersionK()) {
            builder.setStyle("underline")
        }
    }
}
