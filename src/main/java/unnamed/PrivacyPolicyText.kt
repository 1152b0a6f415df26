/*
 * Builds the same five-segment notice as AlternatePrivacyText, with the policy link first and the
 * service link second. Here the links are colored "#00CC73", and the plain segments are styled by
 * DarkTextSpan, GreyTextSpan and TailTextSpan.
 */
package unnamed

import android.content.Intent
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.AppInfo
import com.welveno.ringelves.ui.web.WebViewActivity

class PrivacyPolicyText(
    private val activity: AdBaseActivity<*, *>,
) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.appendSpan("您好!根据我国最新的法律法规及监管政策的要求，我们认真修订了", DarkTextSpan)
        span.appendSpan("《隐私政策》") {
            color("#00CC73".toColor())
            // The two handlers differ only in the policy versus service path, so a change to the
            // address format must be made in both places and in the sibling builders.
            onClick {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", "http://dashboard.example/policy?appId=287&aliasCode=" + AppInfo.channel)
                activity.startActivity(intent)
            }
        }
        span.appendSpan("和", GreyTextSpan)
        span.appendSpan("《用户协议》") {
            color("#00CC73".toColor())
            onClick {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", "http://dashboard.example/service?appId=287&aliasCode=" + AppInfo.channel)
                activity.startActivity(intent)
            }
        }
        span.appendSpan("，并向您及时推送本提示，请您仔细阅读并确保充分理解软件相关条款。", TailTextSpan)
    }
}
