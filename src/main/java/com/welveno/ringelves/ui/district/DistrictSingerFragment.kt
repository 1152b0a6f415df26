/*
 * Shows a paged singer list. On loadData, autoRefresh triggers onRefresh, which calls
 * refreshSingers, and pulling up calls loadMoreSingers. A singerList value replaces the rows, and
 * a moreSingerList value appends to them. Each callback stores the RefreshLayout it receives, so
 * the matching observer can end that refresh or load-more indicator.
 */
package com.welveno.ringelves.ui.district

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.FragmentDistrictSingerBinding
import com.welveno.ringelves.ui.district.viewmodel.SingerViewModel
import com.welveno.ringelves.ui.find.adapter.SingerAdapter
import com.ddx.coolmusic.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.dp

class DistrictSingerFragment : BaseLazyFragment<SingerViewModel, FragmentDistrictSingerBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Stays null until the first refresh or load-more callback, so results that arrive earlier
     * leave no indicator to finish.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    private lateinit var singerAdapter: SingerAdapter

    override fun getLayoutId(): Int = R.layout.fragment_district_singer

    companion object {
        fun newInstance(): DistrictSingerFragment {
            return DistrictSingerFragment()
        }
    }

    override fun lazyLoadData() {}

    override fun initDataObserver() {
        mViewModel.singerList.observe(this) { list ->
            val size = list.size
            // An empty first page shows the common empty layout; any non-empty page removes it.
            if (size <= 0) {
                singerAdapter.setEmptyView(R.layout.common_empty_layout)
            } else {
                singerAdapter.removeEmptyView()
            }
            singerAdapter.setList(list)
            refreshLayout?.finishRefresh()
        }
        mViewModel.moreSingerList.observe(this) { list ->
            singerAdapter.addData(list)
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initView() {
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        val recyclerView = mDataBinding.recyclerView
        singerAdapter = SingerAdapter()
        recyclerView.adapter = singerAdapter.apply {
            setOnItemClickListener { _, _, position ->
                SingerDetailsActivity.startActivity(requireContext(), getItem(position))
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .m(12.dp)
                .j(0)
                .p()
        )
    }


    override fun loadData() {
        super.loadData()
        // Starts the refresh animation, which reaches onRefresh here instead of loading directly.
        mDataBinding.refreshLayout.autoRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.loadMoreSingers()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.refreshSingers()
    }
}
