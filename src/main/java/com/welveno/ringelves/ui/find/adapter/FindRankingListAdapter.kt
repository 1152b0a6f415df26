/*
 * Binds ranked song rows, each with a number, name, singer and a "more" button that reports the
 * song and its position to the caller. Every row has a feed ad container. Whether it shows an ad
 * depends on ProjectConfig.removeAdFeed and on the list size: a short list gets one ad after its
 * last row, and a longer list gets one after every third row.
 */
package com.welveno.ringelves.ui.find.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.databinding.ItemFindRankingLayoutBinding
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.ddx.coolmusic.R
import unnamed.ViewVisibilityUtil

/**
 * moreListener receives the clicked RingtoneBean and the row's position when it is clicked.
 */
class FindRankingListAdapter(private val moreListener: (RingtoneBean, Int) -> Unit) :
    BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemFindRankingLayoutBinding>>(R.layout.item_find_ranking_layout) {

    // One view type per position, so holders are never shared between rows
    override fun getItemViewType(position: Int): Int {
        return position
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemFindRankingLayoutBinding>, item: RingtoneBean) {
        val binding = holder.dataBinding ?: return

        // The rank is 1-based, so position 0 shows "1".
        binding.tvRank.text = (holder.layoutPosition + 1).toString()
        binding.tvMusicName.text = item.musicName
        binding.tvSinger.text = item.singer

        // The position is read inside the click, so it reflects the row's current place, not its
        // place at bind time.
        binding.ivMore.setOnClickListener {
            moreListener.invoke(item, holder.layoutPosition)
        }

        // With fewer than three rows, only the last row loads an ad. For size 2 that is position
        // 1. Other rows leave flAd as the layout set it.
        if (data.size < 3) {
            if (ProjectConfig.removeAdFeed) {
                ViewVisibilityUtil.gone(binding.flAd)
            } else {
                if (holder.layoutPosition == data.size - 1) {
                    binding.flAd.removeAllViews()
                    ViewVisibilityUtil.visible(binding.flAd)
                    (context as AdBaseActivity<*, *>).adStartFeed(binding.flAd)
                }
            }
        } else {
            if (ProjectConfig.removeAdFeed) {
                ViewVisibilityUtil.gone(binding.flAd)
            } else {
                // Feed ad after every third row
                if (holder.layoutPosition % 3 == 2) {
                    binding.flAd.removeAllViews()
                    ViewVisibilityUtil.visible(binding.flAd)
                    (context as AdBaseActivity<*, *>).adStartFeed(binding.flAd)
                }else {
                    ViewVisibilityUtil.gone(binding.flAd)
                }
            }
        }

    }

}
