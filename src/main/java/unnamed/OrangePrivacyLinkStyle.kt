/*
 * Styles the privacy policy link with the color parsed from "#FFFF591F" and a click that runs
 * OrangePrivacyClickAction.
 */
package unnamed

import com.welveno.base.base.AdBaseActivity

internal class OrangePrivacyLinkStyle(
    private val activity: AdBaseActivity<*, *>
) : (SpanBuilder) -> Unit {
    override fun invoke(builder: SpanBuilder) {
        builder.setColor("#FFFF591F".toColor())
        builder.setOnClick(OrangePrivacyClickAction(activity))
    }
}
