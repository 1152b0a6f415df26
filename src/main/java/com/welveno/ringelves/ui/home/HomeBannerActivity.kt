/*
 * Shows a paged, pull-to-refresh list of ringtones for one category (call, SMS or alarm), chosen
 * by the "type" extra that start() writes and initVar() reads. initVar() hands the type to
 * HomeBannerViewModel; initView() wires the list, the play-all button and the taps;
 * initDataObserver() then calls autoRefresh, and each posted ringtoneList either replaces or
 * extends the adapter rows depending on the view model's page. Playback flows through
 * playerViewModel, which is handed a Playlist built from the ringtone rows, then PlayMusicActivity
 * is opened with the chosen id. A per-row "more" sheet is built fresh on each tap, with a column
 * count that depends on build flavor.
 */
package com.welveno.ringelves.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.AppInfo
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivityHomeBannerBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.ui.home.adapter.HomeBannerAdapter
import com.welveno.ringelves.ui.home.viewmodel.HomeBannerViewModel
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.view.AdItemVisibleScrollLoadListener
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DateUtils
import unnamed.DensityUtil
import unnamed.PlayerBinder
import unnamed.RingtoneMoreActions
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.isWideSheetFlavor
import unnamed.isFiveColumnFlavor
import unnamed.isFiveColumnLiteFlavor
import unnamed.isFiveColumnProFlavor
import unnamed.isChannelGridFlavor
import unnamed.isSpacedGridFlavor
import unnamed.isSixColumnFlavor
import unnamed.isFiveColumnMiniFlavor
import unnamed.isSixColumnLiteFlavor
import unnamed.isSixColumnProFlavor
import unnamed.isTapToPlayFlavor
import unnamed.isThreeColumnFlavor
import unnamed.isPeriodGridFlavor
import unnamed.isCollectFlavor

class HomeBannerActivity : BusinessBaseActivity<HomeBannerViewModel, ActivityHomeBannerBinding>(),
    OnLoadMoreListener, OnRefreshListener {
    /**
     * Any value other than 0, 1 or 2 matches no branch in initView, so the layout's default title
     * and banner stay.
     */
    private var type: Int = 0  // 0-来电 1-短信 2-闹铃
    /**
     * When true, both the banner image and the play-all button are hidden.
     */
    private var hideBanner: Boolean = false

    /**
     * Created on first use; initVar touches it first by passing it to PlayerBinder.bind.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.activity_home_banner
    /**
     * Assigned in initView; initDataObserver calls reset() on it, so initView must have run before
     * the first list result arrives.
     */
    private lateinit var adItemListener: AdItemVisibleScrollLoadListener
    /**
     * Nullable and set in initView; callers reach it with ?. so a missing adapter turns play and
     * refresh steps into no-ops.
     */
    private var adapter: HomeBannerAdapter? = null

    /**
     * Reads the extras under the same keys start() writes, with defaults of 0 and false when they
     * are absent.
     */
    override fun initVar() {
        super.initVar()
        type = intent.getIntExtra("type", 0)
        hideBanner = intent.getBooleanExtra("hide_banner", false)
        mViewModel.type = type
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initView() {
        mDataBinding.ivBanner.isVisible = !hideBanner
        mDataBinding.tvPlayAll.isVisible = !hideBanner
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        when (type) {
            0 -> {
                mDataBinding.toolbar.tvTitle.text = "来电"
                mDataBinding.ivBanner.setImageResource(R.drawable.ic_home_banner_call)
            }
            1 -> {
                mDataBinding.toolbar.tvTitle.text = "短信"
                mDataBinding.ivBanner.setImageResource(R.drawable.ic_home_banner_msm)
            }
            2 -> {
                mDataBinding.toolbar.tvTitle.text = "闹铃"
                mDataBinding.ivBanner.setImageResource(R.drawable.ic_home_banner_ring)
            }
        }
        // Both listeners are this activity, so pull-down goes to onRefresh and pull-up to
        // onLoadMore.
        mDataBinding.refreshLayout.setEnableLoadMore(true)
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this)

        // Plays from index 0 of the itemType 1 rows; if there are none, or the first row's
        // ringtoneBean is null, nothing happens.
        mDataBinding.tvPlayAll.clickDelay {
            val list = adapter?.data
                ?.filter { it.itemType == 1 }
                ?.map { it.ringtoneBean }
            if (!list.isNullOrEmpty()) {
                val ringtoneBean = list.first()
                if (ringtoneBean != null) {
                    playFromIndex(ringtoneBean.id, 0)
                }
            }
        }

        // Keeps up to 200 off-screen row views cached so scrolling back does not rebind them.
        mDataBinding.rvRingtones.setItemViewCacheSize(200)
        // The lambda receives the row's bean and adapter position; the position is later used to
        // refresh just that row.
        adapter = HomeBannerAdapter { bean, position -> showMoreSheet(bean, position) }
        mDataBinding.rvRingtones.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.rvRingtones.adapter = adapter
        // Shares the adapter so it can follow which ad rows scroll into view.
        adItemListener = AdItemVisibleScrollLoadListener(requireContext(), adapter)
        mDataBinding.rvRingtones.addOnScrollListener(adItemListener)
        // i is a position in the full adapter data, which may include itemType 2 rows; currentList
        // drops those and any row without a ringtoneBean.
        adapter?.setOnItemClickListener { _, _, i ->
            val currentList = adapter?.data
                ?.filter { it.itemType != 2 && it.ringtoneBean != null }
                ?: emptyList()
            // Only these two flavors act on a row tap; in all other flavors the tap does nothing
            // here.
            if (isTapToPlayFlavor() || isCollectFlavor()) {
                val item = adapter?.data?.getOrNull(i)
                if (item?.itemType == 1) {
                    val id = item.ringtoneBean?.id ?: ""
                    // 点击项在过滤后列表中的下标
                    val playIndex = currentList.indexOf(item)

                    // playIndex maps the tapped row into currentList, e.g. data [ad(type 2),
                    // A(type 1), B(type 1)] with i = 2 gives currentList [A, B] and playIndex 1,
                    // matching B's place in the playlist built below.
                    val normalItems = ArrayList<RingtoneBean>()
                    val b = Playlist.d()
                    currentList.forEachIndexed { index, bean ->
                        bean.ringtoneBean?.let { ring ->
                            normalItems.add(ring)
                            // Text counts that fail to parse become 0, e.g. duration "30" gives 30
                            // and "abc" gives 0.
                            b.a(
                                MusicItem.Builder()
                                    .h(ring.id)
                                    .j(ring.musicName)
                                    .d(ring.singer)
                                    .c(ring.desc)
                                    .f(ring.duration.toIntOrNull() ?: 0)
                                    .a()
                                    .i(ring.playCount.toIntOrNull() ?: 0)
                                    .k(ring.url)
                                    .g(ring.iconUrl)
                                    .b()
                            )
                        }
                    }
                    val playlist = b.c()
                    playerViewModel.r0(playlist, playIndex, true)
                    val intent = Intent(requireContext(), PlayMusicActivity::class.java)
                    intent.putExtra("ID", id)
                    startActivity(intent)
                }
            }
        }

    }

    override fun initDataObserver() {
        // A page of 2 or less counts as a fresh first load: rows are replaced and the ad listener
        // reset; higher pages are appended. The empty view shows only for an empty first load, so
        // an empty later page keeps the rows already shown.
        mViewModel.ringtoneList.observe(this) { result ->
            if (result.isEmpty() && mViewModel.page <= 2) {
                adapter?.setEmptyView(R.layout.common_empty_layout)
            } else {
                adapter?.removeEmptyView()
            }
            if (mViewModel.page <= 2) {
                adapter?.setList(result)
                adItemListener.reset()
            } else {
                adapter?.addData(result)
            }
            // Both indicators are finished on every result, whichever gesture started the load.
            mDataBinding.refreshLayout.finishRefresh()
            mDataBinding.refreshLayout.finishLoadMore()
        }
        // Starts the first load through onRefresh, after the observer is attached so its result is
        // not missed.
        mDataBinding.refreshLayout.autoRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.refresh()
    }

    /**
     * Returns true, opting this screen in to the base class's interstitial on entry.
     */
    override fun enterLoadInterstitialAd(): Boolean = true

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    /**
     * Shows an interstitial on return; the empty callback means nothing else waits on it.
     */
    override fun fromBack() {
        super.fromBack()
        adStartInterstitial(callback = {})
    }

    /**
     * Builds a new dialog and binding on every call; i is the tapped row's adapter position, used
     * to refresh that row after an action.
     */
    private fun showMoreSheet(bean: RingtoneBean, i: Int) {
        val dialog = MyBottomSheetDialog(requireContext())
        val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        binding.recyclerView.let { rv ->
            val sheetAdapter = MoreSheetAdapter()
            // Column count: the first matching flavor wins, e.g. channel-grid gives 5 when
            // AppInfo.channel is "002" and 6 otherwise, period-grid gives 4 inside
            // DateUtils.isInPeriod() and 5 outside, and no match gives 4. The decoration below
            // repeats this table, so the two must be changed together.
            val manager = GridLayoutManager(
                requireContext(),
                when {
                    isWideSheetFlavor() -> 6
                    isFiveColumnFlavor() || isFiveColumnLiteFlavor() || isFiveColumnProFlavor() -> 5
                    isChannelGridFlavor() -> {
                        if (AppInfo.channel != "002") {
                            6
                        } else {
                            5
                        }
                    }
                    isSpacedGridFlavor() -> 3
                    isSixColumnFlavor() -> 6
                    isFiveColumnMiniFlavor() -> 5
                    isSixColumnLiteFlavor() -> 6
                    isSixColumnProFlavor() -> 6
                    isTapToPlayFlavor() -> 3
                    isThreeColumnFlavor() -> 3
                    isCollectFlavor() -> 5
                    isPeriodGridFlavor() -> {
                        if (DateUtils.isInPeriod()) {
                            4
                        } else {
                            5
                        }
                    }
                    else -> 4
                }
            )
            // Adds the divider only when none is attached, so reusing the same RecyclerView never
            // stacks dividers.
            if (rv.itemDecorationCount == 0) {
                rv.addItemDecoration(
                    GridDividerItemDecoration(
                        when {
                            isWideSheetFlavor() -> 6
                            isFiveColumnFlavor() || isFiveColumnLiteFlavor() || isFiveColumnProFlavor() -> 5
                            isChannelGridFlavor() -> {
                                if (AppInfo.channel != "002") {
                                    6
                                } else {
                                    5
                                }
                            }
                            isSpacedGridFlavor() -> 3
                            isSixColumnFlavor() -> 6
                            isSixColumnProFlavor() -> 6
                            isFiveColumnMiniFlavor() -> 5
                            isSixColumnLiteFlavor() -> 6
                            isTapToPlayFlavor() -> 3
                            isThreeColumnFlavor() -> 3
                            isCollectFlavor() -> 5
                            isPeriodGridFlavor() -> {
                                if (DateUtils.isInPeriod()) {
                                    4
                                } else {
                                    5
                                }
                            }
                            else -> 4
                        },
                        DensityUtil.dp2px(10),
                        if (isSpacedGridFlavor()) {
                            // The third argument is 8dp only in the spaced-grid flavor and 0 in
                            // all others, while the second is always 10dp.
                            DensityUtil.dp2px(8)
                        } else {
                            DensityUtil.dp2px(0)
                        }
                    )
                )
            }
            rv.layoutManager = manager
            rv.adapter = sheetAdapter

            // In the collect flavor the favorite state is fetched for this ringtone, and the sheet
            // is redrawn when it arrives.
            if (isCollectFlavor()) {
                RingtoneMoreActions.queryCollectState(
                    this,
                    bean.id,
                    { sheetAdapter.notifyDataSetChanged() }
                )
            }
            sheetAdapter.setList(RingtoneMoreActions.buildDetailMoreItems())
            // sheetAdapter.isFavorited() is read at tap time, so it reflects whatever the
            // collect-state query has set by then.
            sheetAdapter.setOnItemClickListener { clickedAdapter, _, position ->
                val item = clickedAdapter.data[position] as MoreSheetBean
                RingtoneMoreActions.onMoreSheetItemClick(
                    requireActivity() as AdBaseActivity<*, *>,
                    item,
                    bean,
                    { adapter?.notifyItemChanged(i) },
                    favorited = sheetAdapter.isFavorited()
                )
                // Every sheet item closes the dialog after its action is started.
                dialog.dismiss()
            }
            binding.tvCancel.setOnClickListener { dialog.dismiss() }
        }
        // Content is set before the window lookup below, so the design_bottom_sheet container
        // exists when it is searched for.
        dialog.setContentView(binding.root)
        // 全透明
        dialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)
        dialog.show()
    }

    /**
     * Unlike the tap handler, this keeps only itemType 1 rows and skips null beans, so index must
     * be a position in that filtered list; play-all passes 0.
     */
    private fun playFromIndex(id: String?, index: Int) {
        // 组装可播放列表
        val b = Playlist.d()
        val list =
            adapter?.data?.filter { it.itemType == 1 }
                ?: emptyList()
        list.forEach {
            val bean = it.ringtoneBean
            if (bean != null) {
                b.a(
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
        }
        val playlist = b.c()
        playerViewModel.r0(playlist, index, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // A null id is sent as an empty string, so PlayMusicActivity always gets a non-null "ID"
        // extra.
        intent.putExtra("ID", id ?: "")
        startActivity(intent)
    }

    companion object {
        /**
         * Writes the "type" and "hide_banner" extras that initVar reads; hideBanner defaults to
         * false, which leaves the banner and play-all button visible.
         */
        fun start(context: Context, type: Int, hideBanner: Boolean = false) {
            val intent = Intent(context, HomeBannerActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("hide_banner", hideBanner)
            context.startActivity(intent)
        }
    }
}
