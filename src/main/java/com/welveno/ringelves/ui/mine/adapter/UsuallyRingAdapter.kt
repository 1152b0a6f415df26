/*
 * Binds each recently set ringtone to a row of the recent-ring list: it fills the text fields,
 * loads the cover with Glide and wires the more button to the callback given at construction. For
 * channels that show feed ads or use the alternate style, it also decides row by row whether the
 * inline ad container is shown. In the alternate style, the divider line is hidden whenever the ad
 * shows. Rows that show an ad call the hosting AdBaseActivity to start the feed, so the adapter's
 * context must be that activity type.
 */
package com.welveno.ringelves.ui.mine.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.databinding.ItemRecentlyRingBinding
import com.welveno.ringelves.repository.bean.UsuallyBean
import com.welveno.ringelves.view.ShapeImageView
import com.ddx.coolmusic.R
import unnamed.ViewVisibilityUtil
import unnamed.isAltStyleChannel
import unnamed.isFeedAdChannel
import unnamed.isLikeHiddenChannel

/**
 * @description: 最近设置的铃声
 */
class UsuallyRingAdapter(
    private val moreListener: (UsuallyBean, position: Int) -> Unit
) : BaseQuickAdapter<UsuallyBean, BaseDataBindingHolder<ItemRecentlyRingBinding>>(
    R.layout.item_recently_ring
) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemRecentlyRingBinding>,
        item: UsuallyBean
    ) {
        holder.dataBinding?.apply {
            tvNumber.text = holder.layoutPosition.toString()
            tvTitle.text = item.title
            tvSinger.text = item.singer.toString()
            // The alternate style channel shows the duration with an "s" suffix, while other
            // channels use the Chinese seconds unit.
            tvRingTime.text = if (isAltStyleChannel()) "${item.duration}s" else "${item.duration}秒"
            tvListenNumber.text = item.listenCount.toString()
            root.findViewById<TextView>(com.welveno.ad.R.id.tv_desc).text = item.desc
            flMore.setOnClickListener {
                // The row number shown is layoutPosition, but the callback receives layoutPosition
                // minus one, so a row labelled 3 reports position 2.
                moreListener(item, holder.layoutPosition - 1)
            }
           if (isLikeHiddenChannel()) {
               holder.itemView.findViewById<ImageView>(R.id.iv_like)?.visibility = View.GONE
           }
        }

        val cover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
        Glide.with(cover).load(item.imgUrl).error(R.drawable.icon_app_logo)
            .placeholder(R.drawable.icon_app_logo).into(cover)

        if (isFeedAdChannel() || isAltStyleChannel()) {
            holder.dataBinding?.root?.let {
                val adView = it.findViewById<ViewGroup>(R.id.ad_view)
                val lineView = it.findViewById<View>(R.id.line_view)

                // With fewer than three items, only the last row can carry an ad; otherwise every
                // third row does. ProjectConfig.removeAdFeed hides the ad in both cases.
                if (data.size < 3) {
                    if (ProjectConfig.removeAdFeed) {
                        if(isAltStyleChannel()) ViewVisibilityUtil.show(lineView)
                        ViewVisibilityUtil.hide(adView)
                    } else {
                        // For two items, data.size - 1 is 1, so only the row at layoutPosition 1
                        // shows the ad.
                        if (holder.layoutPosition == data.size -1) {
                            if(isAltStyleChannel()) ViewVisibilityUtil.hide(lineView)
                            ViewVisibilityUtil.show(adView)
                            (context as AdBaseActivity<*, *>).adStartFeed(adView)
                        }
                    }
                } else {
                    if (ProjectConfig.removeAdFeed) {
                        if(isAltStyleChannel()) ViewVisibilityUtil.show(lineView)
                        ViewVisibilityUtil.hide(adView)
                    } else {
                        // Positions 2, 5, 8 and so on satisfy (position + 1) % 3 == 0 and show the
                        // ad. Every other row has the ad hidden and its divider restored, because
                        // rows are recycled.
                        if ((holder.layoutPosition + 1) % 3 == 0 && holder.layoutPosition != 0) {
                            if(isAltStyleChannel()) ViewVisibilityUtil.hide(lineView)
                            ViewVisibilityUtil.show(adView)
                            (context as AdBaseActivity<*, *>).adStartFeed(adView)
                        } else {
                            if(isAltStyleChannel()) ViewVisibilityUtil.show(lineView)
                            ViewVisibilityUtil.hide(adView)
                        }
                    }
                }
            }
        }

    }

}
