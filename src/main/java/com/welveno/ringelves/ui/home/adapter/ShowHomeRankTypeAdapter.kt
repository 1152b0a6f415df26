/*
 * Renders each rank name string as a row whose ivCover image is chosen by matching the exact name
 * against eleven fixed titles. The name itself is written into tv_name only when isFlagN() returns
 * true; otherwise tv_name is not set here.
 */
package com.welveno.ringelves.ui.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddx.coolmusic.R
import unnamed.isFlagN

class ShowHomeRankTypeAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_show_home_rank_type) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // ivCover is looked up without a null check, so item_show_home_rank_type must contain it.
        var iv = holder.itemView.findViewById<ImageView>(R.id.ivCover)
        if (isFlagN()){
            // tv_name comes from another module's R class, and the ?. call tolerates a layout
            // without it.
            holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_name)?.setText(item)
        }
        // Matching is exact string equality; a name outside these eleven sets no image here, so
        // ivCover keeps whatever drawable the layout or an earlier bind gave it.
        when (item) {
            "热歌榜" -> {
                iv.setImageResource(R.drawable.icon_show_home_rank_1)
            }
            "新歌榜" -> {
                iv.setImageResource(R.drawable.icon_show_home_rank_2)
            }
            "飙升榜" -> {
                iv.setImageResource(R.drawable.icon_show_home_rank_3)
            }
            "来电榜" -> {
                iv.setImageResource(R.drawable.icon_show_home_rank_4)
            }
            "短信榜" -> {
                iv.setImageResource(R.drawable.icon_show_home_rank_5)
            }
            "闹钟榜" -> {
                iv.setImageResource(R.drawable.icon_show_home_rank_6)
            }
            "伤感榜" -> {
                iv.setImageResource(R.drawable.icon_show_home_rank_7)
            }
            "抖音热歌" -> {
                iv.setImageResource(R.drawable.icon_show_home_rank_8)
            }
            "网络流行" -> {
                iv.setImageResource(R.drawable.icon_show_home_rank_9)
            }
            "怀旧老歌" -> {
                iv.setImageResource(R.drawable.icon_show_home_rank_10)
            }
            "最新铃声" -> {
                iv.setImageResource(R.drawable.icon_show_home_rank_11)
            }
        }

    }
}
