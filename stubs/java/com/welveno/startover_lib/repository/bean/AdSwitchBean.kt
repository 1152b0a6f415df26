// Stand-in for the maker's startover library (com.welveno.startover_lib, not served): the ad-switch answer (1 = yes, 0 = no).
package com.welveno.startover_lib.repository.bean

data class AdSwitchBean(val businessId: String = "", val blackType: Int = 0, val black: Int = 0, val compliantAdInit: Int = 1, val compliant: Int = 1) {
    fun isBlack(): Int = black
    fun isCompliant(): Int = compliant
}

data class BlackIdBean(val black: Int = 0) {
    fun isBlack(): Int = black
}
