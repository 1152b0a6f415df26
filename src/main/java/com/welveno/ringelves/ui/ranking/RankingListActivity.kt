/*
 * Shows one ranking list. It reads the rank type and name from the launching intent, picks a
 * banner and drives a refresh/load-more layout whose callbacks ask the view model for that rank
 * type's data. The two observers then replace or append adapter rows and end the matching
 * animation through the stored refreshLayout, so a refresh or load-more callback has to run first
 * for an animation to be closed. Tapping a row queues every loaded row as a playlist and opens the
 * player screen, while a row's more button opens a bottom sheet of actions.
 */
package com.welveno.ringelves.ui.ranking

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivityRankingListBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.ui.ranking.adapter.RankingMusicAdapter
import com.welveno.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.ddx.coolmusic.R
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DensityUtil
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RingtoneMoreActions

/**
 * 排行榜详情
 */
class RankingListActivity : BusinessBaseActivity<RankingViewModel, ActivityRankingListBinding>(), OnRefreshLoadMoreListener {

    /**
     * Holds the layout handed to the latest onRefresh or onLoadMore call; while it is still null,
     * the observers skip their finish calls.
     */
    var refreshLayout: RefreshLayout? = null
        private set
    /**
     * Defaults to 1 when the intent carries no extra, and is sent with every refresh and load-more
     * request.
     */
    private var rankType = 1
    private var rankName: String? = ""
    /**
     * Created on first access, which happens in initVar through PlayerBinder.bind, and scoped to
     * this activity.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }

    /**
     * Assigned in initView; the observers and click handlers use it, so initView must run before
     * any data arrives.
     */
    private lateinit var musicAdapter: RankingMusicAdapter

    /**
     * Rank types 2 to 8 get their own banner; 1, 0, negatives and anything above 8 fall back to
     * bg_banner_1, so type 9 shows bg_banner_1.
     */
    private fun getBannerRes(type: Int): Int = when (type) {
        2 -> R.drawable.bg_banner_2
        3 -> R.drawable.bg_banner_3
        4 -> R.drawable.bg_banner_4
        5 -> R.drawable.bg_banner_5
        6 -> R.drawable.bg_banner_6
        7 -> R.drawable.bg_banner_7
        8 -> R.drawable.bg_banner_8
        else -> R.drawable.bg_banner_1
    }

    companion object {
        /**
         * The extra keys "rankType" and "rankName" must match the ones initView reads.
         */
        fun startActivity(context: Context, rankType: Int, rankName: String) {
            val intent = Intent(context, RankingListActivity::class.java)
            intent.putExtra("rankType", rankType)
            intent.putExtra("rankName", rankName)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ranking_list
    }

    override fun initView() {
        rankType = intent.getIntExtra("rankType", 1)
        rankName = intent.getStringExtra("rankName")
        mDataBinding.toolbar.apply {
            ivBack.setOnClickListener { onBackPressed() }
            tvTitle.text = rankName
        }
        // 根据传入的 rankType 加载不同的排行榜 Banner
        Glide.with(mDataBinding.ivBanner)
            .load(getBannerRes(rankType))
            .centerCrop()
            .error(R.drawable.icon_app_logo)
            .into(mDataBinding.ivBanner)
        mDataBinding.refreshLayout.apply {
            setOnRefreshLoadMoreListener(this@RankingListActivity)
        }
        mDataBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The lambda opens the more sheet for the row whose button was tapped.
            musicAdapter = RankingMusicAdapter(true) { bean, position ->
                showMoreSheet(bean, position)
            }
            adapter = musicAdapter
            musicAdapter.setOnItemClickListener { _, _, position ->
                val bean = musicAdapter.data.getOrNull(position)
                playPlaylist(bean?.id, position)
            }
        }
    }

    override fun statusBarIsDark(): Boolean = true

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initVar() {
        super.initVar()
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initDataObserver() {
        // An empty result swaps in the empty layout, and setList replaces all rows rather than
        // appending.
        mViewModel.D().observe(this) { list ->
            if (list.isEmpty()) {
                musicAdapter.setEmptyView(R.layout.common_empty_layout)
            } else {
                musicAdapter.removeEmptyView()
            }
            musicAdapter.setList(list)
            refreshLayout?.finishRefresh()
        }
        // Appends after the existing rows and leaves the empty view as it is.
        mViewModel.u().observe(this) { list ->
            musicAdapter.addData(list)
            refreshLayout?.finishLoadMore()
        }
    }

    override fun loadData() {
        super.loadData()
        // autoRefresh runs the listener's onRefresh, so the first load takes the same path as a
        // manual pull.
        mDataBinding.refreshLayout.autoRefresh()
    }

    private fun showMoreSheet(bean: RingtoneBean, position: Int) {
        val bottomSheetDialog = MyBottomSheetDialog(requireContext())
        val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val rvMore = binding.recyclerView
        val moreAdapter = MoreSheetAdapter()
        // Six columns, matching the span count given to the divider decoration.
        val gridLayoutManager = androidx.recyclerview.widget.GridLayoutManager(requireContext(), 6)
        // The binding is inflated fresh on each call, so the guard only keeps decorations from
        // stacking if the view were reused.
        if (rvMore.itemDecorationCount == 0) {
            rvMore.addItemDecoration(
                GridDividerItemDecoration(
                    6,
                    DensityUtil.dp2px(10),
                    DensityUtil.dp2px(0)
                )
            )
        }
        rvMore.layoutManager = gridLayoutManager
        rvMore.adapter = moreAdapter
        moreAdapter.setList(RingtoneMoreActions.buildDetailMoreItems())
        moreAdapter.setOnItemClickListener { helper, _, position1 ->
            val moreBean = helper.data[position1] as MoreSheetBean
            RingtoneMoreActions.handleMoreSheetItem(
                activity = requireActivity() as AdBaseActivity<*, *>,
                moreBean = moreBean,
                ringtoneBean = bean,
                setRingCallback = RankingSetRingCallback(
                    this@RankingListActivity,
                    bean,
                    position
                ),
            )
            bottomSheetDialog.dismiss()
        }
        binding.tvCancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.setContentView(binding.root)
        // Makes the sheet container transparent so the inflated layout's own background shows.
        bottomSheetDialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetDialog.show()
    }

    private fun playPlaylist(id: String?, position: Int) {
        val playList = Playlist.d()
        // Every loaded row is added in adapter order, so the clicked position points at the same
        // song in the playlist.
        for (bean in musicAdapter.data) {
            playList.a(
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
        playerViewModel.r0(playList.c(), position, true)
        startActivity(
            Intent(requireContext(), PlayMusicActivity::class.java).apply {
                // A missing id is sent as an empty string.
                putExtra("ID", id ?: "")
            }
        )
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Saved so the observer for refreshed data can finish this layout's refresh.
        this.refreshLayout = refreshLayout
        mViewModel.onRefresh(rankType)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Saved so the observer for appended data can finish this layout's load-more.
        this.refreshLayout = refreshLayout
        mViewModel.loadMore(rankType)
    }

}
