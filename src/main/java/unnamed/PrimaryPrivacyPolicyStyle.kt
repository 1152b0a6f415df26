/*
 * Styles a privacy-policy link span. It sets the colorPrimary resource and attaches a click action
 * that opens WebViewActivity on the policy page.
 */
package unnamed

import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.AppInfo
import com.welveno.ringelves.ui.web.WebViewActivity
import android.content.Intent

class PrimaryPrivacyPolicyStyle(private val activity: AdBaseActivity<*, *>) : Function1<SpanBuilder, Unit> {
    override fun invoke(span: SpanBuilder) {
        span.color(getColorRes(com.welveno.base.R.color.colorPrimary))
        span.onClick(OpenPrivacyPolicyActionPrimary(activity))
    }

    private class OpenPrivacyPolicyActionPrimary(private val activity: AdBaseActivity<*, *>) : Function0<Unit> {
        override fun invoke() {
            val intent = Intent(activity, WebViewActivity::class.java)
            // AppInfo.channel is read at tap time and appended as aliasCode. A channel set after
            // the span is built still reaches the page.
            intent.putExtra("url", "http://dashboard.app.example/policy?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}")
            activity.startActivity(intent)
        }
    }
}
