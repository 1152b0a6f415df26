package com.welveno.ringelves.ui.home.viewmodel

/** A ring as the screens show it; data keeps the bean it was made from. */
data class RingtoneBean(
    val id: String = "", val url: String = "", val iconUrl: String = "", val musicName: String = "",
    val singer: String = "", val duration: String = "", val playCount: String = "", val desc: String = "",
    val isCrbt: Boolean = false, val data: Any? = null
) {
    /**
     * Declared outside the constructor, so it takes no part in equals, hashCode, copy or toString.
     */
    var isFavorite = false
}
