package unnamed

/** The short-video pager's render views: the same full-page views as RenderViewFactory. */
object TikTokRenderViewProvider {
    /**
     * Each call returns a new result of RenderViewFactory.create; nothing is cached here.
     */
    fun create() = RenderViewFactory.create()
}
