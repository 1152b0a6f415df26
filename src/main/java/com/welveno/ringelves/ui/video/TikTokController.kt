package com.welveno.ringelves.ui.video

import android.content.Context
import xyz.doikki.videoplayer.controller.BaseVideoController

/** Video controller of the full-screen video pages: no own layout, the pages' TikTokViews are its controls. */
class TikTokController(context: Context) : BaseVideoController(context) {
    override fun getLayoutId() = 0
}
