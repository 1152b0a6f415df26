// Stand-in for the maker's ad library (com.welveno.ad, not served): the ad SDK manager; no ad service here, it only keeps what the app tells it.
package com.welveno.ad

import android.app.Application
import com.welveno.ad.config.AdConfig

object SQAdManager {
    private var application: Application? = null
    private var config: AdConfig? = null
    private var oaid = ""
    private var member = false

    fun init(application: Application, config: AdConfig) {
        this.application = application
        this.config = config
    }

    fun updateAdConfig(config: AdConfig) { this.config = config }

    fun onOAIDReady(oaid: String) { this.oaid = oaid }

    /** A member sees no ads. */
    fun setMember(isMember: Boolean) { member = isMember }
}
