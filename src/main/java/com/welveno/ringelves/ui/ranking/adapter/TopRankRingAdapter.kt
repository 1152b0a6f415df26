/*
 * Binds one ringtone row of a ranking list into a data-bound item layout. It fills the text
 * fields, loads the cover with Glide and wires the more button to the constructor callback. When
 * the build flavor uses feed or inline ads, the same bind call also decides for each row whether
 * to show the ad container or the divider line. For ad rows it then starts a feed ad in the
 * hosting activity.
 */
package com.welveno.ringelves.ui.ranking.adapter

import android.annotation.SuppressLint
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
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.view.ShapeImageView
import com.ddx.coolmusic.R
import unnamed.hide
import unnamed.isFeedAdFlavor
import unnamed.isInlineAdFlavor
import unnamed.isLikeHidden
import unnamed.show

class TopRankRingAdapter(private val moreListener: (RingtoneBean, pos: Int) -> Unit) :
    BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemRecentlyRingBinding>>(R.layout.item_recently_ring) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemRecentlyRingBinding>, item: RingtoneBean) {
        holder.dataBinding?.run {
            tvPosition.text = holder.layoutPosition.toString()
            tvTitle.text = item.musicName
            tvSinger.text = item.singer.toString()
            tvDuration.text = item.duration.toString() + "秒"
            tvPlayCount.text = item.playCount.toString()
            root.findViewById<TextView>(R.id.tv_desc).text = item.desc
            ivMore.setOnClickListener {
                // The callback receives the layout position minus one, while the position label
                // above shows the layout position unchanged.
                moreListener.invoke(item, holder.layoutPosition - 1)
            }
            if (isLikeHidden()) {
                //屏蔽收藏
                holder.itemView.findViewById<ImageView>(R.id.iv_like)?.visibility = View.GONE
            }
        }
        val ivCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
        ivCover.let {
            Glide.with(ivCover)
                .load(item.iconUrl)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(it)
        }

        // Ad placement example: with 2 items only row 1 shows the ad. With 7 items, rows 2 and 5
        // show it because (position + 1) % 3 == 0, and every other row shows the divider. When
        // removeAdFeed is set, the ad is hidden and the divider shown.
        if (isFeedAdFlavor() || isInlineAdFlavor()){
            holder.dataBinding?.root?.let {
                // adView is used without a null check, so the layout must contain ad_view whenever
                // an ad flavor is active; line_view may be absent.
                val adView = it.findViewById<ViewGroup>(R.id.ad_view)
                val line = it.findViewById<View>(R.id.line_view)

                //不足3条时广告放在最后一条，否则每3条放一个信息流广告
                if (data.size < 3) {
                    if (ProjectConfig.removeAdFeed) {
                        line?.show()
                        adView.hide()
                    } else if (holder.layoutPosition == data.size - 1) {
                        line?.hide()
                        adView.show()
                        (context as AdBaseActivity<*,*>).adStartFeed(adView)
                    }
                } else {
                    if (ProjectConfig.removeAdFeed) {
                        line?.show()
                        adView.hide()
                    } else {
                        if ((holder.layoutPosition + 1) % 3 == 0 && holder.layoutPosition != 0) {
                            line?.hide()
                            adView.show()
                            (context as AdBaseActivity<*,*>).adStartFeed(adView)
                        } else {
                            line?.show()
                            adView.hide()
                        }
                    }
                }
            }

        }
    }
}
