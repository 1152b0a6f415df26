/*
 * Styles a span as a link by giving it a fixed hex color and a click that runs
 * OpenServiceWebFromGreyAction with the held activity.
 */
package unnamed

import com.welveno.base.base.AdBaseActivity

internal class BlueUserAgreementSpan(private val activity: AdBaseActivity<*, *>) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setForegroundColor("#0F4DEC".parseColor())
        span.setOnClick(OpenServiceWebFromGreyAction(activity))
    }
}
