/*
 * Builds a discovery screen with four lists: two horizontal ringtone lists, a fixed four-entry
 * ranking row and a three-column grid. The two horizontal lists and the grid are filled from
 * FindViewModel LiveData, and the ranking row gets its entries locally. Tapping a ringtone turns
 * its whole list into a Playlist, hands it to the fragment-scoped PlayerViewModel with the tapped
 * index, and then opens PlayMusicActivity with that item's id. Header views open
 * FindListDetailsActivity or SearchActivity. Two EventBus events toggle
 * ProjectConfig.removeAdFeed, hide or show binding views c and b, and re-run adStartFeed on them.
 */
package com.welveno.ringelves.ui.find

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.databinding.FragmentFindBinding
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.event.RemoveAdStartFeed
import com.welveno.ringelves.repository.bean.RingToneMultiItem
import com.welveno.ringelves.ui.find.adapter.FindGridMusicAdapter
import com.welveno.ringelves.ui.find.adapter.FindLinearMusicAdapter
import com.welveno.ringelves.ui.find.adapter.FindRankingAdapter
import com.welveno.ringelves.ui.find.viewmodel.FindViewModel
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.search.SearchActivity
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.PlayerBinder
import unnamed.ViewVisibilityUtil

/**
 * 找铃声首页
 */
class FindFragment : BaseLazyFragment<FindViewModel, FragmentFindBinding>() {

    /**
     * These adapters are lateinit and are only assigned in initView, so any code that reaches them
     * before initView runs throws.
     */
    private lateinit var hotAdapter: FindLinearMusicAdapter
    private lateinit var interestAdapter: FindLinearMusicAdapter
    /**
     * Holds RingToneMultiItem entries in which only itemType 1 can be played; itemType 2 entries
     * fill a full grid row and are stripped before a playlist is built.
     */
    private lateinit var footprintAdapter: FindGridMusicAdapter
    private lateinit var rankingAdapter: FindRankingAdapter

    /**
     * ViewModelProvider(this) scopes this to the fragment, so the instance first created in
     * initVar is the same one every click path passes its playlist to.
     */
    private val playerViewModel by lazy { ViewModelProvider(this)[PlayerViewModel::class.java] }

    companion object {
        fun createFragment() = FindFragment()
        /**
         * Both factories return a new fragment with no arguments.
         */
        fun newInstance() = createFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_find
    }

    override fun initVar() {
        super.initVar()
        // Runs in initVar, so the binding exists before any item click calls playerViewModel.r0.
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initDataObserver() {
        // Each observer writes straight into an adapter, so initView must already have assigned
        // the adapters by the time any of these LiveData delivers a value.
        mViewModel.q().observe(this) { hotAdapter.setList(it) }
        mViewModel.r().observe(this) { interestAdapter.setList(it) }
        mViewModel.s().observe(this) { footprintAdapter.setList(it) }
    }

    override fun initView() {
        // Makes the status bar transparent with light icons and shifts view m down by the status
        // bar height so it is not drawn underneath it.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).titleBarMarginTop(mDataBinding.m).init()
        // The four header views pass a fixed type, 1 to 4, to FindListDetailsActivity.
        mDataBinding.k.setOnClickListener {
            onFirstDetailClick(it)
        }
        mDataBinding.l.setOnClickListener {
            onSecondDetailClick(it)
        }
        mDataBinding.d.setOnClickListener {
            onThirdDetailClick(it)
        }
        mDataBinding.e.setOnClickListener {
            onFourthDetailClick(it)
        }
        // 搜索
        mDataBinding.f.setOnClickListener {
            onSearchClick(it)
        }
        val footprintList = ArrayList<String>()
        for (index in 0 until 9) {
            footprintList.add("")
        }

        // -------------- 热门铃声 --------------
        mDataBinding.h.let { rv ->
            hotAdapter = FindLinearMusicAdapter()
            // Horizontal and not reversed, so position 0 is the leftmost item.
            rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rv.adapter = hotAdapter
            hotAdapter.setOnItemClickListener { adapter, view, position -> onHotItemClick(adapter, view, position) }
        }
        // -------------- 看你喜欢 --------------
        mDataBinding.i.let { rv ->
            interestAdapter = FindLinearMusicAdapter()
            rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rv.adapter = interestAdapter
            interestAdapter.setOnItemClickListener { adapter, view, position -> onInterestItemClick(adapter, view, position) }
        }
        // -------------- 热门榜单 --------------
        mDataBinding.j.let { rv ->
            val rankingList = ArrayList<String>()
            // Exactly four entries so that positions 0 to 3 line up with the four cases in
            // onRankingItemClick; the handler never reads the entry content.
            for (index in 0 until 4) {
                rankingList.add("")
            }
            rankingAdapter = FindRankingAdapter()
            rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rv.adapter = rankingAdapter
            rankingAdapter.setList(rankingList)
            rankingAdapter.setOnItemClickListener { adapter, view, position -> onRankingItemClick(adapter, view, position) }
        }
        // -------------- 我的足迹 --------------
        mDataBinding.g.let { rv ->
            footprintAdapter = FindGridMusicAdapter(this@FindFragment, true)
            val spanCount = 3
            val layoutManager = GridLayoutManager(requireContext(), spanCount)
            //设置item宽度占比
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // With spanCount 3, an item whose view type is 2 returns 3 and takes a whole row,
                // while every other item returns 1, so three regular items fit per row.
                override fun getSpanSize(position: Int): Int {
                    // 广告项占满一行
                    return if (rv.adapter?.getItemViewType(position) == 2) spanCount else 1
                }
            }
            rv.layoutManager = layoutManager
            rv.adapter = footprintAdapter
            footprintAdapter.setOnItemClickListener { adapter, view, position -> onFootprintItemClick(adapter, view, position) }
        }
    }

    override fun loadData() {
        super.loadData()
        // 获取数据
        mViewModel.k("1", 1, 10)
        mViewModel.l("2", 1, 10)
        mViewModel.g(1, 50, true)
    }

    override fun lazyLoadData() {
        // adStartFeed is skipped while the fragment is not visible; the AddAdStartFeed handler, by
        // contrast, calls it without checking visibility.
        if (isFragmentVisible()) {
            adStartFeed(mDataBinding.c)
            adStartFeed(mDataBinding.b)
        }
    }

    private fun onRankingItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Each position maps to a ranking type from 1 to 4 and a title; any other position falls
        // through and does nothing.
        when (position) {
            0 -> {
                FindRankingListActivity.startActivity(requireContext(), 1, "热歌榜")
            }

            1 -> {
                FindRankingListActivity.startActivity(requireContext(), 2, "欧美版")
            }

            2 -> {
                FindRankingListActivity.startActivity(requireContext(), 3, "国风榜")
            }

            3 -> {
                FindRankingListActivity.startActivity(requireContext(), 4, "电音版")
            }
        }
    }

    private fun onFootprintItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 过滤掉广告
        val ftData = footprintAdapter.data.getOrNull(position)
        // getOrNull yields null for a position outside the data, which makes this check false, so
        // such taps and taps on non-type-1 entries are ignored.
        if (ftData?.itemType == 1) {
            val ringtoneBean = footprintAdapter.data[position].ringtoneBean
            playGridList(ringtoneBean?.id, position, footprintAdapter)
        }
    }

    private fun onHotItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Indexed directly, so the position must be inside hotAdapter.data.
        val ringtoneBean = hotAdapter.data[position]
        playLinearList(ringtoneBean.id, position, hotAdapter)
    }

    private fun onInterestItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val ringtoneBean = interestAdapter.data[position]
        playLinearList(ringtoneBean.id, position, interestAdapter)
    }

    private fun onFirstDetailClick(view: View) {
        FindListDetailsActivity.startActivity(requireContext(), 1)
    }

    private fun onSecondDetailClick(view: View) {
        FindListDetailsActivity.startActivity(requireContext(), 2)
    }

    private fun onThirdDetailClick(view: View) {
        FindListDetailsActivity.startActivity(requireContext(), 3)
    }

    private fun onFourthDetailClick(view: View) {
        FindListDetailsActivity.startActivity(requireContext(), 4)
    }

    /** 搜索 */
    private fun onSearchClick(view: View) {
        SearchActivity.startActivityDefault(requireContext())
    }

    private fun playLinearList(ringtoneId: String?, position: Int, adapter: FindLinearMusicAdapter) {
        // Converts every entry in adapter order, so an adapter position equals the playlist index
        // and the tapped position can be passed to r0 unchanged.
        val builder = Playlist.Builder()
        for (ringtone in adapter.data) {
            val id = ringtone.id
            val musicName = ringtone.musicName
            val singer = ringtone.singer
            val desc = ringtone.desc
            // A duration that is not a whole number becomes 0 instead of throwing; playCount below
            // is handled the same way.
            val duration = ringtone.duration.toIntOrNull() ?: 0
            val url = ringtone.url
            val iconUrl = ringtone.iconUrl
            builder.a(
                MusicItem.Builder()
                    .h(id)
                    .j(musicName)
                    .d(singer)
                    .c(desc)
                    .f(duration)
                    .a()
                    .i(ringtone.playCount.toIntOrNull() ?: 0)
                    .k(url).g(iconUrl)
                    .b()
            )
        }
        val playlist = builder.c()
        // The playlist is handed over before PlayMusicActivity starts; a null ringtoneId is sent
        // as an empty string.
        playerViewModel.r0(playlist, position, true)
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java).putExtra("ID", ringtoneId ?: ""))
    }

    private fun playGridList(ringtoneId: String?, position: Int, adapter: FindGridMusicAdapter) {
        val ftData = adapter.data.getOrNull(position)
        // Repeats the caller's type check, so a call for a type-2 or missing position does
        // nothing.
        if (ftData?.itemType == 1) {
            val ringToneMultiItem = ftData
            val realId = ringToneMultiItem.ringtoneBean?.id ?: ""
            // 过滤掉广告布局
            val filterFtData = ArrayList<RingToneMultiItem>()
            // Removing itemType 2 entries shifts later indices, so the tapped adapter position can
            // no longer be used as the playlist index.
            for (multiItem in adapter.data) {
                if (multiItem.itemType != 2) {
                    filterFtData.add(multiItem)
                }
            }
            // 转型
            val filterData = ArrayList<RingtoneBean>()
            var finalPosition = 0
            // Example: data [A(1), ad(2), B(1), C(1)] with B tapped at position 2 gives
            // filterFtData [A, B, C] and finalPosition 1, which is B's index in the playlist.
            for ((index, multiItem) in filterFtData.withIndex()) {
                // The loop keeps overwriting finalPosition, so if several entries share realId,
                // the last matching index wins.
                if (multiItem.ringtoneBean?.id == realId) {
                    finalPosition = index
                }
                // Only non-null ringtoneBean values go into filterData, and those are the only
                // entries that become playlist items.
                multiItem.ringtoneBean?.let { filterData.add(it) }
            }
            val builder = Playlist.Builder()
            for (ringtone in filterData) {
                val id = ringtone.id
                val musicName = ringtone.musicName
                val singer = ringtone.singer
                val desc = ringtone.desc
                val duration = ringtone.duration.toIntOrNull() ?: 0
                val url = ringtone.url
                val iconUrl = ringtone.iconUrl
                builder.a(
                    MusicItem.Builder()
                        .h(id)
                        .j(musicName)
                        .d(singer)
                        .c(desc)
                        .f(duration)
                        .a()
                        .i(ringtone.playCount.toIntOrNull() ?: 0)
                        .k(url)
                        .g(iconUrl)
                        .b()
                )
            }
            val playlist = builder.c()
            playerViewModel.r0(playlist, finalPosition, true)
            startActivity(Intent(requireContext(), PlayMusicActivity::class.java).putExtra("ID", realId))
        }
    }

    /**
     * 是否注册 EventBus
     */
    override fun regEvent(): Boolean {
        // The two @Subscribe handlers below rely on this returning true.
        return true
    }

    /**
     * 移除广告事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(@Suppress("UNUSED_PARAMETER") event: RemoveAdStartFeed) {
        // ThreadMode.MAIN delivers this on the main thread, so the views can be hidden directly;
        // the flag lives in the shared ProjectConfig rather than in this fragment.
        ProjectConfig.removeAdFeed = true
        ViewVisibilityUtil.hide(mDataBinding.c)
        ViewVisibilityUtil.hide(mDataBinding.b)
    }

    /**
     * 恢复广告事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(@Suppress("UNUSED_PARAMETER") event: AddAdStartFeed) {
        // Undoes the removal handler: it clears the flag, shows both views again and restarts the
        // feed on each one. EventBus tells the two same-named handlers apart by their event
        // parameter type.
        ProjectConfig.removeAdFeed = false
        ViewVisibilityUtil.show(mDataBinding.c)
        ViewVisibilityUtil.show(mDataBinding.b)
        adStartFeed(mDataBinding.c)
        adStartFeed(mDataBinding.b)
    }

}
