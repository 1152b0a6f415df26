/*
 * Styles the user agreement link with the color parsed from "#FFFF591F" and a click that runs
 * OrangeUserAgreementClickAction.
 */
package unnamed

import com.welveno.base.base.AdBaseActivity

internal class OrangeUserAgreementLinkStyle(
    private val activity: AdBaseActivity<*, *>
) : (SpanBuilder) -> Unit {
    override fun invoke(builder: SpanBuilder) {
        builder.setColor("#FFFF591F".toColor())
        builder.setOnClick(OrangeUserAgreementClickAction(activity))
    }
}
