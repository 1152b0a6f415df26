/*
 * Styles the membership agreement span: sets the given link color, makes the span run
 * MembershipAgreementClickAction on click, and underlines it only when isVersionK() holds.
 */
package unnamed

import android.app.Activity

/**
 * 会员协议链接样式
 */
internal class MembershipAgreementLinkStyle(
    private val linkColor: Int,
    private val activity: Activity
) : (SpanBuilder) -> Unit {
    override fun invoke(builder: SpanBuilder) {
        builder.setColor(linkColor)
        builder.setOnClick(MembershipAgreementClickAction(activity))
        if (isVersionK()) {
            builder.setStyle("underline")
        }
    }
}
