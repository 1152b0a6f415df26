/*
 * Binds a mixed list of ringtone cells and feed ad cells. The type of each row comes from the
 * item's itemType, as registered in init. Ringtone rows show the icon, play count and name. Ad
 * rows read ProjectConfig.removeAdFeed each time they bind, so they either collapse or load a
 * fresh feed ad through the hosting AdBaseActivity.
 */
package com.welveno.ringelves.ui.find.adapter

import android.widget.ImageView
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.repository.bean.RingToneMultiItem
import com.ddx.coolmusic.R
import unnamed.ViewVisibilityUtil

class FindGridMusicAdapter(
    private val fragment: BaseLazyFragment<*,*>,
    private val showTips: Boolean,
) : BaseMultiItemQuickAdapter<RingToneMultiItem, BaseViewHolder>() {

    init {
        // 1: ringtone item, 2: feed ad item
        addItemType(1, R.layout.item_find_music)
        addItemType(2, R.layout.item_common_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, item: RingToneMultiItem) {
        when (holder.itemViewType) {
            1 -> {
                // When ringtoneBean is null the row is left unbound, so a recycled holder keeps
                // its old image and text.
                item.ringtoneBean?.apply {
                    val image = holder.getView<ImageView>(R.id.imageView)
                    Glide.with(image).load(this.iconUrl).centerCrop().into(image)

                    // playCount is a string. If it is null, not numeric or not above zero, the
                    // label is left unchanged. Integer division means "123456" shows "12w" and
                    // "9999" shows "0w".
                    this.playCount?.toIntOrNull()?.takeIf { it > 0 }?.let {
                        holder.setText(R.id.tv_listening_count, "${it / 10000}w")
                    }
                    holder.setText(R.id.tv_describe, this.musicName)

                    if (showTips) {
                        holder.setVisible(R.id.tv_tips, true)
                    } else {
                        holder.setVisible(R.id.tv_tips, false)
                    }
                }
            }
            2 -> {
                val llAd = holder.getView<ViewGroup>(R.id.fl_ad)
                if (ProjectConfig.removeAdFeed) {
                    ViewVisibilityUtil.gone(llAd)
                } else {
                    // Removes the previous ad views so a recycled slot does not stack ads. The
                    // cast below throws if the adapter's context is not an AdBaseActivity.
                    llAd.removeAllViews()
                    ViewVisibilityUtil.visible(llAd)
                    (context as AdBaseActivity<*,*>).adStartFeed(llAd)
                }
            }
        }
    }

    companion object
}
