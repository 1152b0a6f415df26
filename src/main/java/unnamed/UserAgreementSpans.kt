/*
 * Builds the closing sentence from five pieces, each added with appendClickable. Only the two
 * title stylers set an onClick that opens the agreement or policy page; the other three only set a
 * color.
 */
package unnamed

import com.welveno.base.base.AdBaseActivity

/**
 * 用户协议内容构建
 */
internal class UserAgreementSpans(private val activity: AdBaseActivity<*, *>) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.appendClickable("关于协议的更多详细信息，欢迎您点击查看", AgreementMoreInfoSpan)
        span.appendClickable("《用户协议》", UserAgreementLinkSpan(activity))
        span.appendClickable("和", AndTextSpan)
        span.appendClickable("《隐私政策》", PrivacyPolicyLinkSpan(activity))
        span.appendClickable("，祝您体验愉快！", ExperienceWishSpan)
    }
}
