/*
 * Builds the policy-update message from five spans in fixed order: intro, privacy policy link,
 * connector, user agreement link, closing text. The links are styled by PrivacyPolicyLinkStyle and
 * UserAgreementLinkStyle, and the plain text by the Dark, Separator and Notice styles.
 */
package unnamed

import com.welveno.base.base.AdBaseActivity

internal class PolicyUpdateSpanBuilder(
    private val activity: AdBaseActivity<*, *>
) : (SpanBuilder) -> Unit {

    override fun invoke(builder: SpanBuilder) {
        builder.appendSpan("您好!根据我国最新的法律法规及监管政策的要求，我们认真修订了", DarkTextStyle)
        builder.appendSpan("《隐私政策》", PrivacyPolicyLinkStyle(activity))
        builder.appendSpan("和", SeparatorTextStyle)
        builder.appendSpan("《用户协议》", UserAgreementLinkStyle(activity))
        builder.appendSpan("，并向您及时推送本提示，请您仔细阅读并确保充分理解软件相关条款。", NoticeTextStyle)
    }
}
