/*
 * Supplies the layout, span and ad-spacing values that BaseListAdAdapter needs to lay out singers
 * with ad rows, and binds each singer's cover and name. Every value is chosen from the
 * isWideSingerStyle and isQwAdStyle flags.
 */
package com.welveno.ringelves.ui.classify

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.welveno.ringelves.adapter.BaseListAdAdapter
import com.welveno.ringelves.adapter.BaseListAdViewHolder
import com.welveno.ringelves.repository.bean.SingersMultiItem
import com.ddx.coolmusic.R
import unnamed.isQwAdStyle
import unnamed.isWideSingerStyle

class SingerAdapter2(activity: FragmentActivity) : BaseListAdAdapter<SingersMultiItem>(activity) {

    override fun getSpanCount(): Int {
        return if (isWideSingerStyle()) 2 else 3
    }

    override fun getAdContainerId(): Int {
        return com.ddx.coolmusic.R.id.viewAd
    }

    override fun getAdLayoutResId(): Int {
        // The qw ad layout is used when either flag is set, so wide style gets it even when
        // isQwAdStyle is false.
        return if (isWideSingerStyle() || isQwAdStyle()) R.layout.item_channel_ad_qw else R.layout.item_channel_ad
    }

    override fun getItemLayoutResId(): Int {
        return if (isWideSingerStyle()) R.layout.item_singer2 else R.layout.item_singer
    }

    /**
     * Takes the cover URL and the name from singersBean, and shows the default singer drawable
     * while the cover loads.
     */
    override fun bindItem(holder: BaseListAdViewHolder, item: SingersMultiItem) {
        val tvName = holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_name)
        Glide.with(holder.itemView)
            .load(item.singersBean?.img)
            .placeholder(com.ddx.coolmusic.R.drawable.ic_default_singer)
            .into(holder.itemView.findViewById<ImageView>(com.ddx.coolmusic.R.id.iv_cover))
        tvName.text = item.singersBean?.name
    }

    override fun getAdRowsInterval(): Int {
        // Wide style is checked first and wins over qw. Wide style gives 3, qw alone gives 1 and
        // neither flag gives 2, and getAdFirstRows returns the same value in each case.
        return if (isWideSingerStyle()) 3 else if (isQwAdStyle()) 1 else 2
    }

    override fun getAdFirstRows(): Int {
        return if (isWideSingerStyle()) 3 else if (isQwAdStyle()) 1 else 2
    }
}
