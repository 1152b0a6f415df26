/*
 * Appends one sentence in five pieces: plain text around two titles. The titles are added with
 * appendClickable and styled by the theme-colored span classes that open the service and policy
 * pages.
 */
package unnamed

import com.welveno.base.base.AdBaseActivity

internal class ThanksAndAgreementSpans(private val activity: AdBaseActivity<*, *>) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.appendText("我们将通过")
        span.appendClickable("《用户协议》", ThemeUserAgreementSpan(activity))
        span.appendText("和")
        span.appendClickable("《隐私政策》", ThemePrivacyPolicySpan(activity))
        span.appendText("帮助您了解我们为您提供的服务，以及收集、处理个人信息的方式。")
    }
}
