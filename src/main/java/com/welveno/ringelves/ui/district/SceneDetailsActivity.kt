/*
 * Shows one scene's ringtones in a paged list that supports pull-to-refresh, with a cover image
 * and a title. The cover and title come from intent extras set by startActivity. On load,
 * autoRefresh triggers onRefresh, which asks SceneViewModel for the first page of sceneId; the two
 * observers then replace or append rows and stop the spinner on the stored refreshLayout. Tapping
 * a row, or choosing an action in the "more" sheet, builds a playlist from every loaded row and
 * opens PlayMusicActivity at that row. musicTemplateAdapter is lateinit, so initView must assign
 * it before either observer delivers data.
 */
package com.welveno.ringelves.ui.district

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
import com.bumptech.glide.Glide
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivityDistrictSceneDetailsBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.ui.district.adapter.MusicTemplateAdapter
import com.welveno.ringelves.ui.district.viewmodel.SceneViewModel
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

/** 分区下场景详情 */
class SceneDetailsActivity :
    BusinessBaseActivity<SceneViewModel, ActivityDistrictSceneDetailsBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Defaults to 1, and initView uses the same value when the "scene_id" extra is missing.
     */
    private var sceneId: Int = 1
    private var sceneName: String? = null
    private var sceneCover: String? = null
    /**
     * Set only by onRefresh and onLoadMore, so the observers can stop the animation they started.
     * If data arrives while it is still null, the finish calls are skipped.
     */
    var refreshLayout: RefreshLayout? = null
        private set
    private lateinit var musicTemplateAdapter: MusicTemplateAdapter

    /**
     * Created lazily, so its first use in initVar builds it.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_district_scene_details
    }

    override fun initVar() {
        super.initVar()
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    companion object {
        /**
         * The extra keys written here must match the ones initView reads. A null name or cover is
         * passed through as is.
         */
        fun startActivity(context: Context, sceneId: Int, sceneName: String?, sceneCover: String?) {
            val intent = Intent(context, SceneDetailsActivity::class.java)
            intent.putExtra("scene_id", sceneId)
            intent.putExtra("scene_name", sceneName)
            intent.putExtra("scene_cover", sceneCover)
            context.startActivity(intent)
        }
    }

    override fun initDataObserver() {
        // A new first page replaces the whole list. An empty result shows common_empty_layout, and
        // any other result removes the empty view before the rows are set.
        mViewModel.f().observe(this) {
            if (it.size <= 0) {
                musicTemplateAdapter.setEmptyView(R.layout.common_empty_layout)
            } else {
                musicTemplateAdapter.removeEmptyView()
            }
            musicTemplateAdapter.setList(it)
            refreshLayout?.finishRefresh()
        }
        // Each further page is appended to the end, so row positions keep matching the order of
        // the loaded data.
        mViewModel.d().observe(this) {
            musicTemplateAdapter.addData(it)
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init() // 初始化沉浸式
        sceneId = intent.getIntExtra("scene_id", 1)
        sceneName = intent.getStringExtra("scene_name")
        sceneCover = intent.getStringExtra("scene_cover")
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // A null sceneName leaves the title empty.
        findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = sceneName
        mDataBinding.apply {
            // A cover that fails to load is replaced by bg_default_scene.
            Glide.with(
                ivCover
            )
                .load(sceneCover)
                .centerCrop()
                .error(R.drawable.bg_default_scene)
                .into(ivCover)
            // The listener must be registered before loadData calls autoRefresh, or the first page
            // would never be requested.
            refreshLayout.setOnRefreshLoadMoreListener(this@SceneDetailsActivity)
            val recyclerView = recyclerView
            // The row's "more" callback passes the bean and its position, and showMoreSheet keeps
            // that position for replay.
            musicTemplateAdapter = MusicTemplateAdapter { bean, pos ->
                showMoreSheet(bean, pos)
            }
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView.adapter = musicTemplateAdapter
            val divider =
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .m(DensityUtil.dpToPx(12))
                    .j(Color.TRANSPARENT)
                    .p()
            recyclerView.addItemDecoration(divider)
            // The click position indexes adapter.data directly, so it is also the start index of
            // the playlist built in playPlaylist.
            musicTemplateAdapter.setOnItemClickListener { _, _, position ->
                val bean = musicTemplateAdapter.data[position] as RingtoneBean
                playPlaylist(bean.id, position)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // Starts the refresh animation, which calls onRefresh and loads page one.
        mDataBinding.refreshLayout.autoRefresh()
    }

    private fun showMoreSheet(bean: RingtoneBean, i: Int) {
        val bottomSheetDialog = MyBottomSheetDialog(requireContext())
        val sheetBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val recyclerView = sheetBinding.recyclerView
        val adapter = MoreSheetAdapter()
        // The action grid has 6 columns, matching the column count given to
        // GridDividerItemDecoration.
        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(requireContext(), 6)
        // 添加分隔线
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(GridDividerItemDecoration(6, DensityUtil.dpToPx(10), DensityUtil.dpToPx(0)))
        }
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)
        adapter.setList(RingtoneMoreActions.buildDetailMoreItems())
        adapter.setOnItemClickListener { _, _, position ->
            val sheetBean = adapter.data[position] as MoreSheetBean
            // Each call gets the row's bean plus a callback that plays the list from the same row
            // index i.
            RingtoneMoreActions.onMoreSheetItemClick(
                requireActivity() as AdBaseActivity<*, *>,
                sheetBean,
                bean,
                { playPlaylist(bean.id, i) }
            )
            // The sheet closes after any action is tapped.
            bottomSheetDialog.dismiss()
        }
        sheetBinding.tvCancel.setOnClickListener { bottomSheetDialog.dismiss() }
        bottomSheetDialog.setContentView(sheetBinding.root)
        // Clears the background of the bottom sheet container so only the sheet layout's own
        // background shows.
        bottomSheetDialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetDialog.show()
    }

    /** 用当前列表构建播放列表，定位到 position 并打开播放页 */
    private fun playPlaylist(id: String?, position: Int) {
        val playlistBuilder = Playlist.d()
        // Every loaded row goes into the playlist in adapter order. For example, tapping the third
        // of 20 rows builds 20 items and starts at position 2.
        for (ringtoneBean: RingtoneBean in musicTemplateAdapter.data) {
            val musicId = ringtoneBean.id
            val title = ringtoneBean.musicName
            val artist = ringtoneBean.singer
            val album = ringtoneBean.desc
            // A duration that cannot be parsed becomes null and is then stored as 0.
            val duration = NumberParseUtil.parseIntOrNull(ringtoneBean.duration)
            val data = ringtoneBean.url
            val icon = ringtoneBean.iconUrl
            val musicItem =
                MusicItem.Builder()
                    .h(musicId)
                    .j(title)
                    .d(artist)
                    .c(album)
                    .f(duration ?: 0)
                    .a()
            // Handled the same way: a missing or non-numeric play count becomes 0.
            val playCount = NumberParseUtil.parseIntOrNull(ringtoneBean.playCount) ?: 0
            playlistBuilder.a(
                musicItem
                    .i(playCount)
                    .k(data)
                    .g(icon)
                    .b()
            )
        }
        val playlist = playlistBuilder.c()
        // The playlist and start position go to the player view model before the player screen
        // opens.
        playerViewModel.r0(playlist, position, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // A null id is sent as an empty string under the "ID" key.
        intent.putExtra("ID", id ?: "")
        startActivity(intent)
    }

    /**
     * Stores the layout, then asks for the first page of the current scene.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.onRefresh(sceneId)
    }

    /**
     * Stores the layout, then asks for the next page of the same scene.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.loadMore(sceneId)
    }
}
