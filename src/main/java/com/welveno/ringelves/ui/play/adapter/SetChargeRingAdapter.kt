/*
 * Binds a list of strings to item_set_charge_sing rows. convert gets each row's data binding but
 * sets nothing on it, so rows show only what the layout defines.
 */
package com.welveno.ringelves.ui.play.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemSetChargeSingBinding
import com.ddx.coolmusic.R

class SetChargeRingAdapter :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemSetChargeSingBinding>>(R.layout.item_set_charge_sing) {

    override fun convert(holder: BaseDataBindingHolder<ItemSetChargeSingBinding>, item: String) {
        holder.dataBinding?.also {

        }
    }

}
