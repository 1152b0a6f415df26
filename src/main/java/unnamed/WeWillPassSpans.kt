/*
 * Builds one sentence from five appendClickable pieces. The two blue title stylers add a color and
 * a click that opens the service or policy page, and the other three set only a color.
 */
package unnamed

import com.welveno.base.base.AdBaseActivity

internal class WeWillPassSpans(private val activity: AdBaseActivity<*, *>) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.appendClickable("我们将通过", WeWillPassTextSpan)
        span.appendClickable("《用户协议》", BlueUserAgreementSpan(activity))
        span.appendClickable("和", ServiceIntroTextSpan)
        span.appendClickable("《隐私政策》", BluePrivacyPolicySpan(activity))
        span.appendClickable("帮助您了解我们为您提供的服务，以及收集、处理个人信息的方式。", CollectionNoticeSpan)
    }
}
