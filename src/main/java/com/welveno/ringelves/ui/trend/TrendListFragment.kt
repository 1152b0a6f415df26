/*
 * Shows a list of trend entries from TrendListViewModel and redraws it each time the view model's
 * trendFlow emits. initView binds the PlayerViewModel through PlayerSetup, then fills the
 * RecyclerView with the view model's trendList. lazyLoadData then asks the view model to load
 * several trend groups. Tapping an entry's title opens TrendDetailFragment inside StubActivity,
 * and song taps go to TrendSongClickListener. playTrendList turns TrendSong items into a player
 * playlist, starts playback at a chosen index and opens PlayMusicActivity.
 */
package com.welveno.ringelves.ui.trend

import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.FragmentTrendListBinding
import com.welveno.ringelves.ui.StubActivity
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.ddx.coolmusic.R
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.PlayerSetup
import unnamed.RecyclerViewExt
import unnamed.TrendSong

class TrendListFragment :
    BaseLazyFragment<TrendListViewModel, FragmentTrendListBinding>() {

    /**
     * Scoped to this fragment through viewModels(). It is bound in initView before any playlist is
     * handed to it.
     */
    private val playerViewModel by viewModels<PlayerViewModel>()

    /**
     * 列表数据适配器
     */
    private val adapter by lazy {
        TrendListAdapter().apply {
            setOnItemChildClickListener { _, view, position ->
                val item = data[position]
                when (view.id) {
                    // Only the title view reacts. Clicks on any other child view of a row do
                    // nothing here.
                    com.welveno.ad.R.id.tv_title -> requireContext().run {
                        StubActivity.start(
                            this,
                            TrendDetailFragment::class.java.getName(),
                            TrendDetailLauncher(item, this@TrendListFragment)
                        )
                    }
                }
            }
            setOnSongClickListener(
                TrendSongClickListener(this@TrendListFragment)
            )
        }
    }

    /**
     * 页面布局
     */
    override fun getLayoutId() = R.layout.fragment_trend_list
    override fun initView() {
        // Runs before initRV so the player is bound before the list can trigger playback.
        PlayerSetup.bind(requireContext(), playerViewModel)
        initRV()

    }

    private fun initRV() {
        mDataBinding.rvTrend.apply {
            RecyclerViewExt.prepare(this)
            layoutManager = LinearLayoutManager(requireContext())
            RecyclerViewExt.divider(this, TrendListDivider)
            adapter = this@TrendListFragment.adapter

            // Supplies the starting contents. Later loads only show up through the
            // notifyDataSetChanged call in initDataObserver.
            this@TrendListFragment.adapter.setList(mViewModel.trendList)
        }
    }

    /**
     * 将歌曲列表设为播放列表，从指定位置开始播放并打开播放页
     */
    private fun playTrendList(clickId: String, startIndex: Int, musicList: List<TrendSong>) {
        val playlistBuilder = Playlist.d()
        musicList.map { it.bean }.forEach { bean ->
            playlistBuilder.a(
                MusicItem.Builder()
                    .h(bean.id)
                    .j(bean.musicName)
                    .d(bean.singer)
                    .c(bean.desc)
                    .f(bean.duration.toIntOrNull() ?: 0)
                    .a()
                    .i(bean.playCount.toIntOrNull() ?: 0)
                    .k(bean.url)
                    .g(bean.iconUrl)
                    .b()
            )
        }
        val playlist = playlistBuilder.c()
        playerViewModel.r0(playlist, startIndex, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // The id of the clicked song travels to the player page under the "ID" key.
        intent.putExtra("ID", clickId)
        startActivity(intent)
    }

    override fun lazyLoadData() {

        // Six separate load requests go out in this fixed order. Each result reaches the list
        // through trendFlow.
        mViewModel.loadTrend(2)
        mViewModel.loadTrend(1)
        mViewModel.loadTrend(3)
        mViewModel.loadTrend(6)
        mViewModel.loadTrend(7)
        mViewModel.loadTrend(4)
    }

    /**
     * 初始化数据相关的观察者
     */
    override fun initDataObserver() {
        // Collection is tied to the fragment's lifecycleScope, so it stops when that scope is
        // cancelled.
        lifecycleScope.launch {
            mViewModel.trendFlow
                .collect {
                    // The emitted value is ignored. Every emission redraws the whole list from the
                    // adapter's current data.
                    adapter.notifyDataSetChanged()
                }
        }

    }

}
