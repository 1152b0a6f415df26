/*
 * Binds theme cards into a three-column grid, with ad rows placed by BaseListAdAdapter from the
 * values returned here. Each card shows the theme name. Under the qw style it also gets a fixed
 * background chosen by an exact name match; otherwise the remote image is loaded with Glide.
 */
package com.welveno.ringelves.ui.classify

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.welveno.ringelves.adapter.BaseListAdAdapter
import com.welveno.ringelves.adapter.BaseListAdViewHolder
import com.welveno.ringelves.repository.bean.ThemeMultiItem
import com.ddx.coolmusic.R
import unnamed.isQwStyle

class ThemeAdapter2(activity: FragmentActivity) :
        BaseListAdAdapter<ThemeMultiItem>(activity) {

    override fun getSpanCount(): Int = 3

    override fun getItemLayoutResId(): Int = R.layout.item_theme

    /**
     * The qw style uses its own ad row layout. getAdContainerId returns viewAd as the ad container
     * for either layout.
     */
    override fun getAdLayoutResId(): Int = if (isQwStyle()) {
        R.layout.item_channel_ad_qw
    } else R.layout.item_channel_ad

    override fun getAdContainerId(): Int = R.id.viewAd

    /**
     * Both row counts are only handed to the base adapter, which decides where the ad rows go.
     */
    override fun getAdFirstRows(): Int = 2

    override fun getAdRowsInterval(): Int = 2

    override fun convert(holder: BaseListAdViewHolder, item: ThemeMultiItem) {
        val iv_bg = holder.itemView.findViewById<ImageView>(com.welveno.tools.R.id.iv_bg)
        val tv_name = holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_name)
        tv_name.text = item.singersBean?.name
        if (isQwStyle()) {
            // Unknown names, including null, fall back to img_theme_bg1. Unlike ThemeAdapter, no
            // top icon is set on the name.
            when (item.singersBean?.name) {
                "电音" -> {
                    iv_bg.setImageResource(
                            R.drawable.img_theme_bg2
                    )
                }
                "怀旧老歌" -> {
                    iv_bg.setImageResource(
                            R.drawable.img_theme_bg3
                    )
                }
                "搞笑" -> {
                    iv_bg.setImageResource(
                            R.drawable.img_theme_bg4
                    )
                }
                "古风" -> {
                    iv_bg.setImageResource(
                            R.drawable.img_theme_bg6
                    )
                }
                "网络流行" -> {
                    iv_bg.setImageResource(
                            R.drawable.img_theme_bg5
                    )
                }
                else -> {
                    iv_bg.setImageResource(
                            R.drawable.img_theme_bg1
                    )
                }
            }
        } else {
            // The placeholder shows while the image loads and when img is null.
            Glide.with(holder.itemView)
                    .load(item.singersBean?.img)
                    .placeholder(R.drawable.ic_default_singer)
                    .into(iv_bg)
        }


    }

}
