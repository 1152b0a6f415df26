/*
 * Writes one intro sentence into a span in four steps: lead-in text, a policy title, a connecting
 * word, the agreement title, and closing text. The two titles are added through appendClickable
 * with the Primary style classes, which receive the held activity.
 */
package unnamed

import com.welveno.base.base.AdBaseActivity

internal class PrivacyIntroSpans(private val activity: AdBaseActivity<*, *>) : (SpanBuilder) -> Unit {

    /**
     * The pieces are appended in call order, so reordering these calls rearranges the sentence.
     */
    override fun invoke(span: SpanBuilder) {
        head(span)
        policy(span)
        agreement(span)
        tail(span)
    }

    private fun head(span: SpanBuilder) {
        span.appendText("您好!根据我国最新的法律法规及监管政策的要求，我们认真修订了")
    }

    private fun policy(span: SpanBuilder) {
        span.appendClickable("《隐私政策》", PrimaryPrivacyPolicyStyle(activity))
    }

    private fun agreement(span: SpanBuilder) {
        span.appendText("和")
        span.appendClickable("《用户协议》", PrimaryServiceAgreementStyle(activity))
    }

    private fun tail(span: SpanBuilder) {
        span.appendText(
            "，并向您及时推送本提示，请您仔细阅读并确保充分理解软件相关条款。"
        )
    }
}
