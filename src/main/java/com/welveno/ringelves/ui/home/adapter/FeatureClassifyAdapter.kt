/*
 * Binds a fixed set of seven category tiles: each row's icon and label are picked by its layout
 * position rather than by the string item handed to convert, so the order of the backing list does
 * not change what each slot shows.
 */
package com.welveno.ringelves.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemFeatureClassifyBinding
import com.ddx.coolmusic.R

class FeatureClassifyAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ItemFeatureClassifyBinding>>(R.layout.item_feature_classify) {
    override fun convert(holder: BaseDataBindingHolder<ItemFeatureClassifyBinding>, item: String) {
        // dataBinding is nullable, so when a holder has no binding nothing is set.
        holder.dataBinding?.apply {
            val position = holder.layoutPosition
            // Positions 0 through 6 each map to one drawable and one label; any other position
            // matches no branch and leaves both views untouched by this call.
            when (position) {
                0 -> {
                    ivIcon.setImageResource(R.drawable.img_classify_dy)
                    tvName.text = "电音"
                }

                1 -> {
                    ivIcon.setImageResource(R.drawable.img_classify_gx)
                    tvName.text = "搞笑"
                }

                2 -> {
                    ivIcon.setImageResource(R.drawable.img_classify_yy)
                    tvName.text = "欧美"
                }

                3 -> {
                    ivIcon.setImageResource(R.drawable.img_classify_tsy)
                    tvName.text = "提示音"
                }

                4 -> {
                    ivIcon.setImageResource(R.drawable.img_classify_gy)
                    tvName.text = "国语"
                }

                5 -> {
                    ivIcon.setImageResource(R.drawable.img_classify_gf)
                    tvName.text = "古风"
                }

                6 -> {
                    ivIcon.setImageResource(R.drawable.img_classify_cyy)
                    tvName.text = "纯音乐"
                }
            }
        }
    }
}
