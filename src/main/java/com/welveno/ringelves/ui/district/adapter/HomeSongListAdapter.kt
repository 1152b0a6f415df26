/*
 * Fills item_free_hot rows from RingGetRingInfoDataBean on top of BaseListAdAdapter. The overrides
 * give that base class its ad settings: the item_channel_ad layout inside viewAd, 2 first rows, an
 * interval of 3 and one column. bindItem fills only the cover, title, duration, singer and
 * description of a single row.
 */
package com.welveno.ringelves.ui.district.adapter

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.welveno.ringelves.adapter.BaseListAdAdapter
import com.welveno.ringelves.adapter.BaseListAdViewHolder
import com.welveno.ringelves.repository.bean.RingGetRingInfoDataBean
import com.ddx.coolmusic.R

import android.widget.ImageView
import android.widget.TextView

class HomeSongListAdapter(
    activity: FragmentActivity,
) : BaseListAdAdapter<RingGetRingInfoDataBean>(activity) {
    override fun getAdContainerId() = R.id.viewAd

    override fun getAdLayoutResId() = R.layout.item_channel_ad

    override fun getAdFirstRows() = 2

    override fun getItemLayoutResId() = R.layout.item_free_hot

    override fun getAdRowsInterval() = 3

    override fun getSpanCount() = 1

    override fun bindItem(holder: BaseListAdViewHolder, item: RingGetRingInfoDataBean) {
        with(holder.itemView) {
            // The cover load is tied to the row view. The app logo shows both while the image
            // loads and when the URL fails.
            Glide.with(this)
                .load(item.imgurl)
                .centerCrop()
                .placeholder(R.drawable.icon_app_logo)
                .error(R.drawable.icon_app_logo)
                .into(findViewById<ImageView>(R.id.imageView))
            findViewById<TextView>(R.id.tv_music_name).text = item.title
            findViewById<TextView>(R.id.tv_duration).text = item.duration + "秒"
            findViewById<TextView>(R.id.tv_singer).text = item.singer
            findViewById<TextView>(R.id.tv_desc).text = item.aword

        }
    }
}
