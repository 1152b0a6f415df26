/*
 * Shows one category of rings, picked by the intent's "position" extra, and plays them through an
 * activity-scoped PlayerViewModel. initView reads the extras, styles the header according to the
 * isFlagW/isFlagN/isFlagR checks, gives the view model a ring id and calls loadData, then wires
 * the list adapter, divider, more-sheet and play-all button. The view model's two LiveData streams
 * reach the adapter through initDataObserver. The pull-to-refresh and load-more callbacks store
 * the RefreshLayout so those observers can stop its animation. Tapping a row or "play all" copies
 * the whole adapter list into a playlist and opens PlayMusicActivity.
 */
package com.welveno.ringelves.ui.home

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.databinding.ActivityCtRingBinding
import com.welveno.ringelves.databinding.CommonEmptyLayoutBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.repository.bean.RingGetRingInfoDataBean
import com.welveno.ringelves.ui.home.adapter.XreeRingListAdapter
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.home.viewmodel.XreeRingViewModel
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RingtoneMoreActions
import unnamed.DensityUtil
import unnamed.PlayerBinder
import unnamed.DateUtils
import unnamed.isFlagN
import unnamed.isFlagR
import unnamed.isFlagW

/**
 * The activity is its own refresh and load-more listener, so initView registers this with the
 * refresh layout.
 */
class CTRingActivity :
    AdBaseActivity<XreeRingViewModel, ActivityCtRingBinding>(), OnLoadMoreListener, OnRefreshListener {

    /**
     * Stays null until initView creates it, so every use goes through a safe call.
     */
    private var listAdapter: XreeRingListAdapter? = null

    /**
     * Created on first access, which happens in initView when PlayerBinder binds it.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    /**
     * Rebuilds the playlist from every item in the adapter, not only the tapped one, so position
     * must be that item's index in the same list. Null text fields become empty strings, and
     * duration or listencount values that toIntOrNull cannot parse become 0. For example, a
     * duration of "abc" goes in as 0.
     */
    private fun playPlaylist(id: String?, position: Int) {
        val playlistBuilder = Playlist.d()
        listAdapter?.getData()?.forEach {
            // This id shadows the parameter, so the ID extra sent to PlayMusicActivity is still
            // the caller's id, not the id of the last item looped over.
            val id = it.id ?: ""
            val title = it.title ?: ""
            val singer = it.singer ?: ""
            val audioCover = it.aword ?: ""
            val duration = it.duration?.toIntOrNull() ?: 0
            val url = it.audiourl ?: ""
            val imgUrl = it.imgurl ?: ""
            val music = MusicItem.Builder().h(id).j(title).d(singer).c(audioCover).f(duration)
                .a().i(it.listencount?.toIntOrNull() ?: 0).k(url).g(imgUrl).b()
            playlistBuilder.a(music)
        }
        val player = playlistBuilder.c()
        // Hands the finished playlist, the start index and true to the player view model before
        // the player screen opens.
        playerViewModel.r0(player, position, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", id ?: "")
        startActivity(intent)
    }

    /**
     * Null until the first onRefresh or onLoadMore call, so the first loadData result finishes no
     * animation.
     */
    private var refreshLayout: RefreshLayout? = null

    /**
     * Category index from the intent. The value -1 means "use the ringId extra", and 0 to 10 map
     * to fixed ids.
     */
    private var position: Int = 0
    private var name: String = ""
    private var ringId: String = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_ct_ring
    }

    override fun initDataObserver() {
        // An empty result only shows the empty view and does not call setData.
        mViewModel.listLiveData.observe(this, Observer<MutableList<RingGetRingInfoDataBean>> {
            if (it.isEmpty()) {
                listAdapter?.setEmptyView(
                    CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext())).root
                )
            } else {
                listAdapter?.removeEmptyView()
                listAdapter?.setData(it)
            }
            // Ends the pull-to-refresh animation for the layout stored by onRefresh.
            refreshLayout?.finishRefresh()
        })
        mViewModel.loadMoreLiveData.observe(this, Observer<MutableList<RingGetRingInfoDataBean>> {
            // Passes true as the second argument, unlike the listLiveData path, and then ends the
            // load-more animation.
            listAdapter?.setData(it, true)
            refreshLayout?.finishLoadMore()
        })
    }

    override fun initView() {
        // Missing extras fall back to position 0, an empty name and an empty ringId.
        position = intent.getIntExtra("position", 0)
        name = intent.getStringExtra("name") ?: ""
        ringId = intent.getStringExtra("ringId") ?: ""
        // The three branches style the header differently. Only the isFlagW branch sets the title
        // text from the name extra, and only the fallback branch swaps in the white back icon.
        if (isFlagW()) {
            ImmersionBar.with(this).titleBar(com.welveno.ad.R.id.top).statusBarDarkFont(true).init()
            mDataBinding.top.ivBack.clickDelay {
                finish()
            }
            mDataBinding.top.tvTitle.text = name
        } else if (isFlagN()) {
            // The back view is looked up by id and may be absent, so the click handler is attached
            // through a safe call.
            mDataBinding.root.findViewById<View>(R.id.ivBack)?.clickDelay {
                finish()
            }
            ImmersionBar.with(this).titleBar(mDataBinding.clHeader).statusBarDarkFont(false).init()
        } else {
            ImmersionBar.with(this).titleBar(mDataBinding.clHeader).statusBarDarkFont(false).init()
            mDataBinding.top.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
            mDataBinding.top.ivBack.clickDelay {
                finish()
            }
        }
        // Binding here forces the lazy playerViewModel to be created before any playback call.
        PlayerBinder.bind(requireContext(), playerViewModel)
        mDataBinding.refreshLayout.setEnableLoadMore(true)
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this)
        // Each category position loads its own ring list and header background
        when (position) {
            -1 -> {
                // The -1 case keeps the default header background and uses the caller's ringId.
                mViewModel.setRingId(ringId)
            }

            0 -> {
                mViewModel.setRingId("317157")
                mDataBinding.clHeader.setBackgroundResource(R.drawable.bg_ring_ct1)
            }

            1 -> {
                mViewModel.setRingId("317149")
                mDataBinding.clHeader.setBackgroundResource(R.drawable.bg_ring_ct2)
            }

            2 -> {
                mViewModel.setRingId("317141")
                mDataBinding.clHeader.setBackgroundResource(R.drawable.bg_ring_ct3)
            }

            3 -> {
                mViewModel.setRingId("317145")
                mDataBinding.clHeader.setBackgroundResource(R.drawable.bg_ring_ct4)
            }

            4 -> {
                mViewModel.setRingId("317137")
                mDataBinding.clHeader.setBackgroundResource(R.drawable.bg_ring_ct5)
            }

            5 -> {
                mViewModel.setRingId("317153")
                mDataBinding.clHeader.setBackgroundResource(R.drawable.bg_ring_ct6)
            }

            6 -> {
                mViewModel.setRingId("1")
                mDataBinding.clHeader.setBackgroundResource(R.drawable.bg_ring_ct7)
            }

            7 -> {
                mViewModel.setRingId("1")
                mDataBinding.clHeader.setBackgroundResource(R.drawable.bg_ring_ct8)
            }

            8 -> {
                mViewModel.setRingId("317133")
                mDataBinding.clHeader.setBackgroundResource(R.drawable.bg_ring_ct9)
            }

            9 -> {
                mViewModel.setRingId("310301")
                mDataBinding.clHeader.setBackgroundResource(R.drawable.bg_ring_ct10)
            }

            10 -> {
                mViewModel.setRingId("315497")
                mDataBinding.clHeader.setBackgroundResource(R.drawable.bg_ring_ct11)
            }
        }
        // Must come after setRingId so the first load uses the chosen id.
        mViewModel.loadData()
        val recyclerView = mDataBinding.recyclerView
        // Only the dp2px value handed to the divider builder differs between branches: 20 dp under
        // isFlagW and 12 dp otherwise.
        if (isFlagW()) {
            recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .j(0)
                    .m(DensityUtil.dp2px(20))
                    .p()
            )
        } else {
            recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .j(0)
                    .m(DensityUtil.dp2px(12))
                    .p()
            )
        }
        listAdapter = XreeRingListAdapter(requireActivity())
        listAdapter?.attachTo(mDataBinding.recyclerView)
        // The row index i is passed straight to playPlaylist as the playlist start position.
        listAdapter?.setItemClickListener { bean, i ->
            playPlaylist(bean.id, i)
        }
        // The more-sheet on iv_more is only wired under isFlagN or isFlagW. Otherwise that child
        // view gets no click handling here.
        if (isFlagN() || isFlagW()) {
            listAdapter?.setClickViewIds(com.welveno.ad.R.id.iv_more)
            listAdapter?.setChildClickListener { i, bean, _ ->
                when (i) {
                    com.welveno.ad.R.id.iv_more -> {
                        val dialog = MyBottomSheetDialog(requireContext())
                        val sheetBinding = MoreBottomSheetDialogBinding
                            .inflate(LayoutInflater.from(requireContext()))
                        sheetBinding.recyclerView.apply {
                            // Column count for the sheet is 3 under isFlagW, otherwise 4 when
                            // DateUtils.isEnabled() is true, else 5.
                            if (isFlagW()) {
                                layoutManager =
                                    GridLayoutManager(requireContext(), 3)
                            } else {
                                if (DateUtils.isEnabled()) {
                                    layoutManager =
                                        GridLayoutManager(requireContext(), 4)
                                } else {
                                    layoutManager =
                                        GridLayoutManager(requireContext(), 5)
                                }
                            }

                            val adapter = MoreSheetAdapter()
                            this.adapter = adapter
                            (requireContext() as AdBaseActivity<*, *>).let { activity ->
                                RingtoneMoreActions.loadFavoriteState(
                                    activity,
                                    bean.id ?: ""
                                ) { isFavorite -> adapter.setFavorited(isFavorite) }
                            }
                            adapter.setList(RingtoneMoreActions.buildDetailMoreItems())
                            // The click handler casts the tapped entry to MoreSheetBean, so
                            // buildDetailMoreItems must only supply that type.
                            adapter.setOnItemClickListener { adapterView, _, moreSheetPosition ->
                                val item =
                                    adapterView.data[moreSheetPosition] as MoreSheetBean
                                // This bean shadows the row's bean. It copies the row's fields
                                // with nulls turned into empty strings, passes false, and keeps
                                // the original row object as its last argument.
                                val bean = RingtoneBean(
                                    bean.id ?: "",
                                    bean.audiourl ?: "",
                                    bean.imgurl ?: "",
                                    bean.title ?: "",
                                    bean.singer ?: "",
                                    bean.duration ?: "",
                                    bean.listencount ?: "",
                                    bean.aword ?: "",
                                    false,
                                    bean
                                )
                                RingtoneMoreActions.onMoreSheetItemClick(
                                    requireActivity() as AdBaseActivity<*, *>,
                                    item,
                                    bean,
                                    isFavorite = adapter.isFavorited()
                                )
                                // The sheet closes after every item action, whatever the action
                                // does.
                                dialog.dismiss()
                            }
                        }
                        sheetBinding.tvCancel.setOnClickListener {
                            dialog.dismiss()
                        }
                        dialog.setContentView(sheetBinding.root)
                        // Clears the background of the design_bottom_sheet container so only the
                        // inflated layout's own background shows. The lookup is null-safe in case
                        // the window or view is missing.
                        dialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)
                            ?.setBackgroundColor(Color.TRANSPARENT)
                        dialog.show()
                    }
                }
            }
        }
        // Does nothing while the list is empty. Otherwise it starts the playlist at index 0 with
        // the first item's id.
        mDataBinding.tvPlayAll.clickDelay {
            val firstOrNull = listAdapter?.getData()?.firstOrNull()
            if (firstOrNull != null) {
                playPlaylist(firstOrNull.id, 0)
            }
        }
        // The interstitial is requested only under isFlagR, isFlagN or isFlagW, and its callback
        // is empty.
        if (isFlagR() || isFlagN() || isFlagW()) {
            adStartInterstitial { }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Kept so the loadMoreLiveData observer can call finishLoadMore on this same layout.
        this.refreshLayout = refreshLayout
        mViewModel.loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Kept so the listLiveData observer can call finishRefresh when refreshed data arrives.
        this.refreshLayout = refreshLayout
        mViewModel.refresh()
    }

}
