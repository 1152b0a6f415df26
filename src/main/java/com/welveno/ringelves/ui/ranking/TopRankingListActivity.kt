/*
 * Shows one ranking of ringtones, picked by an integer rank type in the launching intent, with a
 * banner, pull-to-refresh and load-more paging backed by RankingViewModel. The view model's
 * ringtoneList LiveData replaces the shown rows and ends the refresh, while loadMoreList appends
 * rows and ends the load-more. Which of two adapters gets the rows, a list adapter or a grid
 * adapter, is chosen by isFlagUpperD() at each call. Tapping a row or the play-all button builds a
 * playlist, hands it to the activity's PlayerViewModel and opens PlayMusicActivity with a ringtone
 * id, while each row's more button opens a bottom sheet of RingtoneMoreActions.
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
import com.welveno.ringelves.databinding.ActivityTopRankingListBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.ui.ranking.adapter.TopRankRingAdapter
import com.welveno.ringelves.ui.ranking.adapter.TopRankRingAdapter2
import com.welveno.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DateUtils
import unnamed.DensityUtil
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RingtoneMoreActions
import unnamed.emphasize
import unnamed.hide
import unnamed.isFlagD
import unnamed.isFlagH
import unnamed.isFlagUpperB
import unnamed.isFlagUpperD
import unnamed.show

/**
 * The activity is its own refresh and load-more listener, so both callbacks forward the current
 * rankType to the view model.
 */
class TopRankingListActivity :
    BusinessBaseActivity<RankingViewModel, ActivityTopRankingListBinding>(), OnRefreshLoadMoreListener {

    /**
     * Set from the intent in initView, where it falls back to 1 when the extra is missing, and
     * then passed to every refresh and load-more request.
     */
    private var rankType = 1
    /**
     * getStringExtra returns null when the extra is absent, so the toolbar title can be set to
     * null.
     */
    private var rankName: String? = ""
    /**
     * Holds the RefreshLayout from the latest onRefresh or onLoadMore call. The observers use it
     * to end the spinner, and it stays null until the first callback, so an emission before then
     * ends nothing.
     */
    private var refreshLayout: RefreshLayout? = null
    /**
     * Both adapters are created in initView, but only one is attached to rvRanking, chosen there
     * by isFlagUpperD().
     */
    private var listAdapter: TopRankRingAdapter? = null
    private var gridAdapter: TopRankRingAdapter2? = null

    /**
     * Scoped to this activity and first created in initVar, when PlayerBinder binds it.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    companion object {
        /**
         * The extra keys written here must match the ones read in initView.
         */
        fun startActivity(context: Context, rankType: Int, rankName: String) {
            val intent = Intent(context, TopRankingListActivity::class.java).apply {
                putExtra("rankType", rankType)
                putExtra("rankName", rankName)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Returns null until a refresh or load-more callback has run.
     */
    fun getRefreshLayout(): RefreshLayout? {
        return refreshLayout
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_top_ranking_list
    }

    /**
     * Rank types 1 to 5 each get their own banner, so rankType 3 gives bg_top_banner3. Any other
     * value, such as 0 or 7, falls back to bg_top_banner0.
     */
    private fun getBannerResId(rankType: Int): Int {
        return when (rankType) {
            1 -> R.drawable.bg_top_banner1
            2 -> R.drawable.bg_top_banner2
            3 -> R.drawable.bg_top_banner3
            4 -> R.drawable.bg_top_banner4
            5 -> R.drawable.bg_top_banner5
            else -> R.drawable.bg_top_banner0
        }
    }

    override fun initDataObserver() {
        mViewModel.ringtoneList.observe(this) {
            // An empty first page shows an empty state: the list adapter's empty view, or in grid
            // mode the ll_no_data view with the recycler hidden. Play-all is hidden in both cases.
            val isEmpty = it.isEmpty()
            if (isEmpty) {
                if (!isFlagUpperD()) listAdapter?.setEmptyView(R.layout.common_empty_layout)
                else {
                    // findViewById returns null when the layout has no ll_no_data view, and the
                    // safe call then skips the change.
                    mDataBinding.root.findViewById<View>(R.id.ll_no_data)?.let {
                        it.visibility = View.VISIBLE
                    }
                    mDataBinding.rvRanking.visibility = View.GONE
                }
                mDataBinding.tvPlayAll.hide()
            } else {
                mDataBinding.tvPlayAll.show()
                if (!isFlagUpperD()) listAdapter?.removeEmptyView()
                else {
                    mDataBinding.root.findViewById<View>(R.id.ll_no_data)?.let {
                        it.visibility = View.GONE
                    }
                    mDataBinding.rvRanking.visibility = View.VISIBLE
                }
            }
            // The whole refreshed list goes to the adapter here. The load-more observer below
            // makes the same grid call but passes true as a second argument.
            if (isFlagUpperD()) gridAdapter?.setData(it) else listAdapter?.setList(it)
            // Runs after the rows reach the adapter, and does nothing if no refresh callback has
            // stored a layout yet.
            refreshLayout?.finishRefresh()
        }
        // Load-more pages never touch the empty-state views or play-all, so an empty page leaves
        // them as the last refresh set them.
        mViewModel.loadMoreList.observe(this) {
            if (isFlagUpperD()) gridAdapter?.setData(it, true)
            else listAdapter?.addData(it)
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initVar() {
        super.initVar()
        // The row and play-all click handlers below depend on this binding to hand their playlists
        // to the player view model.
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initView() {
        rankType = intent.getIntExtra("rankType", 1)
        rankName = intent.getStringExtra("rankName")
        mDataBinding.apply {
            toolbar.ivBack.setOnClickListener { onBackPressed() }
            toolbar.tvTitle.text = rankName
            if (isFlagUpperD()) toolbar.tvTitle.emphasize()

            // Loads the rank type's banner with center crop and shows the app logo drawable if
            // loading fails.
            Glide.with(ivTopPic).load(getBannerResId(rankType)).centerCrop()
                .error(R.drawable.icon_app_logo).into(ivTopPic)
            smartRefreshLayout.setOnRefreshLoadMoreListener(this@TopRankingListActivity)

            // rvRanking keeps a vertical linear layout manager whichever adapter is attached
            // below.
            rvRanking.layoutManager = LinearLayoutManager(rvRanking.context)
            // Each tap on a grid row's more button inflates a new sheet for that item. The same
            // sheet code is repeated for the list adapter below, so a change to one must be copied
            // to the other.
            gridAdapter = TopRankRingAdapter2(requireActivity(), moreListener = { it, _ ->
                val myDialog = MyBottomSheetDialog(requireContext())
                val bindingMore = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
                bindingMore.recyclerView.let { rv ->
                    val moreSheetAdapter = MoreSheetAdapter()
                    // Column count: isFlagUpperB() gives 5. Otherwise, without isFlagH(), it is 1
                    // when isFlagUpperD() holds and 4 when it does not. With isFlagH() it is 4 on
                    // a weekend and 5 on other days.
                    val gridLayoutManager= GridLayoutManager(requireContext(),
                        if(isFlagUpperB()) 5 else
                            if(!isFlagH()) if(isFlagUpperD()) 1 else 4 else
                                if(DateUtils.isWeekend()) 4 else 5 )
                    // The binding is new on each tap, so the recycler starts with no decorations
                    // and this branch runs. currCount matches the layout's count in every case but
                    // isFlagUpperD() without B or H, where it gives 4 against 1, and in that case
                    // no divider is added.
                    if (rv.itemDecorationCount == 0) {
                        val currCount= if(isFlagUpperB())5 else
                            if(!isFlagH()) 4  else
                                if(DateUtils.isWeekend())4 else 5
                        if(!isFlagUpperD())
                            rv.addItemDecoration(
                            GridDividerItemDecoration(
                            currCount, DensityUtil.dp(10),
                            if (isFlagD()) DensityUtil.dp(8) else DensityUtil.dp(0))
                        )
                    }
                    rv.layoutManager = gridLayoutManager
                    rv.adapter = moreSheetAdapter
                    // With none of the three flags the list actions are shown without a favourite
                    // lookup. Otherwise the detail actions are shown and the item's favourite
                    // state is queried by its id.
                    if(!isFlagUpperB() &&!isFlagH()&& !isFlagUpperD())
                    moreSheetAdapter.setList(RingtoneMoreActions.buildListMoreItems())
                    else{
                        // favorited keeps its earlier value until this callback fires, and
                        // updateCollectItem then refreshes the collect row with the result.
                        RingtoneMoreActions.queryCollectState(
                            this@TopRankingListActivity,
                            it.id,
                            object : RingtoneMoreActions.FavoriteQueryCallback {
                                override fun onResult(favorited: Boolean) {
                                    moreSheetAdapter.favorited = favorited
                                    moreSheetAdapter.updateCollectItem()
                                }
                            },
                        )
                        moreSheetAdapter.setList(RingtoneMoreActions.buildDetailMoreItems())
                    }
                    moreSheetAdapter.setOnItemClickListener { adapter, _, position ->
                        val dataItem = adapter.data[position] as MoreSheetBean
                        // Copies the tapped item field by field into a RingtoneBean, with false in
                        // the ninth argument and the item itself last.
                        val ringtoneBean = RingtoneBean(
                            it.id, it.url, it.iconUrl, it.musicName, it.singer,
                            it.duration, it.playCount, it.desc, false, it
                        )
                        // favorited is read when the action is tapped, so it holds the queried
                        // state only if the callback has already run.
                        RingtoneMoreActions.onMoreSheetItemClick(
                            requireActivity() as AdBaseActivity<*, *>,
                            dataItem,
                            ringtoneBean,
                            favorited = moreSheetAdapter.favorited,
                        )
                        // The sheet closes after every action, whatever that action does.
                        myDialog.dismiss()
                    }
                }
                bindingMore.tvCancel.setOnClickListener { myDialog.dismiss() }
                myDialog.setContentView(bindingMore.root)
                myDialog.window?.findViewById<View?>(
                    com.welveno.ad.R.id.design_bottom_sheet
                )
                    ?.setBackgroundColor(Color.TRANSPARENT)
                if(isFlagUpperD())
                myDialog.applyStyle()
                myDialog.show()
            })

            // Same sheet code as the grid adapter's more callback above, attached to the list
            // adapter's rows.
            listAdapter = TopRankRingAdapter(moreListener = { it, _ ->
                val myDialog = MyBottomSheetDialog(requireContext())
                val bindingMore = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
                bindingMore.recyclerView.let { rv ->
                    val moreSheetAdapter = MoreSheetAdapter()
                    val gridLayoutManager= GridLayoutManager(requireContext(),
                        if(isFlagUpperB()) 5 else
                            if(!isFlagH()) if(isFlagUpperD()) 1 else 4 else
                                if(DateUtils.isWeekend()) 4 else 5 )
                    if (rv.itemDecorationCount == 0) {
                        val currCount= if(isFlagUpperB())5 else
                            if(!isFlagH()) 4  else
                                if(DateUtils.isWeekend())4 else 5
                        if(!isFlagUpperD())
                            rv.addItemDecoration(
                                GridDividerItemDecoration(
                                    currCount, DensityUtil.dp(10),
                                    if (isFlagD()) DensityUtil.dp(8) else DensityUtil.dp(0))
                            )
                    }
                    rv.layoutManager = gridLayoutManager
                    rv.adapter = moreSheetAdapter
                    if(!isFlagUpperB() &&!isFlagH()&& !isFlagUpperD())
                        moreSheetAdapter.setList(RingtoneMoreActions.buildListMoreItems())
                    else{
                        RingtoneMoreActions.queryCollectState(
                            this@TopRankingListActivity,
                            it.id,
                            object : RingtoneMoreActions.FavoriteQueryCallback {
                                override fun onResult(favorited: Boolean) {
                                    moreSheetAdapter.favorited = favorited
                                    moreSheetAdapter.updateCollectItem()
                                }
                            },
                        )
                        moreSheetAdapter.setList(RingtoneMoreActions.buildDetailMoreItems())
                    }
                    moreSheetAdapter.setOnItemClickListener { adapter, _, position ->
                        val dataItem = adapter.data[position] as MoreSheetBean
                        val ringtoneBean = RingtoneBean(
                            it.id, it.url, it.iconUrl, it.musicName, it.singer,
                            it.duration, it.playCount, it.desc, false, it
                        )
                        RingtoneMoreActions.onMoreSheetItemClick(
                            requireActivity() as AdBaseActivity<*, *>,
                            dataItem,
                            ringtoneBean,
                            favorited = moreSheetAdapter.favorited,
                        )
                        myDialog.dismiss()
                    }
                }
                bindingMore.tvCancel.setOnClickListener { myDialog.dismiss() }
                myDialog.setContentView(bindingMore.root)
                myDialog.window?.findViewById<View?>(
                    com.welveno.ad.R.id.design_bottom_sheet
                )
                    ?.setBackgroundColor(Color.TRANSPARENT)
                if(isFlagUpperD())
                    myDialog.applyStyle()
                myDialog.show()
            })
            // The header goes on the list adapter only, so grid mode never shows it, and it is
            // skipped when isFlagH() holds.
            if(!isFlagH()) {
                LayoutInflater.from(this@TopRankingListActivity)
                    .inflate(R.layout.head_recently_layout, null)
                    .apply {
                        listAdapter?.addHeaderView(this)
                    }
            }
            // Grid mode attaches gridAdapter with a horizontal divider from the builder. Otherwise
            // listAdapter is attached with no extra divider.
            if(isFlagUpperD()) {
                val divider = HorizontalDividerItemDecoration.Builder(requireContext())
                    .m(DensityUtil.dp(10))
                    .j(0)
                    .p()
                rvRanking.addItemDecoration(divider)
                rvRanking.adapter = gridAdapter
            }
            else rvRanking.adapter = listAdapter

            // Every row in the list adapter, not only the tapped one, goes into the queue, and the
            // tapped row's id goes to PlayMusicActivity.
            listAdapter?.setOnItemClickListener { _, _, position ->
                val bean = listAdapter?.data?.getOrNull(position) as RingtoneBean
                // Builds the playlist from the current ranking list and opens the player
                with(Playlist.d()) {
                    // Missing adapter data yields an empty playlist, and r0 is still called with
                    // the clicked position.
                    val value = listAdapter?.data ?: emptyList()
                    // Duration and play count are strings, and toIntOrNull turns a value that is
                    // not a plain integer into 0 instead of throwing. For example "3:25" gives 0
                    // and "205" gives 205.
                    value.forEach {
                        a(
                            MusicItem.Builder()
                                .h(it.id)
                                .j(it.musicName)
                                .d(it.singer)
                                .c(it.desc)
                                .f(it.duration.toIntOrNull() ?: 0)
                                .a()
                                .i(it.playCount.toIntOrNull() ?: 0)
                                .k(it.url)
                                .g(it.iconUrl)
                                .b()
                        )
                    }
                    // The adapter rows are queued in order, so the clicked adapter position is
                    // used as the start index.
                    playerViewModel.r0(c(), position, true)
                    // PlayMusicActivity receives the tapped ringtone's id under the key ID, after
                    // the queue has already been handed to the player view model.
                    val intent = Intent(requireContext(), PlayMusicActivity::class.java)
                    intent.putExtra("ID", bean.id)
                    startActivity(intent)
                }
            }

            // Grid-mode counterpart of the list click handler, reading both the tapped row and the
            // queue from gridAdapter.getData().
            gridAdapter?.setItemClickListener { _, position ->
                val bean = gridAdapter?.getData()?.getOrNull(position) as RingtoneBean
                with(Playlist.d()) {
                    val value = gridAdapter?.getData() ?: emptyList()
                    value.forEach {
                        a(
                            MusicItem.Builder()
                                .h(it.id)
                                .j(it.musicName)
                                .d(it.singer)
                                .c(it.desc)
                                .f(it.duration.toIntOrNull() ?: 0)
                                .a()
                                .i(it.playCount.toIntOrNull() ?: 0)
                                .k(it.url)
                                .g(it.iconUrl)
                                .b()
                        )
                    }
                    playerViewModel.r0(c(), position, true)
                    val intent = Intent(requireContext(), PlayMusicActivity::class.java)
                    intent.putExtra("ID", bean.id)
                    startActivity(intent)
                }
            }

            // Stays hidden until a non-empty ringtoneList emission shows it.
            tvPlayAll.hide()
            // Play-all queues the view model's ringtoneList value, not the adapter rows, so rows
            // added by load-more are left out. It starts at index 0 and opens the player with the
            // adapter's first row id.
            tvPlayAll.clickDelay {
                if (isFlagUpperD()) {
                    // pos is the grid adapter's row count, and with zero rows the tap does
                    // nothing.
                    val pos = gridAdapter?.getData()?.size ?: 0
                    if (pos > 0) {
                        val bean = gridAdapter?.getData()?.getOrNull(0) as RingtoneBean
                        with(Playlist.d()) {
                            // A null ringtoneList value gives an empty queue, though the start
                            // index 0 is still passed below.
                            val value = mViewModel.ringtoneList.value ?: emptyList()
                            value.forEach {
                                a(
                                    MusicItem.Builder()
                                        .h(it.id)
                                        .j(it.musicName)
                                        .d(it.singer)
                                        .c(it.desc)
                                        .f(it.duration.toIntOrNull() ?: 0)
                                        .a()
                                        .i(it.playCount.toIntOrNull() ?: 0)
                                        .k(it.url)
                                        .g(it.iconUrl)
                                        .b()
                                )
                            }
                            playerViewModel.r0(c(), 0, true)
                            val intent = Intent(requireContext(), PlayMusicActivity::class.java)
                            intent.putExtra("ID", bean.id)
                            startActivity(intent)
                        }
                    }
                } else {
                    // List-mode branch works the same way, counting rows in listAdapter.data.
                    val pos = listAdapter?.data?.size ?: 0
                    if (pos > 0) {
                        val bean = listAdapter?.data?.getOrNull(0) as RingtoneBean
                        with(Playlist.d()) {
                            val value = mViewModel.ringtoneList.value ?: emptyList()
                            value.forEach {
                                a(
                                    MusicItem.Builder()
                                        .h(it.id)
                                        .j(it.musicName)
                                        .d(it.singer)
                                        .c(it.desc)
                                        .f(it.duration.toIntOrNull() ?: 0)
                                        .a()
                                        .i(it.playCount.toIntOrNull() ?: 0)
                                        .k(it.url)
                                        .g(it.iconUrl)
                                        .b()
                                )
                            }
                            playerViewModel.r0(c(), 0, true)
                            val intent = Intent(requireContext(), PlayMusicActivity::class.java)
                            intent.putExtra("ID", bean.id)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
        // Asks for an interstitial after the views are set up. The callback is empty, so nothing
        // here waits for its result.
        adStartInterstitial(callback = {})
    }

    override fun loadData() {
        super.loadData()
        // autoRefresh starts the refresh animation and calls onRefresh, so the first page loads by
        // the same path as a pull-to-refresh.
        mDataBinding.smartRefreshLayout.autoRefresh()
    }

    /**
     * Stores the layout so the loadMoreList observer can end the load-more animation, then
     * requests the next page for this rank type.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.loadMore(rankType)
    }

    /**
     * Stores the layout for the ringtoneList observer to end the refresh, then reloads the first
     * page for this rank type.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.onRefresh(rankType)
    }

    /**
     * Returns true unless isFlagH() holds.
     */
    override fun statusBarIsDark(): Boolean {
        return !isFlagH()
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

}
