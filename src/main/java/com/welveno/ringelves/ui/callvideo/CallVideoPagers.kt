package com.welveno.ringelves.ui.callvideo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welveno.ringelves.repository.bean.ColsBean

/** One video grid page per call-show category. */
class CallVideoPagerAdapter(private val list: List<ColsBean>, fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount() = list.size
    /**
     * A category with a null id gets an empty string.
     */
    override fun createFragment(position: Int): Fragment = CallVideoVpFragment.newInstance(list[position].id.orEmpty(), false)
}

/** Ad rows (view type 2) take the whole row of the video grid, videos one cell. */
class CallVideoSpanSizeLookup(private val recyclerView: RecyclerView, private val spanCount: Int) : GridLayoutManager.SpanSizeLookup() {
    /**
     * With no adapter attached every position takes one cell.
     */
    override fun getSpanSize(position: Int) = if (recyclerView.adapter?.getItemViewType(position) == 2) spanCount else 1
}

/** Answer of a request made for a screen: the data, or the failure's code and message. */
interface RequestApiCallbackListener<T> {
    /**
     * onSuccess can receive null.
     */
    fun onSuccess(status: T?)
    fun onFailure(code: String?, msg: String?)
}
