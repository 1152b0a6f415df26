package com.welveno.ringelves.ui.play.viewmodel

import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.MMKVUtil
import com.welveno.ringelves.repository.bean.VideoBean
import unnamed.NetRepository

class SetVideoRingViewModel : BaseViewModel<NetRepository>() {
    /** Keeps the downloaded video as the live wallpaper's source (VideoWallpaperService plays it), then lets the screen open the chooser. */
    fun applyWallpaper(video: VideoBean, path: String, onReady: () -> Unit) {
        // The path is saved before onReady runs, so whatever onReady opens already finds it under
        // "live_wallpaper".
        MMKVUtil.save("live_wallpaper", path)
        onReady()
    }
}
