/*
 * Lists the videos of one category in a three-column grid with pull-to-refresh and paging, and
 * opens TikTokActivity at the tapped video. The title and category id arrive as the "name" and
 * "videoId" extras. The activity is its own refresh and load-more listener: refresh resets page to
 * 1, load-more increments it, and both request categoryId at that page. Full-list results go to
 * setData and end the refresh. Page results go to setData with true and end the load-more, using
 * the layout remembered by the last callback.
 */
package com.welveno.ringelves.ui.home

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.databinding.ActivityQwVideoDetailsBinding
import com.welveno.ringelves.ui.classify.ClassifyNewViewModel
import com.welveno.ringelves.ui.home.adapter.QWVideoDetailsAdapter
import com.welveno.ringelves.ui.videoringtone.tiktok.ui.TikTokActivity
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class QWVideoDetailsActivity : AdBaseActivity<ClassifyNewViewModel, ActivityQwVideoDetailsBinding>(),OnLoadMoreListener,OnRefreshListener {


    override fun getLayoutId() = R.layout.activity_qw_video_details

    private var videoName = ""
    /**
     * Readable from outside but set only here from the "videoId" extra; empty when the extra is
     * missing.
     */
    var categoryId = ""
        private set
    lateinit var mAdapter: QWVideoDetailsAdapter
    /**
     * Remembered from the listener callbacks; while still null, arriving results update the
     * adapter but end no refresh or load-more.
     */
    private var refreshLayout: RefreshLayout? = null
    /**
     * One-based page number, readable from outside; it always reflects the last page requested,
     * not the last page received.
     */
    var page = 1
        private set

    override fun initDataObserver() {
        mViewModel.getListLiveData().observe(this) {
            mAdapter.setData(it)
            refreshLayout?.finishRefresh()
        }

        mViewModel.getPageLiveData().observe(this) {
            mAdapter.setData(it, true)
            refreshLayout?.finishLoadMore()
        }

    }

    override fun initView() {
        mDataBinding.d.autoRefresh()
        ImmersionBar.with(this).titleBar(com.welveno.ad.R.id.top).statusBarDarkFont(true).init()

        mDataBinding.e.b.clickDelay {
            finish()
        }

        videoName = intent.getStringExtra("name") ?: ""
        categoryId = intent.getStringExtra("videoId") ?: ""

        mDataBinding.e.g.text = videoName

        mDataBinding.c.layoutManager = GridLayoutManager(requireContext(), 3)

        mDataBinding.d.setEnableLoadMore(true)
        mDataBinding.d.setOnRefreshListener(this)
        mDataBinding.d.setOnLoadMoreListener(this)

        mAdapter = QWVideoDetailsAdapter(requireActivity())
        mAdapter.attachTo(mDataBinding.c)
        mViewModel.loadVideoList(categoryId,page)
        // Passes the current page and the full loaded list, so the player can continue paging the
        // same category. For example, tapping the fourth item after two pages sends videoIndex 3
        // and currentPage 2.
        mAdapter.setItemClickListener { _, position ->
            val intent = Intent(requireContext(), TikTokActivity::class.java)
            intent.putExtra("businessType", 4)
            intent.putExtra("videoIndex",position)
            intent.putExtra("title",mAdapter.getData()[position].title)
            intent.putExtra("categoryId",categoryId)
            intent.putExtra("currentPage",page)
            intent.putParcelableArrayListExtra("videoList", mAdapter.getData())
            startActivity(intent)
        }

        adStartInterstitial { }
    }


    override fun loadData() {
        super.loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        // Incremented before the request, so from page 1 the next call asks for page 2.
        page++
        mViewModel.loadVideoList(categoryId,page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        // Resetting to 1 means the next load-more asks for page 2 again, matching the list that
        // refresh replaces.
        page = 1
        mViewModel.loadVideoList(categoryId,page)
    }


}
