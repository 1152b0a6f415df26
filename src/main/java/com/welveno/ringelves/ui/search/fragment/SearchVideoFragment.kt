/*
 * Lists video search results in a grid, with pull-to-refresh and load-more. initView binds the
 * player, starts the search, picks the column count and spacing from the flag checks, and wires
 * the adapter and the refresh listeners. Results arrive through two LiveData streams: videos
 * replaces the whole list and ends a refresh, while moreVideos appends a page and ends a
 * load-more. lazyLoadData starts the first refresh, and onRefresh records the refresh layout so
 * the observers can end its animations.
 */
package com.welveno.ringelves.ui.search.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.FragmentSearchVideoBinding
import com.welveno.ringelves.repository.bean.VideoBean
import com.welveno.ringelves.ui.callvideo.CallPreviewActivity
import com.welveno.ringelves.ui.search.adapter.SearchVideoAdapter
import com.welveno.ringelves.ui.search.viewmodel.SearchVideoFragmentViewModel
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.ddx.coolmusic.R
import snow.player.lifecycle.PlayerViewModel
import unnamed.DensityUtil
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.isFlagD
import unnamed.isFlagF
import unnamed.isFlagO
import unnamed.isFlagQ
import unnamed.isFlagS

/**
 * 搜索 视频列表
 */
class SearchVideoFragment : BaseLazyFragment<SearchVideoFragmentViewModel, FragmentSearchVideoBinding>(), OnLoadMoreListener, OnRefreshListener {

    companion object {
        /**
         * 搜索视频页面工厂方法
         */
        fun newInstance(keyword: String): SearchVideoFragment {
            // The keyword is stored under "keyword" and read back in initView before the first
            // search.
            return SearchVideoFragment().also {
                it.arguments = Bundle().apply {
                    putString("keyword", keyword)
                }
            }
        }
    }

    /**
     * 播放管理器
     */
    private lateinit var playerViewModel: PlayerViewModel

    /**
     * 适配器
     */
    private var adapter: SearchVideoAdapter? = null

    /**
     * 刷新控件
     */
    var refreshLayout: RefreshLayout? = null
        /**
         * Only onRefresh assigns this, so until the first refresh callback the finishRefresh and
         * finishLoadMore calls in the observers do nothing.
         */
        private set
    override fun getLayoutId(): Int = R.layout.fragment_search_video

    override fun initDataObserver() {
        // 搜索
        mViewModel.videos.observe(this) { videos ->
            if (videos.isEmpty()) {
                // An empty result shows the common empty layout, and a non-empty one removes it
                // before the list is replaced.
                adapter?.setEmptyView(R.layout.common_empty_layout)
            } else {
                adapter?.removeEmptyView()
            }
            adapter?.setList(videos)

            refreshLayout?.finishRefresh()
        }
        // 加载更多
        mViewModel.moreVideos.observe(this) { videos ->
            adapter?.addData(videos)
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initView() {
        //播放器
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerBinder.bind(requireContext(), playerViewModel)
        //开始搜索
        val keyword = arguments?.getString("keyword") ?: ""
        // The search is started right away with the argument keyword, or an empty string if it is
        // missing.
        mViewModel.search(keyword)

        //ui间隔
        mDataBinding.recyclerView.run {
            // The first matching branch wins, checked in the order F or D, then O, then Q, then S.
            // If both isFlagO and isFlagQ return true, the O branch applies: 2 columns with 10 dp
            // spacing.
            when {
                isFlagF() || isFlagD() -> {
                    layoutManager = GridLayoutManager(requireContext(), 2)
                    addItemDecoration(GridDividerItemDecoration(2, DensityUtil.dp(10), DensityUtil.dp(10)))
                }
                isFlagO() -> {
                    layoutManager = GridLayoutManager(requireContext(), 2)
                    addItemDecoration(GridDividerItemDecoration(2, DensityUtil.dp(10), DensityUtil.dp(10)))
                }
                isFlagQ() -> {
                    layoutManager = GridLayoutManager(requireContext(), 3)
                    addItemDecoration(GridDividerItemDecoration(3, DensityUtil.dp(12), DensityUtil.dp(6)))
                }
                isFlagS() -> {
                    layoutManager = GridLayoutManager(requireContext(), 3)
                    addItemDecoration(GridDividerItemDecoration(3, DensityUtil.dp(11), DensityUtil.dp(11)))
                }
                else -> {
                    layoutManager = GridLayoutManager(requireContext(), 3)
                    // By default the grid has 3 columns, with spacing values of 9 dp and 10 dp.
                    addItemDecoration(GridDividerItemDecoration(3, DensityUtil.dp(9), DensityUtil.dp(10)))
                }
            }
        }
        adapter = SearchVideoAdapter()
        mDataBinding.recyclerView.adapter = adapter
        //分页刷新控件
        mDataBinding.refreshLayout.setEnableRefresh(true)

        mDataBinding.refreshLayout.run {
            setOnRefreshListener(this@SearchVideoFragment)
            setOnLoadMoreListener(this@SearchVideoFragment)
        }
        // The clicked position and a copy of the whole adapter list are passed to the preview
        // screen. The cast assumes every item is a VideoBean.
        adapter?.setOnItemClickListener { adapter, _, position ->
            val list = adapter.data as List<VideoBean>
            CallPreviewActivity.startActivity(requireContext(), position, ArrayList(list))
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun lazyLoadData() {
        // autoRefresh plays the refresh animation and calls onRefresh, which asks the view model
        // to refresh.
        mDataBinding.refreshLayout.autoRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The layout is kept so the videos observer can end the refresh animation when results
        // arrive.
        this.refreshLayout = refreshLayout
        mViewModel.refresh()
    }
}
