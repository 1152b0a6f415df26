package unnamed

import android.content.Context
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.render.IRenderView
import xyz.doikki.videoplayer.render.TextureRenderView

/** Render views for the full-screen video pages: a portrait video fills the page (centre crop), a landscape one is fitted. */
class RenderViewFactory : xyz.doikki.videoplayer.render.RenderViewFactory() {
    /**
     * Each render view wraps a new TextureRenderView.
     */
    override fun createRenderView(context: Context): IRenderView = PageRenderView(TextureRenderView(context))

    private class PageRenderView(private val view: TextureRenderView) : IRenderView by view {
        override fun setVideoSize(videoWidth: Int, videoHeight: Int) {
            // The scale type changes only once both sides are known; a square video is fitted, not
            // cropped.
            if (videoWidth > 0 && videoHeight > 0) view.setScaleType(
                if (videoHeight > videoWidth) VideoView.SCREEN_SCALE_CENTER_CROP else VideoView.SCREEN_SCALE_DEFAULT
            )
            // The size is passed on whether or not the scale type changed.
            view.setVideoSize(videoWidth, videoHeight)
        }
    }

    companion object {
        fun create() = RenderViewFactory()
    }
}
