/*
 * Binds a detail list of ringtones, one row per RingtoneBean with its cover, name and singer.
 */
package com.welveno.ringelves.ui.home.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.ddx.coolmusic.R
import unnamed.AdapterModuleSupport

class HomeBannerDetailAdapter : BaseQuickAdapter<RingtoneBean, BaseViewHolder>(R.layout.item_home_banner_detail), AdapterModuleSupport {
    override fun convert(helper: BaseViewHolder, item: RingtoneBean) {
        val ivCover = helper.getView<ImageView>(R.id.ivCover)
        // The app logo stands in while the cover loads and again if the load fails; Glide is
        // started from the adapter's context rather than from the ImageView as in the sibling
        // adapters.
        Glide.with(context).load(item.iconUrl).centerCrop()
            .error(R.drawable.icon_app_logo)
            .placeholder(R.drawable.icon_app_logo)
            .into(ivCover)
        helper.setText(R.id.tvName, item.musicName)
        helper.setText(R.id.tvBottomText, item.singer)
    }
}
