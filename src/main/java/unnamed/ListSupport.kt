package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddx.coolmusic.R

/** A mutable int handed to a listener (first/last visible position of a list). */
class IntHolder {
    /**
     * Reads 0 until a listener writes it.
     */
    var value = 0
}

/** An adapter (or its host) with BRVAH's load-more module. */
interface LoadMoreProvider : LoadMoreModule

/**
 * Same role as LoadMoreProvider under another name.
 */
interface AdapterModuleSupport : LoadMoreModule

/** The list footer while more items load: loading, failed (tap to retry), nothing more. */
class CommonLoadMoreView : BaseLoadMoreView() {
    /**
     * The layout must hold the four views below with these ids. BRVAH's getView throws
     * IllegalStateException when one is missing.
     */
    override fun getRootView(parent: ViewGroup): View = parent.getItemView(R.layout.brvah_quick_view_load_more)
    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)
    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)
    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_end_view)
    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)
}

/** Makes and fills one page of a banner. */
interface BannerItemHolder {
    fun createView(context: Context): View
    /**
     * position is the page index. data arrives untyped, so bind must check its type itself.
     */
    fun bind(context: Context, position: Int, data: Any)
}
