package com.welveno.ringelves.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ddx.coolmusic.R
import com.welveno.base.base.AdBaseActivity

/**
 * Requests the feed ad of each ad row (an item with an R.id.fl_ad container) once it is on screen and the list
 * has settled; each position is asked once until reset().
 */
class AdItemVisibleScrollLoadListener(private val context: Context, private val adapter: RecyclerView.Adapter<*>?) :
    RecyclerView.OnScrollListener() {
    private var recyclerView: RecyclerView? = null
    private val requested = HashSet<Int>()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = this.recyclerView == null
        this.recyclerView = recyclerView
        if (first || recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) loadVisibleAds()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        this.recyclerView = recyclerView
        if (newState == RecyclerView.SCROLL_STATE_IDLE) loadVisibleAds()
    }

    fun loadVisibleAds() {
        val rv = recyclerView ?: return
        val count = adapter?.itemCount ?: return
        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i)
            val position = rv.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count) continue
            val container = child.findViewById<ViewGroup>(R.id.fl_ad) ?: continue
            if (requested.add(position)) (context as? AdBaseActivity<*, *>)?.adStartFeed(container)
        }
    }

    fun reset() {
        requested.clear()
        recyclerView?.post { loadVisibleAds() }
    }
}
