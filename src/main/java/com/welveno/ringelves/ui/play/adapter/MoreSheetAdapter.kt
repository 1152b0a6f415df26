/*
 * Binds the rows of a bottom sheet and labels the FAVORITE row from one shared favorite flag. The
 * flag is read and written through several aliases, and only setFavorited and setFavoriteStatus
 * redraw that row. convert picks how the icon loads and whether the ad badge shows from the global
 * isFlag checks. It then applies at most one flag branch, because each branch returns.
 */
package com.welveno.ringelves.ui.play.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemMoreSheetBinding
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.ddx.coolmusic.R
import unnamed.MoreSheetType
import unnamed.ViewVisibilityUtil
import unnamed.isFlagD
import unnamed.isFlagH
import unnamed.isFlagI
import unnamed.isFlagJ
import unnamed.isFlagK
import unnamed.isFlagN
import unnamed.isFlagUpperB
import unnamed.isFlagUpperC
import unnamed.isFlagUpperD
import unnamed.isFlagW

class MoreSheetAdapter
    : BaseQuickAdapter<MoreSheetBean, BaseDataBindingHolder<ItemMoreSheetBinding>>(R.layout.item_more_sheet) {

        // favorited and isCollected delegate to this field through property references, so writing
        // them changes the state without redrawing the row.
        var favorite = false
        var favorited by ::favorite
        var isCollected by ::favorite

        // The JvmName keeps these functions from clashing on the JVM with the getFavorited and
        // setFavorited accessors generated for the favorited property.
        @JvmName("favoritedNow") fun getFavorited() = favorite
        fun isFavorited() = favorite
        fun getState() = favorite

        /** Sets the state and redraws the favourite row. */
        @JvmName("favoritedUpdate") fun setFavorited(value: Boolean) {
            // Redrawing right after the write makes the FAVORITE row's convert read the new value.
            favorite = value
            updateCollectItem()
        }

        fun setFavoriteStatus(value: Boolean) = setFavorited(value)

        fun updateCollectItem() {
            // Adapter positions count the header views, so with one header and FAVORITE at data
            // index 2 it notifies position 3, and nothing happens when there is no FAVORITE row.
            data.indexOfFirst { it.type == MoreSheetType.FAVORITE }.takeIf { it >= 0 }?.let { notifyItemChanged(it + headerLayoutCount) }
        }

    override fun convert(holder: BaseDataBindingHolder<ItemMoreSheetBinding>, item: MoreSheetBean) {
        val itemMoreSheetBinding = holder.dataBinding
        // A holder without a binding is left unbound.
        if (itemMoreSheetBinding != null) {
            if (isFlagD() || isFlagW() || isFlagI()) {
                itemMoreSheetBinding.ivIcon.setImageResource(item.icon)
            } else {
                Glide.with(itemMoreSheetBinding.ivIcon)
                    .load(item.icon)
                    .centerCrop()
                    .into(itemMoreSheetBinding.ivIcon)
            }
            itemMoreSheetBinding.tvName.text = item.name
            // This is the default ad badge, which the isFlagJ and isFlagUpperB/isFlagH branches
            // below replace.
            if (item.type == MoreSheetType.RING || item.type == MoreSheetType.UPLOAD) {
                ViewVisibilityUtil.show(itemMoreSheetBinding.ivAd)
            } else {
                ViewVisibilityUtil.hide(itemMoreSheetBinding.ivAd)
            }
            // The branches are tried in this order and each returns, so only the first true flag
            // applies, and isFlagI reaches its branch only when none of the earlier ones match.
            if (isFlagUpperD()) {
                if (item.type == MoreSheetType.FAVORITE && favorite) {
                    itemMoreSheetBinding.tvName.text = "取消收藏"
                }
                return
            }
            if (isFlagUpperC() || isFlagN()) {
                if (item.type == MoreSheetType.FAVORITE && favorite) {
                    itemMoreSheetBinding.tvName.text = "已收藏"
                    // The Glide request started above is cleared first so a late load cannot
                    // overwrite the favourite icon.
                    Glide.with(itemMoreSheetBinding.ivIcon).clear(itemMoreSheetBinding.ivIcon)
                    itemMoreSheetBinding.ivIcon.setImageResource(R.drawable.favorite_icon_true)
                }
                return
            }
            if (isFlagJ()) {
                if (item.type == MoreSheetType.CRBT || item.type == MoreSheetType.FAVORITE || item.type == MoreSheetType.RINGBILL) {
                    ViewVisibilityUtil.hide(itemMoreSheetBinding.ivAd)
                } else {
                    ViewVisibilityUtil.show(itemMoreSheetBinding.ivAd)
                }
                if (item.type == MoreSheetType.FAVORITE && favorite) {
                    itemMoreSheetBinding.tvName.text = "已收藏"
                }
                return
            }
            if (isFlagUpperB() || isFlagH()) {
                ViewVisibilityUtil.hide(itemMoreSheetBinding.ivAd)
                if (item.type == MoreSheetType.FAVORITE && favorite) {
                    itemMoreSheetBinding.tvName.text = "取消收藏"
                    itemMoreSheetBinding.ivIcon.setImageResource(R.drawable.favorite_icon_true)
                }
                return
            } else if (isFlagI()) {
                // Both states set the text and icon, so a recycled holder never keeps the other
                // state's look.
                if (item.type == MoreSheetType.FAVORITE) {
                    if (favorite) {
                        itemMoreSheetBinding.tvName.text = "取消收藏"
                        itemMoreSheetBinding.ivIcon.setImageResource(R.drawable.favorite_icon_true)
                    } else {
                        itemMoreSheetBinding.tvName.text = "收藏"
                        itemMoreSheetBinding.ivIcon.setImageResource(R.drawable.favorite_icon)
                    }
                }
                return
            } else if (isFlagK() && item.type == MoreSheetType.FAVORITE) {
                if (favorite) {
                    itemMoreSheetBinding.tvName.text = "取消收藏"
                } else {
                    itemMoreSheetBinding.tvName.text = "收藏"
                }
            }
        }
    }
}
