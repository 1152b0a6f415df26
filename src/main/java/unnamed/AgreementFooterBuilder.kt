/*
 * Appends the agreement footer to a span builder as five pieces in call order: a black prompt, a
 * gold tappable user agreement link, a black connector, a gold tappable privacy policy link and a
 * black closing wish. Each link's click starts WebViewActivity from the held activity, with a url
 * extra that carries AppInfo.channel. Reordering the appendStyled calls reorders the sentence.
 */
package unnamed

import android.content.Intent
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.AppInfo
import com.welveno.ringelves.ui.web.WebViewActivity

/**
 * 底部段落样式：
 * 1. 黑色提示
 * 2. 用户协议
 * 3. “和”
 * 4. 隐私政策
 * 5. 祝福语
 */
class AgreementFooterBuilder(private val activity: AdBaseActivity<*, *>) : (SpanBuilder) -> Unit {

    override fun invoke(span: SpanBuilder) {
        span.appendStyled(
            "关于协议的更多详细信息，欢迎您点击查看",
            ProtocolDetailSpan
        )

        span.appendStyled(
            "《用户协议》"
        ) {
            it.setColor(parseColor("#C89D55"))
            // The url string is built inside the click lambda, so AppInfo.channel is read when the
            // link is tapped rather than when the span is built.
            it.setOnClick {
                val intent1 = Intent(activity, WebViewActivity::class.java)
                intent1.putExtra(
                    "url",
                    "http://dashboard.example/service?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}"
                )
                activity.startActivity(intent1)
            }
        }

        span.appendStyled(
            "和",
            AndConnectorSpan
        )

        span.appendStyled(
            "《隐私政策》"
        ) {
            it.setColor(parseColor("#C89D55"))
            // This matches the user agreement link, except that it uses the policy path instead of
            // the service path.
            it.setOnClick {
                val intent1 = Intent(activity, WebViewActivity::class.java)
                intent1.putExtra(
                    "url",
                    "http://dashboard.example/policy?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}"
                )
                activity.startActivity(intent1)
            }
        }

        span.appendStyled(
            "，祝您体验愉快！",
            WishSuffixSpan
        )
    }
}
