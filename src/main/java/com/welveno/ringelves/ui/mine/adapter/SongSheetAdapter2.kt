/*
 * Binds song-sheet rows for a list built on BaseListAdAdapter. This class supplies the row layout,
 * the ad layout and container id, and the ad spacing values, while convert fills only the song
 * rows. Each bind looks up every view by id, fills text from RingtoneBean and loads the cover with
 * Glide, choosing ImageView or ShapeImageView by the unshaped-cover flag.
 */
package com.welveno.ringelves.ui.mine.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.welveno.ringelves.adapter.BaseListAdAdapter
import com.welveno.ringelves.adapter.BaseListAdViewHolder
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.view.ShapeImageView
import com.ddx.coolmusic.R

import unnamed.isMoreDisabledApp
import unnamed.isSecondsUnitApp
import unnamed.isUnshapedCoverApp

/**
 * 歌单
 */
class SongSheetAdapter2(
    activity: FragmentActivity, private val moreListener: (RingtoneBean, Int) -> Unit
) : BaseListAdAdapter<RingtoneBean>(activity) {


    override fun convert(holder: BaseListAdViewHolder, item: RingtoneBean) {
        val ivCover = holder.itemView.findViewById<ImageView>(R.id.ivCover)
        val tvPosition = holder.itemView.findViewById<TextView>(R.id.tv_position)
        val tvTitle = holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_title)
        val tvSinger = holder.itemView.findViewById<TextView>(R.id.tv_singer)
        val tvDuration = holder.itemView.findViewById<TextView>(com.welveno.base.R.id.tv_duration)
        val tvDesc = holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_desc);
        val ivMore = holder.itemView.findViewById<ImageView>(com.welveno.ad.R.id.iv_more);
        val tvPlayCount = holder.itemView.findViewById<TextView>(R.id.tv_play_count);

        tvPosition.text = holder.layoutPosition.toString()
        tvTitle.text = item.musicName
        tvSinger.text = item.singer.toString()
        tvDuration.text = if (isSecondsUnitApp()) "${item.duration}s" else "${item.duration}秒"
        tvPlayCount.text = item.playCount.toString()

        // The callback receives the layout position minus one, read at click time, and is skipped
        // when the more action is disabled.
        ivMore.setOnClickListener {
            if (!isMoreDisabledApp()) {
                moreListener.invoke(item, holder.layoutPosition - 1)
            }
        }
        holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_desc).text = item.desc
        // Both branches show the app logo while loading and on error; only the view type used for
        // the cover differs.
        if (isUnshapedCoverApp()) {
            val ivCover = holder.itemView.findViewById<ImageView>(R.id.ivCover)
            Glide.with(ivCover).load(item.iconUrl)
                .error(R.drawable.icon_app_logo).placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
        } else {
            val ivCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
            Glide.with(ivCover).load(item.iconUrl)
                .error(R.drawable.icon_app_logo).placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
        }
    }

    /**
     * These values go to BaseListAdAdapter, which decides how ad rows are mixed into this
     * one-column list; first-rows and interval are both 3.
     */
    override fun getItemLayoutResId() = R.layout.item_recently_ring

    override fun getAdLayoutResId() = R.layout.item_channel_ad

    override fun getAdContainerId() = R.id.viewAd

    override fun getSpanCount() = 1

    override fun getAdFirstRows() = 3

    override fun getAdRowsInterval() = 3

}
