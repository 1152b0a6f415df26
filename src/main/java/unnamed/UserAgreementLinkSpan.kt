/*
 * Styles a span with a fixed hex color and a click that runs OpenServiceWebAction with the held
 * activity.
 */
package unnamed

import com.welveno.base.base.AdBaseActivity

internal class UserAgreementLinkSpan(private val activity: AdBaseActivity<*, *>) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setForegroundColor("#C89D55".parseColor())
        span.setOnClick(OpenServiceWebAction(activity))
    }
}
