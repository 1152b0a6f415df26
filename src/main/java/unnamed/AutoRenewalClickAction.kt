/*
 * Opens the auto-renewal agreement page through WebViewActivity.open, with the current
 * AppInfo.channel added to the address as the aliasCode query value.
 */
package unnamed

import android.app.Activity

import com.welveno.base.config.AppInfo
import com.welveno.ringelves.ui.web.WebViewActivity

/**
 * 自动续费协议点击事件
 */
internal class AutoRenewalClickAction(
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        WebViewActivity.open(activity, "http://dashboard.agreement.example/auto_renewal?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}")
    }
}
