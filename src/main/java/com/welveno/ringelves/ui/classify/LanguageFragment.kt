/*
 * Shows a three-column grid of items from LanguageFragmentViewModel and opens SingerWorksActivity
 * for the tapped item. Loading starts from lazyLoadData: it triggers the refresh layout, which
 * calls onRefresh, which asks the view model for data. The LiveData observer then fills the
 * adapter and ends the refresh indicator. Load-more is switched off and its handler does nothing,
 * so each load is a full refresh.
 */
package com.welveno.ringelves.ui.classify

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.FragmentLanguageBinding
import com.welveno.ringelves.ui.mine.viewmodel.LanguageFragmentViewModel
import com.ddx.coolmusic.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class LanguageFragment : BaseLazyFragment<LanguageFragmentViewModel, FragmentLanguageBinding>(),
    OnLoadMoreListener, OnRefreshListener {

    /**
     * Kept in a field so the data observer and the click handler can reach the same adapter; it
     * stays null until initView runs.
     */
    private var adapter: LanguageAdapter? = null

    companion object {
        fun newInstance(): LanguageFragment {
            return LanguageFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_language
    }

    override fun initView() {

        mDataBinding.recyclerView.run {
            layoutManager = GridLayoutManager(requireContext(), 3).apply {
                // LanguageSpanSizeLookup is given the list view itself and decides how many of the
                // three columns each item spans.
                spanSizeLookup = LanguageSpanSizeLookup(this@run)
            }
            adapter =
                LanguageAdapter(this@LanguageFragment).also {
                    this@LanguageFragment.adapter = it
                    it.setOnItemClickListener { adapter, view, position ->
                        onItemClick(adapter, view, position)
                    }
                }
        }

        mDataBinding.refreshLayout.run {
            // Load-more is disabled even though a listener is registered just below, so onLoadMore
            // is not reached through paging.
            setEnableLoadMore(false)
            setOnLoadMoreListener(this@LanguageFragment)
            setOnRefreshListener(this@LanguageFragment)

        }
    }

    override fun lazyLoadData() {
        // autoRefresh shows the refresh header and fires onRefresh, so the first request goes
        // through the same path as a pull-to-refresh.
        mDataBinding.refreshLayout.autoRefresh()
    }

    override fun initDataObserver() {
        // Each emission replaces the whole list (and tells the list view so), so repeated
        // refreshes never duplicate items.
        mViewModel.getLiveData().observe(this) { data ->
            adapter?.setList(data)
            mDataBinding.refreshLayout.apply {
                // Both finish calls run on every emission, so the indicator stops whichever
                // gesture started the load.
                finishRefresh()
                finishLoadMore()
            }
        }

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.getTopData()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter?.let { languageAdapter ->
            Intent(requireContext(), SingerWorksActivity::class.java).apply {
                // Kotlin's nullable toString turns a missing singersBean or field into the text
                // "null" rather than throwing.
                putExtra("id", (languageAdapter.data[position]).singersBean?.cate_id.toString())
                putExtra("title", (languageAdapter.data[position]).singersBean?.name.toString())
                putExtra("is_works",false)
            }.also {
                startActivity(it)
            }
        }
    }

}
