/*
 * Shows one home banner's ringtone list. The banner id from the arguments picks the title and
 * header image, and the view model supplies pages of ringtones for a pull-to-refresh list with
 * load-more. A refresh or load-more calls loadPage, which moves the shared page counter and asks
 * the view model for that page. Results come back through flows collected in initDataObserver: one
 * carries the list, and one carries whether loading has finished. Tapping a row or the play-all
 * button turns the whole current list into a playlist, starts it at the chosen index and opens the
 * player screen.
 */
package com.welveno.ringelves.ui.home

import android.content.Intent
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.FragmentTrendDetailBinding
import com.welveno.ringelves.ui.StubViewModel
import com.welveno.ringelves.ui.home.adapter.HomeBannerDetailAdapter
import com.welveno.ringelves.ui.home.viewmodel.HomeBannerDetailViewModel
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.ListUtils
import unnamed.NumberParseUtil
import unnamed.PlayerBinder
import unnamed.RecyclerViewHelper

class HomeBannerDetailFragment :
    BaseLazyFragment<HomeBannerDetailViewModel, FragmentTrendDetailBinding>() {
    private val stubViewModel: StubViewModel by activityViewModels()
    private val playerViewModel: PlayerViewModel by viewModels()

    private var bannerId: Int = 0
    /**
     * Page last requested. A refresh sets it to 1 and each load-more raises it by one. The list
     * collector reads it to decide whether to run the first-page check.
     */
    private var page = 1
    private var pageSize = 20
    /**
     * Built on first use. Load-more asks for the next page. A row tap plays from that row, because
     * a row's position is also its index in the playlist that playFrom builds from the same data.
     */
    private val adapter by lazy {
        HomeBannerDetailAdapter().apply {
            loadMoreModule.setOnLoadMoreListener {
                loadPage(false)
            }
            setOnItemClickListener { _, _, position ->
                playFrom(data[position].id, position)
            }
        }
    }

    // A load-more request asks for the page after the current one; only a refresh resets it here.
    private fun loadPage(refresh: Boolean) {
        // Example: with page at 2, a load-more sets page to 3 and requests page 3, while a refresh
        // sets page to 1 and requests page 1. The counter moves before any result arrives.
        var requestPage = 1
        if (refresh) {
            page = 1
        } else {
            page += 1
            requestPage = page
        }
        mViewModel.e(bannerId, requestPage, pageSize)
    }

    private fun ringtoneCollector(): FlowCollector<List<RingtoneBean>> =
        FlowCollector { data ->
            adapter.setList(data)
            // This runs only after the first page. The load-more module turns loading more off
            // when the list does not fill the screen, so a short first page never asks for more.
            if (page == 1) {
                adapter.loadMoreModule.checkDisableLoadMoreIfNotFullPage()
            }
        }

    private fun loadCollector(): FlowCollector<Boolean?> =
        FlowCollector { complete ->
            if (complete == null) return@FlowCollector
            mDataBinding.refreshLayout.finishRefresh(0, true, null)
            if (complete) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }

    override fun getLayoutId(): Int {
        return R.layout.fragment_trend_detail
    }

    override fun initDataObserver() {
        lifecycleScope.launch {
            mViewModel.h().collect { }
        }
        lifecycleScope.launch {
            mViewModel.f().collect(ringtoneCollector())
        }
        lifecycleScope.launch {
            mViewModel.g().collect(loadCollector())
        }
    }

    override fun initView() {
        PlayerBinder.a(requireContext(), playerViewModel)
        // Missing arguments and a missing key both give 0, which matches none of the banner images
        // below.
        bannerId = arguments?.getInt("id") ?: 0

        mDataBinding.ivBack.clickDelay {
            stubViewModel.c()
        }
        mDataBinding.tvTitle.text = mViewModel.d(bannerId)
        // Each listed banner id gets its own header image, and any other id keeps the layout's
        // image.
        when (bannerId) {
            317137 -> mDataBinding.ivBanner.setImageResource(R.drawable.ic_banner_internet_popularity)
            317141 -> mDataBinding.ivBanner.setImageResource(R.drawable.ic_banner_old_song)
            317145 -> mDataBinding.ivBanner.setImageResource(R.drawable.ic_banner_funny)
            317149 -> mDataBinding.ivBanner.setImageResource(R.drawable.ic_banner_electronic)
            317153 -> mDataBinding.ivBanner.setImageResource(R.drawable.ic_banner_ancient)
            317157 -> mDataBinding.ivBanner.setImageResource(R.drawable.ic_banner_absolute)
        }

        mDataBinding.tvPlayAll.clickDelay {
            ListUtils.M(adapter.data)?.let {
                playFrom(it.id, 0)
            }
        }

        mDataBinding.refreshLayout.apply {
            setEnableRefresh(true)
            // The adapter's load-more module drives paging, so the refresh layout's own load-more
            // stays off.
            setEnableLoadMore(false)
            setOnRefreshListener {
                loadPage(true)
                // Turned back on because the first-page check or loadMoreEnd may have switched it
                // off for the earlier list.
                adapter.loadMoreModule.isEnableLoadMore = true
            }
        }

        initRecycler()
    }

    private fun initRecycler() {
        mDataBinding.rvList.apply {
            RecyclerViewHelper.b(this)
            layoutManager = LinearLayoutManager(requireContext())
            RecyclerViewHelper.a(this) {}
            adapter = this@HomeBannerDetailFragment.adapter
        }
    }

    /**
     * Rebuilds the playlist from every item now in the adapter, in adapter order, so playIndex
     * must be an adapter position. The id reaches the player screen under the ID extra.
     */
    private fun playFrom(id: String, playIndex: Int) {
        val playlist = Playlist.d().apply {
            adapter.data.forEach {
                // Duration and play count fall back to 0 when NumberParseUtil.k gives null.
                val musicItem =
                    MusicItem.Builder().h(it.id).j(it.musicName).d(it.singer).c(it.desc)
                        .f(NumberParseUtil.k(it.duration) ?: 0)
                        .a()
                        .i(NumberParseUtil.k(it.playCount) ?: 0)
                        .k(it.url)
                        .g(it.iconUrl)
                        .b()
                a(musicItem)
            }
        }.c()
        playerViewModel.r0(playlist, playIndex, true)
        Intent(requireContext(), PlayMusicActivity::class.java).apply {
            putExtra("ID", id)
            startActivity(this)
        }
    }

    override fun lazyLoadData() {
        // Starts the refresh through the layout, so the first page is loaded by the refresh
        // listener set in initView.
        mDataBinding.refreshLayout.autoRefresh()
    }
}
