/*
 * Shows one ranking chart as a paged pull-to-refresh list and starts playback from it. The
 * "rankType" extra picks the header image and title, and is passed to RankingViewModel on every
 * refresh and load-more. The view model's two LiveData streams either replace the adapter's list
 * or append to it, then end the matching SmartRefreshLayout animation. Tapping a row turns every
 * row loaded so far into a playlist, hands it to the activity-scoped PlayerViewModel at the tapped
 * index and opens PlayMusicActivity, while the row's more button opens an action bottom sheet.
 */
package com.welveno.ringelves.ui.find

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivityFindRankingListBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.ui.find.adapter.FindRankingListAdapter
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DensityUtil
import unnamed.NumberParseUtil
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RingtoneMoreActions

class FindRankingListActivity : BusinessBaseActivity<RankingViewModel, ActivityFindRankingListBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Sent unchanged to the view model on each refresh and load-more; it stays 1 when the
     * launching intent carries no "rankType".
     */
    private var rankType: Int = 1 // 默认为热歌榜，1
    private var rankName: String? = ""
    private lateinit var findRankingListAdapter: FindRankingListAdapter
    /**
     * Created on first use and scoped to this activity by ViewModelProvider, so the binding in
     * initVar and the playlist call in playRankingList work on the same instance.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_find_ranking_list
    }

    /**
     * Both observers use the lateinit adapter, so they rely on initView having assigned it before
     * any value arrives. A refresh result replaces the whole list and toggles the placeholder: an
     * empty list shows common_empty_layout, and any other list removes it. Load-more results are
     * appended with no empty check.
     */
    override fun initDataObserver() {
        mViewModel.getResult().observe(this) { list ->
            if (list.isEmpty()){
                findRankingListAdapter.setEmptyView(R.layout.common_empty_layout)
            }else{
                findRankingListAdapter.removeEmptyView()
            }
            findRankingListAdapter.setList(list)
            mDataBinding.find.finishRefresh()
        }
        mViewModel.loadMoreLiveData().observe(this) {
            findRankingListAdapter.addData(it)
            mDataBinding.find.finishLoadMore()
        }
    }

    override fun initVar() {
        super.initVar()
        // 绑定播放器
        PlayerBinder.bind(requireContext(), playerViewModel)
    }
    override fun initView() {
        val bar = ImmersionBar.with(this)
        bar.titleBar(R.id.toolbar).init()

        // These keys must match the ones written by startActivity in the companion object.
        rankType = intent.getIntExtra("rankType",1)
        rankName = intent.getStringExtra("rankName")
        // Example: rankType 3 sets the orange header and the 国风榜 title. A value outside 1 to 4
        // keeps the layout's own header image and leaves the title blank.
        val name = when (rankType){
            1 -> {
                mDataBinding.ivRanking.setImageResource(R.drawable.bg_find_ranking_yellow_top)
                "热歌榜"
            }
            4 -> {
                mDataBinding.ivRanking.setImageResource(R.drawable.bg_find_ranking_purple_top)
                "电音榜"
            }
            3 -> {
                mDataBinding.ivRanking.setImageResource(R.drawable.bg_find_ranking_orange_top)
                "国风榜"
            }
            2 -> {
                mDataBinding.ivRanking.setImageResource(R.drawable.bg_find_ranking_blue_top)
                "欧美榜"
            }
            else -> ""
        }
        // The title view is found by an id from another module's R class, not through the data
        // binding.
        findViewById<TextView>(com.welveno.ad.R.id.tv_title).text  = name
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // The activity itself answers the refresh and load-more gestures, forwarding each one with
        // the current rankType.
        mDataBinding.find.setOnRefreshLoadMoreListener(this)
        mDataBinding.recyclerView.apply {
            // The lambda receives the tapped row's bean and index and opens the more-actions sheet
            // for that ringtone.
            findRankingListAdapter = FindRankingListAdapter { ringtoneBean, position ->
                showMoreSheet(ringtoneBean, position)
            }
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // 设置分割线
            val divider = HorizontalDividerItemDecoration.Builder(requireContext())
                .m(DensityUtil.dp2px(12))
                .j(Color.TRANSPARENT)
                .p()
            addItemDecoration(divider)
            adapter = findRankingListAdapter
            // The position indexes adapter data. playRankingList builds its playlist from that
            // same list in the same order, so the index also selects the starting track.
            findRankingListAdapter.setOnItemClickListener { _, _, position ->
                val bean = findRankingListAdapter.data[position]
                playRankingList(bean.id,position)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // autoRefresh fires onRefresh through the listener set in initView, so the first page is
        // requested with the refresh header showing.
        mDataBinding.find.autoRefresh()
    }
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadMore(rankType)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.onRefresh(rankType)
    }
    companion object{
        /**
         * Puts the chart id and name into the extras under the keys that initView reads back.
         */
        fun startActivity(context: Context,rankType: Int,rankName: String) {
            val intent = Intent(context, FindRankingListActivity::class.java)
            intent.putExtra("rankType", rankType)
            intent.putExtra("rankName", rankName)
            context.startActivity(intent)
        }
    }

    // 弹出更多功能的底部弹窗
    private fun showMoreSheet(bean: RingtoneBean, position: Int) {
        // A new dialog, binding and adapter are created on every call, so no state carries over
        // between openings.
        val dialog = MyBottomSheetDialog(requireContext())
        val sheetBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val recyclerView = sheetBinding.recyclerView
        val adapter = MoreSheetAdapter()
        val gridLayoutManager = GridLayoutManager(requireContext(), 6)
        
        // Adds the decoration only when none exists, so the spacing is never applied twice. The
        // decoration matches the six-column grid, with 10dp horizontal and 0dp vertical spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            val lineCount = 6
            val horizontalSpacing = DensityUtil.dp2px(10)
            val verticalSpacing = DensityUtil.dp2px(0)
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(lineCount, horizontalSpacing, verticalSpacing)
            )
        }
        
        recyclerView.setLayoutManager(gridLayoutManager)
        recyclerView.setAdapter(adapter)
        
        val items = RingtoneMoreActions.buildDetailMoreItems()
        adapter.setList(items)
        // sheetPosition indexes the action list, while the outer position is the ringtone's row.
        // The chosen action and the ringtone go to RingtoneMoreActions, and the sheet closes after
        // that call returns.
        adapter.setOnItemClickListener { 
            adapter1, view, sheetPosition -> 
            val item = adapter1.data[sheetPosition] as MoreSheetBean
            val act = requireActivity() as AdBaseActivity<*, *>
            RingtoneMoreActions.onMoreSheetItemClick(
                act, item,
                bean,
                callback = object : RingtoneMoreActions.DetailCallback {
                    override fun addFavorite(bean: RingtoneBean) {
                        playRankingList(bean.id,position)
                    }

                    override fun share(bean: RingtoneBean) {
                    }

                    override fun setCallRingtone(bean: RingtoneBean) {
                    }

                    override fun setNotificationRingtone(bean: RingtoneBean) {
                    }

                    override fun setCustomFavoriteRingtone(bean: RingtoneBean) {
                    }

                    override fun setAlarmRingtone(bean: RingtoneBean) {
                    }

                    override fun setInternationalCallRingtone(bean: RingtoneBean) {
                    }
                }
            )
            dialog.dismiss()
        }
        
        sheetBinding.tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(sheetBinding.root)
        // Clears the background of the bottom-sheet container so that only the inflated layout's
        // own background shows.
        dialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)?.apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
        dialog.show()
    }

    /**
     * 开始播放整个榜单列表
     */
    private fun playRankingList(id: String?, position: Int) {
        // Every row currently held by the adapter is added, so the playlist covers only the pages
        // loaded so far.
        val playlistBuilder = Playlist.d()
        findRankingListAdapter.data.forEach {
            val musicId = it.id
            val musicName = it.musicName
            val singer = it.singer
            val desc = it.desc
            // When the parse returns null, the elvis operator gives 0, so an unparsable duration
            // or play count never stops the item from being built.
            val duration = NumberParseUtil.toIntOrNull(it.duration)?.toInt() ?: 0
            val mp3Path = it.url
            val localCoverPath = it.iconUrl
            val playCount = NumberParseUtil.toIntOrNull(it.playCount)?.toInt() ?: 0
            playlistBuilder.a(
                MusicItem.Builder()
                    .h(musicId)
                    .j(musicName)
                    .d(singer)
                    .c(desc)
                    .f(duration)
                    .a()
                    .i(playCount)
                    .k(mp3Path)
                    .g(localCoverPath)
                    .b()
            )
        }
        val playlist = playlistBuilder.c()
        // Hands the finished playlist to the player view model together with the tapped index
        // before the player screen is opened.
        playerViewModel.r0(playlist, position, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // A null id is sent as an empty string under the "ID" key.
        intent.putExtra("ID",id?:"")
        startActivity(intent)
    }
}
