/*
 * Styles the user agreement link with the color parsed from "#00CC73" and a click that runs
 * UserAgreementClickAction.
 */
package unnamed

import com.welveno.base.base.AdBaseActivity

internal class UserAgreementLinkStyle(
    private val activity: AdBaseActivity<*, *>
) : (SpanBuilder) -> Unit {
    override fun invoke(builder: SpanBuilder) {
        builder.setColor("#00CC73".toColor())
        builder.setOnClick(UserAgreementClickAction(activity))
    }
}
