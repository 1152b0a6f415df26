/*
 * Builds the policy-update reminder from five spans in fixed order: intro, privacy policy link,
 * connector, user agreement link, closing request. The two links use the Orange link styles and
 * the plain text uses the Header and Reminder styles.
 */
package unnamed

import com.welveno.base.base.AdBaseActivity

internal class PolicyReminderSpanBuilder(
    private val activity: AdBaseActivity<*, *>
) : (SpanBuilder) -> Unit {

    override fun invoke(builder: SpanBuilder) {
        builder.appendSpan("您好!根据我国最新的法律法规及监管政策的要求，我们认真修订了", HeaderTextStyle)
        builder.appendSpan("《隐私政策》", OrangePrivacyLinkStyle(activity))
        builder.appendSpan("和", ReminderSeparatorTextStyle)
        builder.appendSpan("《用户协议》", OrangeUserAgreementLinkStyle(activity))
        builder.appendSpan("，并向您及时推送本提示，请您仔细阅读并确保充分理解软件相关条款。", ReminderNoticeTextStyle)
    }
}
