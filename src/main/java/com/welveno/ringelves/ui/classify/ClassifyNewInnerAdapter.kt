/*
 * Binds each inner sub-category to item_classify_new_inner and shows only the name of the category
 * bean it wraps.
 */
package com.welveno.ringelves.ui.classify

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.ringelves.repository.bean.ClassifyNewEntity
import com.ddx.coolmusic.R

/**
 * 分类下的分类
 */
class ClassifyNewInnerAdapter() :
    BaseQuickAdapter<ClassifyNewEntity.Inner, BaseViewHolder>(R.layout.item_classify_new_inner) {
    override fun convert(holder: BaseViewHolder, item: ClassifyNewEntity.Inner) {
        // The text view id is taken from another module's R class.
        holder.setText(com.welveno.ad.R.id.tv_name, item.bean.name)
    }
}
