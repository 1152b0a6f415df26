/*
 * Opens the auto-renewal web page in WebViewActivity each time this function object is invoked.
 */
package com.welveno.ringelves.ui.mine.activity

import com.welveno.base.config.AppInfo
import com.welveno.ringelves.ui.web.WebViewActivity

internal class AutoRenewalPageOpener(private val activity: VipActivity) : () -> Unit {
    override fun invoke() {
        // The aliasCode parameter gets AppInfo.channel, read on each call rather than when the
        // opener is built.
        WebViewActivity.start(
            activity.requireActivity(),
            "http://portal.example/auto_renewal?appId=287&aliasCode=${AppInfo.channel}"
        )
    }
}
