/*
 * Binds each RecommendBean into an ItemHomeFragmentBinding row, loading the icon with Glide into
 * b, writing the describe text to c and a scaled listening count to d.
 */
package com.welveno.ringelves.ui.home.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemHomeFragmentBinding
import com.welveno.ringelves.ui.home.viewmodel.RecommendBean
import com.ddx.coolmusic.R
import unnamed.NumberParseUtil

class RecommendAdapter :
    BaseQuickAdapter<RecommendBean, BaseDataBindingHolder<ItemHomeFragmentBinding>>(R.layout.item_home_fragment) {
    override fun convert(holder: BaseDataBindingHolder<ItemHomeFragmentBinding>, item: RecommendBean) {
        holder.dataBinding?.let {
            Glide.with(it.b).load(item.iconUrl).centerCrop().into(it.b);
            val countStr = item.listeningCount;
            val parsedCount = NumberParseUtil.parseInt(countStr);
            // A null parse or a count of zero or less leaves d's text untouched; otherwise integer
            // division truncates, so 123456 shows as "12w" and 9999 as "0w".
            if (null != parsedCount && parsedCount > 0) {
                val count: Int = parsedCount / 10000;
                it.d.text = "${count}w";
            }
            it.c.text = item.describe;
        }
    }
}
