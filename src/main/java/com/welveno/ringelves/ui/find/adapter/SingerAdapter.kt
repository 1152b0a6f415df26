package com.welveno.ringelves.ui.find.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddx.coolmusic.R
import com.welveno.ringelves.repository.bean.Singer

/** Singers of the district tab: picture and name (the singer cell of classify.SingerAdapter, without ad rows). */
class SingerAdapter : BaseQuickAdapter<Singer, BaseViewHolder>(R.layout.item_singer) {
    override fun convert(holder: BaseViewHolder, item: Singer) {
        // Glide is scoped to the cell's view, so the load follows that view's lifecycle; the
        // placeholder shows until the picture arrives.
        Glide.with(holder.itemView).load(item.img).placeholder(R.drawable.ic_default_singer).into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(com.welveno.ad.R.id.tv_name, item.name)
    }
}
