/*
 * Styles a service-agreement link span. It sets the colorPrimary resource and attaches a click
 * action that opens WebViewActivity on the service page.
 */
package unnamed

import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.AppInfo
import com.welveno.ringelves.ui.web.WebViewActivity
import android.content.Intent

class PrimaryServiceAgreementStyle(private val activity: AdBaseActivity<*, *>) : Function1<SpanBuilder, Unit> {
    override fun invoke(span: SpanBuilder) {
        span.color(getColorRes(com.welveno.base.R.color.colorPrimary))
        span.onClick(OpenServiceAgreementActionPrimary(activity))
    }

    private class OpenServiceAgreementActionPrimary(private val activity: AdBaseActivity<*, *>) : Function0<Unit> {
        override fun invoke() {
            val intent = Intent(activity, WebViewActivity::class.java)
            // AppInfo.channel is read at tap time and sent as the aliasCode parameter. The page
            // address reaches WebViewActivity under the "url" extra key.
            intent.putExtra("url", "http://dashboard.app.example/service?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}")
            activity.startActivity(intent)
        }
    }
}
