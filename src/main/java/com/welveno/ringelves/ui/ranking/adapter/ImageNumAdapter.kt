/*
 * Banner pager adapter for BannerBean pages, with the list passed in at construction.
 * onCreateHolder inflates banner_image_num for each page, and onBindView loads the bean's cover
 * into that page's image. Glide is tied to the Context given to the constructor, and
 * bg_chinese_tools serves as both placeholder and error image.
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
import com.welveno.ringelves.repository.bean.BannerBean
import com.ddx.coolmusic.R
import com.youth.banner.adapter.BannerAdapter

/**
 * 数字指示器
 */
class ImageNumAdapter(private val context: Context, list: List<BannerBean>) :
    BannerAdapter<BannerBean, ImageNumAdapter.BannerViewHolder>(list) {

    @SuppressLint("SetTextI18n")
    override fun onBindView(
        holder: BannerViewHolder?,
        bean: BannerBean?,
        position: Int,
        size: Int
    ) {
        // If the holder is null, binding is skipped. A null bean passes a null model, which Glide
        // treats as a failed load, so the page shows the error drawable.
        holder?.imageView?.let {
            Glide.with(context)
                .load(bean?.cover)
                .placeholder(R.drawable.bg_chinese_tools)
                .error(R.drawable.bg_chinese_tools)
                .into(it)
        }
    }

    /**
     * parent!! throws NullPointerException if the banner passes a null parent.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // 直接在 holder 中集成 ImageView、TextView
        return BannerViewHolder(
            LayoutInflater.from(parent!!.context).inflate(R.layout.banner_image_num, parent, false)
        )
    }

    /**
     * Each holder looks up its views once, at creation. The image id comes from the ad module's R
     * class, and numIndicator comes from the app's R class.
     */
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(com.welveno.ad.R.id.image)
        private val numIndicator: TextView = view.findViewById(R.id.numIndicator)
    }
}
