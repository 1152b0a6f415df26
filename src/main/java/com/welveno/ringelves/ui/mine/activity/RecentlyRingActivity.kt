/*
 * Shows the recent ringtone play history as a list, lets the user play it or open a per-row action
 * sheet, and in flag K lets them select and delete entries. initView binds the player service,
 * styles the toolbar and list by flag checks, builds the adapter, then asks the view model to load
 * history and data. initDataObserver turns the view model's historyList and ringCount live data
 * into adapter contents and header-control visibility. Tapping a row or a play-all control
 * rebuilds a playlist from the adapter's current data, hands it to playerViewModel and opens
 * PlayMusicActivity.
 */
package com.welveno.ringelves.ui.mine.activity

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.databinding.ActivityRecentlyRingBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.db.table.RingHistoryEntity
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.mine.adapter.RecentlyRingAdapter
import com.welveno.ringelves.ui.mine.viewmodel.RecentlyRingActivityViewModel
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.tools.util.clickDelay
import com.welveno.tools.view.GridDividerItemDecoration
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DateUtils
import unnamed.DensityUtil
import unnamed.RingtoneMoreActions
import unnamed.TextStyleUtil
import unnamed.bindPlayerService
import unnamed.color
import unnamed.divider
import unnamed.gone
import unnamed.setupDefault
import unnamed.visible
import unnamed.isFlagD
import unnamed.isFlagE
import unnamed.isFlagF
import unnamed.isFlagG
import unnamed.isFlagH
import unnamed.isFlagJ
import unnamed.isFlagK
import unnamed.isFlagL
import unnamed.isFlagM
import unnamed.isFlagN
import unnamed.isFlagO
import unnamed.isFlagQ
import unnamed.isFlagR
import unnamed.isFlagS
import unnamed.isFlagT
import unnamed.isFlagU
import unnamed.isFlagUpperB
import unnamed.isFlagUpperC
import unnamed.isFlagUpperD
import unnamed.isFlagV
import unnamed.isFlagW
import unnamed.isFlagX

//最近铃声播放历史
class RecentlyRingActivity : AdBaseActivity<RecentlyRingActivityViewModel, ActivityRecentlyRingBinding>() {

    /**
     * Readable from outside but set only here; null until initView assigns it, so every use goes
     * through ?. and calls made before then do nothing.
     */
    var adapter: RecentlyRingAdapter? = null
        private set

    /**
     * Assigned in initView from this activity's ViewModelProvider; playAll and playRingtone read
     * it, so they can only run after initView.
     */
    private lateinit var playerViewModel: PlayerViewModel

    /**
     * Makes onResume request the interstitial at most once per activity instance; a recreated
     * activity starts again at false.
     */
    private var interstitialShown = false

    override fun getLayoutId(): Int {
        return R.layout.activity_recently_ring
    }

    override fun initDataObserver() {

        // Only flag R uses the count: a non-zero value shows ll_all and writes the count into
        // tv_play_size, e.g. 7 gives "(共7首)"; zero hides ll_all. The ?. lets a missing view be
        // skipped.
        mViewModel.ringCount.observe(this) {
            if (isFlagR()) {
                if (it != 0) {
                    mDataBinding.root.findViewById<LinearLayout>(R.id.ll_all)?.visibility = View.VISIBLE
                    mDataBinding.root.findViewById<TextView>(R.id.tv_play_size)?.text = "(共${it}首)"
                } else {
                    mDataBinding.root.findViewById<LinearLayout>(R.id.ll_all)?.visibility = View.GONE
                }
            }
        }

        // Each new list first toggles the empty view and the play-all controls, then replaces the
        // adapter contents, so an empty list both shows common_empty_layout and clears the old
        // rows. Only the first matching flag branch runs.
        mViewModel.historyList.observe(this) {
            if (it.isEmpty()) {
                adapter?.setEmptyView(R.layout.common_empty_layout)

                if (isFlagUpperC() || isFlagUpperB() || isFlagH() || isFlagN() || isFlagW())
                    findViewById<View>(R.id.tv_play_all).gone()
                else if (isFlagV()) {
                    mDataBinding.root.findViewById<View>(R.id.ll_play_all)?.gone()
                } else if (isFlagK()) {
                    findViewById<View>(R.id.tv_play_all).gone()
                    findViewById<View>(R.id.tv_music_total).gone()
                    findViewById<View>(R.id.iv_delete).gone()
                    findViewById<View>(R.id.tv_delete).gone()
                    findViewById<View>(R.id.tv_finish).gone()
                }

            } else {

                adapter?.removeEmptyView()

                if (isFlagUpperC() || isFlagUpperB() || isFlagH() || isFlagN() || isFlagW())
                    findViewById<View>(R.id.tv_play_all).visible()
                else if (isFlagV()) {
                    mDataBinding.root.findViewById<View>(R.id.ll_play_all)?.visible()
                    // Here the count comes from the list size, e.g. 3 entries give "（共3首）".
                    mDataBinding.root.findViewById<TextView>(R.id.tv_music_total)?.text = "（共${it.size}首）"
                } else if (isFlagK()) {
                    findViewById<View>(R.id.tv_play_all).visible()
                    findViewById<View>(R.id.tv_music_total).visible()
                    findViewById<View>(R.id.iv_delete).visible()
                    findViewById<TextView>(R.id.tv_music_total).text = "（共${it.size}首）"
                }
            }
            adapter?.setList(it)
        }

    }

    override fun initView() {
        // The player view model is scoped to this activity and bound to the player service before
        // any playback call can use it.
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        requireContext().bindPlayerService(playerViewModel)

        // Styling takes the first matching flag branch; a later branch runs only when every
        // earlier check is false, and the final else turns the title and back icon white. Only
        // UpperD gets a right-side play-all button, wrapped in clickDelay with 500L.
        if (isFlagUpperD()) {
            mDataBinding.toolbar.tvRight.visible()
            //全部播放
            mDataBinding.toolbar.tvRight.text = "播放全部"
            mDataBinding.toolbar.tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_play_black, 0, 0, 0)
            mDataBinding.toolbar.tvRight.clickDelay(500L) { playAll() }
        } else if (isFlagT() || isFlagV()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else if (isFlagM() || isFlagUpperC() || isFlagUpperB() || isFlagH() || isFlagN() || isFlagU() || isFlagE()) {
            // 保持默认样式
        } else if (isFlagO() || isFlagL()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else if (isFlagQ() || isFlagL() || isFlagS() || isFlagX() || isFlagN() || isFlagW()) {
            // 保持默认样式
        } else if (isFlagJ()) {
            mDataBinding.toolbar.tvTitle.gone()
        } else if (isFlagK()) {
            // 保持默认样式
        } else {
            mDataBinding.toolbar.tvTitle.setTextColor("#ffffff".color())
            mDataBinding.toolbar.ivBack.setImageDrawable(resources.getDrawable(com.welveno.base.R.drawable.icon_back_white))
        }

        // Chosen separately from the styling branch above: UpperD wins over W, and every other
        // flag gets the default title.
        mDataBinding.toolbar.tvTitle.text = when {
            isFlagUpperD() -> "最近记录"
            isFlagW() -> "浏览记录"
            else -> "最近播放"
        }

        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        if (isFlagV()) {
            // Flag V layouts carry a second back button, iv_back, wired to the same action.
            mDataBinding.root.findViewById<View>(R.id.iv_back)?.setOnClickListener { onBackPressed() }
        }

        val mRecyclerView = mDataBinding.recyclerView
        // setupDefault runs before the layout manager is set, so this vertical LinearLayoutManager
        // is the one in effect.
        mRecyclerView.setupDefault()
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Divider spacing follows the first matching flag: 10, 12, 16, 24 or 20 dp through dp2px;
        // S, UpperB and H get no divider, and K uses the divider helper with 10.
        if (isFlagUpperD()) {
            mRecyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .m(DensityUtil.dp2px(10)).j(0).p()
            )
        }else if (isFlagS() || isFlagUpperB() || isFlagH() ) {

        } else if (isFlagUpperC() || isFlagN()) {
            mRecyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .m(DensityUtil.dp2px(12))
                    .j(0)
                    .p()
            )
        } else if (isFlagX()) {
            mRecyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .m(DensityUtil.dp2px(16))
                    .j(0)
                    .p()
            )
        } else if (isFlagV()) {
            mRecyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .m(DensityUtil.dp2px(24))
                    .j(0)
                    .p()
            )
        } else if (isFlagK()) {
            // 铃声卡片之间的分隔条
            mRecyclerView.divider {
                setDivider(10, true)
            }
        } else {
            mRecyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .m(DensityUtil.dp2px(20)).j(0).p()
            )
        }


        // The callback receives the row's entity and position and opens the action sheet for that
        // row.
        adapter = RecentlyRingAdapter { item, position ->
            showMoreSheet(item, position)
        }

        // The header is added before the adapter is attached, for every flag except H and K.
        if (!isFlagH() && !isFlagK()) {
            val v = LayoutInflater.from(this).inflate(R.layout.head_recently_layout, null)
            adapter?.addHeaderView(v)
        }

        mRecyclerView.adapter = adapter
        // Loading starts only after the adapter is attached, so results delivered to the observers
        // find a non-null adapter.
        mViewModel.loadHistory()
        mViewModel.loadData()
        initListener()
    }

    // 列表点击 + 按 flag 变体注册按钮事件
    private fun initListener() {
        val llAll = mDataBinding.root.findViewById<LinearLayout>(R.id.ll_all)
        // When ll_all exists it triggers playAll, whatever the flag.
        llAll?.clickDelay { playAll() }
        // 列表项点击
        adapter?.setOnItemClickListener { _, _, position ->
            val entity = adapter?.data?.getOrNull(position) as RingHistoryEntity
            // Only flag K has an edit mode; a tap while in it toggles the row's selection and
            // refreshes the select-all icon instead of playing.
            if (isFlagK()) {
                // 编辑模式下点击 = 切换勾选，不触发播放
                if (adapter?.editMode == true) {
                    adapter?.toggleSelection(entity)
                    updateSelectIcon()
                } else {
                    playRingtone(entity, position)
                }
            } else {
                playRingtone(entity, position)
            }
        }
        // 按 flag 注册 tv_play_all 等按钮
        if (isFlagUpperC() || isFlagX() || isFlagJ() || isFlagUpperB() || isFlagH() || isFlagN() || isFlagW()) {
            // tv_play_all: 播放全部铃声
            findViewById<View>(R.id.tv_play_all).clickDelay { playAll() }
        } else if (isFlagV()) {
            // Flag V looks the button up null-safely through the binding root.
            mDataBinding.root.findViewById<View>(R.id.tv_play_all)?.clickDelay { playAll() }
        } else if (isFlagK()) {
            // iv_delete = 进入编辑模式
            findViewById<View>(R.id.iv_delete).clickDelay {
                // Entering edit mode swaps iv_delete for the select-all, finish and delete
                // controls and syncs the select-all icon with the current selection.
                adapter?.toggleEditMode()
                findViewById<View>(R.id.iv_delete).gone()
                findViewById<View>(R.id.tv_select_all).visible()
                findViewById<View>(R.id.tv_finish).visible()
                findViewById<View>(R.id.tv_delete).visible()
                updateSelectIcon()
            }
            // tv_select_all = 全选
            findViewById<View>(R.id.tv_select_all).clickDelay {
                // Replaces the selection with every row in data by treating the returned list as
                // mutable, then redraws all rows so their marks update.
                adapter?.apply {
                    (getSelectedItems() as MutableList<RingHistoryEntity>).clear()
                    (getSelectedItems() as MutableList<RingHistoryEntity>).addAll(data)
                    notifyDataSetChanged()
                    updateSelectIcon()
                }
            }
            // tv_play_all = 播放全部（列表为空时不处理）
            findViewById<View>(R.id.tv_play_all).clickDelay {
                if (adapter?.data?.isEmpty() == true) return@clickDelay
                playAll()
            }
            // tv_finish = 完成，退出编辑
            findViewById<View>(R.id.tv_finish).clickDelay {
                // The check keeps a finish tap outside edit mode from toggling edit mode back on.
                if (adapter?.editMode == true) {
                    adapter?.toggleEditMode()
                    findViewById<View>(R.id.iv_delete).visible()
                    findViewById<View>(R.id.tv_select_all).gone()
                    findViewById<View>(R.id.tv_finish).gone()
                    findViewById<View>(R.id.tv_delete).gone()
                }
            }
            // tv_delete = 删除选中项
            findViewById<View>(R.id.tv_delete).clickDelay {
                // Copies the selection into an array before clearSelection empties it, so the same
                // items still reach the view model and are removed from the adapter.
                val selected = adapter?.getSelectedItems()?.toTypedArray()
                if (!selected.isNullOrEmpty()) {
                    mViewModel.deleteHistories(*selected)
                    adapter?.clearSelection()
                    selected.forEach { adapter?.remove(it) }
                    // Read after the removals, e.g. 5 rows with 2 selected leave 3 and show
                    // "（共3首）"; at 0 the total is hidden and the empty view shown.
                    val count = adapter?.data?.size ?: 0
                    findViewById<TextView>(R.id.tv_music_total).apply {
                        text = "（共${count}首）"
                        visibility = if (count > 0) View.VISIBLE else View.GONE
                    }
                    if (count == 0) {
                        adapter?.setEmptyView(R.layout.common_empty_layout)
                    }
                    showToast("删除成功")
                }
            }
        }
    }

    private fun updateSelectIcon() {
        val tv = findViewById<TextView>(R.id.tv_select_all)
        // A null adapter counts as not all selected, so the default icon shows.
        val allSelected = adapter?.isAllSelected() == true
        // 全选时显示选中图标
        if (allSelected) {
            TextStyleUtil.setDrawable(tv, R.drawable.icon_confirm_select)
        } else {
            TextStyleUtil.setDrawable(tv, R.drawable.icon_confirm_default)
        }
    }

    /**
     * Builds a playlist from every row in the adapter, in list order, and passes 0 as the start
     * argument; with no rows the playlist is empty and the ID extra is an empty string. The extra
     * uses the first row's id, while playRingtone sends musicId.
     */
    fun playAll() {
        val playlistBuilder = Playlist.d()
        val data = adapter?.data ?: emptyList()
        data.forEach {
            playlistBuilder.a(
                MusicItem.Builder().h(it.musicId).j(it.title)
                    .d(it.artist).c(it.album).f(it.duration).a()
                    .i(it.playCount).k(it.uri)
                    .g(it.iconUri).b()
            )
        }
        playerViewModel.r0(playlistBuilder.c(), 0, true)

        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", if (data.isNotEmpty()) data[0].id else "")
        startActivity(intent)
    }

    /**
     * Same playlist build as playAll, but passes the tapped position as the start argument and
     * sends the tapped entity's musicId as the ID extra.
     */
    private fun playRingtone(entity: RingHistoryEntity, position: Int) {
        val playlistBuilder = Playlist.d()
        val data = adapter?.data ?: emptyList()
        data.forEach {
            playlistBuilder.a(
                MusicItem.Builder().h(it.musicId).j(it.title)
                    .d(it.artist).c(it.album).f(it.duration).a()
                    .i(it.playCount).k(it.uri)
                    .g(it.iconUri).b()
            )
        }
        playerViewModel.r0(playlistBuilder.c(), position, true)

        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", entity.musicId)
        startActivity(intent)
    }

    // 列表项的“更多”底部弹窗
    private fun showMoreSheet(item: RingHistoryEntity, position: Int) {
        // A new dialog and binding are made on every call, so nothing carries over between sheets.
        val dialog = MyBottomSheetDialog(requireContext())
        val b = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))

        val mRecyclerView = b.recyclerView
        val mAdapter = MoreSheetAdapter()
        // Flag R keeps the sheet's own layout manager; J, UpperD and K get a vertical list and the
        // rest a grid whose column count comes from the flag table, e.g. D gives 3 columns and T
        // gives 6.
        if (!isFlagR()) {
            val layoutManager = if (isFlagJ() || isFlagUpperD() || isFlagK()) LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false) else {
                val size = when {
                    isFlagT() -> 6
                    !isFlagF() && !isFlagU() && !isFlagE() -> {
                        when {
                            isFlagD() -> 3
                            isFlagQ() -> 6
                            isFlagS() -> 5
                            isFlagG() -> 6
                            isFlagW() -> 3
                            // With flag H the count is 5 only when DateUtils.isSwitchOn() is
                            // false; without H, flag N uses the same switch condition, and UpperB
                            // gives 5 regardless.
                            isFlagUpperB() || (if (isFlagH()) !DateUtils.isSwitchOn() else isFlagN() && !DateUtils.isSwitchOn()) -> 5
                            else -> 4
                        }
                    }
                    else -> {
                        5
                    }
                }
                GridLayoutManager(requireContext(), size)
            }
            // On a freshly inflated binding the count is zero; the check keeps a second spacing
            // decoration off the same RecyclerView.
            if (mRecyclerView.itemDecorationCount == 0) {
                // Follows nearly the same table as the column count, though flag G is absent here
                // and falls to 4; it is passed with 10 dp and, for flag D only, 8 dp.
                val spacing = when {
                    isFlagT() -> 6
                    !isFlagF() && !isFlagU() && !isFlagE() -> {
                        when {
                            isFlagD() -> 3
                            isFlagQ() -> 6
                            isFlagS() || isFlagUpperB() -> 5
                            isFlagW() -> 3
                            isFlagH() && !DateUtils.isSwitchOn() -> 5
                            isFlagN() && !DateUtils.isSwitchOn() -> 5
                            else -> 4
                        }
                    }
                    else -> 5
                }
                mRecyclerView.addItemDecoration(
                    GridDividerItemDecoration(
                        spacing,
                        DensityUtil.dp2px(10),
                        if (isFlagD()) DensityUtil.dp2px(8) else DensityUtil.dp2px(0)
                    )
                )
            }
            mRecyclerView.layoutManager = layoutManager
        }
        mRecyclerView.adapter = mAdapter

        // 按 flag 选择更多项
        if (isFlagUpperC() || isFlagUpperB() || isFlagR() || isFlagH() || isFlagN() || isFlagW() || isFlagUpperD()) {
            // These flags query the collect state into mAdapter.isCollected and show the list
            // items; J shows the sheet items; all others show detail items without a collect
            // query.
            RingtoneMoreActions.queryCollectState(this, item.musicId) { mAdapter.isCollected = it }
            mAdapter.setList(RingtoneMoreActions.buildListMoreItems())
        } else if (isFlagJ()) {
            RingtoneMoreActions.queryCollectState(this, item.musicId) { mAdapter.isCollected = it }
            mAdapter.setList(RingtoneMoreActions.buildMoreSheetItems())
        } else
            mAdapter.setList(RingtoneMoreActions.buildDetailMoreItems())

        mAdapter.setOnItemClickListener { sheetAdapter, _, index ->
            val screenItem = sheetAdapter.data[index] as MoreSheetBean
            // Built from the history entity, with duration and playCount turned into strings and
            // the entity itself passed last.
            val ringtoneBean = RingtoneBean(
                item.musicId, item.uri, item.iconUri, item.title, item.artist,
                item.duration.toString(), item.playCount.toString(), item.album, false, item
            )
            // The first lambda rewrites the row at position with item; the second removes item
            // from history and queues loadHistory with post on tv_play_all, so no reload is queued
            // when that view is absent.
            RingtoneMoreActions.handleMoreAction(
                requireActivity() as AdBaseActivity<*, *>,
                screenItem, ringtoneBean,
                { adapter?.setData(position, item) },
                {
                    mViewModel.removeHistory(item)
                    mDataBinding.root.findViewById<TextView>(R.id.tv_play_all)?.post { mViewModel.loadHistory() }
                    if (isFlagR()) {
                        mViewModel.loadRingCount()
                    }
                },
                mAdapter.isCollected
            )
            // The sheet closes once the action has been handed off, whichever item was tapped.
            dialog.dismiss()
        }
        b.tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(b.root)
        // Clears the bottom sheet container's background so the inflated layout's own background
        // shows.
        val view = dialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)
        view?.setBackgroundColor(Color.TRANSPARENT)
        // Only flag UpperD opens the sheet expanded, set before show.
        if (isFlagUpperD()) dialog.expand()
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // History reloads on every resume, so changes made on other screens appear on return; flag
        // R also refreshes its count.
        mViewModel.loadHistory()
        if (isFlagR()) {
            mViewModel.loadRingCount()
        }
        // 仅首次 onResume 时展示插屏
        if (!interstitialShown) {
            interstitialShown = true
            // interstitialShown is set before this check, so variants without the interstitial
            // never retry either.
            if (isFlagUpperC() || isFlagUpperB() || isFlagR() || isFlagH() || isFlagN() || isFlagW() || isFlagUpperD())
                adStartInterstitial()
        }
    }

    /**
     * T and V are absent here, though initView gives them a dark status bar font through
     * ImmersionBar.
     */
    override fun statusBarIsDark(): Boolean = isFlagM() || isFlagUpperC() || isFlagUpperB() || isFlagN() || isFlagU() || isFlagE() || isFlagQ() || isFlagS() || isFlagX() || isFlagW() || isFlagUpperD() || isFlagK()

    /**
     * Hands the toolbar's status bar view to the base class.
     */
    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

}
