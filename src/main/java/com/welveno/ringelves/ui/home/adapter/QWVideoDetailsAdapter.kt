/*
 * Fills a three-column grid of video covers and titles for BaseListAdAdapter. Through its
 * overrides it supplies the item layout, the ad layout and its container id, and the numbers that
 * base class reads for ad placement: 2 first rows and an interval of 2 rows.
 */
package com.welveno.ringelves.ui.home.adapter

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.welveno.ringelves.adapter.BaseListAdAdapter
import com.welveno.ringelves.adapter.BaseListAdViewHolder
import com.welveno.ringelves.repository.bean.VideoBean
import com.welveno.ringelves.view.ShapeImageView
import com.ddx.coolmusic.R

class QWVideoDetailsAdapter(activity: FragmentActivity) : BaseListAdAdapter<VideoBean>(activity) {

    override fun getItemLayoutResId(): Int {
        return R.layout.item_qw_video_details
    }

    override fun convert(holder: BaseListAdViewHolder, data: VideoBean) {
        val ivCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
        // A null cover URL is passed to Glide as an empty string.
        Glide.with(ivCover).load(data.coverImgUrl ?: "")
            .centerCrop()
            .into(ivCover)
        holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_name).text = data.title
    }

    override fun getAdLayoutResId(): Int {
        return R.layout.item_channel_ad_qw
    }

    override fun getAdContainerId(): Int {
        return R.id.viewAd
    }

    override fun getSpanCount(): Int {
        return 3
    }

    override fun getAdFirstRows(): Int {
        return 2
    }

    override fun getAdRowsInterval(): Int {
        return 2
    }
}
