/*
 * Styles a span with a fixed hex color and a click that runs OpenPolicyWebAction with the held
 * activity.
 */
package unnamed

import com.welveno.base.base.AdBaseActivity

internal class PrivacyPolicyLinkSpan(private val activity: AdBaseActivity<*, *>) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setForegroundColor("#C89D55".parseColor())
        span.setOnClick(OpenPolicyWebAction(activity))
    }
}
