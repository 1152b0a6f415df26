/*
 * Builds the consent line for a membership purchase in three steps: a header prompt styled by
 * ThemeTextColorStyle, then a membership agreement link, then a separator and an auto-renewal link
 * when showAutoRenewal is true. The isVersion checks choose the wording. Each when takes its first
 * true branch, so if several checks hold, the order of the branches decides the text.
 */
package unnamed

import android.app.Activity

/**
 * 会员协议相关的SpanBuilder
 */
internal class MembershipAgreementSpanBuilder(
    private val showAutoRenewal: Boolean,
    private val linkColor: Int,
    private val activity: Activity
) : (SpanBuilder) -> Unit {

    override fun invoke(builder: SpanBuilder) {
        // 添加头部提示文字
        builder.appendSpan(
            when {
                isVersionB() -> "开通前请阅读并同意\n"
                isVersionC() -> "开通前请阅读"
                isVersionV() || isVersionR() -> "请您阅读并同意"
                isVersionS() -> "我已阅读并同意"
                isVersionD() -> "开通前请同意"
                isVersionK() -> "我已阅读并同意\n"
                else -> "开通前请阅读并同意"
            },
            ThemeTextColorStyle
        )

        // 添加会员协议
        builder.appendSpan(
            when {
                isVersionV() || isVersionR() || isVersionC() || 
                isVersionS() || isVersionD() || isVersionI() -> "《会员服务协议》"
                // This branch is reached only when none of the six checks above hold. It drops the
                // book-title brackets; for example, with isVersionK() alone and auto-renewal
                // shown, the line reads 我已阅读并同意, a line break, 会员服务协议, 和, 自动续费协议.
                isVersionK() -> "会员服务协议"
                else -> "《会员用户协议》"
            },
            MembershipAgreementLinkStyle(linkColor, activity)
        )

        // 添加自动续费协议
        if (showAutoRenewal) {
            // Unlike every other span here, the separator is appended without a style function.
            builder.appendSpan(
                when {
                    isVersionB() || isVersionV() || isVersionR() -> " "
                    else -> "和"
                }
            )
            builder.appendSpan(
                when {
                    isVersionV() || isVersionR() -> "《会员及续费协议》"
                    isVersionK() -> "自动续费协议"
                    else -> "《自动续费协议》"
                },
                AutoRenewalLinkStyle(linkColor, activity)
            )
        }
    }
}
