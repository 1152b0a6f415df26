/*
 * Shows a grid of favorite videos with pull-to-refresh and load-more paging. Refresh and load-more
 * callbacks ask the view model for data. Observers of its two live data streams then either
 * replace or append the adapter's list and stop the matching spinner. The first load runs lazily
 * through autoRefresh, and each later resume refreshes again. Tapping an item opens a preview
 * screen with the tapped position and a copy of the current list.
 */
package com.welveno.ringelves.ui.mine.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.FragmentFavoriteVideoBinding
import com.welveno.ringelves.repository.bean.VideoBean
import com.welveno.ringelves.ui.callvideo.CallPreviewActivity
import com.welveno.ringelves.ui.mine.adapter.FavoriteVideoAdapter
import com.welveno.ringelves.ui.mine.viewmodel.FavoriteVideoFragmentViewModel
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.ddx.coolmusic.R
import snow.player.lifecycle.PlayerViewModel
import unnamed.DensityUtil
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.useTwoColumnGrid
import com.chad.library.adapter.base.listener.OnItemClickListener

class FavoriteVideoFragment : BaseLazyFragment<FavoriteVideoFragmentViewModel, FragmentFavoriteVideoBinding>(),
    OnLoadMoreListener, OnRefreshListener {

    private lateinit var playerViewModel: PlayerViewModel

    /**
     * Set only in onRefresh, so until a refresh has run, the finishRefresh and finishLoadMore
     * calls in the observers are skipped.
     */
    var refreshLayout : RefreshLayout? = null
        private set

    private var adapter: FavoriteVideoAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_favorite_video

    override fun initDataObserver() {
       // A full result replaces the whole list; an empty list swaps in the shared empty layout
       // instead of leaving a blank grid.
       mViewModel.getVideoData().observe(this, Observer {
           adapter.apply {
               if (it.isEmpty()) {
                   this?.setEmptyView(R.layout.common_empty_layout)
               } else {
                   this?.removeEmptyView()
               }
               this?.setList(it)
           }
           refreshLayout?.finishRefresh()
       })

        // A page from loadMoreVideoData is added after the existing items rather than replacing
        // them.
        mViewModel.getAppendData().observe(this, Observer {
            adapter?.addData(it)
            refreshLayout?.finishLoadMore()
        })
    }

    override fun initView() {
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerBinder.init(requireContext(), playerViewModel)
        mDataBinding.rvFavoriteList.apply {
            // Column count is two or three depending on useTwoColumnGrid.
            if (useTwoColumnGrid()) {
                layoutManager = GridLayoutManager(requireContext(), 2)
            } else {
                layoutManager = GridLayoutManager(requireContext(), 3)
            }
            addItemDecoration(GridDividerItemDecoration(3, DensityUtil.dip2px(9), DensityUtil.dip2px(10)))
            // Inside apply, adapter is the RecyclerView property, so the same instance is also
            // stored in the fragment field used by the observers.
            adapter = FavoriteVideoAdapter().also { this@FavoriteVideoFragment.adapter = it }
        }
        mDataBinding.smLay.apply {
            setEnableLoadMore(true)
            setOnRefreshListener(this@FavoriteVideoFragment)
            setOnLoadMoreListener(this@FavoriteVideoFragment)
        }

        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The adapter's data is copied into a new ArrayList before it is handed to the
                // preview screen.
                val list = adapter.data as List<VideoBean>
                CallPreviewActivity.startActivity(requireContext(), position, ArrayList(list))
            }
        })
    }

    override fun lazyLoadData() {
        // autoRefresh calls back into onRefresh, which performs the first load.
        mDataBinding.smLay.autoRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadMoreVideoData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.refreshVideoData()
    }

    private var firstResume = true

    // Reload the list when coming back to the page, but not on the very first resume.
    override fun onResume() {
        super.onResume()
        // The first load comes from lazyLoadData, so refreshing here on the first resume would
        // fetch twice.
        if (!firstResume) mViewModel.refreshVideoData()
        firstResume = false
    }

}
