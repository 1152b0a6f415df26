/*
 * Banner pager adapter for FreeBannerBeanItem pages. onCreateHolder inflates banner_image_num for
 * each page, and onBindView loads the item's big_images URL into that page's image with Glide. The
 * same bg_chinese_tools drawable is used as both the placeholder and the error image. The
 * superclass gets null instead of a list, so the adapter starts with no pages.
 */
package com.welveno.ringelves.ui.ranking.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welveno.ringelves.repository.bean.FreeBannerBeanItem
import com.ddx.coolmusic.R
import com.youth.banner.adapter.BannerAdapter

class FreeImageNumAdapter protected constructor() :
    BannerAdapter<FreeBannerBeanItem, FreeImageNumAdapter.BannerViewHolder>(null) {

    /**
     * Used by Glide.with in onBindView. It must be assigned before the first bind, or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    @SuppressLint("SetTextI18n")
    override fun onBindView(
        holder: BannerViewHolder?,
        item: FreeBannerBeanItem?,
        position: Int,
        size: Int
    ) {
        // If the holder is null, binding is skipped. A null item passes a null model, which Glide
        // treats as a failed load, so the page shows the error drawable.
        holder?.imageView?.let {
            Glide.with(context)
                .load(item?.big_images)
                .placeholder(R.drawable.bg_chinese_tools)
                .error(R.drawable.bg_chinese_tools)
                .into(it)
        }
    }

    /**
     * parent!! throws NullPointerException if the banner ever passes a null parent.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // 直接在 holder 中集成 ImageView、TextView
        return BannerViewHolder(
            LayoutInflater.from(parent!!.context).inflate(R.layout.banner_image_num, parent, false)
        )
    }

    /**
     * Each holder looks up its views once, when it is created. The image id comes from the ad
     * module's R class, and numIndicator comes from the app's R class.
     */
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(com.welveno.ad.R.id.image)
        private val numIndicator: TextView = view.findViewById(R.id.numIndicator)
    }
}
