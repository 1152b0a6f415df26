/*
 * Binds a list that mixes theme cards with ad slots. The itemType carried by each ThemeMultiItem
 * picks the layout. Type 1 shows the theme name with either a remote image loaded by Glide or,
 * under the play-all or banner style, a fixed background and top icon chosen by the theme name.
 * Type 2 shows an ad container and asks the hosting activity for a feed ad, but only while the
 * owning fragment is visible.
 */
package com.welveno.ringelves.ui.classify

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.repository.bean.ThemeMultiItem
import com.ddx.coolmusic.R
import unnamed.isBannerStyle
import unnamed.isPlayAllStyle

/**
 * The fragment is kept only to check its visibility before requesting ads. Passing null as the
 * initial data makes the adapter start with no items.
 */
class ThemeAdapter(private val fragment: BaseLazyFragment<*, *>) :
        BaseMultiItemQuickAdapter<ThemeMultiItem, BaseViewHolder>(null) {

    companion object {}

    init {
        //条目类型
        addItemType(1, R.layout.item_theme)
        // These type numbers must match the itemType values in ThemeMultiItem, because the base
        // adapter picks each row's layout from that value.
        addItemType(2, R.layout.item_common_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, item: ThemeMultiItem) {
        when (holder.itemViewType) {
            1 -> {
                // The name is null when singersBean is null, which leaves the text empty.
                holder.setText(com.welveno.ad.R.id.tv_name, item.singersBean?.name)
                // The remote image is used only when both style flags are off. The placeholder
                // shows while the image loads and when img is null.
                if (!isPlayAllStyle() && !isBannerStyle()) {
                    Glide.with(holder.itemView)
                            .load(item.singersBean?.img)
                            .placeholder(R.drawable.ic_default_singer)
                            .into(holder.itemView.findViewById<ImageView>(com.welveno.tools.R.id.iv_bg))
                } else {
                    val tv_name = holder.getView<TextView>(com.welveno.ad.R.id.tv_name)
                    // Every branch sets both the background and the top icon, so a recycled holder
                    // never keeps the previous theme's images. For example, a name matching none
                    // of the five strings, including null, gets img_theme_bg1 and icon_theme_1.
                    when (item.singersBean?.name) {
                        "电音" -> {
                            holder.setImageResource(
                                    com.welveno.tools.R.id.iv_bg,
                                    R.drawable.img_theme_bg2
                            )
                            // Only the top slot gets a drawable. The zero ids clear the left,
                            // right and bottom drawables.
                            tv_name.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    R.drawable.icon_theme_2,
                                    0,
                                    0
                            )
                        }
                        "怀旧老歌" -> {
                            holder.setImageResource(
                                    com.welveno.tools.R.id.iv_bg,
                                    R.drawable.img_theme_bg3
                            )
                            tv_name.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    R.drawable.icon_theme_3,
                                    0,
                                    0
                            )
                        }
                        "搞笑" -> {
                            holder.setImageResource(
                                    com.welveno.tools.R.id.iv_bg,
                                    R.drawable.img_theme_bg4
                            )
                            tv_name.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    R.drawable.icon_theme_4,
                                    0,
                                    0
                            )
                        }
                        "古风" -> {
                            holder.setImageResource(
                                    com.welveno.tools.R.id.iv_bg,
                                    R.drawable.img_theme_bg6
                            )
                            tv_name.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    R.drawable.icon_theme_6,
                                    0,
                                    0
                            )
                        }
                        "网络流行" -> {
                            holder.setImageResource(
                                    com.welveno.tools.R.id.iv_bg,
                                    R.drawable.img_theme_bg5
                            )
                            tv_name.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    R.drawable.icon_theme_5,
                                    0,
                                    0
                            )
                        }
                        else -> {
                            holder.setImageResource(
                                    com.welveno.tools.R.id.iv_bg,
                                    R.drawable.img_theme_bg1
                            )
                            tv_name.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    R.drawable.icon_theme_1,
                                    0,
                                    0
                            )
                        }
                    }
                }
            }
            2 -> {
                // The container is made visible on every bind, whether or not an ad is requested
                // below.
                val fl_ad = holder.getView<ViewGroup>(R.id.fl_ad)
                fl_ad.visibility = View.VISIBLE
                // When the fragment is not visible, the container stays empty until the row is
                // bound again. The cast requires the adapter's context to be an AdBaseActivity;
                // any other host throws ClassCastException.
                if (fragment.isFragmentVisible()) {
                    (context as AdBaseActivity<*, *>).adStartFeed(fl_ad)
                }
            }
        }
    }
}
