/*
 * Shows one of four ringtone lists, chosen by the "scene_index" extra, with a background, title
 * and load call set per scene. The rows appear when the view model's live data emits. Tapping a
 * row builds a playlist from every row in the adapter, hands it to the activity's player view
 * model with the tapped index, and opens the play screen. Each row's more button opens a bottom
 * sheet of actions whose completion callback rewrites that row. The observers, click handlers and
 * playlist builder all read the lateinit adapter that initView assigns.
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

import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivitySceneDetailsBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.ui.district.adapter.MusicTemplateAdapter
import com.welveno.ringelves.ui.find.viewmodel.FindViewModel
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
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

class FindListDetailsActivity : BusinessBaseActivity<FindViewModel, ActivitySceneDetailsBinding>(),
    OnRefreshLoadMoreListener {

    //音乐适配器
    private lateinit var musicTemplateAdapter: MusicTemplateAdapter

    //1：每日推荐 2：精选30首 3：热门 4：趣味
    private var sceneIndex = 1

    companion object {
        /**
         * Only index values 1 to 4 load a list. Any other value leaves the title blank and the
         * list empty.
         */
        fun startActivity(context: Context, index: Int) {
            val intent = Intent(context, FindListDetailsActivity::class.java).apply {
                putExtra("scene_index", index)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_scene_details

    /**
     * Lazy, so the view model is created on first use. ViewModelProvider(this) scopes it to this
     * activity.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    override fun initVar() {
        super.initVar()
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init()
        // A missing extra falls back to 1, the daily recommendation scene.
        sceneIndex = intent.getIntExtra("scene_index", 1)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        // 设置背景图与数据
        val titleText: String
        // Each branch sets the background, starts exactly one load and picks the title. For
        // example, 3 loads type "1" with arguments 1 and 50 under the hot title.
        when (sceneIndex) {
            1 -> {
                mDataBinding.ivBg.setImageResource(R.drawable.bg_details_recommend)
                mViewModel.loadDailyRecommend()
                titleText = "每日推荐"
            }

            2 -> {
                mDataBinding.ivBg.setImageResource(R.drawable.bg_details_sift)
                mViewModel.loadSiftList(1, 30)
                titleText = "精选30首"
            }

            3 -> {
                mDataBinding.ivBg.setImageResource(R.drawable.bg_details_hot)
                mViewModel.loadRingtoneByType("1", 1, 50)
                titleText = "热门铃声"
            }

            4 -> {
                mDataBinding.ivBg.setImageResource(R.drawable.bg_details_interest)
                mViewModel.loadRingtoneByType("2", 1, 50)
                titleText = "趣味铃声"
            }

            else -> {
                // No load is started here, so no observer ever fills the adapter.
                titleText = ""
            }
        }
        findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = titleText


        val recyclerView = mDataBinding.recyclerView
        // The row position is passed along to showMoreSheet, which later uses it to write the
        // ringtone back into the same row.
        musicTemplateAdapter = MusicTemplateAdapter { bean, position -> showMoreSheet(bean, position) }
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .m(DensityUtil.dpToPx(12))
                .j(Color.TRANSPARENT)
                .p()
        )
        recyclerView.adapter = musicTemplateAdapter

        musicTemplateAdapter.setOnItemClickListener { _, _, position ->
            val bean = musicTemplateAdapter.data[position]
            // The tapped position is also the playlist start index, because playSceneMusic builds
            // the playlist from this same adapter data in the same order.
            playSceneMusic(bean.id, position)
        }
    }

    private fun showMoreSheet(ringtoneBean: RingtoneBean, position: Int) {
        // A new dialog and binding are created on every call, so nothing from an earlier sheet
        // carries over.
        val bottomSheetDialog = MyBottomSheetDialog(requireContext())
        val sheetBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val recyclerView = sheetBinding.recyclerView
        val adapter = MoreSheetAdapter()
        // Six spans, matching the column count given to the grid divider below.
        val manager = GridLayoutManager(requireContext(), 6)

        // 添加分隔线
        if (recyclerView.itemDecorationCount == 0) {
            val spacing = DensityUtil.dpToPx(10)
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(6, spacing, DensityUtil.dpToPx(0))
            )
        }

        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter

        // 刷新列表数据
        adapter.setList(RingtoneMoreActions.buildDetailMoreItems())

        adapter.setOnItemClickListener { adapter, _, sheetPosition ->
            val bean = adapter.data[sheetPosition] as MoreSheetBean
            // The callback re-sets the row at the original position with the same ringtone object,
            // so changes the action made to it show in the list.
            RingtoneMoreActions.onMoreSheetItemClick(
                requireActivity() as AdBaseActivity<*, *>,
                bean,
                ringtoneBean,
                { musicTemplateAdapter.setData(position, ringtoneBean) }
            )

            // The sheet closes as soon as the action is dispatched, whatever the action then does.
            bottomSheetDialog.dismiss()
        }
        sheetBinding.tvCancel.setOnClickListener { bottomSheetDialog.dismiss() }

        bottomSheetDialog.setContentView(sheetBinding.root)
        // Clears the background of the design_bottom_sheet container so the inflated layout's own
        // background shows through.
        bottomSheetDialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetDialog.show()
    }

    /**
     * 播放场景中的音乐
     */
    private fun playSceneMusic(currentMusicId: String?, currentMusicIndex: Int) {
        // Duration and play count are strings. When parseIntOrNull returns null, for a value such
        // as "abc", 0 is used instead.
        val playlistBuilder = Playlist.Builder()
        musicTemplateAdapter.data.forEach { bean ->
            playlistBuilder.a(
                MusicItem.Builder()
                    .h(bean.id)
                    .j(bean.musicName)
                    .d(bean.singer)
                    .c(bean.desc)
                    .f(NumberParseUtil.parseIntOrNull(bean.duration) ?: 0)
                    .a()
                    .i(NumberParseUtil.parseIntOrNull(bean.playCount) ?: 0)
                    .k(bean.url)
                    .g(bean.iconUrl)
                    .b()
            )
        }
        val playlist: Playlist = playlistBuilder.c()
        playerViewModel.r0(playlist, currentMusicIndex, true)
        // A null id is sent as an empty string.
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java).putExtra("ID", currentMusicId ?: ""))
    }

    override fun initDataObserver() {
        // All three streams replace the whole adapter list. Only the stream matching the scene's
        // single load call is expected to emit.
        mViewModel.dailyRecommendList().observe(this) { list ->
            musicTemplateAdapter.setList(list)
        }
        mViewModel.typeRingtoneList().observe(this) { list ->
            musicTemplateAdapter.setList(list)
        }
        mViewModel.siftRingtoneList().observe(this) { list ->
            musicTemplateAdapter.setList(list)
        }
    }

    /**
     * Both refresh and load-more callbacks are empty, so pulling or paging does nothing.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }
}
