/*
 * A two-type list adapter for LanguageMultiItem. Type 1 shows a language entry with its name and a
 * background image, and type 2 hosts a feed ad container. The fragment reference is used to check
 * visibility before the hosting activity is asked to fill the container.
 */
package com.welveno.ringelves.ui.classify

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.repository.bean.LanguageMultiItem
import com.ddx.coolmusic.R
import unnamed.useLocalThemeImages

class LanguageAdapter(private val fragment: BaseLazyFragment<*, *>) :
    BaseMultiItemQuickAdapter<LanguageMultiItem, BaseViewHolder>() {

    companion object {}

    init {
        addItemType(1, R.layout.item_language)
        addItemType(2, R.layout.item_common_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, item: LanguageMultiItem) {
        when (holder.itemViewType) {
            // 语言板块
            1 -> {
                holder.setText(com.welveno.ad.R.id.tv_name, item.singersBean?.name)
                // With local theme images, the name "欧美" gets the first background and an English
                // hint. Any other name, including a missing one, gets the second background and
                // "Mandarin". Without local images, the background is loaded from the bean's img
                // URL through Glide with a placeholder.
                if (useLocalThemeImages()) {
                    val textName = holder.getView<TextView>(com.welveno.ad.R.id.tv_name)
                    // The hint view is looked up as optional, so layouts without tv_hint simply
                    // skip setting the hint.
                    val tvHint = holder.getViewOrNull<TextView>(R.id.tv_hint)
                    val name = item.singersBean?.name ?: ""
                    if (name == "欧美") {
                        holder.setImageResource(com.welveno.tools.R.id.iv_bg, R.drawable.img_theme_bg1)
                        tvHint?.text = "Europe and America"
                    } else {
                        holder.setImageResource(com.welveno.tools.R.id.iv_bg, R.drawable.img_theme_bg2)
                        tvHint?.text = "Mandarin"
                    }
                } else {
                    Glide.with(holder.itemView).load(item.singersBean?.img)
                        .placeholder(R.drawable.ic_default_singer)
                        .into(holder.itemView.findViewById<ImageView>(com.welveno.tools.R.id.iv_bg))
                }

            }
            // 广告板块
            2 -> {
                // The container is made visible on every bind. The ad is requested through the
                // adapter context, cast to AdBaseActivity, only while the fragment reports itself
                // visible.
                val adContainerView = holder.getView<ViewGroup>(R.id.fl_ad)
                adContainerView.isVisible = true
                if (fragment.isFragmentVisible()) {
                    (context as AdBaseActivity<*, *>).adStartFeed(adContainerView)
                }
            }
        }

    }

}
