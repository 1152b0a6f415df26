/*
 * Styles a fixed row of category tiles purely by position. Each of positions 0 to 6 gets its own
 * background drawable, and the String item is never read. Positions outside that range receive no
 * background call here.
 */
package com.welveno.ringelves.ui.classify

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemTopClassifyBinding
import com.ddx.coolmusic.R

class TopClassifyAdapter: BaseQuickAdapter<String, BaseDataBindingHolder<ItemTopClassifyBinding>>(
        R.layout.item_top_classify){

    override fun convert(
        holder: BaseDataBindingHolder<ItemTopClassifyBinding>,
        item: String,
    ) {
        val dataBind = holder.dataBinding
        // dataBinding may be null, in which case the row is left unbound.
        if (dataBind != null) {
            // layoutPosition, not the item, picks the drawable, so the list order in
            // TopClassifyFragment decides which tile gets which look.
            when(holder.layoutPosition){
                0 ->{
                    dataBind.llClassify.setBackgroundResource(R.drawable.bg_top_classify_item0)
                }
                1 ->{
                    dataBind.llClassify.setBackgroundResource(R.drawable.bg_top_classify_item1)
                }
                2 ->{
                    dataBind.llClassify.setBackgroundResource(R.drawable.bg_top_classify_item2)
                }
                3 ->{
                    dataBind.llClassify.setBackgroundResource(R.drawable.bg_top_classify_item3)
                }
                4 ->{
                    dataBind.llClassify.setBackgroundResource(R.drawable.bg_top_classify_item4)
                }
                5 ->{
                    dataBind.llClassify.setBackgroundResource(R.drawable.bg_top_classify_item5)
                }
                6 ->{
                    dataBind.llClassify.setBackgroundResource(R.drawable.bg_top_classify_item6)
                }
            }
        }
    }
}
