/*
 * Shows category tags in a list. selectItem moves the selection between beans and redraws the
 * whole list, and convert styles each tag from that tag's own isSelect flag.
 */
package com.welveno.ringelves.ui.home.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemHomeItemTagLayoutBinding
import com.welveno.ringelves.repository.bean.RingGetRingCategoryColBean
import com.ddx.coolmusic.R

class HomeTagAdapter : BaseQuickAdapter<RingGetRingCategoryColBean, BaseDataBindingHolder<ItemHomeItemTagLayoutBinding>>(R.layout.item_home_item_tag_layout) {
    private var selectedItem: RingGetRingCategoryColBean? = null

    override fun convert(holder: BaseDataBindingHolder<ItemHomeItemTagLayoutBinding>, item: RingGetRingCategoryColBean) {
        // A null name shows as an empty tag.
        holder.dataBinding?.tvTag?.text = item.name ?: ""

        // 根据是否被选中设置不同的样式
        if (item.isSelect) {
            holder.dataBinding?.tvTag?.setTextColor(context.resources.getColor(android.R.color.white))
            holder.dataBinding?.tvTag?.isSelected = true
        } else {
            holder.dataBinding?.tvTag?.setTextColor(Color.parseColor("#999999"))
            holder.dataBinding?.tvTag?.isSelected = false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(select: RingGetRingCategoryColBean) {
        // 更新当前选中的item的状态
        selectedItem?.isSelect = false
        select.isSelect = true

        // 记录新的选中项
        selectedItem = select

        // 刷新列表
        notifyDataSetChanged()
    }
}
