/*
 * Shows a paged list of singers with pull-to-refresh and load-more. Refresh and load-more requests
 * go to the view model, whose two LiveData streams feed results back into the adapter. Each
 * gesture callback stores the RefreshLayout it receives, so the observers can then stop the
 * matching indicator. Tapping a singer opens HotSingerListActivity, and a BottomBarFragment is
 * placed in the fragment container.
 */
package com.welveno.ringelves.ui.ranking

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivityHotSingerBinding
import com.welveno.ringelves.databinding.CommonEmptyLayoutBinding
import com.welveno.ringelves.ui.play.fragment.BottomBarFragment
import com.welveno.ringelves.ui.ranking.adapter.HotSingerAdapter
import com.welveno.ringelves.ui.ranking.viewmodel.HotSingerViewModel
import com.ddx.coolmusic.R
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 歌手
 */
class HotSingerActivity : BusinessBaseActivity<HotSingerViewModel, ActivityHotSingerBinding>(),
    OnLoadMoreListener, OnRefreshListener {

    /**
     * Null until the first refresh or load-more gesture, so the refresh started by loadData
     * finishes without touching any indicator.
     */
    private var refreshLayout: RefreshLayout? = null
    /**
     * Assigned in initView; the observers dereference it, so a list emitted before initView runs
     * would throw.
     */
    private lateinit var mAdapter: HotSingerAdapter

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, HotSingerActivity::class.java))
        }
    }


    override fun getLayoutId() = R.layout.activity_hot_singer

    override fun initDataObserver() {
        getMViewModel().getListLiveData().observe(this) { list ->
            if (list.isEmpty()) {
                // An empty result inflates a new empty view each time; the adapter's data is not
                // replaced in this branch.
                val emptyBinding = CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext()))
                mAdapter.setEmptyView(emptyBinding.root)
            } else {
                mAdapter.removeEmptyView()
                mAdapter.setData(list)
            }
            refreshLayout?.apply {
                finishRefresh()
            }
        }
        getMViewModel().getLoadMoreLiveData().observe(this) { list ->
            mAdapter.setData(list, true)
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initView() {
        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
        mDataBinding.toolbar.tvTitle.text = ""
        mDataBinding.refreshLayout.setEnableLoadMore(true)
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this)
        mAdapter = HotSingerAdapter(requireActivity())
        mAdapter.attachTo(mDataBinding.recyclerView)
        mAdapter.setItemClickListener { data, _ ->
            HotSingerListActivity.startActivity(this, data.id, data.name ?: "", data.img ?: "")
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, BottomBarFragment())
            .commit()
    }

    override fun loadData() {
        super.loadData()
        getMViewModel().refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        getMViewModel().loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        getMViewModel().refresh()
    }

    override fun statusBarIsDark(): Boolean {
        return false
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }
}
