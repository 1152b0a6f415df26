/*
 * Binds song rows on BaseListAdAdapter, which receives the row layout, the ad layout, the ad
 * container, a single column, and the value 3 for both ad-row settings through the overrides.
 * convert looks up each view by id and fills the rank, title, singer, duration, play count,
 * description and cover. Taps on the more icon go to moreListener with a position shifted down by
 * one.
 */
package com.welveno.ringelves.ui.ranking.adapter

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
import unnamed.isFlagP
import unnamed.isFlagUpperA

class SearchRingAdapter2(activity: FragmentActivity, private var rankType: Int?, private val moreListener: (RingtoneBean, Position: Int) -> Unit) : BaseListAdAdapter<RingtoneBean>(activity) {



    private fun onItemMoreClick(
        item: RingtoneBean,
        holder: BaseListAdViewHolder,
    ) {
        // The position is shifted down by one, so the row at layout position 1 reports 0.
        moreListener(item, holder.layoutPosition - 1)
    }

    override fun convert(holder: BaseListAdViewHolder, item: RingtoneBean) {
        //排行位置
        val tvPosition = holder.itemView.findViewById<TextView>(R.id.tv_position)
        //音乐标题
        val tvTitle = holder.itemView.findViewById<TextView>(R.id.tv_title)
        //歌手
        val tvSinger = holder.itemView.findViewById<TextView>(R.id.tv_singer)
        //音乐时长
        val tvDuration = holder.itemView.findViewById<TextView>(R.id.tv_duration)
        //音乐描述
        val tvDesc = holder.itemView.findViewById<TextView>(R.id.tv_desc)
        //更多
        val ivMore: View = holder.itemView.findViewById<ImageView>(R.id.iv_more)
        //播放次数
        val tvPlayCount = holder.itemView.findViewById<TextView>(R.id.tv_play_count)
        // Under UpperA the number is layoutPosition + 1. Otherwise it is the raw layoutPosition,
        // so the row at layout position 1 shows "1".
        tvPosition.text = if (isFlagUpperA()) {
            (holder.layoutPosition + 1).toString()
        } else {
            (holder.layoutPosition).toString()
        }
        tvTitle.text = item.musicName

        tvSinger.text = item.singer.toString()

        // The duration string gets an "s" suffix under P, and the 秒 suffix otherwise.
        tvDuration.text = item.duration + if (isFlagP()) "s" else "秒"
        tvPlayCount.text = item.playCount.toString()

        ivMore.setOnClickListener {
            onItemMoreClick(item, holder)
        }
        tvDesc.text = item.desc

        val ivCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
        // The app logo is shown while the cover loads and stays if the load fails.
        Glide.with(ivCover).load(item.iconUrl).error(R.drawable.icon_app_logo)
            .placeholder(R.drawable.icon_app_logo).into(ivCover)
        tvDesc?.text = item.desc
    }

    override fun getItemLayoutResId(): Int = R.layout.item_search_ring

    override fun getAdLayoutResId(): Int = R.layout.item_channel_ad

    override fun getAdContainerId(): Int = R.id.viewAd

    /**
     * One column, so every item and ad row spans the full width.
     */
    override fun getSpanCount(): Int = 1

    override fun getAdRowsInterval(): Int = 3

    override fun getAdFirstRows(): Int = 3

}
