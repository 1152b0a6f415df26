/*
 * Builds the privacy consent paragraph that asks the user to read the terms before tapping agree.
 * It appends, in order, an indented intro, the user service agreement link, a connector, the
 * privacy policy link and closing text. Both links receive the activity so they can open their
 * pages.
 */
package unnamed

import com.welveno.base.base.AdBaseActivity

internal class PrivacyAgreementSpanBuilder(
    private val activity: AdBaseActivity<*, *>
) : (SpanBuilder) -> Unit {

    override fun invoke(builder: SpanBuilder) {
        builder.appendSpan("      我们依据相关法律制定了", ThirdHeadSpan)
        builder.appendSpan("《用户服务协议》", ThirdServiceLinkSpan(activity))
        builder.appendSpan("和", ThirdConnectorSpan)
        builder.appendSpan("《隐私政策》", ThirdPolicyLinkSpan(activity))
        builder.appendSpan(
            "请您在点击“同意”前仔细阅读并充分理解相关条款。" +
                "为方便帮助您了解我们收集、使用、存储和共享个人信息的情况，" +
                "以及您所享有的相关权利，我们提供了隐私政策供您查阅。",
            ThirdTailSpan
        )
    }
}
