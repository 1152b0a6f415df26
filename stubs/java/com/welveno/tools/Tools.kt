// Stand-in for the maker's tools module (com.welveno.tools, not served): its start-up calls; it has no SDK of its own to start.
package com.welveno.tools

import android.app.Application

object Tools {
    private var application: Application? = null
    private var adInitialized = false

    /** Called once the user agreed to the privacy policy. */
    fun initPrivacy(application: Application) { this.application = application }

    fun setAdInit() { adInitialized = true }
}
