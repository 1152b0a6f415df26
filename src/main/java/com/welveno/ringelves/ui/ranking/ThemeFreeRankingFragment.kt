/*
 * Shows a themed ringtone list in a lazily loaded fragment: a header with a banner and theme
 * selectors, a paged list you can pull to refresh, and a bottom player bar. Each RankingViewModel
 * stream writes into the themeSelect, ringList and banner fields. refreshThemeContent sends the
 * combined content to MainAdapter only once all three are set. lazyLoadData starts the header and
 * category loads, and the category result triggers the first ring refresh; after that,
 * selectTheme, pull-to-refresh and load-more reuse themeId and page. Ad items are updated once
 * scrolling settles, and playPlaylist builds a player playlist from the loaded rings before
 * opening the play screen.
 */
package com.welveno.ringelves.ui.ranking

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.ringelves.adapter.MainAdapter
import com.welveno.ringelves.databinding.FragmentRankingFreeThemeBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.repository.bean.RingGetRingInfoDataBean
import com.welveno.ringelves.repository.bean.RingGetRingListBean
import com.welveno.ringelves.repository.bean.SongListBean
import com.welveno.ringelves.repository.bean.ThemeFreeBannerBean
import com.welveno.ringelves.repository.bean.ThemeSelectBean
import com.welveno.ringelves.repository.bean.ThemeSelectBeanItem
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.ui.play.fragment.BottomBarFragment
import com.welveno.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.welveno.ringelves.ui.search.SearchActivity
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.dp
import unnamed.hide
import unnamed.show
import unnamed.useFourColumnGrid

class ThemeFreeRankingFragment :
    AdBaseLazyFragment<RankingViewModel, FragmentRankingFreeThemeBinding>() {

    /**
     * Each stays null until its stream first emits, and refreshThemeContent waits for all three.
     */
    private var themeSelect: ThemeSelectBean? = null
    private var ringList: RingGetRingListBean? = null
    private var banner: ThemeFreeBannerBean? = null

    private lateinit var mainAdapter: MainAdapter

    /**
     * A value of -1 in both fields means no visible range is pending; the first idle scroll
     * records one, and onScrollIdle clears it.
     */
    private var firstVisiblePos = -1
    private var lastVisiblePos = -1
    /**
     * One-based page index: onLoadMore raises it, while onRefresh and selectTheme reset it to 1.
     */
    private var page = 1
    /**
     * Category id used by refresh and load-more; it is set after categories load or by
     * selectTheme.
     */
    private var themeId = ""
    /**
     * Lazy, so the fragment-scoped ViewModelProvider lookup happens on first use, which initVar
     * triggers when it binds the player.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    companion object {
        fun newInstance(): ThemeFreeRankingFragment {
            return ThemeFreeRankingFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_ranking_free_theme

    override fun initDataObserver() {
        // Replaces the contents of the existing ringList in place, so playPlaylist uses the chosen
        // theme's rings; if ringList is still null, nothing is stored and only the adapter is
        // updated.
        mViewModel.getThemeRingList().observe(this) {
            ringList?.data?.clear()
            ringList?.data?.addAll(it.data ?: ArrayList())
            mainAdapter.setThemeRingData(it)
        }
        // Shows the bottom-bar container for any non-null emission and hides it on null.
        playerViewModel.R().observe(this) {
            if (it == null) {
                mDataBinding.fragmentContainer.hide()
            } else {
                mDataBinding.fragmentContainer.show()
            }
        }
        // Replaces the whole ringList object, renders it if banner and selectors are ready, and
        // ends the pull-to-refresh spinner.
        mViewModel.getRingList().observe(this) {
            ringList = it
            refreshThemeContent()
            mDataBinding.refreshLayout.finishRefresh(true)
        }
        // Turns each server category whose name matches one of eight fixed names into a selector
        // item with its own drawable, keeping server order; other names are skipped and a null id
        // becomes an empty string.
        mViewModel.getCategoryList().observe(this) {
            // A fresh bean on each emission means repeated category loads replace the selectors
            // rather than add to them.
            themeSelect = ThemeSelectBean()
            for (bean in it) {
                when (bean.name) {
                    "DJ舞曲" -> themeSelect?.add(
                        ThemeSelectBeanItem(
                            false,
                            "DJ舞曲",
                            R.drawable.selector_a4,
                            bean.id ?: ""
                        )
                    )

                    "提示音" -> themeSelect?.add(
                        ThemeSelectBeanItem(
                            false,
                            "提示音",
                            R.drawable.selector_a5,
                            bean.id ?: ""
                        )
                    )

                    "纯音乐" -> themeSelect?.add(
                        ThemeSelectBeanItem(
                            false,
                            "纯音乐",
                            R.drawable.selector_a6,
                            bean.id ?: ""
                        )
                    )

                    "个性搞笑" -> themeSelect?.add(
                        ThemeSelectBeanItem(
                            false,
                            "个性搞笑",
                            R.drawable.selector_a7,
                            bean.id ?: ""
                        )
                    )

                    "优雅古风" -> themeSelect?.add(
                        ThemeSelectBeanItem(
                            false,
                            "优雅古风",
                            R.drawable.selector_a3,
                            bean.id ?: ""
                        )
                    )

                    "华语经典" -> themeSelect?.add(
                        ThemeSelectBeanItem(
                            false,
                            "华语经典",
                            R.drawable.selector_a2,
                            bean.id ?: ""
                        )
                    )

                    "怀旧老歌" -> themeSelect?.add(
                        ThemeSelectBeanItem(
                            true,
                            "怀旧老歌",
                            R.drawable.selector_a1,
                            bean.id ?: ""
                        )
                    )

                    "流行欧美" -> themeSelect?.add(
                        ThemeSelectBeanItem(
                            false,
                            "流行欧美",
                            R.drawable.selector_a8,
                            bean.id ?: ""
                        )
                    )
                }


            }
            // Renders now if the ring list and banner have already arrived; otherwise a later
            // stream does it.
            refreshThemeContent()
            // Uses the first category from the server, even if it was dropped above. An empty list
            // requests no rings.
            if (it.isNotEmpty()) mViewModel.refreshRings(it[0].id ?: "")
            // themeId takes the first kept selector's id, so if the server's first category was
            // skipped, later refresh and load-more use a different id than the one just requested;
            // with no match it is empty.
            themeId = themeSelect?.getOrNull(0)?.id ?: ""
        }
        mViewModel.getMoreRingList().observe(this) {
            // Load-more results go both into ringList, for playback, and into the adapter; the
            // count string is the batch size, so 20 rings give "20".
            val mSongListBean = SongListBean(it.data ?: ArrayList(), it.data?.size.toString())
            ringList?.data?.addAll(it.data ?: ArrayList())
            mainAdapter.appendThemeSongData(mSongListBean)
            mDataBinding.refreshLayout.finishLoadMore(true)
        }
        // Stores the banner and renders if rings and selectors are present.
        mViewModel.getBannerData().observe(this) {
            banner = it
            refreshThemeContent()
        }
        // Renders again from the stored fields and ends the refresh spinner; the emitted value
        // itself is not read.
        mViewModel.getSongList().observe(this) {
            refreshThemeContent()
            mDataBinding.refreshLayout.finishRefresh(true)
        }
    }

    /**
     * Does nothing until banner, selectors and rings are all set; toMutableList hands the adapter
     * a copy, so later in-place clear and add on ringList.data do not change the adapter's list.
     */
    private fun refreshThemeContent() {
        val b = banner
        val t = themeSelect
        if (ringList != null && b != null && t != null) {
            mainAdapter.setThemeContent(
                b,
                t,
                SongListBean(ringList?.data?.toMutableList(), ringList?.total)
            )
        }
    }

    override fun initVar() {
        super.initVar()
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .titleBarMarginTop(mDataBinding.titleBar).init()
        showBottomBar()
        mDataBinding.run {
            btnSearch.setOnClickListener(::onSearchClick)
            // The observers call mainAdapter, so it has to be assigned before any stream emits.
            mainAdapter = MainAdapter(requireActivity(), this@ThemeFreeRankingFragment)
            recyclerView.apply {
                adapter = mainAdapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // These stay -1 if the layout manager is not a LinearLayoutManager;
                        // GridLayoutManager counts as one because it is a subclass.
                        var startItemPosition = -1
                        var lastItemPosition = -1
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                if (recyclerView.layoutManager is LinearLayoutManager) {
                                    startItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                                    lastItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                                    // A range is recorded only when none is pending, so the first
                                    // idle range wins until the delayed check clears it.
                                    if (firstVisiblePos == -1 && lastVisiblePos == -1) {
                                        firstVisiblePos = startItemPosition
                                        lastVisiblePos = lastItemPosition
                                    }
                                }
                                // Checks one second later whether the list still shows the same
                                // range, so brief stops between flings do not refresh ads.
                                mDataBinding.recyclerView.postDelayed({
                                    onScrollIdle(startItemPosition, lastItemPosition)
                                }, 1000)
                            }

                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                // Starting a drag notifies the ad items with false.
                                mainAdapter.notifyAdItemsChanged(false)
                            }
                        }
                    }
                })
            }
            refreshLayout.run {
                setOnLoadMoreListener { onLoadMore() }
                setOnRefreshListener { onRefresh() }
            }
        }
    }

    // Refreshes the ad items only if the visible range is still the one recorded when scrolling stopped
    private fun onScrollIdle(startItemPosition: Int, lastItemPosition: Int) {
        // Example: an idle stop at items 3 to 7 records 3 and 7, and one second later the check
        // matches and refreshes ads for 3 to 7; a callback whose captured range differs, or that
        // runs after a reset, does nothing.
        if (startItemPosition == firstVisiblePos && lastItemPosition == lastVisiblePos) {
            mainAdapter.notifyAdItemsChanged(true, startItemPosition, lastItemPosition)
        }
        // Clearing lets the next idle stop record a new range.
        firstVisiblePos = -1
        lastVisiblePos = -1
    }

    private fun onSearchClick(view: View) {
        SearchActivity.launcher.startActivityDefault(requireContext())
    }

    private fun onLoadMore() {
        // Pre-increment, so the first load-more requests page 2 after a refresh has loaded page 1.
        ++page
        mViewModel.loadMoreRings(page, themeId)
    }

    private fun onRefresh() {
        // Refresh starts paging again from 1, as selectTheme does.
        page = 1
        mViewModel.refreshRings(themeId)
    }

    /**
     * Runs once when the fragment is first shown: the header and categories load, and the category
     * observer then starts the first ring refresh.
     */
    override fun lazyLoadData() {
        mViewModel.run {
            loadHeaderData()
            loadCategories()
        }
    }

    private fun showBottomBar() {
        // replace, not add, keeps a single BottomBarFragment in the container even if this runs
        // again.
        childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, BottomBarFragment()).commit()
    }

    /**
     * Results come back through getThemeRingList, which overwrites ringList's data for this theme.
     */
    fun selectTheme(id: String) {
        themeId = id
        page = 1
        mViewModel.loadThemeRings(themeId)
    }

    fun showMoreSheet(ringtoneBean: RingtoneBean, position: Int) {
        val bottomSheetDialog = MyBottomSheetDialog(requireContext())
        val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val recyclerView = binding.recyclerView
        val adapter = MoreSheetAdapter()
        // Four columns when useFourColumnGrid is true and six otherwise; the divider below uses
        // the same count.
        val gridLayoutManager = GridLayoutManager(requireContext(), if (useFourColumnGrid()) 4 else 6)

        // 设置边距
        if (recyclerView.itemDecorationCount == 0) {
            val spanCount = if (useFourColumnGrid()) 4 else 6
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(
                    spanCount,
                    10.dp,
                    0.dp
                )
            )
        }
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter
        adapter.setList(RingtoneMoreActions.buildDetailMoreItems())
        // Each tap hands the chosen action and ringtone to RingtoneMoreActions, then closes the
        // sheet.
        adapter.setOnItemClickListener { adapter, view, position1 ->
            val moreSheetBean: MoreSheetBean = adapter.data[position1] as MoreSheetBean
            RingtoneMoreActions.onMoreSheetItemClick(
                requireActivity() as AdBaseActivity<*, *>,
                moreSheetBean,
                ringtoneBean,
                playRingtoneAction = { mainAdapter.notifyItemChanged(position1) }
            )
            bottomSheetDialog.dismiss()
        }
        binding.tvCancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.show()
    }

    fun playPlaylist(position: Int, item: RingGetRingInfoDataBean) {
        // Rings that are equal by equals() are appended only once.
        val builder = Playlist.Builder().also { playlistBuilder ->
            ringList?.data?.stream()?.distinct()?.forEach {
                playlistBuilder.append(MusicItem.Builder()
                    .setId(it.id)
                    .setTitle(it.title?.replace(Regex("<.*?>"), ""))
                    .setArtist(it.singer)
                    .setAlbum(it.imgurl?.substringAfterLast("/")?.substringBeforeLast("."))
                    .setUri(it.audiourl)
                    .setCoverUri(it.imgurl)
                    .build())
            }
        }
        val playlist = builder.build()
        playerViewModel.r0(playlist, position, true)
        // After handing off the playlist, opens the play screen with the tapped ring's id under
        // "ID".
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", item.id)
        startActivity(intent)
    }
}
