/*
 * Builds the privacy notice by appending five spans in a fixed order: opening text, policy link,
 * connector, service link and closing text. The plain segments take their color from the
 * Alternate* span objects. Both links are colored "#FFFF591F" and open WebViewActivity from the
 * held activity.
 */
package unnamed

import android.content.Intent
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.AppInfo
import com.welveno.ringelves.ui.web.WebViewActivity

class AlternatePrivacyText(
    private val activity: AdBaseActivity<*, *>,
) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.appendSpan("您好!根据我国最新的法律法规及监管政策的要求，我们认真修订了", AlternateHeadSpan)
        span.appendSpan("《隐私政策》") {
            color("#FFFF591F".toColor())
            // The URL, with AppInfo.channel appended, is built inside the click handler, so each
            // click reads the channel's current value.
            onClick {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", "http://dashboard.example/policy?appId=287&aliasCode=" + AppInfo.channel)
                activity.startActivity(intent)
            }
        }
        span.appendSpan("和", AlternateConnectorSpan)
        span.appendSpan("《用户协议》") {
            color("#FFFF591F".toColor())
            onClick {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", "http://dashboard.example/service?appId=287&aliasCode=" + AppInfo.channel)
                activity.startActivity(intent)
            }
        }
        span.appendSpan("，并向您及时推送本提示，请您仔细阅读并确保充分理解软件相关条款。", AlternateTailSpan)
    }
}
