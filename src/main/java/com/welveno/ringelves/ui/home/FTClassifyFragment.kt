/*
 * Shows one list of ringtones whose source depends on the tab index and name passed to create.
 * Index 0 loads a ranking through rankViewModel, 1 runs a keyword search through searchViewModel,
 * and 2 loads a category through the fragment's own mViewModel. lazyLoadData reads the arguments,
 * configures the chosen view model and creates only that tab's adapter, so the other two adapter
 * fields stay null and their observers' safe calls change nothing. Pull-to-refresh and load-more
 * go to that same view model, whose LiveData replaces or appends adapter rows and stops the
 * indicators. Tapping a row or play-all builds a playlist from the adapter's current rows, hands
 * it to playerViewModel and opens PlayMusicActivity; the more button opens a bottom sheet of
 * RingtoneMoreActions items.
 */
package com.welveno.ringelves.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.CommonEmptyLayoutBinding
import com.welveno.ringelves.databinding.FragmentFtClassifyBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.repository.bean.ColorRingListItemBean
import com.welveno.ringelves.repository.bean.RingGetRingInfoDataBean
import com.welveno.ringelves.ui.home.adapter.XreeRingListAdapter
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.home.viewmodel.XreeRingViewModel
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.ui.ranking.adapter.FreeRingtonesRankListAdapter
import com.welveno.ringelves.ui.ranking.adapter.SearchRingAdapter2
import com.welveno.ringelves.ui.ranking.viewmodel.FreeRingtonesRankListViewModel
import com.welveno.ringelves.ui.search.viewmodel.SearchRingFragmentViewModel
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.welveno.tools.util.clickDelay
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.DensityUtil
import unnamed.LayoutConfig
import unnamed.PlayerBinder
import unnamed.RingtoneMoreActions
import unnamed.isFlagD
import unnamed.isFlagJ
import unnamed.isFlagN

/**
 * The fragment is its own refresh and load-more listener. Both callbacks switch on tabIndex the
 * same way lazyLoadData does, so a tab value outside 0 to 2 loads nothing and ignores gestures.
 */
class FTClassifyFragment : BaseLazyFragment<XreeRingViewModel, FragmentFtClassifyBinding>(), OnLoadMoreListener, OnRefreshListener {

    /**
     * Holds the tab-specific key from the "name" argument: a rank name for tab 0, the search
     * keyword for tab 1, a category name for tab 2. It stays empty until lazyLoadData runs.
     */
    private var categoryName = ""
    /**
     * Decides the data source, the adapter and the playlist rows in every switch below. Callers
     * outside can read it, but only lazyLoadData sets it, and it falls back to 0 when the argument
     * is missing.
     */
    var tabIndex = 0
        private set
    /**
     * ViewModelProvider(this) scopes the player, rank and search view models to this fragment, so
     * each instance of the fragment gets its own copies.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }
    private val rankViewModel: FreeRingtonesRankListViewModel by lazy {
        ViewModelProvider(this).get(FreeRingtonesRankListViewModel::class.java)
    }
    /**
     * Holds the layout passed to the most recent onRefresh or onLoadMore. It stays null until the
     * first gesture, so results of the initial load make finishRefresh calls on nothing.
     */
    var refreshLayout: RefreshLayout? = null
        private set
    private val searchViewModel: SearchRingFragmentViewModel by lazy {
        ViewModelProvider(this).get(SearchRingFragmentViewModel::class.java)
    }

    /**
     * lazyLoadData creates only the adapter that matches tabIndex; the other two remain null for
     * the fragment's lifetime.
     */
    private var xreeAdapter: XreeRingListAdapter? = null
    private var rankAdapter: FreeRingtonesRankListAdapter? = null
    private var searchAdapter: SearchRingAdapter2? = null

    override fun getLayoutId(): Int
        = com.ddx.coolmusic.R.layout.fragment_ft_classify

    companion object
    {
        // Stores the name and index as arguments under "name" and "index", the keys lazyLoadData
        // reads back. Because they are arguments, the values come back when the system re-creates
        // the fragment.
        fun create(name:String, index: Int): FTClassifyFragment
        {
            val fragment = FTClassifyFragment()
            val bundle = Bundle()
            bundle.putString("name", name)
            bundle.putInt("index", index)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * All three view models are observed, although one tab uses only one of them. Updates for an
     * inactive tab reach a null adapter and change no rows.
     */
    override fun initDataObserver() {

        // An empty list inflates a new empty view each time and gives it to the adapter. A
        // non-empty list removes the empty view and replaces the rows. Either way the pull-down
        // indicator stops.
        rankViewModel.listLiveData.observe(this, Observer {
            if (it.isEmpty()) {

                val emptyView =
                    CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext()))
                rankAdapter?.setEmptyView(emptyView.root)


            } else {

                rankAdapter?.removeEmptyView()
                rankAdapter?.setData(it)
            }
            refreshLayout?.finishRefresh()
        })

        // Load-more pages are appended, because the second argument is true, rather than replacing
        // the list. The footer spinner is then stopped.
        rankViewModel.loadMoreLiveData.observe(this) {
            rankAdapter?.setData(it, true)
            refreshLayout?.finishLoadMore()
        }

        searchViewModel.listLiveData.observe(this, Observer {
            if (it.isEmpty()) {

                val emptyView =
                    CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext()))
                searchAdapter?.setEmptyView(emptyView.root)


            } else {

                searchAdapter?.removeEmptyView()
                searchAdapter?.setData(it)
            }
            refreshLayout?.finishRefresh()
        })

        searchViewModel.loadMoreLiveData.observe(this, Observer {
            searchAdapter?.setData(it, true)
            refreshLayout?.finishLoadMore()
        })

        // These signals carry no list, so the search view model can end both indicators even when
        // no list update is posted.
        searchViewModel.finishRefreshLiveData.observe(this) {
            refreshLayout?.finishRefresh()
        }
        searchViewModel.finishLoadMoreLiveData.observe(this) {
            refreshLayout?.finishLoadMore()
        }

        // Tab 2's category list gets the same replace-or-empty handling as the other two lists.
        mViewModel.listLiveData.observe(this, Observer {
            if (it.isEmpty()) {

                val emptyView =
                    CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext()))
                xreeAdapter?.setEmptyView(emptyView.root)


            } else {

                xreeAdapter?.removeEmptyView()
                // 重新绑定新数据
                xreeAdapter?.setData(it)
            }
            refreshLayout?.finishRefresh()
        })

        mViewModel.loadMoreLiveData.observe(this) {
            xreeAdapter?.setData(it, true)
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initView() {

        // Adds a horizontal divider built with a 12dp value between rows. It is added for every
        // tab, before any tab picks a layout manager.
        mDataBinding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .j(0)
                .m(DensityUtil.dp2px(12))
                .p())

        // Every play path below hands its playlist to this playerViewModel.
        PlayerBinder.bind(requireContext(), playerViewModel)

        // The fragment itself receives both gestures and routes them by tab in onRefresh and
        // onLoadMore.
        mDataBinding.refreshLayout.setEnableLoadMore(true)
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this)

        // Play-all starts the current tab's list at row 0 and sends the first row's id to the
        // player screen. With no rows, the size check skips playback entirely.
        mDataBinding.tvPlayAll.clickDelay {

            when (tabIndex) {

                0 -> {

                    val size: Int = rankAdapter?.getData()?.size ?: 0

                    if (size > 0) {

                        val firstRingtoneBean: ColorRingListItemBean? = rankAdapter?.getData()?.get(0)
                        playPlaylistFrom(firstRingtoneBean?.id, 0)
                    }
                }
                1 -> {

                    val size: Int = searchAdapter?.getData()?.size ?: 0

                    if (size > 0) {

                        val firstRingtoneBean: RingtoneBean? = searchAdapter?.getData()?.getOrNull(0)

                        playRingtoneList(firstRingtoneBean as RingtoneBean, 0)
                    }

                }
                2 -> {

                    val size: Int = xreeAdapter?.getData()?.size ?: 0

                    if (size > 0) {
                        val firstRingtoneBean: RingGetRingInfoDataBean? = xreeAdapter?.getData()?.get(0)
                        playPlaylistFrom(firstRingtoneBean?.id, 0)
                    }
                }
            }
        }
    }
    /**
     * Reads the arguments first because tabIndex and categoryName drive every branch below.
     * Missing arguments mean tab 0 with an empty name.
     */
    override fun lazyLoadData() {

        arguments?.let {

            categoryName = it.getString("name", "")
            tabIndex = it.getInt("index", 0)
        }

        when (tabIndex) {

            0 -> {

                // Maps the four known rank names to a rank type. Any other name makes no
                // setRankType call, so loadData uses whatever type rankViewModel already holds.
                when (categoryName) {

                    "热门榜" -> {

                        rankViewModel.setRankType(1)
                    }

                    "流行榜" -> {

                        rankViewModel.setRankType(4)
                    }

                    "怀旧榜" -> {

                        rankViewModel.setRankType(5)
                    }

                    "定制榜" -> {

                        rankViewModel.setRankType(2)

                    }
                }

                rankViewModel.loadData()
                // The adapter is created after loadData has been called. The observer reads
                // rankAdapter only when a result is delivered.
                rankAdapter = FreeRingtonesRankListAdapter(requireActivity())
                rankAdapter?.attachTo(mDataBinding.recyclerView)
                // Tapping a row plays the whole ranking, starting at the tapped position.
                rankAdapter?.setItemClickListener { item, position ->

                    playPlaylistFrom(item.id, position)
                }

                // Only the more icon is registered for child clicks, and the handler still checks
                // the id before acting.
                rankAdapter?.setClickViewIds(com.welveno.ad.R.id.iv_more)
                rankAdapter?.setChildClickListener { id, data, position ->
                    if (id == com.welveno.ad.R.id.iv_more) {

                        // Each tap builds a new dialog, binding and adapter, so no sheet state
                        // carries over from one row to the next.
                        val dialog = MyBottomSheetDialog(requireContext())
                        val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))

                        val rvMore = binding.recyclerView
                        val moreSheetAdapter = MoreSheetAdapter()
                        val glm = GridLayoutManager(requireContext(), 5)
                        rvMore.layoutManager = glm
                        rvMore.adapter = moreSheetAdapter

                        // The collect query reports back through a callback that redraws the
                        // sheet. The favorite item can therefore change after the list set just
                        // below is already on screen.
                        RingtoneMoreActions.queryCollectState(requireContext() as AdBaseActivity<*, *>, data.id?: "") {
                            moreSheetAdapter.notifyDataSetChanged()
                        }
                        moreSheetAdapter.setList(RingtoneMoreActions.buildDetailMoreItems())
                        moreSheetAdapter.setOnItemClickListener { adapter, _, position ->
                            val item = adapter.data[position] as MoreSheetBean
                            // Converts the rank row into a RingtoneBean. Each null field becomes
                            // "", and the original row is passed as the last argument.
                            val ringtoneBean = RingtoneBean(data.id?: "", data.audiourl?: "", data.imgurl?: "", data.title?: "", data.singer?: "", data.duration?: "", data.listencount?: "", data.aword?: "", false, data)
                            RingtoneMoreActions.onMoreSheetItemClick(requireActivity() as AdBaseActivity<*, *>, item, ringtoneBean, favorited = moreSheetAdapter.favorited)
                            dialog.dismiss()
                        }

                        binding.tvCancel.setOnClickListener { dialog.dismiss() }
                        dialog.setContentView(binding.root)
                        // Clears the bottom-sheet container's own background so only the inflated
                        // layout's background shows.
                        dialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
                        dialog.show()
                    }
                }
            }
            1 -> {

                // The tab name serves as the search keyword, and it is set before search is
                // called.
                searchViewModel.setKeyword(categoryName)
                searchViewModel.search(1)

                // isFlagD picks a three-column grid; otherwise the results use a single-column
                // list.
                val layoutManager: RecyclerView.LayoutManager = if (isFlagD()) {

                    GridLayoutManager(requireContext(), 3)
                } else {

                    LinearLayoutManager(requireContext())
                }

                mDataBinding.recyclerView.layoutManager = layoutManager
                // The lambda handles the adapter's more button: it sends the row and its position
                // to showMoreSheet.
                searchAdapter = SearchRingAdapter2(requireActivity(), 1) { ringtoneBean, position ->
                    showMoreSheet(ringtoneBean, position)
                }
                mDataBinding.recyclerView.adapter = searchAdapter

                // Looks up the tapped row in the adapter by position, then plays the search
                // results starting there.
                searchAdapter?.setItemClickListener { _, position ->

                    val item = searchAdapter?.getData()?.getOrNull(position) as RingtoneBean
                    playRingtoneList(item, position)
                }
            }
            2 -> {

                // Only two names map to a category id. Any other name leaves mViewModel's id
                // unchanged before loadData.
                if (categoryName == "国语") {

                    mViewModel.setCategoryId("317201")
                } else if (categoryName == "欧美") {

                    mViewModel.setCategoryId("317209")
                }

                mViewModel.loadData()

                xreeAdapter = XreeRingListAdapter(requireActivity())
                xreeAdapter?.attachTo(mDataBinding.recyclerView)
                xreeAdapter?.setItemClickListener { item, position ->

                    playPlaylistFrom(item.id, position)
                }

                xreeAdapter?.setClickViewIds(com.welveno.ad.R.id.iv_more)
                xreeAdapter?.setChildClickListener { id, data, position ->
                    if (id == com.welveno.ad.R.id.iv_more) {

                        val dialog = MyBottomSheetDialog(requireContext())
                        val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))

                        val rvMore = binding.recyclerView
                        val moreSheetAdapter = MoreSheetAdapter()
                        // LayoutConfig.isCompact chooses a four-column sheet; otherwise the sheet
                        // uses five columns, like tab 0.
                        if (LayoutConfig.isCompact()) {

                            val glm = GridLayoutManager(requireContext(), 4)
                            rvMore.layoutManager = glm
                        } else {

                            val glm = GridLayoutManager(requireContext(), 5)
                            rvMore.layoutManager = glm
                        }
                        rvMore.adapter = moreSheetAdapter

                        RingtoneMoreActions.queryCollectState(requireContext() as AdBaseActivity<*, *>, data.id?: "") {
                            moreSheetAdapter.notifyDataSetChanged()
                        }
                        moreSheetAdapter.setList(RingtoneMoreActions.buildDetailMoreItems())
                        moreSheetAdapter.setOnItemClickListener { adapter, _, position ->
                            val item = adapter.data[position] as MoreSheetBean
                            val ringtoneBean = RingtoneBean(data.id?: "", data.audiourl?: "", data.imgurl?: "", data.title?: "", data.singer?: "", data.duration?: "", data.listencount?: "", data.aword?: "", false, data)
                            RingtoneMoreActions.onMoreSheetItemClick(requireActivity() as AdBaseActivity<*, *>, item, ringtoneBean, favorited = moreSheetAdapter.favorited)
                            dialog.dismiss()
                        }

                        binding.tvCancel.setOnClickListener { dialog.dismiss() }
                        dialog.setContentView(binding.root)
                        dialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Stores the layout so the loadMore observers can stop its footer, then asks the current tab's
     * view model for the next page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {

        this.refreshLayout = refreshLayout

        when (tabIndex) {

            0 -> {

                rankViewModel.loadMore()
            }
            1 -> {

                searchViewModel.loadMore()
            }
            2 -> {

                mViewModel.loadMore()
            }
        }
    }

    /**
     * A pull-down refresh is routed the same way; the list observers call finishRefresh when
     * results arrive.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {

        this.refreshLayout = refreshLayout

        when (tabIndex) {

            0 -> {

                rankViewModel.refresh()
            }
            1 -> {

                searchViewModel.refresh()
            }
            2 -> {

                mViewModel.refresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Builds the playlist from every row of tab 0's or tab 2's adapter in display order. Because
     * of that order, position picks the same row in the playlist as in the list.
     */
    private fun playPlaylistFrom(ringtoneId: String?, position: Int) {

        val playlistBuilder = Playlist.d()

        when (tabIndex) {

            0 -> {
                // Null strings become "". A duration or listen count that is null or not a whole
                // number becomes 0: "45" gives 45, while "45.5" or null gives 0.
                rankAdapter?.getData()?.forEach {
                    val musicItem: MusicItem = MusicItem.Builder()
                        .h(it.id ?: "")
                        .j(it.title ?: "")
                        .d(it.singer ?: "")
                        .c(it.aword ?: "")
                        .f(it.duration?.toIntOrNull() ?: 0)
                        .a()
                        .i(it.listencount?.toIntOrNull() ?: 0)
                        .k(it.audiourl ?: "")
                        .g(it.imgurl ?: "")
                        .b()

                    playlistBuilder.a(musicItem)
                }
            }
            2 -> {

                xreeAdapter?.getData()?.forEach {
                    val musicItem: MusicItem = MusicItem.Builder()
                        .h(it.id ?: "")
                        .j(it.title ?: "")
                        .d(it.singer ?: "")
                        .c(it.aword ?: "")
                        .f(it.duration?.toIntOrNull() ?: 0)
                        .a()
                        .i(it.listencount?.toIntOrNull() ?: 0)
                        .k(it.audiourl ?: "")
                        .g(it.imgurl ?: "")
                        .b()

                    playlistBuilder.a(musicItem)
                }
            }
        }

        // The playlist, the start position and true go to playerViewModel.r0 before the player
        // screen opens. The intent carries only the id under "ID", or "" when the id is null.
        val playlist = playlistBuilder.c()
        playerViewModel.r0(playlist, position, true)

        val playIntent = Intent(requireContext(), PlayMusicActivity::class.java)
        playIntent.putExtra("ID", ringtoneId ?: "")
        startActivity(playIntent)
    }

    /**
     * Search version of playPlaylistFrom. RingtoneBean fields are used as they are, and only
     * duration and playCount are parsed, each falling back to 0 when it is not a whole number.
     */
    private fun playRingtoneList(ringtoneBean: RingtoneBean, position: Int) {

        val playlistBuilder = Playlist.d()

        (searchAdapter?.getData() ?: emptyList()).forEach {
            val musicItem: MusicItem = MusicItem.Builder()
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

            playlistBuilder.a(musicItem)
        }

        val playlist = playlistBuilder.c()
        playerViewModel.r0(playlist, position, true)

        val playIntent = Intent(requireContext(), PlayMusicActivity::class.java)
        playIntent.putExtra("ID", ringtoneBean.id)
        startActivity(playIntent)
    }

    /**
     * The annotation covers the full-adapter notify in the collect-state callback.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showMoreSheet(item: RingtoneBean, position: Int) {
        // Builds the more sheet for a search row. position is the row's index in the search list
        // and is kept for the replay callback.
        val dialog = MyBottomSheetDialog(requireContext())
        val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))

        // 布局调整
        val recyclerView = binding.recyclerView

        val adapter = MoreSheetAdapter()

        // 网格间距
        val decoration = GridDividerItemDecoration(
            5,
            DensityUtil.dp2px(10),
            if (isFlagD()) DensityUtil.dp2px(8) else DensityUtil.dp2px(0)
        )

        // isFlagJ switches the sheet to a vertical list. The decoration is still added in both
        // cases; it declares 5 columns with a 10dp value, plus 8dp when isFlagD is true.
        val layoutManager: RecyclerView.LayoutManager = if (isFlagJ()) {

            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )

        } else {

            GridLayoutManager(requireContext(), 5)
        }

        // The count check keeps repeated setup from stacking decorations on the same RecyclerView.
        if (recyclerView.itemDecorationCount == 0) {

            recyclerView.addItemDecoration(decoration)
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        // Collect state is queried only when isFlagN is true; both branches fill the sheet with
        // the same item list.
        if (isFlagN()) {

            RingtoneMoreActions.queryCollectState(requireContext() as AdBaseActivity<*, *>, item.id) {
                adapter.notifyDataSetChanged()
            }
            adapter.setList(RingtoneMoreActions.buildDetailMoreItems())
        } else {

            adapter.setList(RingtoneMoreActions.buildDetailMoreItems())
        }

        // Forwards both positions: pos is the tapped sheet item, and position is the search row.
        adapter.setOnItemClickListener { mAdapter, _, pos ->
            handleMoreSheetClick(item, adapter, dialog, position, mAdapter, pos)
        }

        binding.tvCancel.setOnClickListener { dismissSheet(dialog, it) }
        dialog.setContentView(binding.root)
        dialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        dialog.show()
    }

    /**
     * Reads the tapped action from the sheet adapter and passes RingtoneMoreActions a callback
     * that replays the search list from the row, along with the current favorited flag. The sheet
     * closes after every action.
     */
    private fun handleMoreSheetClick(item: RingtoneBean, adapter: MoreSheetAdapter, dialog: MyBottomSheetDialog, position: Int, mAdapter: BaseQuickAdapter<*, *>, position1: Int) {
        val moreSheetBean = mAdapter.data[position1] as MoreSheetBean
        RingtoneMoreActions.onMoreSheetItemClick(requireActivity() as AdBaseActivity<*, *>, moreSheetBean, item, { playRingtoneList(item, position) }, favorited = adapter.favorited)
        dialog.dismiss()
    }

    /**
     * The cancel button closes the sheet through this method.
     */
    private fun dismissSheet(dialog: MyBottomSheetDialog, it: View) {
        dialog.dismiss()
    }
}
