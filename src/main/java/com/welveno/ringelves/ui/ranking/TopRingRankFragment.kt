/*
 * Shows a ranking list in a vertical RecyclerView. initView creates the adapter, loadData asks the
 * view model to fetch the ranks, and initDataObserver passes each list the view model emits to the
 * adapter. The observer writes to typeAdapter, so initView has to run before the first list
 * arrives.
 */
package com.welveno.ringelves.ui.ranking

import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.FragmentRecyclerBinding
import com.welveno.ringelves.ui.ranking.adapter.RankingTypeAdapter
import com.welveno.ringelves.ui.ranking.viewmodel.TopRingRankViewModel
import com.ddx.coolmusic.R

class TopRingRankFragment : BaseLazyFragment<TopRingRankViewModel, FragmentRecyclerBinding>() {

    /**
     * Assigned only in initView and read in the observer. Touching it before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var typeAdapter: RankingTypeAdapter

    override fun getLayoutId(): Int = R.layout.fragment_recycler

    override fun initView() {
        mDataBinding.rvCommon.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Both callbacks are empty, so taps on rows of this list do nothing here.
            typeAdapter = RankingTypeAdapter({ _, _, _ -> }, { _, _ -> })
            adapter = typeAdapter
        }
    }

    override fun lazyLoadData() {

    }

    override fun loadData() {
        super.loadData()
        mViewModel.loadRankList()
    }

    override fun initDataObserver() {
        // Observation is tied to the fragment's lifecycle. Every list emitted goes straight to
        // setList.
        mViewModel.getRankList().observe(this) {
            typeAdapter.setList(it)
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
