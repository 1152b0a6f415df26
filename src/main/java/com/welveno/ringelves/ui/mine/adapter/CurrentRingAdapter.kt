/*
 * Lists the rings currently in use, writing a label for the ring kind into e and the ring name
 * into c for each SaveRingBean row.
 */
package com.welveno.ringelves.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemCurrentRingBinding
import com.welveno.ringelves.repository.bean.SaveRingBean
import com.ddx.coolmusic.R

/**
 * 当前使用的铃声
 */
class CurrentRingAdapter : BaseQuickAdapter<SaveRingBean , BaseDataBindingHolder<ItemCurrentRingBinding>>(R.layout.item_current_ring) {

    override fun convert(holder: BaseDataBindingHolder<ItemCurrentRingBinding>, item: SaveRingBean) {
        val binding = holder.dataBinding

        // Type codes map to incoming call (1), SMS (2) and alarm (3); any other value leaves e
        // with its previous text.
        val type = item.type
        if (binding != null) {
            when (type) {
                1 -> {
                    binding.e.text = "来电铃声"
                }
                2 -> {
                    binding.e.text = "短信铃声"
                }
                3 -> {
                    binding.e.text = "闹钟铃声"
                }
            }
            binding.c.text = item.name
        }
    }
}
