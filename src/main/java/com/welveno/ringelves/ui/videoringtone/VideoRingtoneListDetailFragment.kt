/*
 * Shows one category's video ringtones in a paged grid with pull-to-refresh and load-more.
 * lazyLoadData sets currentPage to 1 and loadNextPage increments it. Each then asks the view model
 * for that page. The view model's LiveData observer reads currentPage to decide whether to replace
 * or append the list. Tapping an item opens TikTokActivity with every loaded item. EventBus events
 * strip ad items from the list or add them back.
 */
package com.welveno.ringelves.ui.videoringtone

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.config.ProjectConfig
import com.welveno.base.util.MMKVUtil
import com.welveno.ringelves.databinding.FragmentVideoRingtoneListDetailBinding
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.event.RemoveAdStartFeed
import com.welveno.ringelves.repository.bean.VideoRingMultiItem
import com.welveno.ringelves.ui.videoringtone.tiktok.ui.TikTokActivity
import com.welveno.ringelves.view.AdItemVisibleScrollLoadListener
import com.ddx.coolmusic.R

import org.greenrobot.eventbus.ThreadMode

import unnamed.CommonLoadMoreView
import unnamed.LoadMoreProvider
import unnamed.RecyclerViewHelper
import org.greenrobot.eventbus.Subscribe
import unnamed.isLargeScreen

class VideoRingtoneListDetailFragment: BaseLazyFragment<VideoRingtoneListViewModel, FragmentVideoRingtoneListDetailBinding>(),LoadMoreProvider {
    private lateinit var categoryId: String
    private lateinit var categoryName: String
    private lateinit var videoFlowAdapter: VideoFlowAdapter
    private var currentPage = 1
    private lateinit var adItemListener: AdItemVisibleScrollLoadListener

    override fun initDataObserver() {
        // The result is applied according to currentPage at delivery time, so currentPage must be
        // set before loadVideoList is called. Page 1 replaces the list and resets the ad scroll
        // listener.
        mViewModel.videoListLiveData().observe(this) { list ->
            if (currentPage == 1) {
                mDataBinding.swipeRefresh.isRefreshing = false
                videoFlowAdapter.setList(list)
                adItemListener.reset()
            } else {
                videoFlowAdapter.addData(list)
            }

            // A page with fewer than 20 items is treated as the last one. For example, 13 items
            // call loadMoreEnd and paging stops, while exactly 20 call loadMoreComplete so the
            // next scroll loads again.
            if (list.size < 20) {
                videoFlowAdapter.loadMoreModule.loadMoreEnd()
            } else {
                videoFlowAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    override fun initVar() {
        // newInstance supplies both keys, and a missing key becomes an empty string.
        arguments?.let {
            categoryId = it.getString("category_id") ?: ""
            categoryName = it.getString("category_name") ?: ""
        }
        MMKVUtil.save("WallpaperSettingsEvent", false)
    }

    /**
     * A video item fills one column. Any other view type spans the whole row: 3 columns on large
     * screens and 2 otherwise, matching the span count set on the GridLayoutManager.
     */
    private fun getGridSpanSize(gl: GridLayoutManager, viewType: Int, position: Int): Int {
        return when(viewType) {
            1 -> {
                1
            }
            else -> if (isLargeScreen()) 3 else 2
        }
    }

    override fun initView() {
        mDataBinding.swipeRefresh.setColorSchemeResources(com.welveno.base.R.color.colorPrimary)
        val list = arrayListOf<VideoRingMultiItem>()
        videoFlowAdapter = VideoFlowAdapter(list).apply {
            setGridSpanSizeLookup { gl, viewType, position ->
                getGridSpanSize(gl, viewType, position)
            }
        }
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), if (isLargeScreen()) 3 else 2)
        mDataBinding.recyclerView.setItemViewCacheSize(200)
        mDataBinding.recyclerView.adapter = videoFlowAdapter
        // The listener needs the adapter, so it is created only after the adapter exists, and the
        // observer resets it whenever page 1 arrives.
        adItemListener = AdItemVisibleScrollLoadListener(requireContext(), videoFlowAdapter)
        mDataBinding.recyclerView.addOnScrollListener(adItemListener)
        if (!isLargeScreen()) {
            RecyclerViewHelper.configure(mDataBinding.recyclerView) { }
        }
        // The loading layout shows as the empty view until the first page fills the list.
        videoFlowAdapter.setEmptyView(R.layout.common_list_loading_layout)
        videoFlowAdapter.loadMoreModule.loadMoreView = CommonLoadMoreView()
        videoFlowAdapter.loadMoreModule.setOnLoadMoreListener {
            loadNextPage()
        }
        videoFlowAdapter.loadMoreModule.isAutoLoadMore = true
        initListener()
    }

    private fun loadNextPage() {
        videoFlowAdapter.loadMoreModule.isEnableLoadMore = true
        // Pre-increment moves from page 1 to page 2 and so on, before the request and before the
        // observer reads currentPage.
        mViewModel.loadVideoList(categoryId, ++currentPage)
    }

    private fun initListener() {
        videoFlowAdapter.setOnItemClickListener { adapter, view, position ->
            openTikTokPlayer(adapter, view, position)
        }
        mDataBinding.swipeRefresh.setOnRefreshListener {
            refreshData()
        }
    }


    private fun openTikTokPlayer(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(requireContext(), TikTokActivity::class.java)
        intent.putExtra("businessType", 4)
        intent.putExtra("videoIndex", position)
        intent.putExtra("title", categoryName)
        intent.putExtra("categoryId", categoryId)
        intent.putExtra("currentPage", currentPage)
        // 发布列表到TikTokActivity
        val data = videoFlowAdapter.data.map {
            it.ringtoneBean
        }
        intent.putParcelableArrayListExtra("videoList", ArrayList(data))
        startActivity(intent)

    }

    private fun refreshData() {
        lazyLoadData()
        // The spinner is cleared after 2000ms even if no data has arrived, and the observer also
        // clears it when page 1 is delivered.
        mDataBinding.swipeRefresh.postDelayed({
            stopRefreshing()
        }, 2000)
    }

    private fun stopRefreshing() {
        mDataBinding.swipeRefresh.isRefreshing = false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_ringtone_list_detail
    }

    override fun lazyLoadData() {
        // Resetting to page 1 makes the observer replace the list instead of appending to it.
        currentPage = 1
        mViewModel.loadVideoList(categoryId, currentPage)
    }

    companion object {
        fun newInstance(
            categoryId: String,
            categoryName: String
        ): VideoRingtoneListDetailFragment {
            return VideoRingtoneListDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("category_id", categoryId)
                    putString("category_name", categoryName)
                }
            }
        }
    }


    override fun regEvent(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(e: RemoveAdStartFeed) {
        // The global flag is set first. On small screens, ad rows are removed in place. On large
        // screens, the whole list is reloaded from page 1 instead.
        ProjectConfig.removeAdFeed = true
        if (!isLargeScreen()) {
            // 纯粹移除广告item
            val list = ArrayList(videoFlowAdapter.data)
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.itemType == 2) {
                    // A copy is iterated, so the adapter removes the item from its own list and
                    // notifies the view.
                    videoFlowAdapter.remove(item)
                }
            }
        } else {
            lazyLoadData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(e: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        val list = mViewModel.insertAdItems(videoFlowAdapter.data)
        videoFlowAdapter.setList(list)
    }
}
