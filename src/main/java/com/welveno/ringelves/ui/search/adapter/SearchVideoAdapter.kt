/*
 * Binds video search results into item_search_video rows. For each VideoBean, convert loads the
 * cover URL with Glide into a, cropped, with ic_image_loding shown while loading and on failure,
 * and puts the title on d. When any of seven global flags holds, it also finds the collect-count
 * view by id and fills it, skipping layouts that lack it.
 */
package com.welveno.ringelves.ui.search.adapter

import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemSearchVideoBinding
import com.welveno.ringelves.repository.bean.VideoBean
import com.ddx.coolmusic.R
import unnamed.isFlagD
import unnamed.isFlagE
import unnamed.isFlagF
import unnamed.isFlagQ
import unnamed.isFlagS
import unnamed.isFlagU
import unnamed.isFlagUpperA

class SearchVideoAdapter :
    BaseQuickAdapter<VideoBean, BaseDataBindingHolder<ItemSearchVideoBinding>>(R.layout.item_search_video) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemSearchVideoBinding>,
        item: VideoBean
    ) {
        // Without a binding neither cover nor title is set, yet the flag check below still runs.
        holder.dataBinding?.run {
            Glide.with(a).load(item.coverImgUrl).centerCrop()
                .error(R.drawable.ic_image_loding).placeholder(R.drawable.ic_image_loding)
                .into(a)
            d.text = item.title
        }
        if (isFlagUpperA() || isFlagF() || isFlagU() || isFlagD() || isFlagE() || isFlagQ() || isFlagS()) {
            val tvItemSearchVideoCollect =
                holder.itemView.findViewById<TextView>(R.id.tv_item_search_video_collect)
            if (tvItemSearchVideoCollect != null) {
                tvItemSearchVideoCollect.text = item.collectCount
            }
        }
    }

}
