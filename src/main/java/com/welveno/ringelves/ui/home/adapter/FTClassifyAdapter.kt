package com.welveno.ringelves.ui.home.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welveno.ringelves.ui.home.FTClassifyFragment

/** One ring list page per tab title of a classify group ([index]: 0 ranks, 1 scenes, 2 languages). */
class FTClassifyAdapter(activity: FragmentActivity, private val titles: List<String>, private val index: Int) :
    FragmentStateAdapter(activity) {
    override fun getItemCount() = titles.size
    /**
     * Every page gets its own title and the group index shared by all tabs; the page count follows
     * the titles.
     */
    override fun createFragment(position: Int) = FTClassifyFragment.create(titles[position], index)
}
