/*
 * Opens the privacy policy page by starting WebViewActivity from the given AdBaseActivity with an
 * Intent. The "url" extra holds the page address with the current AppInfo.channel as aliasCode.
 */
package unnamed

import android.content.Intent

import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.AppInfo
import com.welveno.ringelves.ui.web.WebViewActivity

internal class PrivacyPolicyClickAction(
    private val activity: AdBaseActivity<*, *>
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, WebViewActivity::class.java).apply {
            putExtra("url", "http://dashboard.agreement.example/policy?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}")
        }
        activity.startActivity(intent)
    }
}
