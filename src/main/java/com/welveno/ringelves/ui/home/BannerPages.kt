package com.welveno.ringelves.ui.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import unnamed.BannerItemHolder

/** Holds the page view and the BannerItemHolder that made it and binds it. */
class BannerPageHolder(val item: BannerItemHolder, parent: ViewGroup) :
    RecyclerView.ViewHolder(item.createView(parent.context).apply {
        /**
         * The banner's ViewPager2 requires pages that fill it, so both directions are
         * match-parent.
         */
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    })

/** Banner pages built by a holder from [creator] for each page, each bound with its entry of [pages]. */
class BannerPagesAdapter<T : Any>(pages: List<T>, private val creator: () -> BannerItemHolder) :
    BannerAdapter<T, BannerPageHolder>(pages) {

    // Every view holder gets its own BannerItemHolder, so no two page views share one for binding.
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerPageHolder = BannerPageHolder(creator(), parent)

    override fun onBindView(holder: BannerPageHolder, data: T, position: Int, size: Int) {
        holder.item.bind(holder.itemView.context, position, data)
    }
}

/** Shows [pages] in the banner, each page's view made and bound by a holder from [creator]. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Banner<*, *>.setPages(pages: List<T>, creator: () -> BannerItemHolder): Banner<*, *> =
    (this as Banner<T, BannerAdapter<T, *>>).setAdapter(BannerPagesAdapter(pages, creator))
