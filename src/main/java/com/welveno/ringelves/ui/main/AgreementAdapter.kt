/*
 * Binds each AgreementModel to an item_agreement row, putting its icon into view a and its content
 * text into view b. A set of flag checks picks how the icon is set, so under those flags item.icon
 * must hold an Int resource id, and otherwise any source Glide can load.
 */
package com.welveno.ringelves.ui.main

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemAgreementBinding
import com.ddx.coolmusic.R
import unnamed.isFlagE
import unnamed.isFlagF
import unnamed.isFlagG
import unnamed.isFlagQ
import unnamed.isFlagS
import unnamed.isFlagU
import unnamed.isFlagUpperA

class AgreementAdapter : BaseQuickAdapter<AgreementModel, BaseDataBindingHolder<ItemAgreementBinding>>(
    R.layout.item_agreement
) {
    override fun convert(holder: BaseDataBindingHolder<ItemAgreementBinding>, item: AgreementModel) {
        // A holder without a data binding leaves the row unfilled.
        val binding = holder.dataBinding ?: return
        // These variants supply the icon as a drawable resource id instead of a loadable source
        if (isFlagUpperA() || isFlagF() || isFlagU() || isFlagE() || isFlagQ() || isFlagS() || isFlagG()) {
            // The cast expects an Int here; any other icon type fails at this line.
            binding.a.setImageResource(item.icon as Int)
        } else {
            Glide.with(binding.a).load(item.icon).into(binding.a)
        }
        binding.b.text = item.content
    }
}
