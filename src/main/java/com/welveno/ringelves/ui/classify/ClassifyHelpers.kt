package com.welveno.ringelves.ui.classify

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welveno.ringelves.repository.bean.ClassifyNewEntity
import unnamed.fixErrorTargetPosForItemAnimator

/** A tapped category opens its ring list. */
class AdapterCallback(private val fragment: ClassifyNewFragment) : (ClassifyNewEntity.Inner) -> Unit {
    /**
     * A missing name or id is passed as an empty string.
     */
    override fun invoke(item: ClassifyNewEntity.Inner) =
        ClassifyNewDetailActivity.start(fragment.requireContext(), item.bean.name.orEmpty(), item.bean.id.orEmpty())
}

/** Category list set-up: a tapped item redraws in place, with no change animation. */
class AdapterItemClickHandler : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) = recyclerView.fixErrorTargetPosForItemAnimator()
}

/** Ad rows (view type 2) of the language grid take the whole row. */
class LanguageSpanSizeLookup(private val recyclerView: RecyclerView) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Reads the span count from the grid on each call. The layout manager must be a
     * GridLayoutManager or the cast throws.
     */
    override fun getSpanSize(position: Int) =
        if (recyclerView.adapter?.getItemViewType(position) == 2) (recyclerView.layoutManager as GridLayoutManager).spanCount else 1
}

class RankFragmentPagerAdapter(private val fragments: List<Fragment>, fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount() = fragments.size
    /**
     * Pages are the given fragment instances, in list order.
     */
    override fun createFragment(position: Int) = fragments[position]
}
