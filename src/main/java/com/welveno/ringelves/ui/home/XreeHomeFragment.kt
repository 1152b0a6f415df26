/*
 * Builds the home screen list from a banner request and a song-list request, pages more songs into
 * it, and runs a startup chain of ads and dialogs. Both data observers store their results in
 * fields and fill MainAdapter only once both sets are non-empty. Load-more results are appended to
 * the same song list that playSong later turns into a playlist. A scroll listener switches ad
 * items to inactive on any drag and re-enables only the visible range once the list has rested for
 * one second. initVar binds the player view model before starting the task chain, whose steps come
 * back through onTaskStep.
 */
package com.welveno.ringelves.ui.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.util.MMKVUtil
import com.welveno.ringelves.adapter.MainAdapter
import com.welveno.ringelves.databinding.FragmentHomeXreeBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.repository.bean.FreeBannerBean
import com.welveno.ringelves.repository.bean.HomeTabBean
import com.welveno.ringelves.repository.bean.HomeTabResp
import com.welveno.ringelves.repository.bean.RingGetRingInfoDataBean
import com.welveno.ringelves.repository.bean.SongListBean
import com.welveno.ringelves.repository.bean.TitleBean
import com.welveno.ringelves.ui.dialog.MemberBenefitsDialog
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.welveno.ringelves.ui.search.SearchActivity
import com.welveno.ringelves.teenage.TeenageModeController
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.welveno.startover_lib.taskchain.TaskType
import com.welveno.tools.Tools
import com.gyf.immersionbar.ImmersionBar

import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist

import unnamed.AppState
import unnamed.DensityUtil
import unnamed.DialogFactory
import unnamed.FragmentCallbacks
import unnamed.PlayerBinder
import unnamed.RingtoneMoreActions
import unnamed.TaskChainHelper

class XreeHomeFragment : AdBaseLazyFragment<RankingViewModel, FragmentHomeXreeBinding>(), FragmentCallbacks {

    /**
     * Banner and song data are kept here so each observer can check whether the other has already
     * arrived; songList also grows with every page that is loaded.
     */
    private var banner: FreeBannerBean? = null
    private var songList: SongListBean? = null
    private lateinit var mainAdapter: MainAdapter
    /**
     * Baseline visible range, recorded by the first idle event after a drag or after a finished
     * check; -1 in both fields means no baseline is set.
     */
    private var firstVisible = -1
    private var lastVisible = -1
    /**
     * Page number for song requests: refresh resets it to 1 and load-more increments it before
     * requesting, so after two load-mores it is 3.
     */
    private var page = 1
    /**
     * Kept so that a new drag can cancel the delayed visibility check before it runs.
     */
    private var pendingAdRefresh: Runnable? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access, which
     * happens in initVar when PlayerBinder is given it.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    override fun getLayoutId(): Int = com.ddx.coolmusic.R.layout.fragment_home_xree

    override fun initView() {
        // titleBarMarginTop pushes the search bar below the transparent status bar so it is not
        // drawn underneath it.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .titleBarMarginTop(mDataBinding.searchBar)
            .init()
        mDataBinding.apply {
            searchBar.setOnClickListener {
                SearchActivity.start(requireContext())
            }
            mainAdapter = MainAdapter(requireActivity(), this@XreeHomeFragment)
            recyclerView.adapter = mainAdapter

            // 监听滚动状态
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // These locals are captured by the runnable below, so when it runs it compares
                    // the range seen at this idle event with the stored baseline.
                    var firstVisibleItemPosition = -1
                    var lastVisibleItemPosition = -1
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // Any drag switches ad items to their inactive state right away. They
                            // are re-enabled only after the list has settled. A drag also drops any
                            // refresh still pending and clears the stored range.
                            pendingAdRefresh?.let { recyclerView.removeCallbacks(it) }
                            firstVisible = -1
                            lastVisible = -1
                            mainAdapter.notifyAdItemsChanged(false)
                        }

                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val layoutManager = recyclerView.layoutManager
                            layoutManager?.let {
                                if (it is LinearLayoutManager) {
                                    firstVisibleItemPosition = it.findFirstVisibleItemPosition()
                                    lastVisibleItemPosition = it.findLastVisibleItemPosition()
                                    // Only the first idle event after a reset sets the baseline;
                                    // later idle events keep it, so their range can differ from
                                    // it. For example, an idle at items 3 to 7 sets the baseline
                                    // to 3 to 7, and one second later the runnable sees 3 and 7 on
                                    // both sides and refreshes ads in that range.
                                    if (firstVisible == -1 && lastVisible == -1) {
                                        firstVisible = firstVisibleItemPosition
                                        lastVisible = lastVisibleItemPosition
                                    }
                                }
                            }

                            // 停止滚动 1 秒后位置未变才刷新
                            pendingAdRefresh = Runnable {
                                if (firstVisibleItemPosition == firstVisible && lastVisibleItemPosition == lastVisible) {
                                    mainAdapter.notifyAdItemsChanged(
                                        true,
                                        firstVisibleItemPosition,
                                        lastVisibleItemPosition
                                    )
                                }
                                // Resetting to -1 lets the next idle event record a fresh baseline
                                // range. A new drag removes a runnable that is still pending and
                                // resets these fields itself.
                                firstVisible = -1
                                lastVisible = -1
                            }.also { mDataBinding.recyclerView.postDelayed(it, 1000) }
                        }
                    }
                }
            })

            // 设置 RefreshLayout 事件
            refreshLayout.setOnLoadMoreListener {
                // Incrementing before the request means the first load-more asks for page 2, after
                // the page 1 loaded by loadSongList.
                page += 1
                mViewModel.loadMoreSongList(page)
            }
            refreshLayout.setOnRefreshListener {
                page = 1
                mViewModel.loadSongList()
            }
        }
    }

    override fun initVar() {
        super.initVar()
        // PlayerBinder gets the view model before the task chain begins.
        PlayerBinder.bind(requireContext(), playerViewModel)
        showStartupTasks()
    }

    private fun showStartupTasks() {
        val isLogin = AppState.isLogin()
        val hasShowAgreement = MMKVUtil.get("has_show_agreement", false)
        MMKVUtil.get("is_accept_interstitial", false) as Boolean

        // Examples of the resulting order: logged out with the agreement not yet shown gives
        // INTERSTITIAL_1, CUSTOM_1, INTERSTITIAL_2, PRIVACY, CUSTOM_2. Logged in with it already
        // shown gives only INTERSTITIAL_1 and CUSTOM_2. INTERSTITIAL_1 always comes first and
        // CUSTOM_2 always comes last.
        val taskList = mutableListOf<TaskType>()
        taskList.add(TaskType.INTERSTITIAL_1)

        if (!isLogin) {
            taskList.add(TaskType.CUSTOM_1)
            taskList.add(TaskType.INTERSTITIAL_2)
        }

        if (!hasShowAgreement) {
            taskList.add(TaskType.PRIVACY)
            if (isLogin) {
                taskList.add(TaskType.INTERSTITIAL_3)
            }
        }

        taskList.add(TaskType.CUSTOM_2)

        // The list is handed to TaskChainHelper with this fragment as its callback, and start is
        // called only after setup.
        TaskChainHelper.setup(requireActivity(), taskList, this)
        TaskChainHelper.start(requireActivity())
    }

    /**
     * Each handled type reports back through finishTask only after its dialog completes; types not
     * listed, such as the interstitials, do nothing here.
     */
    override fun onTaskStep(type: TaskType) {
        when (type) {
            TaskType.PRIVACY -> {
                DialogFactory.showPrivacyNewDialog(requireActivity() as AdBaseActivity<*, *>, true) {
                    // Saving the flag means a later launch leaves PRIVACY out of the list, because
                    // showStartupTasks reads this key when it builds the chain.
                    MMKVUtil.save("has_show_agreement", true)
                    TaskChainHelper.finishTask(requireActivity(), type)
                    Tools.initPrivacy(requireActivity().application)
                }
            }

            TaskType.CUSTOM_1 -> {
                val dialog = MemberBenefitsDialog(requireActivity())
                dialog.setGrantCallback { action ->
                    when (action) {
                        // Actions 1 and 2 both go through a reward video. On success the benefit
                        // flag is saved as true, the step is finished and the dialog closes; on
                        // failure nothing happens, so the dialog stays open and the step stays
                        // unfinished.
                        1 -> {
                            (context as AdBaseActivity<*, *>).startRewardVideoAD(
                                onSuccess = {
                                    MMKVUtil.save("is_receive_member_benefit", true)
                                    TaskChainHelper.finishTask(requireActivity(), type)
                                    dialog.dismiss()
                                },
                                onFail = {}
                            )
                        }

                        2 -> {
                            (context as AdBaseActivity<*, *>).startRewardVideoAD(
                                onSuccess = {
                                    MMKVUtil.save("is_receive_member_benefit", true)
                                    TaskChainHelper.finishTask(requireActivity(), type)
                                    dialog.dismiss()
                                },
                                onFail = {}
                            )
                        }

                        else -> {
                            // Any other action declines the benefit: the flag is stored as false
                            // and the step finishes without an ad.
                            MMKVUtil.save("is_receive_member_benefit", false)
                            TaskChainHelper.finishTask(requireActivity(), type)
                            dialog.dismiss()
                        }
                    }
                }
                dialog.show(requireActivity().supportFragmentManager, "memberBenefits")
            }

            TaskType.CUSTOM_2 -> {
                TeenageModeController.showTeenageDialog(requireActivity()) {
                    TaskChainHelper.finishTask(requireActivity(), type)
                }
            }

            else -> {}
        }
    }

    /**
     * After the chain completes, teenage mode is marked as suppressed and then exited.
     */
    override fun onStartupDone() {
        TeenageModeController.markSuppressed()
        TeenageModeController.exitMode()
    }

    override fun onAdFinished() {}

    override fun onDialogViewReady(viewLayout: View, dialogFragment: DialogFragment) {}

    override fun lazyLoadData() {}

    /**
     * Both requests go out together and their results may arrive in either order, which the
     * observers below handle.
     */
    override fun loadData() {
        super.loadData()
        mViewModel.loadBanner()
        mViewModel.loadSongList()
    }

    override fun initDataObserver() {
        playerViewModel.R().observe(this) { }

        mViewModel.bannerData.observe(this) {
            banner = it
            // Content is set only when both the banner and the songs are non-empty, so whichever
            // of the two arrives second fills the adapter; the song observer makes the same check
            // from the other side.
            val hasSongData = songList?.data?.isNotEmpty() == true
            if (hasSongData && !it.isEmpty()) {
                mainAdapter.setHomeContent(
                    banner,
                    HomeTabResp(
                        mutableListOf(
                            HomeTabBean(1),
                            HomeTabBean(2)
                        )
                    ),
                    TitleBean("精选铃声", "#252525"),
                    songList
                )
            }
        }

        mViewModel.songListData.observe(this) {
            songList = it
            val hasSongData = songList?.data?.isNotEmpty() == true
            if (hasSongData && banner?.isEmpty() == false) {
                mainAdapter.setHomeContent(
                    banner,
                    HomeTabResp(
                        mutableListOf(
                            HomeTabBean(1),
                            HomeTabBean(2)
                        )
                    ),
                    TitleBean("精选铃声", "#252525"),
                    songList
                )
            }
            // The refresh indicator is finished on every song result, even when the adapter was
            // not filled.
            mDataBinding.refreshLayout.finishRefresh(true)
        }

        mViewModel.moreSongListData.observe(this) {
            // Appending to the stored list means playSong builds its playlist from every page
            // loaded so far; if songList is still null, the new page reaches only the adapter.
            songList?.data?.addAll(it.data ?: ArrayList())
            mainAdapter.setHomeSongData(it)
            mDataBinding.refreshLayout.finishLoadMore(true)
        }
    }

    fun showMoreSheet(ringtoneBean: RingtoneBean, position: Int) {
        val dialog = MyBottomSheetDialog(requireContext())
        val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val adapter = MoreSheetAdapter()
        // Four columns, matching the column count given to the divider decoration.
        val gridLayoutManager = GridLayoutManager(requireContext(), 4)
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(GridDividerItemDecoration(4, DensityUtil.dpToPx(10), DensityUtil.dpToPx(0)))
        }
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = adapter

        val activity = requireContext() as AdBaseActivity<*, *>
        // The favourite state arrives in a callback. Until then the adapter shows its default
        // state, and the whole list is redrawn when the result comes in.
        RingtoneMoreActions.queryCollectState(activity, ringtoneBean.id) { isFavorited ->
            adapter.favorited = isFavorited
            adapter.notifyDataSetChanged()
        }

        adapter.setList(RingtoneMoreActions.buildDetailMoreItems())
        adapter.setOnItemClickListener { quickAdapter, _, pos ->
            val item = quickAdapter.data[pos] as MoreSheetBean
            val adActivity = requireActivity() as AdBaseActivity<*, *>
            RingtoneMoreActions.onMoreSheetItemClick(
                activity = adActivity,
                item = item,
                ringtone = ringtoneBean,
                isFavorited = adapter.favorited
            )
            dialog.dismiss()
        }
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
        // Sets the sheet container's background to fully transparent so that the inflated layout's
        // own background shows.
        dialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)
            ?.setBackgroundColor(0x00000000)
        dialog.show()
    }

    fun playSong(position: Int, item: RingGetRingInfoDataBean) {
        val builder = Playlist.d()
        // Songs come from every page stored in songList, with equal entries dropped by distinct; a
        // null songList adds nothing.
        songList?.data?.stream()?.distinct()?.forEach { builder.a(it.asSong) }
        val playlist = builder.c()
        playerViewModel.r0(playlist, position, true)
        // The player screen is opened with the tapped item's id under the "ID" extra.
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java).apply {
            putExtra("ID", item.id)
        })
    }


    companion object {
        fun newInstance(): XreeHomeFragment {
            return XreeHomeFragment()
        }
    }
}
