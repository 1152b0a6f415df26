/*
 * Opens the membership agreement page by starting WebViewActivity from the given activity with an
 * Intent. The page address, with the current AppInfo.channel as aliasCode, is passed in the "url"
 * extra.
 */
package unnamed

import android.app.Activity
import android.content.Intent

import com.welveno.base.config.AppInfo
import com.welveno.ringelves.ui.web.WebViewActivity

/**
 * 会员协议点击事件
 */
internal class MembershipAgreementClickAction(
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, WebViewActivity::class.java).apply {
            putExtra("url", "http://dashboard.agreement.example/member?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}")
        }
        activity.startActivity(intent)
    }
}
