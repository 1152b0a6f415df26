/*
 * Lists the user's downloaded ringtones and plays them. initView chooses the toolbar, status bar,
 * divider and adapter setup from a chain of isFlag checks, then asks the view model to refresh and
 * load. initDataObserver sends each emitted downloadList either to adAdapter (when isFlagI is
 * true) or to adapter, and toggles the empty view and the play-all control. Row and play-all taps
 * go through playEntity or playAll, which build a Playlist, hand it to playerViewModel and open
 * PlayMusicActivity. The "more" actions can delete a ring, and then the view model is refreshed.
 */
package com.welveno.ringelves.ui.mine.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.databinding.ActivityDownloadRingBinding
import com.welveno.ringelves.databinding.CommonEmptyLayoutBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.db.table.RingDownloadEntity
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.mine.adapter.DownRingAdAdapter
import com.welveno.ringelves.ui.mine.adapter.DownRingAdapter
import com.welveno.ringelves.ui.mine.viewmodel.DownloadRingActivityViewModel
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DateUtils
import unnamed.PlayerBinder
import unnamed.RingMoreDialog
import unnamed.RingtoneMoreActions
import unnamed.dp2px
import unnamed.hide
import unnamed.parseColor
import unnamed.show
import unnamed.isFlagB
import unnamed.isFlagD
import unnamed.isFlagE
import unnamed.isFlagF
import unnamed.isFlagH
import unnamed.isFlagI
import unnamed.isFlagJ
import unnamed.isFlagL
import unnamed.isFlagM
import unnamed.isFlagN
import unnamed.isFlagO
import unnamed.isFlagP
import unnamed.isFlagQ
import unnamed.isFlagS
import unnamed.isFlagT
import unnamed.isFlagU
import unnamed.isFlagW
import unnamed.isFlagX
import unnamed.isFlagUpperB
import unnamed.isFlagUpperC
import unnamed.isFlagUpperD

/**
 * The generic arguments give the types behind the inherited mViewModel and mDataBinding used
 * throughout this class.
 */
class DownloadRingActivity : AdBaseActivity<DownloadRingActivityViewModel, ActivityDownloadRingBinding>() {

    /**
     * Stays null whenever isFlagI is true, because initView builds adAdapter instead; every use
     * goes through a safe call, so the other path's code does nothing.
     */
    private var adapter: DownRingAdapter? = null

    /**
     * 「播放全部」按钮。
     */
    private var tvPlayAll: TextView? = null

    /**
     * 信息流模式下的列表适配器。
     */
    private var adAdapter: DownRingAdAdapter? = null

    /**
     * Read inside the play-all click lambdas set up in initView, so they see the adapter's current
     * data at click time.
     */
    fun getAdapter(): DownRingAdapter? {
        return adapter
    }

    /**
     * Calls super first; shows an interstitial with an empty callback only when isFlagM is true.
     */
    override fun fromBack() {
        super.fromBack()
        if (isFlagM()) {
            adStartInterstitial { }
        }
    }

    override fun getLayoutId() = R.layout.activity_download_ring

    override fun initDataObserver() {
        mViewModel.downloadList.observe(this) {
            val entityList: List<RingDownloadEntity> = it
            // The isFlagI path returns early, so the plain-adapter handling below runs only when
            // isFlagI is false.
            if (isFlagI()) {
                // 信息流模式：数据交给 adAdapter，并按是否为空切换空态与「播放全部」按钮
                if (entityList.isEmpty()) {
                    val emptyView = CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext()))
                    adAdapter?.setEmptyView(emptyView.root)
                    // Passes a fresh empty list rather than entityList, so old rows are cleared
                    // along with the empty view being set.
                    adAdapter?.setData(ArrayList())
                    // Looks the view up by id on every emission because tvPlayAll is assigned in
                    // only one initView branch and may be null here.
                    mDataBinding.root.findViewById<View>(R.id.tv_play_all)?.hide()
                } else {
                    adAdapter?.removeEmptyView()
                    adAdapter?.setData(entityList)
                    mDataBinding.root.findViewById<View>(R.id.tv_play_all)?.show()
                }
                return@observe
            }
            if (entityList.isEmpty()) {
                // tvRight is toggled only under isFlagP, the branch where initView wires it to
                // playAll.
                if (isFlagP()) mDataBinding.toolbar.tvRight.hide()
                adapter?.setEmptyView(R.layout.common_empty_layout)
                tvPlayAll?.visibility = View.GONE
            } else {
                if (isFlagP()) mDataBinding.toolbar.tvRight.show()
                adapter?.removeEmptyView()
                tvPlayAll?.visibility = View.VISIBLE
            }
            
            // Runs for both empty and non-empty lists, so stale rows are always replaced by the
            // latest emission.
            adapter?.setList(entityList)
        }
    }

    override fun initView() {
        // Must be assigned before any click can reach playEntity or playAll; reading the lateinit
        // property earlier would throw.
        playerViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]
        PlayerBinder.bind(requireContext(), playerViewModel)
        mDataBinding.toolbar.tvTitle.text = "我的下载"
        // Only the first matching branch in this chain runs, so a flag that appears in an earlier
        // branch takes precedence over its later mentions.
        if (isFlagT()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else if (isFlagO()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else if (isFlagM() || isFlagUpperC() || isFlagX() || isFlagUpperB() || isFlagH() || isFlagN() || isFlagW()) {
            // 「播放全部」按钮初始隐藏，列表有数据后再显示
            val playAllTv = findViewById<TextView>(R.id.tv_play_all)
            // This is the only place tvPlayAll is set; in every other branch it stays null and the
            // observer's tvPlayAll updates have no effect.
            this.tvPlayAll = playAllTv
            this.tvPlayAll?.visibility = View.GONE
            tvPlayAll?.clickDelay {
                // Checking the size first keeps getOrNull(0) from yielding null into the cast on
                // the next line.
                val rvPlayDetails = getAdapter()?.data?.size ?: 0
                if (rvPlayDetails > 0) {
                    val detail = getAdapter()?.data?.getOrNull(0) as RingDownloadEntity
                    playEntity(detail, 0)
                }
            }
            if (isFlagX()) {
                mDataBinding.toolbar.tvTitle.text = "下载"
                ImmersionBar.with(this).statusBarDarkFont(true).init()
            }
        } else if (isFlagU() || isFlagE()) {
            // 这些样式不需要额外设置标题栏
        } else if (isFlagO()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else if (isFlagQ() || isFlagL() || isFlagS() || isFlagW()) {
            // 这些样式不需要额外设置标题栏
        } else if (isFlagUpperD()) {
            // 标题栏右侧按钮作为「播放全部」
            mDataBinding.toolbar.tvRight.show()
            // Under isFlagUpperD the toolbar's right text becomes the play-all control, with a
            // play icon at its start and a 500L argument to clickDelay.
            mDataBinding.toolbar.tvRight.text = "播放全部"
            mDataBinding.toolbar.tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_play_black, 0, 0, 0)
            mDataBinding.toolbar.tvRight.clickDelay(500L) { playAll() }
        } else if (isFlagP()) {
            mDataBinding.toolbar.tvRight.clickDelay(500L) { playAll() }
        } else if (isFlagJ()) {
            // Under isFlagJ the title is blanked and the layout's tv_play_all is wired directly,
            // without touching tvPlayAll.
            mDataBinding.toolbar.tvTitle.text = ""
            // 点击「播放全部」从第一首开始播放
            findViewById<View>(R.id.tv_play_all).clickDelay {
                val size = getAdapter()?.data?.size ?: 0
                if (size > 0) {
                    val listPlay = getAdapter()?.data?.getOrNull(0) as RingDownloadEntity
                    playEntity(listPlay, 0)
                }
            }
        } else if (isFlagI()) {
            mDataBinding.toolbar.tvTitle.text = "我的下载"
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else {
            // Fallback styling when no flag matched: white title text and the white back icon from
            // the base module.
            mDataBinding.toolbar.tvTitle.setTextColor("#ffffff".parseColor())
            mDataBinding.toolbar.ivBack.setImageDrawable(resources.getDrawable(com.welveno.base.R.drawable.icon_back_white))
        }
        // The back arrow routes through onBackPressed, so it follows the same path as the system
        // back action.
        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
        val rvPlayDetails = mDataBinding.rvDownload
        rvPlayDetails.setLayoutManager(LinearLayoutManager(requireContext()))
        // These branches differ only in the dp2px value passed to m: 10 for UpperD, 8 for B, 12
        // for UpperC or N, 16 for I, and 20 otherwise. The flags in this first branch get no
        // divider even if a later flag is also set.
        if (isFlagS() || isFlagP() || isFlagM() || isFlagUpperB() || isFlagH()) {
            // 这些样式的列表不加间隔
        } else if (isFlagUpperD()) {
            rvPlayDetails.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .m(dp2px(10))
                    .j(0)
                    .p()
            )
        } else if (isFlagB()) {
            rvPlayDetails.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .m(dp2px(8))
                    .j(0)
                    .p()
            )
        } else if (isFlagUpperC() || isFlagN()) {
            rvPlayDetails.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .m(dp2px(12))
                    .j(0)
                    .p()
            )
        } else if (isFlagI()) {
            rvPlayDetails.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .m(dp2px(16))
                    .j(0)
                    .p()
            )
        } else {
            rvPlayDetails.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .m(dp2px(20))
                    .j(0)
                    .p()
            )
        }
        // In this mode the adapter attaches itself through attachTo rather than setAdapter, and
        // adapter stays null.
        if (isFlagI()) {
            // 信息流模式：点击「更多」弹出铃声操作弹窗
            adAdapter = DownRingAdAdapter(this) { ringDownloadEntity, position ->
                RingMoreDialog(
                    this,
                    ringDownloadEntity,
                    RingSetAction(this, ringDownloadEntity, position),
                    {
                        mViewModel.deleteRing(ringDownloadEntity)
                        // The refresh is posted onto the play-all view's message queue, so it runs
                        // after the current callback returns rather than inline with deleteRing.
                        mDataBinding.root.findViewById<View>(R.id.tv_play_all).post {
                            mViewModel.refresh()
                        }
                    }
                ).show()
            }.also { it.attachTo(rvPlayDetails) }
        } else {
            // Each row's "more" tap passes the entity and its position on to showMoreSheet.
            adapter = DownRingAdapter { ringHistoryEntity, position -> showMoreSheet(ringHistoryEntity, position) }
            // The header row is added for every style except isFlagH.
            if (!isFlagH()) {
                val headerView = LayoutInflater.from(this).inflate(R.layout.head_recently_layout, null)
                adapter?.addHeaderView(headerView)
            }
            rvPlayDetails.setAdapter(adapter)
        }
        // refresh and loadData are called in this order. initListener must come after the adapters
        // are created, because it registers listeners through safe calls and would attach nothing
        // if they were still null.
        mViewModel.refresh()
        mViewModel.loadData()
        initListener()

        // An interstitial is shown on entry only for the listed flags.
        if (isFlagM() || isFlagP() || isFlagUpperC() || isFlagJ() || isFlagUpperB() || isFlagN() || isFlagH() || isFlagW() || isFlagUpperD() || isFlagI()) {
            adStartInterstitial()
        }
    }

    /**
     * 用全部下载记录构建播放列表，从 position 开始播放，并打开播放页。
     */
    private fun playEntity(entity: RingDownloadEntity, position: Int) {
        // The playlist is built from downloadList.value rather than from the adapter's data, so
        // position indexes the view model's list. For example, tapping the third row passes
        // position 2. If value is null, the playlist is empty.
        val playlist = Playlist.d()
        
        mViewModel.downloadList.value?.forEach {
            playlist.a(
                MusicItem.Builder()
                    .h(it.musicId)
                    .j(it.title)
                    .d(it.artist)
                    .c(it.album)
                    .f(it.duration)
                    .a()
                    .i(it.playCount)
                    .k(it.uri)
                    .g(it.iconUri)
                    .b()
            )
        }
        
        // The full playlist, the tapped position and true are passed to r0. The entity itself is
        // used only for the "ID" extra.
        playerViewModel.r0(playlist.c(), position, true)
        
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", entity.musicId)
        startActivity(intent)
    }

    /**
     * 播放全部：把当前列表全部放入播放列表，从第一首开始播放。
     */
    private fun playAll() {
        // Reads whichever adapter the current mode created, so the same method serves both list
        // modes.
        val entityList = if (isFlagI()) {
            adAdapter?.getData() ?: emptyList()
        } else {
            adapter?.data ?: emptyList()
        }
        // With nothing listed it returns before touching the player or starting PlayMusicActivity.
        if (entityList.isEmpty()) return
        val playlist = Playlist.d()
        entityList.forEach { entity ->
            playlist.a(
                MusicItem.Builder()
                    .h(entity.musicId)
                    .j(entity.title)
                    .d(entity.artist)
                    .c(entity.album)
                    .f(entity.duration)
                    .a()
                    .i(entity.playCount)
                    .k(entity.uri)
                    .g(entity.iconUri)
                    .b()
            )
        }
        // Playback always starts at index 0, matching `entityList[0]`, whose `musicId` becomes the "ID"
        // extra.
        playerViewModel.r0(playlist.c(), 0, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", if (entityList.isNotEmpty()) entityList[0].musicId else "")
        startActivity(intent)
    }

    /**
     * Assigned at the start of initView and used by playEntity and playAll.
     */
    private lateinit var playerViewModel: PlayerViewModel

    private fun initListener() {
        // The click position is used both to fetch the entity from adapter.data and as the start
        // index into the downloadList-based playlist.
        adapter?.setOnItemClickListener { _, _, position ->
            val entity = adapter?.data?.getOrNull(position) as RingDownloadEntity
            playEntity(entity, position)
        }
        // Only one of adapter and adAdapter is non-null, so exactly one of these two listeners is
        // actually registered.
        adAdapter?.setItemClickListener { _, position ->
            val entity = adAdapter?.getData()?.getOrNull(position) as RingDownloadEntity
            playEntity(entity, position)
        }
        // In isFlagI mode the play-all view is wired here instead of in initView, reading
        // adAdapter's data.
        if (isFlagI()) {
            mDataBinding.root.findViewById<View>(R.id.tv_play_all)?.clickDelay {
                val size = adAdapter?.getData()?.size ?: 0
                if (size > 0) {
                    val entity = adAdapter?.getData()?.getOrNull(0) as RingDownloadEntity
                    playEntity(entity, 0)
                }
            }
        }
    }

    /**
     * 弹出铃声的「更多」操作面板。
     */
    private fun showMoreSheet(ringHistoryEntity: RingDownloadEntity, position: Int) {
        // Builds a new dialog, binding and adapter on each call, so no state carries over between
        // sheets.
        val bottomSheetDialog = MyBottomSheetDialog(requireContext())
        val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val recyclerView = binding.recyclerView
        val rvAdapter = MoreSheetAdapter()

        // isFlagJ or isFlagUpperD gives a vertical list. Otherwise a grid is used whose column
        // count is taken from the first matching case; for example, isFlagD with isFlagT false
        // gives 3 columns. The H/N case applies only when DateUtils.isToday() returns false.
        val layoutManager = if (isFlagJ() || isFlagUpperD()) {
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        } else {
            GridLayoutManager(
                requireContext(),
                when {
                    isFlagT() -> 6
                    isFlagF() || isFlagU() || isFlagE() -> 5
                    isFlagD() -> 3
                    isFlagQ() -> 6
                    isFlagS() -> 5
                    isFlagP() -> 1
                    isFlagUpperB() -> 5
                    isFlagW() -> 3
                    (isFlagH() || isFlagN()) && !DateUtils.isToday() -> 5
                    else -> 4
                }
            )
        }

        // 只添加一次网格间隔
        if (recyclerView.itemDecorationCount == 0) {
            // The decoration computes its own span count from a similar chain that has no isFlagP
            // case. Spacing is 10dp, with a second value of 8dp only under isFlagD and 0
            // otherwise.
            val spanCount = when {
                isFlagT() -> 6
                isFlagF() || isFlagU() || isFlagE() -> 5
                isFlagD() -> 3
                isFlagQ() -> 6
                isFlagS() || isFlagUpperB() -> 5
                isFlagW() -> 3
                (isFlagH() || isFlagN()) && !DateUtils.isToday() -> 5
                else -> 4
            }
            val dpSpace = dp2px(10)
            val gridSpace = if (isFlagD()) dp2px(8) else dp2px(0)
            recyclerView.addItemDecoration(GridDividerItemDecoration(spanCount, dpSpace, gridSpace))
        }

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = rvAdapter

        // For these flags, and for isFlagJ below, the collect state is queried with a
        // CollectStateCallback holding rvAdapter, and a different item list is chosen for each
        // group.
        if (isFlagUpperC() || isFlagUpperB() || isFlagH() || isFlagN() || isFlagW() || isFlagUpperD()) {
            RingtoneMoreActions.queryCollectState(
            this,
            ringHistoryEntity.musicId,
            CollectStateCallback(rvAdapter)
        )
            rvAdapter.setList(RingtoneMoreActions.buildListMoreItems())
        } else if (isFlagJ()) {
            RingtoneMoreActions.queryCollectState(
                this,
                ringHistoryEntity.musicId,
                CollectStateCallback(rvAdapter)
            )
            rvAdapter.setList(RingtoneMoreActions.buildMoreSheetItems())
        } else {
            rvAdapter.setList(RingtoneMoreActions.buildDetailMoreItems())
        }

        rvAdapter.setOnItemClickListener { adapter, _, pos ->
            val item = adapter.data[pos] as MoreSheetBean
            // Maps the download entity into a RingtoneBean, with duration and playCount converted
            // to strings, a literal false, and the entity itself as the last argument.
            val ringtoneEntity = RingtoneBean(
                ringHistoryEntity.musicId,
                ringHistoryEntity.uri,
                ringHistoryEntity.iconUri,
                ringHistoryEntity.title,
                ringHistoryEntity.artist,
                ringHistoryEntity.duration.toString(),
                ringHistoryEntity.playCount.toString(),
                ringHistoryEntity.album,
                false,
                ringHistoryEntity,
            )
            // The delete callback repeats the pattern used in RingMoreDialog: delete, then post a
            // refresh. isFavorited() is read at tap time, after any collect-state result has had a
            // chance to arrive.
            RingtoneMoreActions.scheduleSetRing(
                requireActivity() as AdBaseActivity<*, *>,
                item,
                ringtoneEntity,
                RingSetAction(this, ringHistoryEntity, position),
                {
                    mViewModel.deleteRing(ringHistoryEntity)
                    mDataBinding.root.findViewById<View>(R.id.tv_play_all).post {
                        mViewModel.refresh()
                    }
                },
                rvAdapter.isFavorited()
            )
            // The sheet is dismissed after every item tap, whatever action was chosen.
            bottomSheetDialog.dismiss()
        }

        binding.tvCancel.setOnClickListener { bottomSheetDialog.dismiss() }
        bottomSheetDialog.setContentView(binding.root)

        // 去掉 BottomSheet 容器的默认背景
        bottomSheetDialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)?.setBackgroundColor(0)

        // Expanded only under isFlagUpperD, and before show is called.
        if (isFlagUpperD()) {
            bottomSheetDialog.expand()
        }

        bottomSheetDialog.show()
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Returns true when any one of the listed flags is set.
     */
    override fun statusBarIsDark(): Boolean {
        return isFlagM() || isFlagUpperC() || isFlagUpperB() ||
                isFlagU() || isFlagE() || isFlagQ() ||
                isFlagW() || isFlagUpperD() || isFlagS() ||
                isFlagL() || isFlagP() || isFlagN() || isFlagI()
    }

    /**
     * Supplies the toolbar's vStatusBar view as the status bar view.
     */
    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar
}
