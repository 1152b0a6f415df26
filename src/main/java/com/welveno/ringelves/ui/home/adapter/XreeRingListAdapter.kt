/*
 * Supplies BaseListAdAdapter with row binding and layout choices for RingGetRingInfoDataBean
 * items. The constructor value v picks one of two styles: v == 1 gives the qw item and ad layouts,
 * two columns, ads every 2 rows from row 2 and a "秒" duration suffix; any other value, including
 * the default null, gives one column, ads every 3 rows from row 3 and an "s" suffix. Every
 * override reads the same v, so layouts, spans and ad spacing stay consistent.
 */
package com.welveno.ringelves.ui.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.welveno.ringelves.adapter.BaseListAdAdapter
import com.welveno.ringelves.adapter.BaseListAdViewHolder
import com.welveno.ringelves.repository.bean.RingGetRingInfoDataBean
import com.ddx.coolmusic.R
import unnamed.isFlagR

class XreeRingListAdapter(
    activity: FragmentActivity,
    private var v: Int? = null
) : BaseListAdAdapter<RingGetRingInfoDataBean>(
    activity
) {

    override fun bindItem(
        holder: BaseListAdViewHolder,
        data: RingGetRingInfoDataBean
    ) {
        val iv = holder.itemView.findViewById<ImageView>(R.id.ivCover)
        Glide.with(iv).load(data.imgurl).centerCrop().into(iv)
        holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = data.title
        holder.itemView.findViewById<TextView>(com.welveno.base.R.id.tv_duration).text =
            if (v == 1) "${data.duration}秒" else "${data.duration}s"
        holder.itemView.findViewById<TextView>(R.id.tv_singer).text = data.singer
        // The ?. calls here and below let a layout without tv_desc, iv_like or tv_num skip them
        // without error.
        holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_desc)?.text = data.aword
        // When isFlagR() is true the like icon and count are hidden; nothing here sets them back
        // to visible.
        if (isFlagR()) {
            holder.itemView.findViewById<ImageView>(R.id.iv_like)?.visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_num)?.visibility = View.GONE
        }
    }

    override fun getAdLayoutResId(): Int {
        return if (v == 1) {
            R.layout.item_channel_ad_qw
        } else {
            R.layout.item_channel_ad
        }
    }

    override fun getItemLayoutResId(): Int {
        return if (v == 1) R.layout.item_qw_recently_ring else R.layout.item_recently_ring
    }

    override fun getAdContainerId(): Int {
        return R.id.viewAd
    }

    /**
     * v 为 1 时两列
     */
    override fun getSpanCount(): Int {
        return if (v == 1) 2 else 1
    }

    // 展示AD的间隔行数
    override fun getAdRowsInterval(): Int {
        return if (v == 1) 2 else 3
    }

    // 第一条广告出现的行数
    override fun getAdFirstRows(): Int {
        return if (v == 1) 2 else 3
    }
}
