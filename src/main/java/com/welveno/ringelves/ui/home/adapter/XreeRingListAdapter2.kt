/*
 * Binds RingGetRingInfoDataBean items into item_recently_ring2 rows, showing only the Glide-loaded
 * cover, the title and the singer, with no ads and no duration.
 */
package com.welveno.ringelves.ui.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.ringelves.repository.bean.RingGetRingInfoDataBean
import com.ddx.coolmusic.R

class XreeRingListAdapter2 :
    BaseQuickAdapter<RingGetRingInfoDataBean, BaseViewHolder>(R.layout.item_recently_ring2) {

    override fun convert(holder: BaseViewHolder, item: RingGetRingInfoDataBean) {
        val iv = holder.itemView.findViewById<ImageView>(R.id.ivCover)
        Glide.with(iv).load(item.imgurl).centerCrop().into(iv)
        // tv_title comes from the ad module's R class, while ivCover and tv_singer come from the
        // app's own R.
        holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = item.title
        holder.itemView.findViewById<TextView>(R.id.tv_singer).text = item.singer
    }

}
