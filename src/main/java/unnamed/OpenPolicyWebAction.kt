/*
 * Action that starts WebViewActivity from the held activity and passes it the policy page URL
 * under the "url" extra.
 */
package unnamed

import android.content.Intent
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.AppInfo
import com.welveno.ringelves.ui.web.WebViewActivity

internal class OpenPolicyWebAction(private val activity: AdBaseActivity<*, *>) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, WebViewActivity::class.java)
        // AppInfo.channel is read on each invoke and appended last, so the page gets the channel
        // value current at click time.
        intent.putExtra("url", "http://dashboard.example/policy?appId=APP_ID&aliasCode=" + AppInfo.channel)
        activity.startActivity(intent)
    }
}
