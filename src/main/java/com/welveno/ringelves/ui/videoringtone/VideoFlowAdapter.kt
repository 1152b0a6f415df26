/*
 * Binds a two-type grid list in which type 1 rows show a video ringtone's cover image and title,
 * and type 2 rows hold an ad container. The init block maps each itemType to its layout, and
 * convert branches on the same itemType to fill the row.
 */
package com.welveno.ringelves.ui.videoringtone

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.ringelves.repository.bean.VideoRingMultiItem
import com.ddx.coolmusic.R

import unnamed.DensityUtil
import unnamed.LoadMoreProvider
import unnamed.useAdSideMargins

class VideoFlowAdapter(datas: MutableList<VideoRingMultiItem>) : BaseMultiItemQuickAdapter<VideoRingMultiItem, BaseViewHolder>(datas), LoadMoreProvider {

    init {
        // Type 1 and type 2 must stay in step with the view types that the fragment's span lookup
        // and ad-removal code check.
        addItemType(1, R.layout.classify_item_video_flow)
        addItemType(2, R.layout.item_common_ad_layout)
    }


    override fun convert(holder: BaseViewHolder, item: VideoRingMultiItem) {
        when(item.itemType) {
            // A type 1 item with a null ringtoneBean gets no binding, so its views are not
            // updated.
            1 -> item.ringtoneBean?.let {
                val ivCover = holder.getView<ImageView>(R.id.iv_cover)
                Glide.with(context).load(it.coverImgUrl).into(ivCover)
                val tvTitle = holder.getView<TextView>(com.welveno.ad.R.id.tv_title)
                tvTitle.text = it.title
            }

            2 -> {
                val flAd = holder.getView<ViewGroup>(R.id.fl_ad)
                // Horizontal 16dp margins are applied only when useAdSideMargins() is true;
                // otherwise the layout's own params stay untouched.
                if (useAdSideMargins()) {
                    val layoutParams = flAd.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.leftMargin = DensityUtil.dpToPx(16)
                    layoutParams.rightMargin = DensityUtil.dpToPx(16)
                    layoutParams.topMargin = 0
                    layoutParams.bottomMargin = 0
                    // Assigning the params back to the view is what makes the new margins take
                    // effect.
                    flAd.layoutParams = layoutParams
                }
            }

            else -> {}
        }
    }
}
