/*
 * Binds each string item into the text view of the simple list row; rows whose data binding is
 * null are left unchanged.
 */
package com.welveno.ringelves.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemSimpleListTextBinding
import com.ddx.coolmusic.R

class SimpleListTextAdapter :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemSimpleListTextBinding>>(R.layout.item_simple_list_text) {
    override fun convert(holder: BaseDataBindingHolder<ItemSimpleListTextBinding>, item: String) {
        val binding = holder.dataBinding
        binding?.let {
            it.textView.text = item
        }
    }
}
