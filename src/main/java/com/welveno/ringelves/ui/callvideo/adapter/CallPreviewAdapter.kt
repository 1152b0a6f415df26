/*
 * Binds full-screen preview rows of type 1 for a video list. Each bind queues the video URL with
 * PreloadManager under the row's position, loads the cover with Glide, sets the title and shows or
 * hides the call and ring action views. The same datas list given to the base adapter is read
 * again in onViewDetachedFromWindow, so a row that leaves the window drops its preload task by
 * URL. Like toggles go to the optional listener with the row position, and the registered child
 * views go to the base adapter's child click handling.
 */
package com.welveno.ringelves.ui.callvideo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.ringelves.repository.bean.VideoBean
import com.welveno.ringelves.repository.bean.VideoMultiItem
import com.welveno.ringelves.ui.video.TikTokView
import com.ddx.coolmusic.R
import com.like.LikeButton
import com.like.OnLikeListener
import unnamed.DateUtils
import unnamed.PreloadManager
import unnamed.ViewVisibilityUtil

class CallPreviewAdapter(private val datas: MutableList<VideoMultiItem>, private val showCallLayout: Boolean) :
    BaseMultiItemQuickAdapter<VideoMultiItem, BaseViewHolder>(datas) {

    /**
     * Receives like and unlike events from every bound row; while it is null those events are
     * dropped.
     */
    var listener: LikeListener? = null

    init {
        addItemType(1, R.layout.call_preview_item_tik_tok)
        // Clicks on these ids go to the base adapter's child click listener rather than to the
        // row's item click.
        addChildClickViewIds(
            R.id.tv_call_show,
            R.id.tv_wallpaper,
            R.id.btn_like,
            R.id.tv_cd,
            R.id.tv_ring,
            R.id.tv_crb_ring,
            R.id.tv_share
        )
    }

    override fun convert(holder: BaseViewHolder, item: VideoMultiItem) {
        if (holder.itemViewType == 1) {
            // Type 1 items must carry a videoBean, because a null one throws here.
            bindItem(holder, item.videoBean!!)
        }
    }

    private fun bindItem(holder: BaseViewHolder, bean: VideoBean) {
        val position: Int = holder.layoutPosition
        val tiktok = holder.getView<TikTokView>(R.id.tiktok_View)
        val viewLLAd: View = holder.getView(R.id.ll)
        val mImageView: ImageView = tiktok.findViewById(R.id.iv_thumbnail)
        val viewSC: TextView = holder.getView(R.id.tv_call_show)
        val viewZX: TextView = holder.getView(R.id.tv_wallpaper)
        val adCd: View = holder.getView(R.id.iv_cd_ad)
        val adRb: View = holder.getView(R.id.iv_ring_ad)
        val adCrb: View = holder.getView(R.id.iv_crb_ring_ad)
        // showCallLayout is fixed for the adapter's lifetime, so every row of one adapter either
        // keeps the ll block as inflated or has it hidden.
        if (!showCallLayout) {
            ViewVisibilityUtil.gone(viewLLAd)
        }

        ViewVisibilityUtil.gone(adCrb)
        ViewVisibilityUtil.visible(adCd)
        ViewVisibilityUtil.visible(adRb)
        // The crb ring button and its ad marker are shown or hidden together, depending on
        // DateUtils.isCrbRingHidden().
        if (DateUtils.isCrbRingHidden()) {
            ViewVisibilityUtil.gone(holder.getView(R.id.tv_crb_ring))
            ViewVisibilityUtil.gone(adCrb)
        } else {
            ViewVisibilityUtil.visible(holder.getView(R.id.tv_crb_ring))
            ViewVisibilityUtil.visible(adCrb)
        }
        PreloadManager.getInstance(context).addPreloadTask(bean.videoUrl, holder.layoutPosition)
        Glide.with(context).load(bean.coverImgUrl).into(mImageView)
        // Stores the holder on the item view, so code that only has the view can get the holder
        // back.
        holder.itemView.tag = holder
        // The listener is reinstalled on each bind, so the reported position is the layoutPosition
        // this bind read.
        holder.getView<LikeButton>(R.id.btn_like).setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton) {
                listener?.onLikeChanged(true, position)
            }

            override fun unLiked(likeButton: LikeButton) {
                listener?.onLikeChanged(false, position)
            }
        })
        holder.getView<TextView>(R.id.tv_title).text = bean.title.toString()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Once a row is detached, layoutPosition can be -1 or past the end of datas. runCatching
        // swallows that index failure, so only a row that still maps to an item removes its
        // preload task.
        runCatching {
            val videoBean = datas[holder.layoutPosition].videoBean
            if (videoBean != null) {
                PreloadManager.getInstance(context).removePreloadTask(videoBean.videoUrl)
            }
        }
    }

    interface LikeListener {

        fun onLikeChanged(isLiked: Boolean, position: Int)

    }

    companion object {
    }
}
