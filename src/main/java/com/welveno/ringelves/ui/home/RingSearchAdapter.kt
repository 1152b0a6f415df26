/*
 * Binds each RingtoneBean to a row of the home search list: Glide loads the cover from iconUrl
 * into ivCover, center-cropped, with the app logo shown while loading or on error, and the name
 * and singer fill the two text views.
 */
package com.welveno.ringelves.ui.home

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.ddx.coolmusic.R

class RingSearchAdapter : BaseQuickAdapter<RingtoneBean, BaseViewHolder>(R.layout.item_ring_search_home) {
    override fun convert(holder: BaseViewHolder, item: RingtoneBean) {
        Glide.with(context)
            .load(item.iconUrl)
            .centerCrop()
            .error(R.drawable.icon_app_logo)
            .placeholder(R.drawable.icon_app_logo)
            .into(holder.getView<ImageView>(R.id.ivCover))
        holder.setText(R.id.tvName, item.musicName)
        holder.setText(R.id.tvBottomText, item.singer)
    }
}
