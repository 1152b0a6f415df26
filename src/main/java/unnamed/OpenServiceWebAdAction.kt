/*
 * No-argument action that opens WebViewActivity on the service page, starting it from the activity
 * given to the constructor.
 */
package unnamed

import android.content.Intent
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.AppInfo
import com.welveno.ringelves.ui.web.WebViewActivity

class OpenServiceWebAdAction(private val activity: AdBaseActivity<*, *>) : () -> Unit {
    override fun invoke() {
        val intent =
            Intent(activity, WebViewActivity::class.java)
        // The channel from AppInfo goes in as aliasCode, so each build channel gets its own page
        // query.
        intent.putExtra(
            "url",
            "http://portal.vendor.example/service?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}"
        )
        activity.startActivity(intent)
    }
}
