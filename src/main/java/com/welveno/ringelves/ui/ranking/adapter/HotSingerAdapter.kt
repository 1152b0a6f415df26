/*
 * Singer list on BaseListAdAdapter. Each item_singer row loads the singer's img into iv_cover with
 * ic_default_singer as placeholder and shows the name. Ad rows use item_channel_ad in viewAd, with
 * the same single span and ad settings of 3 as the ringtone rank list.
 */
package com.welveno.ringelves.ui.ranking.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.welveno.ringelves.adapter.BaseListAdAdapter
import com.welveno.ringelves.adapter.BaseListAdViewHolder
import com.welveno.ringelves.repository.bean.Singer
import com.ddx.coolmusic.R

class HotSingerAdapter(activity: FragmentActivity) :
    BaseListAdAdapter<Singer>(activity) {

    override fun bindItem(holder: BaseListAdViewHolder, data: Singer) {
        // Only a placeholder is set, with no error drawable. A failed load falls back to Glide's
        // default behaviour.
        Glide.with(holder.itemView).load(data.img).placeholder(R.drawable.ic_default_singer)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_cover))
        holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_name).text = data.name
    }

    override fun getSpanCount(): Int = 1

    override fun getItemLayoutResId(): Int = R.layout.item_singer

    override fun getAdLayoutResId(): Int = R.layout.item_channel_ad

    override fun getAdContainerId(): Int = R.id.viewAd

    override fun getAdFirstRows(): Int = 3

    override fun getAdRowsInterval(): Int = 3
}
