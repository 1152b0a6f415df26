/*
 * Binds a mixed vertical feed of video cards (type 1) and express ad views (type 2). convert
 * dispatches on the view type. Video rows load the cover with Glide and start preloading the clip,
 * keyed by the row's adapter position. Ad rows re-host the ad view inside a frame. When a row
 * leaves the window, the preload for its clip is released, so each preload is paired with a
 * release per item.
 */
package com.welveno.ringelves.ui.videoringtone.tiktok.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.ringelves.repository.bean.VideoBean
import com.welveno.ringelves.repository.bean.VideoMultiItem
import com.welveno.ringelves.ui.video.TikTokView
import com.ddx.coolmusic.R
import unnamed.AdHelper
import unnamed.DateUtils
import unnamed.PreloadManager

class TikTokAdapter2(datas: MutableList<VideoMultiItem>) :
    BaseMultiItemQuickAdapter<VideoMultiItem, BaseViewHolder>(datas) {
    /**
     * Holds the same list passed to the base adapter, so the detach callback can map a holder's
     * position back to its item.
     */
    private val items = datas

    companion object {}

    init {
        // The view-type numbers map each item's type to a layout: 1 is a video card and 2 is an ad
        // slot.
        addItemType(1, R.layout.video_item_tik_tok_2)
        addItemType(2, R.layout.video_item_ad)
        // Registers these two buttons so their taps reach the child-click listener instead of the
        // row.
        addChildClickViewIds(R.id.tv_ringtone, R.id.tv_color_ringtone)
    }

    override fun convert(holder: BaseViewHolder, item: VideoMultiItem) {
        when (holder.itemViewType) {
            1 -> {
                // A type 1 item without a videoBean throws here.
                val itemData = item.videoBean!!
                bindVideo(holder, itemData)
            }

            2 -> {
                holder.itemView.tag = holder
                val data = item.ad ?: return
                val layout = holder.getView<FrameLayout>(R.id.fl_main)
                val adView: View = data.expressAdView
                AdHelper.bindExpressAdView(adView)
                layout.removeAllViews()
                (adView.parent as? ViewGroup)?.removeView(adView)
                layout.addView(adView)
            }

        }
    }

    private fun bindVideo(
        holder: BaseViewHolder,
        item: VideoBean,
    ) {
        // The layout position is the preload key, and the detach callback uses the same position
        // to find which URL to release.
        val position = holder.layoutPosition
        val itemView =
            (holder.getView(R.id.tiktok_View) as TikTokView).findViewById<ImageView>(R.id.iv_thumbnail)
        holder.setGone(R.id.tv_color_ringtone, DateUtils.util.shouldHideColorRingtone())
        // 开始预加载
        PreloadManager.getInstance(context).preload(item.videoUrl, position)
        holder.setText(com.welveno.ad.R.id.tv_title, item.title)
        Glide.with(context)
            .load(item.coverImgUrl)
            .into(itemView)
        holder.itemView.tag = holder

    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // 释放预加载
        runCatching {
            items[holder.layoutPosition].videoBean?.let {
                PreloadManager.getInstance(context).release(it.videoUrl)
            }
        }
    }
}
