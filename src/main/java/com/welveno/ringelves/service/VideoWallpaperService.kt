/*
 * Plays the video path stored under "live_wallpaper" on the wallpaper surface. Each engine owns
 * one MediaPlayer: it is created when the surface appears, started or paused as visibility
 * changes, and released when the surface goes.
 */
package com.welveno.ringelves.service

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.welveno.base.util.MMKVUtil

/** Live wallpaper: plays the chosen video file (kept under "live_wallpaper"), muted and looping, while shown. */
class VideoWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            val path = MMKVUtil.get("live_wallpaper", "")
            // With no stored path no player is made, so the visibility and destroy handlers find
            // null and do nothing.
            if (path.isEmpty()) return
            player = MediaPlayer().apply {
                runCatching {
                    setSurface(holder.surface)
                    setDataSource(path)
                    isLooping = true
                    setVolume(0f, 0f)
                    // Preparation is asynchronous, so playback starts here only if the wallpaper
                    // is visible by then; later showings go through onVisibilityChanged.
                    setOnPreparedListener { if (isVisible) it.start() }
                    prepareAsync()
                }
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            player?.runCatching { if (visible) start() else if (isPlaying) pause() }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            player?.release()
            // Cleared so a later visibility change cannot touch the released player.
            player = null
            super.onSurfaceDestroyed(holder)
        }
    }
}
