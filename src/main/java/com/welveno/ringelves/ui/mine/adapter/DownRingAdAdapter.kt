/*
 * Shows downloaded rings in a single-column list with ad rows mixed in by BaseListAdAdapter. The
 * overrides give the base class its item and ad layouts, the ad container id and the row counts it
 * reads for ad placement, and bindItem fills one ring row. Taps on a row's more icon go to the
 * moreListener passed in at construction.
 */
package com.welveno.ringelves.ui.mine.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.welveno.ringelves.adapter.BaseListAdAdapter
import com.welveno.ringelves.adapter.BaseListAdViewHolder
import com.welveno.ringelves.db.table.RingDownloadEntity
import com.ddx.coolmusic.R

/**
 * moreListener is called with the tapped entity and an adjusted position.
 */
class DownRingAdAdapter(
    activity: FragmentActivity,
    private val moreListener: (item: RingDownloadEntity, position: Int) -> Unit
) :
    BaseListAdAdapter<RingDownloadEntity>(activity) {
    override fun getItemLayoutResId(): Int {
        return R.layout.item_recently_ring
    }

    override fun getAdLayoutResId(): Int {
        return R.layout.item_channel_ad
    }

    override fun getSpanCount(): Int {
        return 1
    }

    override fun getAdContainerId(): Int {
        return R.id.viewAd
    }

    /**
     * Returns 3 for the base class to read when placing the first ad.
     */
    override fun getAdFirstRows(): Int {
        return 3
    }

    /**
     * Returns 3 for the base class to read as the gap between ads.
     */
    override fun getAdRowsInterval(): Int {
        return 3
    }

    override fun bindItem(holder: BaseListAdViewHolder, item: RingDownloadEntity) {
        val ivCover = holder.itemView.findViewById<ImageView>(R.id.ivCover)
        val tvPlayCount = holder.itemView.findViewById<TextView>(R.id.tv_play_count)
        val tvPosition = holder.itemView.findViewById<TextView>(R.id.tv_position)
        // Some ids come from the R classes of the ad and base modules, and they are looked up in
        // this row's inflated view.
        val tvTitle = holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_title)
        val tvSinger = holder.itemView.findViewById<TextView>(R.id.tv_singer)
        val tvDuration = holder.itemView.findViewById<TextView>(com.welveno.base.R.id.tv_duration)
        val tvDesc = holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_desc)
        val ivMore = holder.itemView.findViewById<ImageView>(com.welveno.ad.R.id.iv_more)
        Glide.with(ivCover)
            .load(item.iconUri)
            .error(R.drawable.icon_app_logo)
            .placeholder(R.drawable.icon_app_logo)
            .into(ivCover)
        tvPlayCount.text = item.playCount.toString()
        // Shows the holder's layout position at bind time, so the number follows its place in the
        // adapter and not the entity.
        tvPosition.text = holder.layoutPosition.toString()
        tvTitle.text = item.title
        tvSinger.text = "${item.artist}"
        // The duration is shown with an "s" suffix, so 30 appears as "30s".
        tvDuration.text = "${item.duration}s"
        // Clears the description on each bind so that a reused row does not keep older text.
        tvDesc.text = ""
        ivMore.setOnClickListener {
            // The position is read at click time and reduced by one, so a row at layout position 4
            // reports 3.
            moreListener.invoke(item, holder.layoutPosition - 1)
        }
    }
}
