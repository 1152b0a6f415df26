// Stand-in for the maker's ad library (com.welveno.ad, not served): the settings the ad SDK starts with.
package com.welveno.ad.config

data class AdConfig(val appId: String = "", val channel: String = "", val isDebug: Boolean = false, val isBlack: Boolean = false)
