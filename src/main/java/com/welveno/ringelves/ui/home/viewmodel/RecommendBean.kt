package com.welveno.ringelves.ui.home.viewmodel

/** A home recommendation card; data is the RingRecommendItemBean behind it. */
data class RecommendBean(val iconUrl: String? = null, val listeningCount: String? = null, val describe: String? = null, val data: Any? = null)
