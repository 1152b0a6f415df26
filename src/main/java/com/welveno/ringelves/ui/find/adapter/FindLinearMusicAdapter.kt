/*
 * Binds a single-type list of ringtones into item_find_music cells: icon, play count in units of
 * ten thousand, and the item's desc text. The tips label is shown or hidden by a flag fixed at
 * construction.
 */
package com.welveno.ringelves.ui.find.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemFindMusicBinding
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.ddx.coolmusic.R
import unnamed.ViewVisibilityUtil

class FindLinearMusicAdapter(
    private val showTips: Boolean = false
) : BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemFindMusicBinding>>(R.layout.item_find_music) {

    override fun convert(holder: BaseDataBindingHolder<ItemFindMusicBinding>, item: RingtoneBean) {
        // A row with no data binding is skipped.
        val binding = holder.dataBinding ?: return
        Glide.with(binding.imageView).load(item.iconUrl).centerCrop().into(binding.imageView)

        // Uses the same count rule as the grid adapter, for example 50000 shows "5w". Invalid or
        // zero counts leave the label unchanged.
        item.playCount?.toIntOrNull()?.takeIf { it > 0 }?.let {
            binding.tvListeningCount.text = "${it / 10000}w"
        }
        binding.tvDescribe.text = item.desc
        if (showTips) {
            ViewVisibilityUtil.visible(binding.tvTips)
        } else {
            // INVISIBLE keeps the label's space, so rows have the same height either way.
            ViewVisibilityUtil.invisible(binding.tvTips)
        }
    }


}
