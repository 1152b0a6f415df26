package com.welveno.ringelves.repository.bean

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.entity.MultiItemEntity

/** A video page (itemType 1) or an ad page (2). */
data class VideoMultiItem(val videoBean: VideoBean?, override val itemType: Int, val ad: TTNativeExpressAd? = null) : MultiItemEntity
