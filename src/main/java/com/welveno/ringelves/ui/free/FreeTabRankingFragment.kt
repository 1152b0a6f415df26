/*
 * Shows a ranked list of free ringtones under five tabs and loads each tab's pages through
 * CrbtFragmentViewModel. When isFullLayout() is true it also shows a header with search, a
 * classify link and a grid of singers. initView binds the player and then wires the lists in
 * initData. lazyLoadData and the tab clicks request a first page, which the ringListData observer
 * puts in place; load-more raises page and sends the tab's sort code, and ringListMoreData
 * delivers the rows. A row click either builds a playlist from every current row and opens the
 * player screen, or opens a more-actions bottom sheet whose grid depends on the layout.
 */
package com.welveno.ringelves.ui.free

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.ringelves.databinding.FragmentFreeTabRankingBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.repository.bean.ColorRingListBean
import com.welveno.ringelves.repository.bean.ColorRingListItemBean
import com.welveno.ringelves.repository.bean.SingersMultiItem
import com.welveno.ringelves.ui.classify.ClassifyActivity
import com.welveno.ringelves.ui.classify.SingerAdapter
import com.welveno.ringelves.ui.classify.SingerWorksActivity
import com.welveno.ringelves.ui.crbt.viewmodel.CrbtFragmentViewModel
import com.welveno.ringelves.ui.district.adapter.HotFreeTabAdapter
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.ui.search.SearchActivity
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.NumberParseUtil
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RingtoneMoreActions
import unnamed.isCompactLayout
import unnamed.isFullLayout

/**
 * Des: 免费-铃声排行
 */
class FreeTabRankingFragment :
    AdBaseLazyFragment<CrbtFragmentViewModel, FragmentFreeTabRankingBinding>() {

    /**
     * Takes no arguments, so every instance starts on tab one and page 1 from the field defaults.
     */
    companion object {
        fun newInstance() = FreeTabRankingFragment()
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this). initView passes it to
     * PlayerBinder.bind before the lists are built, and playPlaylist hands it each playlist it
     * builds.
     */
    private val playerViewModel: PlayerViewModel by lazy { ViewModelProvider(this)[PlayerViewModel::class.java] }

    /**
     * Created in initData and null before that; the safe calls in the observers skip any emission
     * that arrives earlier. playPlaylist and onItemChildClick read rows from it by position.
     */
    private var hotAdapter: HotFreeTabAdapter? = null

    /**
     * Created only when isFullLayout() is true. In the other layout it stays null, and the singer
     * observer's safe call drops the results.
     */
    private var singerAdapter: SingerAdapter? = null

    /**
     * Page number of the last request for the current tab. Each tab click sets it to 1, and
     * onLoadMore raises it by one before each request.
     */
    private var page = 1
    /**
     * Tab number 1-5 in left-to-right order. onLoadMore maps it to the sort code sent by each
     * tab's first-page load before calling loadRingListPage. Tab two sends 4, tab three
     * sends 5, tab four sends 3 and tab five sends 2.
     */
    private var sortType = 1 //当前选中的排行标签（1-5）


    override fun getLayoutId() = R.layout.fragment_free_tab_ranking

    override fun initView() {

        // Transparent status bar with light icons, and topBar pushed below it. In the full layout,
        // initData calls ImmersionBar again with dark icons and the nsv view as the title bar.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .titleBarMarginTop(mDataBinding.topBar)
            .init()

        PlayerBinder.bind(requireContext(), playerViewModel)
        initData()
    }

    override fun initDataObserver() {
        // A null data list becomes an empty list, so a page with no rows still ends the load-more
        // state through finishLoadMore(true).
        mViewModel.ringListMoreData.observe(this) { bean: ColorRingListBean ->
            hotAdapter?.setData(bean.data ?: ArrayList(), true)
            mDataBinding.refreshLayout.finishLoadMore(true)
        }
        // First pages from lazyLoadData or a tab click arrive here. setData is called without the
        // flag that later pages pass, and the list scrolls back to position 0 so the new ranking
        // starts at its first row.
        mViewModel.ringListData.observe(this) { bean: ColorRingListBean ->
            hotAdapter?.setData(bean.data ?: ArrayList())
            mDataBinding.refreshLayout.finishLoadMore(true)
            mDataBinding.recyclerView.scrollToPosition(0)
        }
        // addData adds to the rows already in the adapter. Each emission therefore adds up to five
        // more singers rather than replacing the ones shown.
        mViewModel.singerListData.observe(this) { list: List<SingersMultiItem>? ->
            //最多显示 5 个歌手
            singerAdapter?.addData(list?.take(5) ?: ArrayList())
        }
    }

    override fun lazyLoadData() {
        // Initial request uses sort code 1, the same code tab one sends, and initData marks tab
        // one as selected; page stays at 1.
        mViewModel.loadRingList(1)
    }
    private fun initData() {
        // Built before any request can finish, so both list observers have a target.
        hotAdapter = HotFreeTabAdapter(requireActivity())
        // The header controls, the singer grid and the tab underline views are only used in this
        // layout; the compact layout skips all of it.
        if (isFullLayout()) {
            ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBarMarginTop(mDataBinding.root.findViewById(R.id.nsv))
                .statusBarDarkFont(true)
                .init()
            // Header data is requested only here, the one branch where singerAdapter exists.
            mViewModel.loadHeaderData(1)
            // If the view is absent the safe call skips it and no click handler is set.
            mDataBinding.root.findViewById<TextView>(R.id.tv_rdpx_all)?.let {
                it.clickDelay {
                    ClassifyActivity.startActivity(requireContext(), 1)
                }
            }
            mDataBinding.root.findViewById<View>(R.id.ll_search)?.let {
                it.clickDelay {
                    SearchActivity.launcher.startActivity(requireContext())
                }
            }
            // Five columns match the observer's limit of five singers per emission, so one
            // emission fills one row.
            val recyclerView = mDataBinding.root.findViewById<RecyclerView>(R.id.recycler_singer)
            mDataBinding.root.findViewById<RecyclerView>(R.id.recycler_singer).layoutManager =
                GridLayoutManager(requireContext(), 5)
            singerAdapter = SingerAdapter(this)
            mDataBinding.root.findViewById<RecyclerView>(R.id.recycler_singer).adapter =
                singerAdapter
            singerAdapter?.setOnItemClickListener { adapter, _view, i ->
                onSingerItemClick(
                    adapter,
                    _view,
                    i
                )
            }
            recyclerView.adapter = singerAdapter
        }
        hotAdapter?.attachTo(mDataBinding.recyclerView)
        // Matches the first request made by lazyLoadData; page and sortType already start at 1.
        mDataBinding.tabOne.isSelected = true
        mDataBinding.tabOne.setOnClickListener {
            onTabOneClick(mDataBinding, it)
        }
        mDataBinding.tabTwo.setOnClickListener {
            onTabTwoClick(mDataBinding, it)
        }
        mDataBinding.tabThree.setOnClickListener {
            onTabThreeClick(mDataBinding, it)
        }
        mDataBinding.tabFour.setOnClickListener {
            onTabFourClick(mDataBinding, it)
        }
        mDataBinding.tabFive.setOnClickListener {
            onTabFiveClick(mDataBinding, it)
        }
        // Only these two ids reach onItemChildClick: cl_main plays the row and iv_more opens the
        // more sheet.
        hotAdapter?.setClickViewIds(R.id.cl_main, com.welveno.ad.R.id.iv_more)
        hotAdapter?.setChildClickListener { i, colorRingListItemBean, i2 ->
            onItemChildClick(i, colorRingListItemBean, i2)

        }
        mDataBinding.recyclerView.adapter = hotAdapter
        // Every load-more goes through onLoadMore, which reads page and sortType as the last tab
        // click left them.
        mDataBinding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
    }

    /**
     * Reads the clicked singer by position from singerAdapter's data and passes its id, name and
     * image to SingerWorksActivity. If singersBean is null, toString on the null id and name gives
     * the text "null", and imgUrl is put as null.
     */
    private fun onSingerItemClick(
        adapter: BaseQuickAdapter<*, *>,
        _view: View,
        i: Int
    ) {
        if (singerAdapter != null) {
            val bundle = Intent(requireContext(), SingerWorksActivity::class.java)
            bundle.putExtra("id", (singerAdapter!!.data.get(i) as SingersMultiItem).singersBean?.id.toString())
            bundle.putExtra("title", (singerAdapter!!.data.get(i) as SingersMultiItem).singersBean?.name.toString())
            bundle.putExtra("imgUrl", (singerAdapter!!.data.get(i) as SingersMultiItem).singersBean?.img)
            startActivity(bundle)
        }
    }

    /**
     * Each tab handler runs the same steps: reset page, set sortType, select only the clicked tab,
     * show only its underline view in the full layout, then request the first page. Because page
     * is reset first, the first load-more after a switch asks for page 2 of the new tab.
     */
    private fun onTabOneClick(mDataBinding: FragmentFreeTabRankingBinding, view: View) {
        page = 1
        sortType = 1
        view.isSelected = true
        mDataBinding.tabTwo.isSelected = false
        mDataBinding.tabThree.isSelected = false
        mDataBinding.tabFour.isSelected = false
        mDataBinding.tabFive.isSelected = false
        if (isFullLayout()) {
            mDataBinding.root.findViewById<View>(R.id.view_1).visibility = View.VISIBLE
            mDataBinding.root.findViewById<View>(R.id.view_2).visibility = View.GONE
            mDataBinding.root.findViewById<View>(R.id.view_3).visibility = View.GONE
            mDataBinding.root.findViewById<View>(R.id.view_4).visibility = View.GONE
            mDataBinding.root.findViewById<View>(R.id.view_5).visibility = View.GONE
        }
        // Tab one is the only tab whose sort code equals its sortType.
        mViewModel.loadRingList(1)
    }


    /**
     * Same steps as onTabOneClick, applied to tab two's controls and view_2.
     */
    private fun onTabTwoClick(mDataBinding: FragmentFreeTabRankingBinding, view: View) {
        page = 1
        sortType = 2
        view.isSelected = true
        mDataBinding.tabOne.isSelected = false
        mDataBinding.tabThree.isSelected = false
        mDataBinding.tabFour.isSelected = false
        mDataBinding.tabFive.isSelected = false
        if (isFullLayout()) {
            mDataBinding.root.findViewById<View>(R.id.view_1).visibility = View.GONE
            mDataBinding.root.findViewById<View>(R.id.view_2).visibility = View.VISIBLE
            mDataBinding.root.findViewById<View>(R.id.view_3).visibility = View.GONE
            mDataBinding.root.findViewById<View>(R.id.view_4).visibility = View.GONE
            mDataBinding.root.findViewById<View>(R.id.view_5).visibility = View.GONE
        }

        // The first page of tab two is requested with 4, while sortType holds 2 and onLoadMore
        // maps it back to 4. Keep both numbers in step when changing the mapping.
        mViewModel.loadRingList(4)
    }

    /**
     * Same steps as onTabOneClick, applied to tab three's controls and view_3.
     */
    private fun onTabThreeClick(mDataBinding: FragmentFreeTabRankingBinding, view: View) {
        page = 1
        sortType = 3
        view.isSelected = true
        mDataBinding.tabTwo.isSelected = false
        mDataBinding.tabOne.isSelected = false
        mDataBinding.tabFour.isSelected = false
        mDataBinding.tabFive.isSelected = false
        if (isFullLayout()) {
            mDataBinding.root.findViewById<View>(R.id.view_1).visibility = View.GONE
            mDataBinding.root.findViewById<View>(R.id.view_2).visibility = View.GONE
            mDataBinding.root.findViewById<View>(R.id.view_3).visibility = View.VISIBLE
            mDataBinding.root.findViewById<View>(R.id.view_4).visibility = View.GONE
            mDataBinding.root.findViewById<View>(R.id.view_5).visibility = View.GONE
        }
        // The first page of tab three is requested with 5; sortType 3 is mapped to 5 for later pages.
        mViewModel.loadRingList(5)
    }

    /**
     * Same steps as onTabOneClick, applied to tab four's controls and view_4.
     */
    private fun onTabFourClick(mDataBinding: FragmentFreeTabRankingBinding, view: View) {
        page = 1
        sortType = 4
        view.isSelected = true
        mDataBinding.tabTwo.isSelected = false
        mDataBinding.tabThree.isSelected = false
        mDataBinding.tabOne.isSelected = false
        mDataBinding.tabFive.isSelected = false
        if (isFullLayout()) {
            mDataBinding.root.findViewById<View>(R.id.view_1).visibility = View.GONE
            mDataBinding.root.findViewById<View>(R.id.view_2).visibility = View.GONE
            mDataBinding.root.findViewById<View>(R.id.view_3).visibility = View.GONE
            mDataBinding.root.findViewById<View>(R.id.view_4).visibility = View.VISIBLE
            mDataBinding.root.findViewById<View>(R.id.view_5).visibility = View.GONE
        }
        // The first page of tab four is requested with 3; sortType 4 is mapped to 3 for later pages.
        mViewModel.loadRingList(3)
    }

    /**
     * Same steps as onTabOneClick, applied to tab five's controls and view_5.
     */
    private fun onTabFiveClick(mDataBinding: FragmentFreeTabRankingBinding, view: View) {
        page = 1
        sortType = 5
        view.isSelected = true
        mDataBinding.tabTwo.isSelected = false
        mDataBinding.tabThree.isSelected = false
        mDataBinding.tabFour.isSelected = false
        mDataBinding.tabOne.isSelected = false
        if (isFullLayout()) {
            mDataBinding.root.findViewById<View>(R.id.view_1).visibility = View.GONE
            mDataBinding.root.findViewById<View>(R.id.view_2).visibility = View.GONE
            mDataBinding.root.findViewById<View>(R.id.view_3).visibility = View.GONE
            mDataBinding.root.findViewById<View>(R.id.view_4).visibility = View.GONE
            mDataBinding.root.findViewById<View>(R.id.view_5).visibility = View.VISIBLE
        }
        // The first page of tab five is requested with 2; sortType 5 is mapped to 2 for later pages.
        mViewModel.loadRingList(2)
    }

    /**
     * Pages after the first are fetched with the sort code mapped from sortType and the running
     * page count. Their results arrive through ringListMoreData and are appended. page is reset to
     * 1 only by a tab click, so the initial load leaves it at 1 and the first load-more asks for
     * page 2.
     */
    private fun onLoadMore(it: RefreshLayout) {
        // Example: on tab three after its first page, page goes from 1 to 2 and sortCode is 5, so
        // the call is loadRingListPage(5, 2); the next scroll sends (5, 3).
        page += 1
        val sortCode = when (sortType) {
            2 -> 4
            3 -> 5
            4 -> 3
            5 -> 2
            else -> 1
        }
        mViewModel.loadRingListPage(sortCode, page)
    }

    /**
     * 更多操作底部弹窗（网格列表）。
     */
    private fun showMoreDialog(bean: RingtoneBean, position: Int) {

        // Reached from onItemChildClick only when isFullLayout() is false. The grid uses 4 columns
        // when isCompactLayout() is true and 6 otherwise, and the divider uses the same count so
        // its spacing follows the grid.
        val dialog = MyBottomSheetDialog(requireContext())
        //创建布局
        val dialogBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val rvMore = dialogBinding.recyclerView
        //创建适配器
        val adapter = MoreSheetAdapter()
        //创建布局管理器
        val manager = GridLayoutManager(
            requireContext(),
            if (isCompactLayout()) 4
            else 6
        )


        // The guard keeps a single divider on this RecyclerView; the binding is inflated just
        // above, so the view starts with no decorations.
        if (rvMore.itemDecorationCount == 0) {
            val divider = GridDividerItemDecoration(
                if (isCompactLayout()) 4
                else 6,
                10, 0
            )
            rvMore.addItemDecoration(divider)
        }
        rvMore.layoutManager = manager
        rvMore.adapter = adapter
        adapter.setList(RingtoneMoreActions.buildDetailMoreItems())
        // Clicks are resolved against the adapter that raised them, together with the row's bean
        // and position captured here.
        adapter.setOnItemClickListener { clickedAdapter, view, i ->
            onMoreSheetItemClick(bean, dialog, position, clickedAdapter, view, i)
        }
        dialogBinding.tvCancel.setOnClickListener { dismissSheet(dialog, it) }
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }


    /**
     * Looks up the tapped action by position in the adapter that raised the click. It passes a
     * callback that plays the current list from position, and RingtoneMoreActions decides whether
     * to call it. The sheet closes after the action is handed off.
     */
    private fun onMoreSheetItemClick(
        ringtoneBean: RingtoneBean, dialog: MyBottomSheetDialog, position: Int,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        val more = adapter.data[i] as MoreSheetBean
        RingtoneMoreActions.onMoreSheetItemClick(
            requireActivity() as AdBaseActivity<*, *>,
            more,
            ringtoneBean,
            { playPlaylist(ringtoneBean.id, position) }
        )
        dialog.dismiss()
    }

    /**
     * Shared by both sheets' cancel buttons; only the dialog is used.
     */
    private fun dismissSheet(dialog: MyBottomSheetDialog, view: View) {
        dialog.dismiss()
    }


    //播放数据
    private fun playPlaylist(id: String?, position: Int) {
        //播放音乐
        val playlistC = Playlist.Builder()
        // Adds every row in hotAdapter in list order, so the position the callers pass indexes
        // both the adapter and the playlist. Null text fields become empty strings, and a null
        // duration or listen count, or a null parse result, becomes 0.
        hotAdapter?.getData()?.forEach {
            playlistC.a(
                MusicItem.Builder()
                    .h(it.id ?: "")
                    .j(it.title ?: "")
                    .d(it.singer ?: "")
                    .c(it.aword ?: "")
                    .f(
                        it.duration?.let { num ->
                            NumberParseUtil.parseIntOrNull(num)
                        }
                            ?: 0
                    )
                    .a()
                    .i(
                        it.listencount?.let { num -> NumberParseUtil.parseIntOrNull(num) }
                            ?: 0
                    )
                    .k(it.audiourl ?: "")
                    .g(it.imgurl ?: "")
                    .b()
            )
        }
        val playlist = playlistC.c()
        playerViewModel.r0(playlist, position, true)


        // Opened after the playlist is handed to playerViewModel. The row id goes under the key
        // "ID" and is empty when null.
        val playMusicActivity = Intent(requireContext(), PlayMusicActivity::class.java)
        playMusicActivity.putExtra("ID", id ?: "")
        startActivity(playMusicActivity)

    }

    /**
     * 将 [ColorRingListItemBean] 转换为 [RingtoneBean]。
     */
    private fun ColorRingListItemBean.toRingtoneBean(): RingtoneBean {
        // Null fields become empty strings, isCrbt is false and the source row is kept in data.
        // applyRingtoneFromMore uses this for the full-layout sheet.
        return RingtoneBean(
            id = id ?: "",
            url = audiourl ?: "",
            iconUrl = imgurl ?: "",
            musicName = title ?: "",
            singer = singer ?: "",
            duration = duration ?: "",
            playCount = listencount ?: "",
            desc = aword ?: "",
            isCrbt = false,
            data = this
        )
    }

    /**
     * i is the clicked view id and i2 the row position. The row is read again from hotAdapter at
     * i2, and the non-null hotAdapter is required here.
     */
    private fun onItemChildClick(
        i: Int,
        colorRingListItemBean: ColorRingListItemBean,
        i2: Int
    ) {
        val bean = hotAdapter!!.getData().get(i2) as ColorRingListItemBean
        // Plays the whole current list starting at the clicked row, passing that row's id to the
        // player screen.
        if (i == R.id.cl_main) {
            //播放
            //播放数据
            playPlaylist(bean.id, i2)
        } else if (i == com.welveno.ad.R.id.iv_more) {
            // Used only by the compact-layout sheet below. The full-layout branch converts the row
            // with toRingtoneBean instead, which sets isCrbt to false and keeps the row in data.
            val ringToneBean = RingtoneBean(
                id = bean.id ?: "",
                url = bean.audiourl.orEmpty(),
                iconUrl = bean.imgurl.orEmpty(),
                musicName = bean.title.orEmpty(),
                singer = bean.singer.orEmpty(),
                duration = bean.duration.orEmpty(),
                playCount = bean.listencount.orEmpty(),
                desc = bean.aword.orEmpty(),
                isCrbt = true,
                data = 1
            )

            // The full-layout sheet uses a fixed 3-column grid with no divider, and it queries the
            // favorite state before showing.
            if (isFullLayout()) {
                val dialog = MyBottomSheetDialog(requireContext())
                //创建布局
                val dialogBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
                val rvMore = dialogBinding.recyclerView
                //创建适配器
                val adapter = MoreSheetAdapter()
                //创建布局管理器
                val manager = GridLayoutManager(requireContext(), 3)
                rvMore.layoutManager = manager
                rvMore.adapter = adapter
                // The favorite state comes back through onResolved and is stored in the adapter.
                // applyRingtoneFromMore later reads moreSheetAdapter.favorited, so a tap before
                // the query resolves uses whatever value the adapter holds at that moment.
                RingtoneMoreActions.queryCollectState(
                    activity = requireContext() as AdBaseActivity<*, *>,
                    ringId = bean.id ?: "",
                    onResolved = { adapter.setFavorited(it) }
                )
                //设置数据
                adapter.setList(RingtoneMoreActions.buildDetailMoreItems())
                adapter.setOnItemClickListener { clickedAdapter, _, position ->
                    applyRingtoneFromMore(bean, adapter, dialog, clickedAdapter, position)
                }
                dialogBinding.tvCancel.setOnClickListener { dismissSheet(dialog, it) }
                dialog.setContentView(dialogBinding.root)
                // Looked up after setContentView, then given a transparent background so only the
                // inflated layout's own background shows.
                val designBottomSheet =
                    dialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)
                designBottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                dialog.show()
            } else {
                showMoreDialog(ringToneBean, i2)
            }
        }
    }

    /**
     * 网格「更多」弹窗的条目点击处理。
     */
    private fun applyRingtoneFromMore(
        ringInfo: ColorRingListItemBean,
        moreSheetAdapter: MoreSheetAdapter,
        dialog: MyBottomSheetDialog,
        adapter: BaseQuickAdapter<*, *>,
        position: Int
    ) {
        // Unlike onMoreSheetItemClick, no play callback is passed; the favorite flag from the
        // sheet's adapter is passed instead. The sheet closes once the action is handed off.
        val more = adapter.data[position] as MoreSheetBean
        val infoForMore = ringInfo.toRingtoneBean()
        RingtoneMoreActions.onMoreSheetItemClick(
            activity = requireActivity() as AdBaseActivity<*, *>,
            item = more,
            ringtone = infoForMore,
            favorited = moreSheetAdapter.favorited
        )
        dialog.dismiss()
    }


}
