/*
 * Builds the intro notice as five spans: opening words, service link, connector, policy link and
 * closing sentence. Here the service link comes before the policy link, the reverse of the other
 * notice builders. The links are colored "#0F4DEC", and each click starts WebViewActivity with a
 * "url" extra.
 */
package unnamed

import android.content.Intent
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.AppInfo
import com.welveno.ringelves.ui.web.WebViewActivity

class PrivacyIntroText(
    private val activity: AdBaseActivity<*, *>,
) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.appendSpan("我们将通过", IntroTextSpan)
        span.appendSpan("《用户协议》") {
            color("#0F4DEC".toColor())
            // The address is assembled at click time, so AppInfo.channel is read on every tap
            // rather than when the text is built.
            onClick {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", "http://dashboard.example/service?appId=287&aliasCode=" + AppInfo.channel)
                activity.startActivity(intent)
            }
        }
        span.appendSpan("和", ConnectorSpan)
        span.appendSpan("《隐私政策》") {
            color("#0F4DEC".toColor())
            onClick {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", "http://dashboard.example/policy?appId=287&aliasCode=" + AppInfo.channel)
                activity.startActivity(intent)
            }
        }
        span.appendSpan("帮助您了解我们为您提供的服务，以及收集、处理个人信息的方式。", IntroTailSpan)
    }
}
