package com.welveno.ringelves.ui.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.ddx.coolmusic.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.BaseVideoView

/** The control layer of a full-screen video page: the cover (iv_thumbnail) until the video plays; a tap plays or pauses. */
class TikTokView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), IControlComponent {
    private var wrapper: ControlWrapper? = null

    init {
        setOnClickListener { wrapper?.togglePlay() }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        wrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onPlayStateChanged(playState: Int) {
        findViewById<View>(R.id.iv_thumbnail)?.visibility = when (playState) {
            BaseVideoView.STATE_IDLE, BaseVideoView.STATE_PREPARING, BaseVideoView.STATE_PREPARED, BaseVideoView.STATE_ERROR -> VISIBLE
            else -> GONE
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}
    override fun onPlayerStateChanged(playerState: Int) {}
    override fun setProgress(duration: Int, position: Int) {}
    override fun onLockStateChanged(isLocked: Boolean) {}
}
