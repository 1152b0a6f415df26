/*
 * Binds one trend song per row of item_trend_detail: the ringtone's icon goes into ivCover through
 * Glide, and its name and singer go into the two text views. LoadMoreModule lets the owning screen
 * page through results.
 */
package com.welveno.ringelves.ui.trend

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddx.coolmusic.R
import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.TrendSongItem

class TrendDetailAdapter :
        BaseQuickAdapter<TrendSongItem, BaseViewHolder>(R.layout.item_trend_detail), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TrendSongItem) {
        val context = context
        // The app logo shows while the icon loads and stays if loading fails.
        Glide.with(context).load(item.ringtone.iconUrl)
                .centerCrop()
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(holder.getView<ImageView>(R.id.ivCover))
        holder.setText(R.id.tvName, item.ringtone.musicName)
        holder.setText(R.id.tvBottomText, item.ringtone.singer)
    }
}
