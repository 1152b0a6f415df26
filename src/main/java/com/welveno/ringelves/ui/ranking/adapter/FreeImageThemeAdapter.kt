/*
 * Binds theme banner rows: the category name, a listen count in units of 万 (ten thousand), and the
 * small cover loaded with Glide.
 */
package com.welveno.ringelves.ui.ranking.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.ringelves.repository.bean.ThemeFreeBannerBeanItem
import com.ddx.coolmusic.R

class FreeImageThemeAdapter : BaseQuickAdapter<ThemeFreeBannerBeanItem, BaseViewHolder>(R.layout.banner_image_theme) {

    override fun convert(holder: BaseViewHolder, item: ThemeFreeBannerBeanItem) {
        holder.setText(com.welveno.ad.R.id.tv_name, item.cate_name)
        val times = item.listentimes.toInt()
        if (times > 0) {
            // This uses integer division, so the count is truncated. For example, 123456 becomes
            // "12万" and 9999 becomes "0万". Counts of zero or below skip this setText.
            holder.setText(R.id.times, (times / 10000).toString() + "万")
        }
        Glide.with(holder.itemView)
            .load(item.small_images).placeholder(R.drawable.bg_chinese_tools)
            .error(R.drawable.bg_chinese_tools)
            .into(holder.itemView.findViewById<ImageView>(com.welveno.ad.R.id.image))
    }
}
