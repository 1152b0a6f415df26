/*
 * Binds each theme choice's title and image and marks the chosen one as selected. selectPosition
 * rebuilds every item via copy, with isSelect true only at the given index, and refreshes each
 * row. convert then turns that flag into the selected state of both views.
 */
package com.welveno.ringelves.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemSceneLayoutBinding
import com.welveno.ringelves.repository.bean.ThemeSelectBeanItem
import com.ddx.coolmusic.R

class ThemeItemAdapter :
    BaseQuickAdapter<ThemeSelectBeanItem, BaseDataBindingHolder<ItemSceneLayoutBinding>>(R.layout.item_theme_select_second) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemSceneLayoutBinding>,
        item: ThemeSelectBeanItem
    ) {
        val tv_1 = holder.itemView.findViewById<TextView>(R.id.tv_1)
        val iv_1 = holder.itemView.findViewById<ImageView>(com.welveno.base.R.id.iv_1)
        tv_1.text = item.title
        tv_1.isSelected = item.isSelect
        iv_1.setImageResource(item.img)
        iv_1.isSelected = item.isSelect
    }

    fun selectPosition(i: Int) {
        data.forEach {
            val index = data.indexOf(it)
            // Items are replaced rather than changed in place; an index outside the list leaves
            // every item unselected.
            data[index] = it.copy(isSelect = index == i)
            notifyItemChanged(index)
        }
    }
}
