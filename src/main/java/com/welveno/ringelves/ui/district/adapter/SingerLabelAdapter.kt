/*
 * Shows each CategoryListBean as a single text label by writing its name into tvLabel of
 * item_singer_label. When a holder has no dataBinding, the bind is skipped.
 */
package com.welveno.ringelves.ui.district.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemSingerLabelBinding
import com.welveno.ringelves.repository.bean.CategoryListBean
import com.ddx.coolmusic.R

class SingerLabelAdapter : BaseQuickAdapter<CategoryListBean, BaseDataBindingHolder<ItemSingerLabelBinding>>(
    R.layout.item_singer_label
) {
    override fun convert(holder: BaseDataBindingHolder<ItemSingerLabelBinding>, item: CategoryListBean) {
        holder.dataBinding?.run {
            tvLabel.text = item.name
        }
    }
}
