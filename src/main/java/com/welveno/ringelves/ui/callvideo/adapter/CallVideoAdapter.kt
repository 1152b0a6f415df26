/*
 * Binds a video grid that mixes cover cards with feed ad slots. Types 1 and 3 fill the same iv,
 * tv_like and tv_title views from item.videoBean but use different layouts. Type 2 asks the
 * hosting activity to load a feed ad into fl_ad. The adapter starts with no data, so rows appear
 * only after a list is supplied.
 */
package com.welveno.ringelves.ui.callvideo.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.repository.bean.VideoMultiItem
import com.ddx.coolmusic.R

class CallVideoAdapter(private val fragment: BaseLazyFragment<*, *>) :
    BaseMultiItemQuickAdapter<VideoMultiItem, BaseViewHolder>(null) {

    init {
        addItemType(1, R.layout.item_call_video)
        addItemType(2, R.layout.item_common_ad_layout)
        addItemType(3, R.layout.item_home_call_video)
    }

    override fun convert(holder: BaseViewHolder, item: VideoMultiItem) {
        when (holder.itemViewType) {
            1 -> {
                val bean = item.videoBean
                val ivImg = holder.getView<ImageView>(R.id.iv)
                val tvLike = holder.getView<TextView>(R.id.tv_like)
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                // A null bean loads an empty string and blanks the listencount and title text. The
                // ic_image_loding drawable fills the view while the image loads and when loading
                // fails.
                Glide.with(ivImg).load(bean?.coverImgUrl ?: "").centerCrop()
                    .error(R.drawable.ic_image_loding)
                    .placeholder(R.drawable.ic_image_loding).into(ivImg)
                tvLike.text = bean?.listencount ?: ""
                tvTitle.text = bean?.title ?: ""
            }
            3 -> {
                val bean = item.videoBean
                val ivImg = holder.getView<ImageView>(R.id.iv)
                val tvLike = holder.getView<TextView>(R.id.tv_like)
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                Glide.with(ivImg).load(bean?.coverImgUrl ?: "").centerCrop()
                    .error(R.drawable.ic_image_loding)
                    .placeholder(R.drawable.ic_image_loding).into(ivImg)
                tvLike.text = bean?.listencount ?: ""
                tvTitle.text = bean?.title ?: ""
            }
            2 -> {
                // The adapter's context must be an AdBaseActivity; any other host fails this cast.
                val flAd = holder.getView<ViewGroup>(R.id.fl_ad)
                (context as AdBaseActivity<*, *>).adStartFeed(flAd)
            }
        }
    }

    companion object {

    }
}
