/*
 * Binds a mixed list for SingerFragment's grid, where view type 1 is a singer cell and view type 2
 * is an ad cell. The layout for each type is registered in init, and convert fills a cell
 * according to the view type of its holder.
 */
package com.welveno.ringelves.ui.classify

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.repository.bean.SingersMultiItem
import com.ddx.coolmusic.R

class SingerAdapter(private val fragment: BaseLazyFragment<*,*>) : BaseMultiItemQuickAdapter<SingersMultiItem, BaseViewHolder>(null) {

    init {
        addItemType(1, R.layout.item_singer)
        addItemType(2, R.layout.item_common_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, item: SingersMultiItem) {
        when (holder.itemViewType) {
            1 -> {
                // Loads the singer's cover into iv_cover and shows the default singer drawable as
                // the placeholder.
                Glide.with(holder.itemView)
                    .load(item.singersBean?.img)
                    .placeholder(R.drawable.ic_default_singer)
                    .into(holder.itemView.findViewById<ImageView>(R.id.iv_cover))
                holder.setText(com.welveno.ad.R.id.tv_name, item.singersBean?.name)
            }

            // The ad container is made visible on every bind, but an ad is only requested while
            // the owning fragment is visible. The adapter's context is cast to AdBaseActivity, so
            // the host activity must be one.
            2 -> {
                val fl = holder.getView<ViewGroup>(R.id.fl_ad)
                fl.visibility = View.VISIBLE
                if (fragment.isFragmentVisible) {
                    (context as AdBaseActivity<*, *>).adStartFeed(fl)
                }
            }
        }
    }

}
