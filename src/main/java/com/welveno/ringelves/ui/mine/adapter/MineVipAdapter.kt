/*
 * Binds VIP types into rows, setting a fixed title, description and icon chosen by the item's type
 * enum.
 */
package com.welveno.ringelves.ui.mine.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemMineVipBinding
import com.welveno.ringelves.repository.bean.VipTypeBean
import com.welveno.ringelves.repository.bean.VipTypeEnum
import com.ddx.coolmusic.R

/*** Vip类型adapter*/
class MineVipAdapter :
    BaseQuickAdapter<VipTypeBean, BaseDataBindingHolder<ItemMineVipBinding>>(R.layout.item_mine_vip) {
    // 动态加载item
    override fun convert(holder: BaseDataBindingHolder<ItemMineVipBinding>, item: VipTypeBean) {
        holder.dataBinding?.apply {
            // Only JL and CL set any content; any other type writes nothing to the row's views.
            when (item.typeEnum) {
                VipTypeEnum.JL -> {
                    title.text = "精灵VIP"
                    desc.text = "开通享专属特权"
                    // Both types load the same local drawable, centre-cropped.
                    Glide.with(icon).load(R.drawable.icon_mine_jl_vip)
                        .centerCrop()
                        .into(icon)
                }
                VipTypeEnum.CL -> {
                    title.text = "彩铃VIP"
                    desc.text = "开通彩铃任意换备份"
                    Glide.with(icon).load(R.drawable.icon_mine_jl_vip)
                        .centerCrop()
                        .into(icon)
                }
                else -> {

                }
            }

        }
    }
}
