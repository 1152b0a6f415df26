/*
 * Shows the songs of one trend category, chosen by the "id" and "title" arguments, as a paged list
 * with pull-to-refresh and load-more. A refresh resets page to 1 and a load-more advances it; each
 * then calls loadTrendSongs on the view model. The trendSongsFlow collector reads that shared page
 * counter to decide whether to replace or append the adapter data, while loadStateFlow only
 * surfaces errors as toasts. Tapping a row or "play all" builds a playlist from every loaded song,
 * passes it to the player view model with the chosen index and opens the play screen.
 */
package com.welveno.ringelves.ui.trend

import android.content.Intent
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.databinding.FragmentTrendDetailBinding
import com.welveno.ringelves.ui.StubViewModel
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ResultUtils
import unnamed.addDivider
import unnamed.fixErrorTargetPosForItemAnimator

class TrendDetailFragment :
        BaseLazyFragment<TrendListViewModel, FragmentTrendDetailBinding>() {

    /**
     * Set from the "id" argument in initView, 0 when absent, and sent with every loadTrendSongs
     * request.
     */
    private var categoryId = 0
    /**
     * Scoped to the activity, so the back tap in initView goes through the instance the activity
     * shares.
     */
    private val stubViewModel by activityViewModels<StubViewModel>()

    private val playerViewModel by viewModels<PlayerViewModel>()

    /**
     * Last page requested. The trendSongsFlow collector reads it to choose between replacing and
     * appending, so reloadData updates it before each request.
     */
    private var page = 1
    private var pageSize = 20

    /**
     * Built once on first use, so the load-more and item-click listeners are attached only once.
     * Load-more asks for the next page.
     */
    private val adapter: TrendDetailAdapter by lazy {
        TrendDetailAdapter().apply {
            loadMoreModule.setOnLoadMoreListener { reloadData(false) }
            setOnItemClickListener { _, _, position -> playSongAt(id = data[position].ringtone.id, position) }
        }
    }

    private val trendAdapter: TrendDetailAdapter
        get() {
            return adapter
        }


    override fun getLayoutId(): Int {
        return R.layout.fragment_trend_detail
    }

    override fun initView() {
        PlayerBinder.bind(requireContext(), playerViewModel)
        categoryId = arguments?.getInt("id") ?: 0
        val title = arguments?.getString("title") ?: ""
        mDataBinding.ivBack.clickDelay {
            stubViewModel.navigateBack()
        }
        mDataBinding.tvTitle.text = title
        // Category 5 and any id not listed get no icon, which leaves ivIcon as the layout sets it.
        when (categoryId) {
            1 -> {
                mDataBinding.ivIcon.setImageResource(R.drawable.ic_trend_hot)
            }
            2 -> {
                mDataBinding.ivIcon.setImageResource(R.drawable.ic_trend_new)
            }
            3 -> {
                mDataBinding.ivIcon.setImageResource(R.drawable.ic_trend_speed)
            }
            4 -> {
                mDataBinding.ivIcon.setImageResource(R.drawable.ic_trend_call)
            }
            6 -> {
                mDataBinding.ivIcon.setImageResource(R.drawable.ic_trend_sms)
            }
            7 -> {
                mDataBinding.ivIcon.setImageResource(R.drawable.ic_trend_alarm)
            }
        }
        mDataBinding.tvPlayAll.clickDelay {
            // An empty list makes "play all" do nothing; otherwise playback starts from the first
            // row.
            val item = trendAdapter.data.firstOrNull()
            if (item != null) {
                playSongAt(id = item.ringtone.id, 0)
            }
        }
        mDataBinding.refreshLayout.apply {
            setEnableRefresh(true)
            // Paging comes from the adapter's load-more module, so the refresh layout only handles
            // pull-down.
            setEnableLoadMore(false)
            setOnRefreshListener(::onRefresh)
        }
        initRecyclerView()
    }

    /**
     * 异步加载
     */
    override fun lazyLoadData() {
        // autoRefresh fires the refresh listener, so the first load goes through onRefresh and
        // reloadData(true).
        mDataBinding.refreshLayout.autoRefresh()
    }

    private fun initRecyclerView() {
        mDataBinding.recyclerView.apply {
            fixErrorTargetPosForItemAnimator()
            layoutManager = LinearLayoutManager(requireContext())
            addDivider { }
            adapter = trendAdapter
        }
    }

    override fun initDataObserver() {
        lifecycleScope.launch {
            mViewModel.loadStateFlow().collect {
                // Results with null or empty data stop here, except an error, which is shown.
                if (it.data.isNullOrEmpty() && it !is ResultUtils.Error) {
                    return@collect
                }
                when (it) {
                    is ResultUtils.Success -> {
                    }
                    is ResultUtils.Loading -> {

                    }
                    is ResultUtils.Error -> {
                        ToastUtil.showShort(it.msg)
                    }
                }
            }
        }
        lifecycleScope.launch {
            mViewModel.trendSongsFlow().collect {
                // An empty batch (also what a failed load sends) is taken as the end of the data,
                // so load-more is closed with "no more data" and a refresh stops spinning.
                if (it.isEmpty()) {
                    mDataBinding.refreshLayout.finishRefresh()
                    trendAdapter.loadMoreModule.loadMoreEnd()
                    return@collect
                }
                // Page 1 replaces the whole list, which also clears rows left from earlier
                // load-more batches after a refresh.
                if (page == 1) {
                    mDataBinding.refreshLayout.finishRefresh()
                    trendAdapter.setList(it)
                } else {
                    // addData appends, so each load-more batch extends the list instead of
                    // replacing it.
                    trendAdapter.addData(it)
                    trendAdapter.loadMoreModule.loadMoreComplete()
                }
            }

        }

    }


    /**
     * Example: with page at 3, a load-more sets requestPage and page to 4. A refresh sets page to
     * 1 and requests page 1.
     */
    private fun reloadData(resetPage: Boolean) {
        var requestPage = 1
        if (resetPage) {
            page = 1
        } else {
            requestPage = page + 1
            page = requestPage
        }
        mViewModel.loadTrendSongs(categoryId, requestPage, pageSize)
    }


    private fun onRefresh(it: RefreshLayout) {
        reloadData(true)
        // Reopens load-more, which an earlier empty batch may have closed with loadMoreEnd.
        trendAdapter.loadMoreModule.isEnableLoadMore = true
    }

    private fun playSongAt(id: String, index: Int) {
        val playlistBuilder = Playlist.d()
        // The playlist holds every loaded row in adapter order, so the index passed in matches the
        // tapped position.
        val songs = trendAdapter.data.map { it.ringtone }
        for (song in songs) {
            val musicItem = MusicItem.Builder()
                    .h(song.id)
                    .j(song.musicName)
                    .d(song.singer)
                    .c(song.desc)
                    .f((song.duration.toIntOrNull() ?: 0).toInt())
                    .a()
                    .i((song.playCount.toIntOrNull() ?: 0).toInt())
                    .k(song.url)
                    .g(song.iconUrl)
                    .b()
            playlistBuilder.a(musicItem)
        }
        val playlist = playlistBuilder.c()
        playerViewModel.r0(playlist, index, true)
        // The tapped song's id goes to the play screen under the "ID" extra.
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java).apply {
            putExtra("ID", id)
        })
    }

}
