/*
 * Styles a span with a fixed hex color and a click that runs OpenServiceWebFromPinkAction, which
 * opens the service page.
 */
package unnamed

import com.welveno.base.base.AdBaseActivity

internal class PinkPolicySpan(private val activity: AdBaseActivity<*, *>) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setForegroundColor("#FFEA30FF".parseColor())
        span.setOnClick(OpenServiceWebFromPinkAction(activity))
    }
}
