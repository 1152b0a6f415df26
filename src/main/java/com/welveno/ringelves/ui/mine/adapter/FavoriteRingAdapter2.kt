/*
 * Binds favourite ringtones into rows of a list adapter whose base class also hosts ad rows, with
 * the ad layout, its container id and three fixed numbers supplied by the overrides here. For each
 * item, convert fills in the number, title, singer, duration, play count, description and cover,
 * and wires the more button. Several of these choices depend on global flag functions. Taps on the
 * more button go back through the moreListener passed in at construction.
 */
package com.welveno.ringelves.ui.mine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.welveno.ringelves.adapter.BaseListAdAdapter
import com.welveno.ringelves.adapter.BaseListAdViewHolder
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.view.ShapeImageView
import com.ddx.coolmusic.R
import unnamed.isFlagI
import unnamed.isFlagP
import unnamed.isFlagUpperD
import unnamed.isFlagV

/*** 喜欢的铃声的二级界面*/
class FavoriteRingAdapter2(
    activity: FragmentActivity, private val moreListener: (music: RingtoneBean, position: Int) -> Unit
) : BaseListAdAdapter<RingtoneBean>(activity) {
    override fun getItemLayoutResId(): Int = R.layout.item_recently_ring

    override fun getAdLayoutResId(): Int = R.layout.item_channel_ad
    override fun getAdContainerId(): Int = R.id.viewAd

    /**
     * Views are looked up on every bind instead of being kept in the holder, and some ids come
     * from other modules' R classes, so the item layout must contain every one of them.
     */
    override fun convert(holder: BaseListAdViewHolder, item: RingtoneBean) {
        val cover = holder.itemView.findViewById<ImageView>(R.id.ivCover)
        val tvNumber = holder.itemView.findViewById<TextView>(R.id.tv_position)
        val tvTitle = holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_title)
        val tvSinger = holder.itemView.findViewById<TextView>(R.id.tv_singer)
        val tvDuration = holder.itemView.findViewById<TextView>(com.welveno.base.R.id.tv_duration)
        val down1 = holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_desc)
        val down2 = holder.itemView.findViewById<ImageView>(com.welveno.ad.R.id.iv_more)
        val tvPlayCount = holder.itemView.findViewById<TextView>(R.id.tv_play_count)
        tvNumber.text = holder.layoutPosition.toString()
        tvTitle.text = item.musicName
        tvSinger.text = item.singer.toString()

        if (isFlagP() || isFlagI()) {
            tvDuration.text = item.duration.toString() + "s"
        } else {
            tvDuration.text = item.duration.toString() + "秒"
        }
        tvPlayCount.text = item.playCount.toString()
        down2.setOnClickListener {
            if (!isFlagV()) {
                // The position is read when the button is tapped, not when the row was bound, and
                // then reduced by one: a row at layout position 4 reports 3. Under flag V the tap
                // does nothing.
                moreListener(item, holder.layoutPosition - 1)
            }
        }
        // Both branches set the same description and run the same Glide load, with the app logo as
        // placeholder and error image. They differ only in the view type requested, and the second
        // branch requires ivCover to be a ShapeImageView.
        if (isFlagI()) {
            holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_desc).text = item.desc
            val ivCover = holder.itemView.findViewById<ImageView>(R.id.ivCover)
            Glide.with(ivCover)
                .load(item.iconUrl)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
        } else {
            holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_desc).text = item.desc
            val ivCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
            Glide.with(ivCover)
                .load(item.iconUrl)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(ivCover)

        }
        // Top and bottom spacer views show only on the first and last rows, judged against
        // getDataList().size: with 5 items, position 0 shows top_view and position 4 shows
        // bottom_view. The safe calls skip layouts that lack these views.
        if (isFlagUpperD()) {
            holder.itemView.findViewById<View>(R.id.top_view)?.visibility =
                if (holder.layoutPosition == 0) View.VISIBLE else View.GONE
            holder.itemView.findViewById<View>(R.id.bottom_view)?.visibility =
                if (holder.layoutPosition == getDataList().size - 1) View.VISIBLE else View.GONE
        }

    }

    /**
     * These overrides hand fixed values to the base adapter: 3, 3, and a single span.
     */
    override fun getAdFirstRows(): Int = 3
    override fun getAdRowsInterval(): Int = 3
    override fun getSpanCount(): Int = 1
}
