/*
 * Styles the privacy policy link with the color parsed from "#00CC73" and a click that runs
 * PrivacyPolicyClickAction.
 */
package unnamed

import com.welveno.base.base.AdBaseActivity

internal class PrivacyPolicyLinkStyle(
    private val activity: AdBaseActivity<*, *>
) : (SpanBuilder) -> Unit {
    override fun invoke(builder: SpanBuilder) {
        builder.setColor("#00CC73".toColor())
        builder.setOnClick(PrivacyPolicyClickAction(activity))
    }
}
