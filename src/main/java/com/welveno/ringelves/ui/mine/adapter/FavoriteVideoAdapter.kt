/*
 * Binds favourite videos into data-bound rows that show a centre-cropped cover and the title, and
 * adds the like count when flag S is on.
 */
package com.welveno.ringelves.ui.mine.adapter

import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemFavoriteVideoBinding
import com.welveno.ringelves.repository.bean.VideoBean
import com.ddx.coolmusic.R
import unnamed.isFlagS

/***  我的，喜欢的视频*/
class FavoriteVideoAdapter :
    BaseQuickAdapter<VideoBean, BaseDataBindingHolder<ItemFavoriteVideoBinding>>(R.layout.item_favorite_video) {

    // 动态加载item
    override fun convert(holder: BaseDataBindingHolder<ItemFavoriteVideoBinding>, item: VideoBean) {
        // If the holder has no binding, the cover and title stay unset, but the like count below
        // is still written.
        holder.dataBinding?.apply {
            // The loading image serves as both the placeholder and the error image.
            Glide.with(cover).load(item.coverImgUrl)
                .centerCrop()
                .error(R.drawable.ic_image_loding)
                .placeholder(R.drawable.ic_image_loding)
                .into(cover)
            title.text = item.title

        }
        if (isFlagS()) {
            // collectCount is shown as its text value; the safe call skips layouts without tv_like.
            holder.itemView.findViewById<TextView>(R.id.tv_like)?.setText(item.collectCount.toString())
        }

    }
}
