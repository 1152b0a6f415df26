/*
 * Fills item_free_hot rows from ColorRingListItemBean on BaseListAdAdapter. It uses the same ad
 * settings as HomeSongListAdapter: item_channel_ad in viewAd, 2 first rows, an interval of 3 and
 * one column. bindItem sets the cover, title, duration, singer and description, and then the play
 * count.
 */
package com.welveno.ringelves.ui.district.adapter

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.welveno.ringelves.adapter.BaseListAdAdapter
import com.welveno.ringelves.adapter.BaseListAdViewHolder
import com.welveno.ringelves.repository.bean.ColorRingListItemBean
import com.ddx.coolmusic.R

import android.widget.ImageView
import android.widget.TextView

class SongListAdapter(
    activity: FragmentActivity,
) : BaseListAdAdapter<ColorRingListItemBean>(activity) {
    override fun getAdContainerId() = R.id.viewAd

    override fun getAdLayoutResId() = R.layout.item_channel_ad

    override fun getAdFirstRows() = 2

    override fun getItemLayoutResId() = R.layout.item_free_hot

    override fun getAdRowsInterval() = 3

    override fun getSpanCount() = 1

    override fun bindItem(holder: BaseListAdViewHolder, item: ColorRingListItemBean) {
        with(holder.itemView) {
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

            // A null or non-numeric count becomes 1, so the branch runs. Only a parsed value of 0 or
            // less skips it.
            val listencount = item.listencount?.toIntOrNull() ?: 1
            if (listencount > 0) {
                // This writes the raw count text, not a 万 figure. When listencount is null the
                // branch still runs, and the TextView gets null text, which shows as empty.
                findViewById<TextView>(R.id.tv_play_count).text = item.listencount?.toString()
            }
        }
    }
}
