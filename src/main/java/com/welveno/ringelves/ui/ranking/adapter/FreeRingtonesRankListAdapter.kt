/*
 * Ringtone ranking list built on BaseListAdAdapter. bindItem fills each item_recently_ring row
 * with the cover, title, duration, singer and description. Ad rows use item_channel_ad inside
 * viewAd. The list has one span and an ad setting of 3 for both the first rows and the row
 * interval, and the base adapter reads these values. Which rows carry ads is decided by the base
 * class, not here.
 */
package com.welveno.ringelves.ui.ranking.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.welveno.ringelves.adapter.BaseListAdAdapter
import com.welveno.ringelves.adapter.BaseListAdViewHolder
import com.welveno.ringelves.repository.bean.ColorRingListItemBean
import com.ddx.coolmusic.R
import unnamed.isLikeHidden

/**
 * 榜单：铃声列表
 */
class FreeRingtonesRankListAdapter(activity: FragmentActivity) :
    BaseListAdAdapter<ColorRingListItemBean>(activity) {

    /**
     * Views are looked up with findViewById on every bind rather than cached in the holder.
     */
    override fun bindItem(holder: BaseListAdViewHolder, data: ColorRingListItemBean) {
        val imageView = holder.itemView.findViewById<ImageView>(R.id.ivCover)
        Glide.with(imageView).load(data.imgurl).centerCrop()
            .into(imageView)
        holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_title).text =
            data.title
        // The duration is shown with an "s" suffix, so 30 becomes "30s".
        holder.itemView.findViewById<TextView>(com.welveno.base.R.id.tv_duration).text =
            "${data.duration}s"
        holder.itemView.findViewById<TextView>(R.id.tv_singer).text =
            data.singer
        holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_desc).text =
            data.aword
        // When isLikeHidden() is true, the like icon is hidden. The safe call skips layouts that
        // have no iv_like.
        if (isLikeHidden()) {
            holder.itemView.findViewById<ImageView>(R.id.iv_like)?.visibility = View.GONE
        }
    }

    override fun getSpanCount(): Int = 1

    override fun getAdLayoutResId(): Int = R.layout.item_channel_ad

    override fun getItemLayoutResId(): Int = R.layout.item_recently_ring

    override fun getAdContainerId(): Int = R.id.viewAd

    /**
     * This value and the interval below are both 3. They are read by BaseListAdAdapter when it
     * places ads.
     */
    override fun getAdFirstRows(): Int = 3

    override fun getAdRowsInterval(): Int = 3

}
