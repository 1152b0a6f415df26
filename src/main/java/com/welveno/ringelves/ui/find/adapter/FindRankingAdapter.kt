/*
 * Styles ranking chart tiles by their position in the list and ignores the String item itself.
 * Rows 0 to 3 each get a fixed background, a matching right-hand drawable and a fixed chart title.
 */
package com.welveno.ringelves.ui.find.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemFindRankingBinding
import com.welveno.tools.extension.setDrawableRight
import com.ddx.coolmusic.R

class FindRankingAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ItemFindRankingBinding>>(R.layout.item_find_ranking) {

    override fun convert(holder: BaseDataBindingHolder<ItemFindRankingBinding>, item: String) {
        val binding = holder.dataBinding ?: return
        // layoutPosition is read at bind time, so if the list is reordered, the tiles are restyled
        // when they rebind.
        val position = holder.layoutPosition

        // Positions 4 and above match no branch, so a recycled holder keeps the style and title it
        // had before.
        when (position) {
            0 -> {
                binding.imageView.setBackgroundResource(R.drawable.bg_find_ranking_yellow)
                binding.imageView.setDrawableRight(R.drawable.bg_find_ranking_yellow_ad)
                binding.imageView.text = "热歌榜"
            }
            1 -> {
                binding.imageView.setBackgroundResource(R.drawable.bg_find_ranking_blue)
                binding.imageView.setDrawableRight(R.drawable.bg_find_ranking_blue_ad)
                binding.imageView.text = "欧美榜"
            }
            2 -> {
                binding.imageView.setBackgroundResource(R.drawable.bg_find_ranking_orange)
                binding.imageView.setDrawableRight(R.drawable.bg_find_ranking_orange_ad)
                binding.imageView.text = "国风榜"
            }
            3 -> {
                binding.imageView.setBackgroundResource(R.drawable.bg_find_ranking_purple)
                binding.imageView.setDrawableRight(R.drawable.bg_find_ranking_purple_ad)
                binding.imageView.text = "电音榜"
            }
        }
    }

}
