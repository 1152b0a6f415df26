/*
 * Styles a single span as the policy link, giving it the color "#FFEA30FF" and a click handler
 * that starts WebViewActivity with the policy page under "url". It appends no text itself, so the
 * caller supplies the span's text.
 */
package unnamed

import android.content.Intent
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.AppInfo
import com.welveno.ringelves.ui.web.WebViewActivity

class ThirdPolicyLinkSpan(
    private val activity: AdBaseActivity<*, *>,
) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.color("#FFEA30FF".toColor())
        span.onClick {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", "http://dashboard.example/policy?appId=287&aliasCode=" + AppInfo.channel)
            activity.startActivity(intent)
        }
    }
}
