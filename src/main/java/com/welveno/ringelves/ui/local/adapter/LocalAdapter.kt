/*
 * Binds each local Song to a single-column list row showing its title, singer and duration. It
 * also gives the base ad adapter the ad row layout, the ad container id and the row counts that
 * control where ads are inserted.
 */
package com.welveno.ringelves.ui.local.adapter

import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.welveno.ringelves.adapter.BaseListAdAdapter
import com.welveno.ringelves.adapter.BaseListAdViewHolder
import com.welveno.ringelves.repository.bean.Song
import com.ddx.coolmusic.R

class LocalAdapter(activity:FragmentActivity): BaseListAdAdapter<Song>(activity) {
    override fun getItemLayoutResId(): Int = R.layout.item_local_layout

    override fun getSpanCount(): Int = 1

    override fun bindItem(holder: BaseListAdViewHolder, data: Song) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.tv_music_name).text = data.song
            findViewById<TextView>(R.id.tv_singer).text = data.singer
            // Duration is treated as milliseconds and cut down by integer division, so 45999 shows
            // as "45s".
            findViewById<TextView>(com.welveno.base.R.id.tv_duration).text =
                "${data.duration / 1000}s"
        }
    }

    override fun getAdContainerId(): Int = R.id.viewAd
    override fun getAdLayoutResId(): Int = R.layout.item_channel_ad

    // 信息流，在第几个 Item 之后插入广告
    override fun getAdFirstRows(): Int = 3

    override fun getAdRowsInterval(): Int = 3

}
