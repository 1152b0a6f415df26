/*
 * Binds one TrendSong per item_trend_song row. Glide loads the bean's iconUrl into iv_cover with a
 * center crop and shows the app logo while loading and on failure. The song name and singer are
 * set as text.
 */
package com.welveno.ringelves.ui.trend

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddx.coolmusic.R
import unnamed.TrendSong

class TrendSongAdapter : BaseQuickAdapter<TrendSong, BaseViewHolder>(
    R.layout.item_trend_song
) {
    override fun convert(holder: BaseViewHolder, item: TrendSong) {
        Glide.with(context)
            .load(item.bean.iconUrl)
            .centerCrop()
            .error(R.drawable.icon_app_logo)
            .placeholder(R.drawable.icon_app_logo)
            .into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(com.welveno.ad.R.id.tv_name, item.bean.musicName)
        holder.setText(R.id.tv_author, item.bean.singer)
    }
}
