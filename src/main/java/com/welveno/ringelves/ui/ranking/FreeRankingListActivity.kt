/*
 * Shows a ringtone ranking chosen by the "rankType" and "rankName" extras, with a banner, a title
 * and a list that supports pull-to-refresh and load-more. The refresh callbacks pass the rank type
 * to RankingViewModel. The rankingList observer replaces the adapter data, and the moreList
 * observer appends to it. Tapping a row turns every loaded row into a MusicItem for a playlist,
 * hands it to the PlayerViewModel bound in initVar, and opens PlayMusicActivity. The row's more
 * button opens a bottom sheet whose chosen action is passed to RingtoneMoreActions.
 */
package com.welveno.ringelves.ui.ranking

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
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

class FreeRankingListActivity : BusinessBaseActivity<RankingViewModel, ActivityRankingListBinding>(), OnRefreshLoadMoreListener {
    private lateinit var musicAdapter: RankingMusicAdapter
    /**
     * Set from the refresh and load-more callbacks so the observers can close the right spinner;
     * while it is still null, the finish calls are skipped.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    // 懒加载 PlayerViewModel
    private val playerViewModel: PlayerViewModel by lazy {
        // Scoped to this activity, and only created on first access, which is the bind call in
        // initVar.
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    companion object Launcher {
        /**
         * The extra keys must match the ones read in initView; otherwise the screen falls back to
         * rank type 1 and a null title.
         */
        fun startActivity(context: Context, rankType: Int, rankName: String) {
            val intent = Intent(context, FreeRankingListActivity::class.java)
            intent.putExtra("rankType", rankType)
            intent.putExtra("rankName", rankName)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_ranking_list

    override fun initDataObserver() {
        // An empty first page shows the shared empty layout, and setList then replaces all rows,
        // so a refresh discards any pages loaded earlier.
        mViewModel.rankingList.observe(this) { list ->
            if (list.isEmpty()) {
                musicAdapter.setEmptyView(R.layout.common_empty_layout)
            } else {
                musicAdapter.removeEmptyView()
            }
            musicAdapter.setList(list)
            refreshLayout?.finishRefresh()
        }
        // Pages are appended, not replaced; an empty page adds nothing but still ends the
        // load-more spinner.
        mViewModel.moreList.observe(this) { list ->
            musicAdapter.addData(list)
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initVar() {
        super.initVar()
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    /**
     * The default of 1 matches the intent fallback and the else branch of getBannerResource.
     */
    private var rankType: Int = 1
    private var rankName: String? = ""

    override fun initView() {
        rankType = intent.getIntExtra("rankType", 1)
        rankName = intent.getStringExtra("rankName")
        val rankingBinding = mDataBinding
        rankingBinding.toolbar.backButton.setOnClickListener { onBackPressed() }
        rankingBinding.toolbar.titleText.text = rankName
        // If the banner drawable fails to load, the app logo is shown instead.
        Glide.with(rankingBinding.banner)
            .load(getBannerResource(rankType))
            .centerCrop()
            .error(R.drawable.icon_app_logo)
            .into(rankingBinding.banner)
        rankingBinding.refreshLayout.setOnRefreshLoadMoreListener(this)

        val recyclerView = rankingBinding.recyclerView
        val linearLayoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = linearLayoutManager
        // The row's more callback opens the action sheet with that row's data and adapter
        // position.
        musicAdapter = RankingMusicAdapter(true) { data, position -> showMoreSheet(data, position) }
        recyclerView.adapter = musicAdapter
        musicAdapter.setOnItemClickListener { adapter, view, position ->
            val item = musicAdapter.data.getOrNull(position)
            playRanking(item?.id, position)
        }
    }

    override fun loadData() {
        super.loadData()
        // autoRefresh fires onRefresh, which is what loads the first page.
        mDataBinding.refreshLayout.autoRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.loadMore(rankType)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.onRefresh(rankType)
    }

    override fun statusBarIsDark(): Boolean = true

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    /**
     * For example, rankType 3 gives bg_banner_3, while 1, 0 or 9 all fall to bg_banner_1.
     */
    private fun getBannerResource(rankType: Int): Int {
        return when (rankType) {
            2 -> R.drawable.bg_banner_2
            3 -> R.drawable.bg_banner_3
            4 -> R.drawable.bg_banner_4
            5 -> R.drawable.bg_banner_5
            6 -> R.drawable.bg_banner_6
            7 -> R.drawable.bg_banner_7
            8 -> R.drawable.bg_banner_8
            else -> R.drawable.bg_banner_1
        }
    }

    /**
     * 底部弹出更多操作面板
     */
    private fun showMoreSheet(bean: RingtoneBean, position: Int) {
        val dialog = MyBottomSheetDialog(requireContext())
        val dialogBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val recyclerView = dialogBinding.recyclerView
        val adapter = MoreSheetAdapter()
        // Six columns, matching the span count given to the divider decoration.
        val layoutManager = GridLayoutManager(requireContext(), 6)
        // The binding is freshly inflated on each call, so the count starts at 0; the check keeps
        // the divider from being added twice.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(6, DensityUtil.dp2px(10), DensityUtil.dp2px(0))
            )
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        adapter.setList(RingtoneMoreActions.buildDetailMoreItems())
        adapter.setOnItemClickListener { sheetAdapter, _, pos ->
            val item = sheetAdapter.data[pos] as MoreSheetBean
            RingtoneMoreActions.applyMoreSheetAction(
                host = requireActivity() as AdBaseActivity<*, *>,
                item = item,
                data = bean,
                listener = MoreSheetCallback(this, bean, position)
            )
            // The sheet closes right after the action is handed off, whatever the action does
            // next.
            dialog.dismiss()
        }
        dialogBinding.tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(dialogBinding.root)
        // Clears the default sheet background so the inflated layout's own background shows; if
        // there is no window, this step is skipped.
        dialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)
        dialog.show()
    }

    private fun playRanking(id: String?, position: Int) {
        val playlist = Playlist.d()
        // Uses every loaded row, including appended pages, in adapter order, so the tapped
        // position refers to the same row list.
        musicAdapter.data.forEach { ringtone ->
            val id = ringtone.id
            val musicName = ringtone.musicName
            val singer = ringtone.singer
            val desc = ringtone.desc
            // A non-numeric duration becomes 0, for example "abc" becomes 0 while "30" becomes 30;
            // play counts are handled the same way.
            val duration = ringtone.duration.toIntOrNull() ?: 0
            val url = ringtone.url
            val iconUrl = ringtone.iconUrl
            val item = MusicItem.Builder().h(id).j(musicName).d(singer).c(desc).f(duration).a()
                .i(ringtone.playCount.toIntOrNull() ?: 0).k(url).g(iconUrl).b()
            playlist.a(item)
        }
        val build = playlist.c()
        playerViewModel.r0(build, position, true)
        val playIntent = Intent(requireContext(), PlayMusicActivity::class.java)
        playIntent.putExtra("ID", id ?: "")
        startActivity(playIntent)
    }
}
