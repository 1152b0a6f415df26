/*
 * Binds the rows of one ranking list: each row gets its rank number, name, description and either
 * a cover image or an inline feed ad. The isFlag checks pick the colors and which view is shown.
 * convert runs for every row. Taps on the more icon reach the constructor's moreListener with the
 * row position. When adMode is set, bindFeedAd decides from list size and position which rows
 * carry an ad. Showing an ad casts context to AdBaseActivity, so ads need a host of that type or
 * the cast throws.
 */
package com.welveno.ringelves.ui.ranking.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.databinding.ItemRankingMusicBinding
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.ddx.coolmusic.R
import unnamed.buildSpannable
import unnamed.gone
import unnamed.isFlagUpperB
import unnamed.isFlagUpperD
import unnamed.isFlagV
import unnamed.visible

/**
 * adMode defaults to false. When set, the cover image is hidden and bindFeedAd runs for each row,
 * except under the UpperD or UpperB flags.
 */
class RankingMusicAdapter(
    private val adMode: Boolean = false,
    private val moreListener: (RingtoneBean, Int) -> Unit,
) :
    BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemRankingMusicBinding>>(R.layout.item_ranking_music) {

    private fun onMusicMoreClick(item: RingtoneBean, holder: BaseDataBindingHolder<ItemRankingMusicBinding>) {
        // The holder's layoutPosition is passed along, so with no header rows the first row
        // reports 0.
        moreListener(item, holder.layoutPosition)

    }

    /**
     * 广告的显示规则
     * 少于3条 列表最后一条显示广告
     * 3条及以上 列表每3条显示一次广告
     */
    private fun bindFeedAd(binding: ItemRankingMusicBinding, holder: BaseDataBindingHolder<ItemRankingMusicBinding>) {
        // With fewer than 3 rows, only the last one loads an ad. For example, with 2 rows only
        // position 1 does. Earlier rows are left as they are, and their flAd is neither hidden nor
        // shown.
        if (data.size < 3) {
            if (ProjectConfig.removeAdFeed) {
                binding.flAd.gone()
            } else {
                if (holder.layoutPosition == data.size - 1) {
                    binding.flAd.visible()
                    (context as AdBaseActivity<*, *>).adStartFeed(binding.flAd)
                }
            }

        } else {
            if (ProjectConfig.removeAdFeed) {
                binding.flAd.gone()
            } else {
                // Positions 2, 5, 8 and so on carry an ad. The container is cleared first so that
                // an ad from an earlier bind is not stacked under the new one.
                if (holder.layoutPosition % 3 == 2) {
                    binding.flAd.removeAllViews()
                    binding.flAd.visible()
                    (context as AdBaseActivity<*, *>).adStartFeed(binding.flAd)
                } else {
                    binding.flAd.gone()
                }
            }
        }
    }

    /**
     * The rank colors are set only when neither the V nor the UpperD flag is on.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemRankingMusicBinding>, item: RingtoneBean) {
        val dataBinding = holder.dataBinding ?: return

        dataBinding.ivMore.setOnClickListener {
            onMusicMoreClick(item, holder)
        }
        if (!isFlagV() && !isFlagUpperD()) {
            // The first three positions each get their own color, and every later position shares
            // a fourth color.
            when (holder.layoutPosition) {
                0 -> dataBinding.tvRank.setTextColor(Color.parseColor("#FFE35A5A"))
                1 -> dataBinding.tvRank.setTextColor(Color.parseColor("#FF7960C7"))
                2 -> dataBinding.tvRank.setTextColor(Color.parseColor("#FFCB9A4B"))
                else -> dataBinding.tvRank.setTextColor(Color.parseColor("#FF9C9C9C"))
            }
        }

        // The rank shown is 1-based, so position 0 displays "1".
        dataBinding.tvRank.text = (holder.layoutPosition + 1).toString()

        dataBinding.tvName.text = item.musicName
        dataBinding.tvDesc.text = if (isFlagV()) {
            item.singer
        } else {
            item.desc
        }
        // UpperD leaves the image and ad views untouched. UpperB overrides the rank color set
        // above and rewraps the name through buildSpannable.
        if (isFlagUpperD()) { } else if (isFlagUpperB()) {
            dataBinding.tvRank.setTextColor(Color.parseColor("#000000"))
            dataBinding.tvName.text = buildSpannable {
                append(item.musicName)
            }.build()
        } else {
            if (adMode) {
                dataBinding.imageView.gone()
                bindFeedAd(dataBinding, holder)
            } else {
                // Glide center-crops the icon and shows the app logo if the load fails.
                Glide.with(dataBinding.imageView).load(item.iconUrl).centerCrop()
                    .error(R.drawable.icon_app_logo).into(dataBinding.imageView)
                dataBinding.imageView.visible()
            }
        }


        // This runs last, so under V the image stays hidden even if the Glide branch made it
        // visible.
        if (isFlagV()) {
            dataBinding.imageView.gone()
        }

    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView never reuses a
     * holder from one position at another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
