/*
 * Shows a horizontal strip of ring categories above a vertical ring list with pull-to-refresh and
 * load-more, driven by XreeRingViewModel's LiveData. Nothing is requested until lazyLoadData asks
 * for categories. The category observer then selects the first category and refreshes the list,
 * and each title tap repeats this select-then-refresh for the tapped category. Tapping a ring
 * turns every row loaded so far into a Playlist for the PlayerViewModel, then opens
 * PlayMusicActivity, while a row's more icon opens a bottom sheet of actions. The RefreshLayout
 * passed to the refresh and load-more callbacks is kept so the list observers can end those
 * animations.
 */
package com.welveno.ringelves.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.ringelves.databinding.FragmentXreeRingBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.repository.bean.RingGetRingInfoDataBean
import com.welveno.ringelves.ui.home.adapter.XreeRingListAdapter
import com.welveno.ringelves.ui.home.adapter.XreeRingTitleAdapter
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.home.viewmodel.XreeRingViewModel
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.ui.search.SearchActivity
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DensityUtil
import unnamed.NumberParseUtil
import unnamed.PlayerBinder
import unnamed.RingtoneMoreActions
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class XreeRingFragment : AdBaseLazyFragment<XreeRingViewModel, FragmentXreeRingBinding>(),
    OnLoadMoreListener, OnRefreshListener {
    private var titleAdapter: XreeRingTitleAdapter? = null
    private var listAdapter: XreeRingListAdapter? = null
    /**
     * Null until onRefresh or onLoadMore first runs, so a list update triggered only by the
     * category observer ends no animation; the private setter keeps outside code from replacing
     * it.
     */
    var refreshLayout: RefreshLayout? = null
        private set
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this).
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_xree_ring
    }

    @SuppressLint("SetTextI18n")
    override fun initDataObserver() {
        // Observers use adapters that initView creates; the ?. calls make any update arriving
        // before then a no-op.
        mViewModel.categoryLiveData.observe(this) {
            titleAdapter?.setList(it)
            // The first category is selected only when the list has entries; an empty category
            // list requests no ring list.
            if (it.isNotEmpty()) {
                mViewModel.selectCategory("${it[0].id}")
                mViewModel.refreshRingList()
            }
        }
        mViewModel.listLiveData.observe(this) {
            // An empty result leaves the current rows and empty view as they are, but the refresh
            // animation is still ended below.
            if (it.isNotEmpty()) {
                listAdapter?.removeEmptyView()
                listAdapter?.setData(it)
            }
            refreshLayout?.finishRefresh()
        }
        // Unlike the refresh path, this passes true as setData's second argument and applies even
        // an empty page before ending load-more.
        mViewModel.loadMoreLiveData.observe(this) {
            listAdapter?.setData(it, true)
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initView() {
        ImmersionBar.with(this).titleBarMarginTop(mDataBinding.statusBar).init()
        PlayerBinder.bind(requireContext(), playerViewModel)

        // The fragment itself handles both gestures; see onRefresh and onLoadMore.
        mDataBinding.refreshLayout.setEnableLoadMore(true)
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this)

        mDataBinding.rvTitle.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Spaces the category titles with a divider decoration given Color.TRANSPARENT and 30 dp
        // converted to pixels.
        mDataBinding.rvTitle.addItemDecoration(
            VerticalDividerItemDecoration.Builder(requireContext())
                .j(Color.TRANSPARENT)
                .m(DensityUtil.dpToPx(30))
                .p()
        )

        titleAdapter = XreeRingTitleAdapter()
        mDataBinding.rvTitle.adapter = titleAdapter

        // Same approach for the ring rows, with 12 dp.
        mDataBinding.rvRing.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .j(Color.TRANSPARENT)
                .m(DensityUtil.dpToPx(12))
                .p()
        )
        // The list adapter takes the host activity and attaches itself to rvRing rather than being
        // assigned as its adapter here.
        listAdapter = XreeRingListAdapter(requireActivity()).apply {
            attachTo(mDataBinding.rvRing)
        }

        initListener()
    }

    /**
     * Called by the lazy base class, so the category request waits for that trigger instead of
     * running in initView.
     */
    override fun lazyLoadData() {
        mViewModel.loadCategoryList()
    }

    private fun initListener() {
        mDataBinding.llSearch.clickDelay {
            SearchActivity.launcher.startActivityDefault(requireContext())
        }

        // The category is recorded before refreshRingList so the refresh follows the new
        // selection. If the adapter has no data, no category is recorded but the refresh still
        // runs.
        titleAdapter?.setOnItemClickListener { _, _, position ->
            titleAdapter?.setSelectedPosition(position)
            titleAdapter?.run {
                data?.let {
                    mViewModel.selectCategory("${it[position].id}")
                }
            }
            titleAdapter?.notifyDataSetChanged() //刷新一下 title
            mDataBinding.rvRing.scrollToPosition(0)

            mViewModel.refreshRingList()
        }

        listAdapter?.setItemClickListener { ringtoneBean, position ->
            playPlaylist(ringtoneBean.id, position)
        }

        // Registers iv_more for child clicks; onMoreClick still checks the id it receives.
        listAdapter?.setClickViewIds(com.welveno.ad.R.id.iv_more)

        listAdapter?.setChildClickListener { clickChildId, data, position ->
            onMoreClick(clickChildId, data, position)
        }
    }

    /**
     * Builds the playlist from all rows currently in the adapter, in order, so the clicked row's
     * position is also its index in the playlist. Missing strings become empty. Numeric fields
     * that are null, or for which parseIntOrNull returns null, become 0: a duration of "45" gives
     * 45, while null gives 0. The id reaches PlayMusicActivity as the "ID" extra, or an empty
     * string when it is null.
     */
    private fun playPlaylist(id: String?, position: Int) {
        val playlist = Playlist.d()
        listAdapter?.getData()?.forEach {
            val mediaMetadata = MusicItem.Builder()
                .h(it.id ?: "")
                .j(it.title ?: "")
                .d(it.singer ?: "")
                .c(it.aword ?: "")
                .f(it.duration?.let { duration -> NumberParseUtil.parseIntOrNull(duration) } ?: 0)
                .a()
                .i(it.listencount?.let { count -> NumberParseUtil.parseIntOrNull(count) } ?: 0)
                .k(it.audiourl ?: "")
                .g(it.imgurl ?: "")
                .b()

            playlist.a(mediaMetadata)
        }

        playerViewModel.r0(playlist.c(), position, true)
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java).apply {
            putExtra("ID", id ?: "")
        })
    }

    /**
     * 更多
     */
    private fun onMoreClick(
        clickChildId: Int,
        data: RingGetRingInfoDataBean,
        position: Int
    ) {
        if (clickChildId == com.welveno.ad.R.id.iv_more) {
            //显示一个新的BottomSheetDialog
            val dialog = MyBottomSheetDialog(requireContext())
            // A fresh dialog and binding are built on every tap, so no listener or state carries
            // over from an earlier sheet.
            val dialogView = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))

            //recyclerview
            with(dialogView.recyclerView){
                val moreSheetAdapter = MoreSheetAdapter()
                val gridLayoutManager = GridLayoutManager(requireContext(),4)
                // Guards against stacking a second grid divider on the same RecyclerView; it uses
                // the same column count of 4 as the layout manager.
                if (itemDecorationCount == 0){
                    addItemDecoration(
                        GridDividerItemDecoration(4, DensityUtil.dpToPx(10), DensityUtil.dpToPx(0))
                    )
                }

                layoutManager = gridLayoutManager
                adapter = moreSheetAdapter

                // 查询收藏状态后更新弹窗中的收藏项
                RingtoneMoreActions.queryCollectState(
                    requireContext() as AdBaseActivity<*, *>,
                    data.id ?: ""
                ) { isFavorited -> moreSheetAdapter.setFavorited(isFavorited) }

                // The host context must be an AdBaseActivity for the cast above. The menu items
                // are set right away, while the favorite state arrives later through the
                // queryCollectState callback.
                moreSheetAdapter.setList(
                    RingtoneMoreActions.buildDetailMoreItems()
                )
                moreSheetAdapter.setOnItemClickListener { adapter, _, position ->
                    val moreBean = adapter.data[position] as MoreSheetBean
                    // Copies the tapped ring into a RingtoneBean, using empty strings for missing
                    // fields, with isCrbt false and the original row kept in data.
                    val bean = RingtoneBean(
                        id = data.id ?: "",
                        url = data.audiourl ?: "",
                        iconUrl = data.imgurl ?: "",
                        musicName = data.title ?: "",
                        singer = data.singer ?: "",
                        duration = data.duration ?: "",
                        playCount = data.listencount ?: "",
                        desc = data.aword ?: "",
                        isCrbt = false,
                        data = data
                    )
                    // The favorite flag is read at tap time, so it reflects the query only if that
                    // callback has already run; the dialog closes after the action is dispatched.
                    RingtoneMoreActions.onMoreSheetItemClick(
                        requireActivity() as AdBaseActivity<*, *>,
                        item = moreBean,
                        ringtone = bean,
                        isFavorited = moreSheetAdapter.getFavorited()
                    )
                    dialog.dismiss()
                }
            }

            //取消按钮
            dialogView.tvCancel.setOnClickListener { dialog.dismiss() }
            dialog.setContentView(dialogView.root)
            // 获取Window对象，并设置根view的background
            val window = dialog.window
            // The bottom-sheet container is looked up after setContentView, and its background is
            // cleared so the inflated layout's own background shows.
            window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)
                ?.setBackgroundColor(Color.TRANSPARENT)

            dialog.show()
        }

    }

    /**
     * Storing the layout before the request lets the loadMore observer end the animation when the
     * page arrives.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.loadMoreRingList()
    }

    /**
     * Same pattern for pull-to-refresh; finishRefresh in the list observer depends on it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.refreshRingList()
    }

    //初始化Fragment实例
    companion object Factory {
        /**
         * Takes no arguments, since all data comes from the view model.
         */
        fun newInstance(): XreeRingFragment {
            return XreeRingFragment()
        }
    }
}
