/*
 * Shows ringtone search results for one keyword in a pull-to-refresh list, and lets the user play
 * a result or open an actions sheet for it. newInstance stores the keyword and an auto-refresh
 * count in the arguments. initView reads them back, starts the search, and picks the layout
 * manager, row dividers and header from a long set of app-variant checks. initDataObserver links
 * the view model's LiveData to the adapter and to the RefreshLayout captured by the refresh and
 * load-more callbacks. playRingtone builds a playlist from every loaded row, gives it to the
 * player view model and opens PlayMusicActivity.
 */
package com.welveno.ringelves.ui.search.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.config.AppInfo
import com.welveno.ringelves.databinding.FragmentSearchRingBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.ui.search.adapter.SearchRingAdapter
import com.welveno.ringelves.ui.search.viewmodel.SearchRingFragmentViewModel
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.ddx.coolmusic.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.*
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class SearchRingFragment :
    BaseLazyFragment<SearchRingFragmentViewModel, FragmentSearchRingBinding>(),
    OnLoadMoreListener, OnRefreshListener {

    /**
     * Created in initView. It is null before that, so every use goes through a safe call.
     */
    private var adapter: SearchRingAdapter? = null


    /**
     * Set in initView. playRingtone reads it, so playback works only after initView has run.
     */
    private lateinit var playerViewModel: PlayerViewModel

    /**
     * How many times onResume may trigger autoRefresh. It comes from the "refreshCount" argument
     * and is 0 when that argument is missing, which turns auto-refresh off.
     */
    private var refreshCount = 0
    /**
     * Counts every onResume. It is compared with refreshCount to decide whether to auto-refresh.
     */
    private var resumeCount = 0
    /**
     * Null until onRefresh or onLoadMore first runs. Until then the observers' finishRefresh and
     * finishLoadMore calls are skipped.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    companion object SearchRingFragmentFactory {
        /**
         * The two argument keys written here must match the keys initView reads. A fragment built
         * without this factory falls back to an empty keyword and a refreshCount of 0.
         */
        fun newInstance(keyword: String, refreshCount: Int): SearchRingFragment {
            val fragment = SearchRingFragment()
            val bundle = Bundle()
            bundle.putString("keyword", keyword)
            bundle.putInt("refreshCount", refreshCount)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_ring
    }

    override fun initView() {
        // Read before anything else so that onResume, which can run after initView, compares
        // against the passed value.
        refreshCount = arguments?.getInt("refreshCount") ?: 0

        // The player view model is scoped to this fragment and bound before any row can be tapped,
        // because playRingtone depends on it.
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerBinder.bind(requireContext(), playerViewModel)
        val keyword = arguments?.getString("keyword") ?: ""
        mViewModel.search(keyword)
        mDataBinding.refreshLayout.setEnableLoadMore(true)

        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this)

        // Grid-result variants show three results per row. Every other variant uses a single
        // vertical list.
        mDataBinding.recyclerView.layoutManager = if (isGridResultApp()) {
            GridLayoutManager(requireContext(), 3)
        } else {
            LinearLayoutManager(requireContext())
        }
        // The more-sheet check and the two play checks are independent ifs. A variant that matches
        // more than one does all of them. With offset play, a tap on position 3 plays index 4.
        adapter = SearchRingAdapter { bean, position ->
            if (isSmallDividerApp() || isSingleColumnSheetApp() || isHeaderListApp()||isListSheetApp()||isFavoriteSheetApp()||isIconEmptyViewApp()||isCollectSheetApp()||isThreeColumnSheetApp()||isMoreDialogApp()) {
                showMoreSheet(bean,position)
            }
            if(isDirectPlayApp()){
                playRingtone(bean, position)
            }
            if(isOffsetPlayApp()){
                playRingtone(bean, position+1)
            }


        }
        // The first matching variant decides the decoration. Header-list variants get a 16 dp
        // divider plus a header row. Compact variants fall to the final else and get 5 dp. All
        // other variants go through the inner chain.
        if (isHeaderListApp()) {
            mDataBinding.recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext()).m(
                    DensityUtil.dpToPx(
                        16
                    )
                ).j(0).l().p()
            )
            // Inflated with a null parent, so the header's root layout params from XML are not
            // applied against the list.
            val head = LayoutInflater.from(requireContext())
                .inflate(R.layout.head_recently_layout, null)

            adapter?.addHeaderView(head)
        } else if (!isCompactListApp() && !isCompactSheetApp()) {
            if (isSmallDividerApp()) {
                mDataBinding.recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext()).m(
                        DensityUtil.dpToPx(
                            6
                        )
                    ).j(0).l().p()
                )
            } else if (isMediumDividerApp() || isSpacedListApp()) {
                mDataBinding.recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext()).m(
                        DensityUtil.dpToPx(
                            10
                        )
                    ).j(0).l().p()
                )
            } else if (isNarrowDividerApp()) {
                mDataBinding.recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext()).m(
                        DensityUtil.dpToPx(
                            8
                        )
                    ).j(0).l().p()
                )
            } else if (isGridResultApp()) {
                // Grid spacing uses the same column count of 3 as the GridLayoutManager above. A
                // mismatch would misplace the gaps.
                mDataBinding.recyclerView.addItemDecoration(
                    GridDividerItemDecoration(
                        3,
                        DensityUtil.dpToPx(10),
                        DensityUtil.dpToPx(10)
                    )
                )

            } else if (isSingleColumnSheetApp() || isFavoriteSheetApp()||isThreeColumnSheetApp()) {
                // these variants use no divider
            } else if (isHintEmptyViewApp() || isCollectSheetApp()) {
                mDataBinding.recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext()).m(
                        DensityUtil.dpToPx(
                            12
                        )
                    ).j(0).l().p()
                )
            }else if(isMoreDialogApp()){
                mDataBinding.recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext()).m(
                        DensityUtil.dpToPx(
                            16
                        )
                    ).j(0).l().p()
                )
            }else if(isFavoriteSheetApp()||isIconEmptyViewApp()||isOffsetPlayApp()){
                // these variants use no divider
            }else if(isCustomSpacingApp()){
                // Spacing is handed to RecyclerViewHelper instead of adding a divider decoration
                // here.
                RecyclerViewHelper.applySpacing(mDataBinding.recyclerView) { }
            } else {
                // The default branch both adds a 20 dp divider and prepends the recent-items
                // header. The header-list branch does the same, but with 16 dp.
                mDataBinding.recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext()).m(
                        DensityUtil.dpToPx(
                            20
                        )
                    ).j(0).l().p()
                )
                val head = LayoutInflater.from(requireContext())
                    .inflate(R.layout.head_recently_layout, null)

                adapter?.addHeaderView(head)
            }
        } else {
            mDataBinding.recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext()).m(
                    DensityUtil.dpToPx(
                        5
                    )
                ).j(0).l().p()
            )
        }
        mDataBinding.recyclerView.adapter = adapter
        // A row tap always plays from that row's index in the adapter data. This is separate from
        // the callback given to the adapter's constructor.
        adapter?.setOnItemClickListener { _, _, i ->
            val bean = adapter?.data?.getOrNull(i) as RingtoneBean
            playRingtone(bean, i)
        }
    }

    override fun initDataObserver() {
        // Each emission replaces the whole list. An empty result inflates a fresh empty view and
        // adjusts it per variant. A non-empty one removes any empty view left from a previous
        // search.
        mViewModel.listLiveData.observe(this) {

            if (it.isEmpty()) {
                val emptyView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.common_empty_layout, null)
                if (isSmallDividerApp()) {
                    emptyView.findViewById<View>(R.id.tv_text)
                        .layoutParams = (emptyView.findViewById<View>(R.id.tv_text)
                        .layoutParams as MarginLayoutParams).apply {
                        topMargin = DensityUtil.dpToPx(16)
                    }

                }
                // This check is independent of the else-if chain below, so a header-list variant
                // can also get the hint text if it matches that chain.
                if(isHeaderListApp()){
                    val tvText = emptyView.findViewById<TextView>(R.id.tv_text)
                    tvText.text =  "没有找到匹配的结果"
                    tvText.layoutParams = (tvText
                        .layoutParams as MarginLayoutParams).apply {
                        topMargin = DensityUtil.dpToPx(4)
                    }
                    emptyView.findViewById<ImageView>(com.welveno.ad.R.id.iv_icon).setImageResource(
                        R.drawable.search_empty_icon)
                }
                // Only the first match in this chain applies. For example, a variant that is both
                // hint and icon gets only the hint text.
                if(isHintEmptyViewApp()){
                    emptyView.findViewById<TextView>(R.id.tv_text)?.apply {
                        text = "暂未搜索到相关内容"
                    }
                }else if(isIconEmptyViewApp()){
                    emptyView.findViewById<ImageView>(com.welveno.ad.R.id.iv_icon)?.apply {
                        layoutParams = (layoutParams as MarginLayoutParams).apply {
                            rightMargin = DensityUtil.dpToPx(30)
                        }
                        setImageResource(R.drawable.search_empty_icon)
                    }
                }else if(isOffsetPlayApp()){
                    val tvText = emptyView.findViewById<TextView>(R.id.tv_text)
                    tvText.text =  "没有找到匹配的结果"
                }else if(isCustomSpacingApp()){
                    emptyView.findViewById<TextView>(R.id.tv_text)?.apply {
                        text = "暂未搜索到相关内容"
                    }
                }
                adapter?.setEmptyView(emptyView)
            } else {
                adapter?.removeEmptyView()
            }
            // The list is set after the empty view is chosen. finishRefresh is skipped while
            // refreshLayout is still null, such as on the first load.
            adapter?.setList(it)
            refreshLayout?.finishRefresh()
        }
        mViewModel.appendLiveData.observe(this) {
            // Load-more results are appended after the rows already shown and end the load-more
            // indicator.
            adapter?.addData(it)
            refreshLayout?.finishLoadMore()
        }
        // These two only stop the refresh or load-more indicators and leave the list unchanged.
        mViewModel.refreshDoneLiveData.observe(this) {
            refreshLayout?.finishRefresh()
        }
        mViewModel.loadMoreDoneLiveData.observe(this) {
            refreshLayout?.finishLoadMore()
        }
    }

    override fun lazyLoadData() {
        mViewModel.loadFirstPage()
    }

    /**
     * Keeps the layout that fired the callback so the observers can finish its animation once data
     * arrives.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.loadNextPage()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.refreshData()
    }

    /**
     * Auto-refresh runs on the first refreshCount resumes only. With refreshCount 2, the first and
     * second resumes refresh and the third does not. autoRefresh goes through the listener, so
     * onRefresh stores refreshLayout.
     */
    override fun onResume() {
        super.onResume()
        resumeCount++
        if (resumeCount <= refreshCount) {
            mDataBinding.refreshLayout.autoRefresh()
        }
    }

    private fun showMoreSheet(bean: RingtoneBean, position: Int) {
        // The dialog variant shows RingtoneMoreDialog with the detail items and returns before any
        // bottom sheet is built.
        if (isMoreDialogApp()) {
            RingtoneMoreDialog(
                requireActivity() as AdBaseActivity<*, *>,
                bean,
                RingtoneMoreActions.buildDetailMoreItems()
            ).show()
            return
        }
        val dialog = MyBottomSheetDialog(requireContext())
        val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val recyclerView = binding.recyclerView
        val moreSheetAdapter = MoreSheetAdapter()
        // List-sheet variants get a vertical list. All others get a grid whose column count is the
        // first match in this when. For example, the channel variant gets 5 columns when
        // AppInfo.channel is "002" and 6 otherwise, and the icon and collect variants get 5 for
        // returning users and 4 for new ones.
        recyclerView.layoutManager = when {
            isListSheetApp() -> LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            else -> GridLayoutManager(
                requireContext(),
                when {
                    isWideSheetApp() -> 6
                    isMediumDividerApp() || isNarrowDividerApp() || isCompactSheetApp() -> 5
                    isChannelSheetApp() -> if (AppInfo.channel != "002") 6 else 5
                    isGridResultApp() -> 3
                    isSixColumnSheetApp() -> 6
                    isFiveColumnSheetApp() -> 5
                    isLargeSheetApp() -> 6
                    isFullSheetApp() -> 6
                    isSmallDividerApp() -> 3
                    isSingleColumnSheetApp() -> 1
                    isFavoriteSheetApp() -> 5
                    isThreeColumnSheetApp() -> 3
                    isIconEmptyViewApp() -> if (!DateUtils.isNewUser()) 5 else 4
                    isCollectSheetApp() -> if (!DateUtils.isNewUser()) 5 else 4
                    else -> 4
                }
            )
        }
        // The sheet's RecyclerView is inflated fresh on each call, so one grid spacing is added
        // with 10 dp and a second value of 8 dp for grid results or 0 otherwise.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(
                    when {
                        isWideSheetApp() -> 6
                        isMediumDividerApp() || isNarrowDividerApp() || isCompactSheetApp() -> 5
                        isChannelSheetApp() -> if (AppInfo.channel != "002") 6 else 5
                        isGridResultApp() -> 3
                        isSixColumnSheetApp() || isFullSheetApp() -> 6
                        isFiveColumnSheetApp() -> 5
                        isLargeSheetApp() -> 6
                        isSmallDividerApp() || isThreeColumnSheetApp() -> 3
                        isFavoriteSheetApp() -> 5
                        isIconEmptyViewApp() -> if (!DateUtils.isNewUser()) 5 else 4
                        isCollectSheetApp() -> if (!DateUtils.isNewUser()) 5 else 4
                        else -> 4
                    },
                    DensityUtil.dpToPx(10),
                    if (isGridResultApp()) DensityUtil.dpToPx(8) else DensityUtil.dpToPx(0)
                )
            )
        }
        recyclerView.adapter = moreSheetAdapter
        when {
            // The list is set right away so the sheet has items before queryCollectState calls
            // back. The callback then rebuilds the same list, presumably to reflect the collect
            // state.
            isListSheetApp() -> {
                RingtoneMoreActions.queryCollectState(requireContext() as AdBaseActivity<*, *>, bean.id) {
                    moreSheetAdapter.setList(RingtoneMoreActions.buildMoreSheetItems())
                }
                moreSheetAdapter.setList(RingtoneMoreActions.buildMoreSheetItems())
            }
            isFavoriteSheetApp() || isCollectSheetApp() -> {
                RingtoneMoreActions.queryCollectState(requireContext() as AdBaseActivity<*, *>, bean.id) {
                    moreSheetAdapter.setList(RingtoneMoreActions.buildDetailMoreItems())
                }
                moreSheetAdapter.setList(RingtoneMoreActions.buildDetailMoreItems())
            }
            isIconEmptyViewApp() || isSingleColumnSheetApp() -> {
                RingtoneMoreActions.queryCollectState(requireContext() as AdBaseActivity<*, *>, bean.id) {
                    moreSheetAdapter.setList(RingtoneMoreActions.buildDetailMoreItems())
                }
                moreSheetAdapter.setList(RingtoneMoreActions.buildDetailMoreItems())
            }
            else -> {
                // Variants with no collect-state query show the detail items once.
                moreSheetAdapter.setList(RingtoneMoreActions.buildDetailMoreItems())
            }
        }
        // The tapped action gets the activity, the ringtone, a play callback for the original
        // position and the adapter's current favorite flag. The sheet closes after the action is
        // dispatched.
        moreSheetAdapter.setOnItemClickListener { baseAdapter, _, itemPosition ->
            val moreBean = baseAdapter.data[itemPosition] as MoreSheetBean
            RingtoneMoreActions.onMoreSheetItemClick(requireActivity() as AdBaseActivity<*, *>, moreBean, bean, { playRingtone(bean, position) }, isFavorited = moreSheetAdapter.isFavorited())
            dialog.dismiss()
        }
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
        // Clears the background of the sheet container so only the inflated layout's own
        // background shows.
        dialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        dialog.show()
    }

    private fun playRingtone(bean: RingtoneBean, position: Int) {
        // Every row currently in the adapter, including pages added by load-more, goes into the
        // playlist in list order. The position given to the player then indexes into that same
        // order.
        val playlist = Playlist.d()
        adapter?.data?.forEach {
            playlist.a(
                MusicItem.Builder()
                    .h(it.id)
                    .j(it.musicName)
                    .d(it.singer)
                    .c(it.desc)
                    .f(it.duration.toIntOrNull() ?: 0)
                    .a()
                    .i(it.playCount.toIntOrNull() ?: 0)
                    .k(it.url)
                    .g(it.iconUrl).b()
            )
        }
        val playableList = playlist.c()
        playerViewModel.r0(playableList, position, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // Only the ringtone id is passed to PlayMusicActivity. The playlist itself goes through
        // the player view model.
        intent.putExtra("ID", bean.id)
        startActivity(intent)
    }


}
