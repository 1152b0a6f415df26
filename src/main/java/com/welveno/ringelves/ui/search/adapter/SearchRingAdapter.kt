/*
 * Binds ringtone search results into item_search_ring rows. BaseQuickAdapter calls convert once
 * per bound row with the holder and its RingtoneBean. convert first fills the data-bound text
 * views from the item and sets d's click to call moreListener. It then runs at most one branch of
 * an ordered chain of global flag checks, which picks the extra views to find by id and fill, such
 * as an icon loaded with Glide, a description or a top line. A flag tested earlier hides every
 * later one, and when no flag holds no extra view is touched.
 */
package com.welveno.ringelves.ui.search.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemSearchRingBinding
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.view.ShapeImageView
import com.ddx.coolmusic.R
import unnamed.isFlagB
import unnamed.isFlagC
import unnamed.isFlagF
import unnamed.isFlagH
import unnamed.isFlagI
import unnamed.isFlagJ
import unnamed.isFlagK
import unnamed.isFlagM
import unnamed.isFlagN
import unnamed.isFlagP
import unnamed.isFlagR
import unnamed.isFlagUpperA
import unnamed.isFlagUpperB
import unnamed.isFlagUpperC
import unnamed.isFlagUpperD
import unnamed.isFlagV
import unnamed.isFlagW
import unnamed.isFlagX

class SearchRingAdapter(
    private var pinnedId: Int? = null, private val moreListener: (
        ringtoneItem: RingtoneBean,
        position: Int
    ) -> Unit
) : BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemSearchRingBinding>>(R.layout.item_search_ring) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemSearchRingBinding>,
        item: RingtoneBean
    ) {
        // dataBinding is nullable, so a row without a binding skips this whole text block, but the
        // flag branches below still run on itemView.
        holder.dataBinding?.run {
            // With isFlagUpperA the number is 1-based, so the row at layout position 0 shows 1;
            // otherwise it shows 0.
            h.text = if (isFlagUpperA()) "${holder.layoutPosition + 1}" else "${holder.layoutPosition}"
            // Under isFlagH the singer follows the name in full-width parentheses, so name X with
            // singer Y shows X（Y）.
            k.text = if (isFlagH()) "${item.musicName}（${item.singer}）" else item.musicName
            j.text = item.singer.toString()
            // The duration is printed unformatted and followed by one of two suffix characters
            // built from char codes: the first when isFlagP, isFlagH or isFlagI holds, the second
            // otherwise.
            f.text =
                if (isFlagP() || isFlagH() || isFlagI()) "${item.duration}" + 115.toChar()
                    .toString() else "${item.duration}" + 31186.toChar()
            g.text = "${item.playCount}"
            // Each bind sets a new listener capturing this item, so a recycled row reports its
            // current item, and the holder position is read when the click happens.
            d.setOnClickListener {
                moreListener.invoke(item, holder.layoutPosition - 1)
            }
        }
        // These views are found by id on itemView rather than through the binding, and the null
        // checks let a layout without the view pass untouched.
        if (isFlagP() || isFlagX() || isFlagI()) {
            val ivImage = holder.itemView.findViewById<ImageView>(R.id.iv_image)
            if (ivImage != null) {
                // Glide ties the request to the view, shows the app logo while loading and when
                // the load fails, and centerCrop fills and crops the image, unlike the branches
                // that omit it.
                Glide.with(ivImage).load(item.iconUrl).centerCrop()
                    .error(R.drawable.icon_app_logo).placeholder(R.drawable.icon_app_logo)
                    .into(ivImage)
            }
            // This id comes from the com.welveno.ad resources, not from the app's own R class.
            val tvDesc = holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_desc)
            if (tvDesc != null) {
                tvDesc.text = item.desc
            }
        } else if (isFlagF() || isFlagC() || isFlagB()) {
            val ivImage = holder.itemView.findViewById<ImageView>(R.id.iv_image)
            if (ivImage != null) {
                Glide.with(ivImage).load(item.iconUrl).centerCrop()
                    .error(R.drawable.icon_app_logo).placeholder(R.drawable.icon_app_logo)
                    .into(ivImage)
            }
        } else if (isFlagM()) {
            val ivImage = holder.itemView.findViewById<ImageView>(R.id.iv_image)
            if (ivImage != null) {
                Glide.with(ivImage).load(item.iconUrl).error(R.drawable.icon_app_logo)
                    .placeholder(R.drawable.icon_app_logo).into(ivImage)
            }
        } else if (isFlagUpperC() || isFlagJ() || isFlagUpperB() || isFlagR() || isFlagH()) {
            holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_desc).text = item.desc
            // These branches load into ivCover, a ShapeImageView, instead of iv_image, without
            // centerCrop.
            val ivCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
            Glide.with(ivCover).load(item.iconUrl).error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo).into(ivCover)
        } else if (isFlagW()) {
            val ivCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
            Glide.with(ivCover).load(item.iconUrl).error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo).into(ivCover)
        } else if (isFlagN()) {
            holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_desc).text = item.desc
            val ivCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
            Glide.with(ivCover).load(item.iconUrl).error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo).into(ivCover)
            val tvDesc = holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_desc)
            if (tvDesc != null) {
                tvDesc.text = item.desc
            }
        } else if (isFlagV()) {
            val ivImage = holder.itemView.findViewById<ImageView>(R.id.iv_image)
            if (ivImage != null) {
                Glide.with(ivImage).load(item.iconUrl).centerCrop()
                    .error(R.drawable.icon_app_logo).placeholder(R.drawable.icon_app_logo)
                    .into(ivImage)
            }
        } else if (isFlagUpperD()) {
            val ivCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
            Glide.with(ivCover).load(item.iconUrl).error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo).into(ivCover)
            //第一项不显示顶部分割线
            val topLine = holder.itemView.findViewById<View>(com.welveno.base.R.id.top_line)
            if (topLine != null) {
                // Both states are set because a recycled row would otherwise keep the visibility
                // from its previous position.
                topLine.visibility = if (holder.layoutPosition == 0) View.GONE else View.VISIBLE
            }
        } else if (isFlagK()) {
            // Same load as the isFlagM branch, reached only when every earlier flag is false.
            val ivImage = holder.itemView.findViewById<ImageView>(R.id.iv_image)
            if (ivImage != null) {
                Glide.with(ivImage).load(item.iconUrl).error(R.drawable.icon_app_logo)
                    .placeholder(R.drawable.icon_app_logo).into(ivImage)
            }
        }
    }
}
