/*
 * Binds local songs into data-bound rows, building the info line, the cover or row number, and the
 * singer and duration from the song under a series of global flags. Each if/else-if chain takes
 * its first matching flag, so a flag listed in more than one group follows the earliest group.
 * Under flag R the same bind also decides whether the row's ad container is shown and, if so, asks
 * the hosting activity to start a feed ad in it.
 */
package com.welveno.ringelves.ui.mine.adapter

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
import com.welveno.ringelves.databinding.ItemLocalRingBinding
import com.welveno.ringelves.repository.bean.Song
import com.ddx.coolmusic.R
import com.didichuxing.doraemonkit.util.SpanUtils
import unnamed.DensityUtil
import unnamed.hide
import unnamed.isFlagB
import unnamed.isFlagC
import unnamed.isFlagD
import unnamed.isFlagE
import unnamed.isFlagF
import unnamed.isFlagG
import unnamed.isFlagI
import unnamed.isFlagK
import unnamed.isFlagL
import unnamed.isFlagM
import unnamed.isFlagN
import unnamed.isFlagO
import unnamed.isFlagP
import unnamed.isFlagQ
import unnamed.isFlagR
import unnamed.isFlagS
import unnamed.isFlagT
import unnamed.isFlagU
import unnamed.isFlagUpperA
import unnamed.isFlagUpperD
import unnamed.isFlagW
import unnamed.isFlagX
import unnamed.isFlagZ
import unnamed.parseColorOrDefault
import unnamed.show

/*** 本地铃声adapter*/
class LocalRingAdapter : BaseQuickAdapter <Song, BaseDataBindingHolder<ItemLocalRingBinding>>
    (R.layout.item_local_ring) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemLocalRingBinding>, item: Song) {
        // The tag holds the position from this bind only.
        holder.itemView.tag = holder.layoutPosition
        holder.dataBinding?.apply {
            // Duration is divided by 1000 with integer division, so 125999 becomes 125. In the
            // first group a singer of "<unknown>" is shown as "未知", so that song reads "未知 ·
            // 125秒".
            info.text =

                if (isFlagUpperA()||isFlagF()||isFlagU()||
                    isFlagE()||isFlagD()||isFlagQ()||
                    isFlagB()||isFlagS()||isFlagZ()||
                    isFlagX()
                ) {
                    "${if (item.singer == "<unknown>") "未知" else item.singer} · ${item.duration / 1000}秒"
                } else if(isFlagT()||isFlagL()||isFlagN()||
                    isFlagW()||isFlagUpperD()
                ) {
                    "${item.singer} | ${item.duration / 1000}秒"
                }else if(isFlagM()){
                    // Builds spannable text: the singer, an 8 dp gap, a "|" coloured #E5E5E5,
                    // another 8 dp gap, then the seconds.
                    SpanUtils().append(item.singer).appendSpace(DensityUtil.dp(8)).append("|")
                        .setForegroundColor(parseColorOrDefault("#E5E5E5")).appendSpace(DensityUtil.dp(8))
                        .append("${item.duration / 1000}秒").create()
                } else if(isFlagK()){
                    // Only the singer is shown, with no duration.
                    item.singer
                }else {
                    "${item.singer}"+" 时长："+"${item.duration / 1000}s"
                }

            song.text = item.song

        }

        // This chain is separate from the one above: flag S, for example, picks the first info
        // format and also the row-number branch here.
        val iv_cover = holder.itemView.findViewById<ImageView>(R.id.ivCover)
        if (isFlagF()||isFlagUpperD()) {
            Glide.with(iv_cover).load(item.path)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(iv_cover)
        } else if(isFlagO()||isFlagC()||isFlagS()||
            isFlagG()
        ) {
            // Numbering starts at 1: the row at layout position 0 shows "1".
            holder.itemView.findViewById<TextView>(R.id.tv_local_number)
                .setText((holder.layoutPosition + 1).toString())
        } else if(isFlagP()||isFlagN()||isFlagI()
        ) {
            holder.itemView.findViewById<TextView>(R.id.tv_singer).setText(item.singer)
            holder.itemView.findViewById<TextView>(com.welveno.base.R.id.tv_duration)
                .setText("${item.duration / 1000}s")
        }else if(isFlagR()){
            holder.itemView.findViewById<TextView>(R.id.tv_local_number)
                .setText((holder.layoutPosition + 1).toString())
            holder.itemView.findViewById<TextView>(R.id.tv_singer).setText(item.singer)
        } else if(isFlagB()){
            iv_cover.visibility= View.GONE
        }else if(isFlagK()){
            Glide.with(iv_cover).load(item.path)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(iv_cover)
        }
        // When ad feeds are removed through ProjectConfig, the container is hidden; otherwise its
        // placement depends on the list size.
        if (isFlagR()) {
            //广告
            holder.dataBinding?.root?.let { root ->
                val adView = root.findViewById<ViewGroup>(R.id.ad_view)
                // With fewer than three items only the last row gets an ad, and the other rows
                // keep the container's current visibility.
                if (data.size < 3) {
                    if (ProjectConfig.getRemoveAdFeed()) {
                        adView.hide()
                    } else if (holder.layoutPosition == data.size - 1) {
                        adView.show()
                        (context as AdBaseActivity<*, *>).adStartFeed(adView)
                    }
                } else {
                    if (ProjectConfig.getRemoveAdFeed()) {
                        adView.hide()
                    } else if ((holder.layoutPosition + 1) % 3 == 0 && holder.layoutPosition != 0) {
                        adView.show()
                        (context as AdBaseActivity<*, *>).adStartFeed(adView)
                    } else {
                        adView.hide()
                    }
                }
            }
        }

    }
}
