/*
 * Shows a home list of ringtones under a search bar, loads it in pages through the ranking view
 * model, and starts a chain of startup prompts when the fragment is set up. The first page fills
 * the adapter with one fixed banner, two tabs and a title. Later pages go both to the adapter and
 * to the song list kept here, which playback reads from. pageIndex is reset to 1 by every
 * first-page load and raised before each load-more request. runStartupTasks queues the startup
 * tasks, and the chain calls back into onTaskExecute, where each handled task must call finishTask
 * before the chain moves on.
 */
package com.welveno.ringelves.ui.home

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.util.MMKVUtil
import com.welveno.ringelves.adapter.MainAdapter
import com.welveno.ringelves.base.NewBaseFragment
import com.welveno.ringelves.databinding.FragmentHomeFrtBinding
import com.welveno.ringelves.repository.bean.FreeBannerBean
import com.welveno.ringelves.repository.bean.FreeBannerBeanItem
import com.welveno.ringelves.repository.bean.HomeTabBean
import com.welveno.ringelves.repository.bean.HomeTabResp
import com.welveno.ringelves.repository.bean.RingGetRingInfoDataBean
import com.welveno.ringelves.repository.bean.SongListBean
import com.welveno.ringelves.repository.bean.TitleBean
import com.welveno.ringelves.teenage.TeenageModeController
import com.welveno.ringelves.ui.dialog.MemberBenefitsDialog
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.welveno.ringelves.ui.search.SearchActivity
import com.welveno.startover_lib.taskchain.TaskType
import com.welveno.tools.Tools
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AppState
import unnamed.DialogFactory
import unnamed.FragmentCallbacks
import unnamed.PlayerBinder
import unnamed.RingtoneMoreActions
import unnamed.RingtoneMoreDialog
import unnamed.TaskChainHelper

/**
 * 首页：顶部搜索栏 + 精选铃声列表（由 [MainAdapter] 分发），
 * 进入时依次执行启动任务链（插屏、会员福利、隐私协议、青少年模式）。
 */
class FRTHomeFragment : NewBaseFragment<RankingViewModel, FragmentHomeFrtBinding>(), FragmentCallbacks {

    companion object {
        fun newInstance() = FRTHomeFragment()
    }

    private val playerViewModel by lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }
    private lateinit var mainAdapter: MainAdapter
    /**
     * Holds the latest first-page result. Load-more pages are appended to its data, so playSongAt
     * sees every item loaded so far.
     */
    private var songList: SongListBean? = null
    /**
     * NO_POSITION in both fields means no visible range is recorded. The first idle scroll state
     * after a reset fills them, and the delayed check clears them again.
     */
    private var firstVisiblePos = RecyclerView.NO_POSITION
    private var lastVisiblePos = RecyclerView.NO_POSITION
    private var pageIndex = 1

    override fun getLayoutId() = R.layout.fragment_home_frt

    override fun initDataObserver() {
        playerViewModel.R().observe(this) { }
        // The result is stored even when it is empty, but the adapter content is set only when
        // data has items. The refresh spinner is finished in either case.
        mViewModel.getSongListData().observe(this) { mSongListBean ->
            songList = mSongListBean
            if (!mSongListBean.data.isNullOrEmpty()) {
                var bean1 = FreeBannerBeanItem(
                    5,
                    "",
                    319357,
                    "2024-05-22 17:31:04",
                    12,
                    1,
                    "https://resource.example/logocj/app/ring/banner/min/12.png",
                    0,
                    "2024-05-23 13:48:45"
                )
                // The banner holds only this single built-in item. Nothing from the response goes
                // into the banner, the tabs or the title.
                var banner = FreeBannerBean()
                banner.add(bean1)
                mainAdapter.setHomeContent(
                    banner,
                    HomeTabResp(arrayListOf(HomeTabBean(1), HomeTabBean(2))),
                    TitleBean("精选铃声", "#252525"), songList
                )
            }
            mDataBinding.refreshLayout.finishRefresh(true)
        }
        mViewModel.getMoreSongListData().observe(this) { mSongListBean ->
            songList?.data?.addAll(mSongListBean.data ?: mutableListOf())
            mainAdapter.setHomeSongData(mSongListBean)
            mDataBinding.refreshLayout.finishLoadMore(true)
        }
    }

    override fun initVar() {
        super.initVar()
        // Binding happens before the startup chain starts. Whichever of this call or
        // initDataObserver touches playerViewModel first creates the lazy view model, scoped to
        // this fragment.
        PlayerBinder.bind(requireContext(), playerViewModel)
        runStartupTasks()
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Both becoming visible and resuming reload page 1, so returning to the fragment always
        // resets pagination.
        lazyLoadData()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        lazyLoadData()
    }

    /**
     * Builds the task order and then starts the chain. Example: with showInterstitial false and
     * privacy not yet accepted, the order is INTERSTITIAL_1, CUSTOM_1, INTERSTITIAL_2, PRIVACY,
     * CUSTOM_2. With showInterstitial true and privacy not accepted, it is INTERSTITIAL_1,
     * PRIVACY, INTERSTITIAL_3, CUSTOM_2. INTERSTITIAL_3 is added only when both conditions hold.
     */
    private fun runStartupTasks(){
        val showInterstitial =
            AppState.shouldShowInterstitial()
        // The casts expect MMKVUtil to return a Boolean for these keys. has_show_agreement becomes
        // true in the PRIVACY callback, so PRIVACY is queued only until it has been accepted once.
        val hasShowPrivacy = MMKVUtil["has_show_agreement", false] as Boolean
        val acceptInterstitial =
            MMKVUtil["is_accept_interstitial", false] as Boolean

        val taskList = arrayListOf<TaskType>()
        taskList.add(TaskType.INTERSTITIAL_1)
        if (!showInterstitial) {
            taskList.add(TaskType.CUSTOM_1)
            taskList.add(TaskType.INTERSTITIAL_2)
        }
        if (!hasShowPrivacy) {
            taskList.add(TaskType.PRIVACY)
            if (showInterstitial) taskList.add(TaskType.INTERSTITIAL_3)
        }
        taskList.add(TaskType.CUSTOM_2)
        TaskChainHelper.prepare(requireActivity(),taskList,this)
        TaskChainHelper.start(requireActivity())
    }

    override fun initListener() {

    }

    /**
     * Only PRIVACY, CUSTOM_1 and CUSTOM_2 are handled here; every other type falls into the empty
     * else. Each handled branch calls finishTask from a dialog callback, so the chain waits until
     * the user answers.
     */
    override fun onTaskExecute(type: TaskType) {
        when (type) {
            TaskType.PRIVACY -> {
                DialogFactory.showPrivacyNewDialog(
                    requireActivity() as AdBaseActivity<*, *>,
                    true
                ) {
                    // The flag is saved before the task finishes, and privacy initialisation runs
                    // only after acceptance, inside this callback.
                    MMKVUtil.save("has_show_agreement", true)
                    TaskChainHelper.finishTask(requireActivity(),type)
                    Tools.initPrivacy(requireActivity().application)
                }
            }

            TaskType.CUSTOM_2 -> {
                //青少年模式弹窗
                TeenageModeController.showTeenageDialog(requireActivity()) {
                    TaskChainHelper.finishTask(requireActivity(), type)
                }
            }

            TaskType.CUSTOM_1 -> {
                //会员弹窗
                val dlg = MemberBenefitsDialog(requireActivity())
                // Choices 1 and 2 both start a rewarded video. The benefit is stored, the task
                // finished and the dialog dismissed only inside onSuccess. Any other choice stores
                // false, finishes the task and dismisses the dialog at once.
                dlg.setGrantCallback { which ->
                    when (which) {
                        // context is cast to AdBaseActivity, so the host must be one or this
                        // throws ClassCastException.
                        1 -> {
                            (context as AdBaseActivity<*, *>).startRewardVideoAD(
                                onSuccess = {
                                    //解锁会员特权
                                    MMKVUtil.save("is_receive_member_benefit", true)
                                    TaskChainHelper.finishTask(requireActivity(), type)
                                    dlg.dismiss()
                                },
                                onFailure = { }
                            )
                        }
                        2 -> {
                            (context as AdBaseActivity<*, *>).startRewardVideoAD(
                                onSuccess = {
                                    MMKVUtil.save("is_receive_member_benefit", true)
                                    TaskChainHelper.finishTask(requireActivity(), type)
                                    dlg.dismiss()
                                },
                                onFailure = { }
                            )
                        }
                        else -> {
                            MMKVUtil.save("is_receive_member_benefit",false)
                            TaskChainHelper.finishTask(requireActivity(), type)
                            dlg.dismiss()
                        }
                    }
                }
                dlg.show(requireActivity().supportFragmentManager, "memberBenefits")
            }
            else -> {

            }
        }
    }


    /**
     * Reapplied on every resume. titleBarMarginTop gives searchBar a top margin so it sits below
     * the transparent status bar.
     */
    override fun onResume() {
        super.onResume()

        //设置当前页面沉浸式
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .titleBarMarginTop(mDataBinding.searchBar).init()
    }

    override fun loadData() {
        super.loadData()
    }

    override fun lazyLoadData() {
        pageIndex = 1
        mViewModel.loadSongList()
    }

    override fun initView() {
        mDataBinding.searchBar.setOnClickListener { onSearchClick(it) }

        mainAdapter = MainAdapter(requireActivity(), this)
        mDataBinding.recyclerView.adapter = mainAdapter
        // Ad items are refreshed only after the list settles: dragging notifies the adapter with
        // false, and an idle state schedules a delayed check of the visible range. Only a
        // LinearLayoutManager yields positions; with any other manager start and end stay
        // NO_POSITION.
        mDataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        var start = RecyclerView.NO_POSITION
                        var end = RecyclerView.NO_POSITION
                        var layoutManager = recyclerView.layoutManager
                        if (layoutManager != null) {
                            if (layoutManager is LinearLayoutManager) {
                                start = layoutManager.findFirstVisibleItemPosition()
                                end = layoutManager.findLastVisibleItemPosition()

                                // Only the first idle state since the last reset records a range.
                                // A second idle within the same second keeps the values recorded
                                // earlier.
                                if (firstVisiblePos == RecyclerView.NO_POSITION && lastVisiblePos == RecyclerView.NO_POSITION) {
                                    firstVisiblePos = start
                                    lastVisiblePos = end
                                }
                            }
                        }
                        // 停止滚动 1 秒后可见区域未变，才刷新广告项
                        mDataBinding.recyclerView.postDelayed({
                            // Compares the range captured at this idle with the stored one and
                            // refreshes ad items with true when they match. The stored range is
                            // cleared in every case. Example: an idle at 3..7 stores 3..7, and one
                            // second later 3..7 still matches, so items 3..7 are refreshed.
                            if (start == firstVisiblePos && end == lastVisiblePos) {
                                mainAdapter.notifyAdItemsChanged(true, start, end)
                            }
                            firstVisiblePos = RecyclerView.NO_POSITION
                            lastVisiblePos = RecyclerView.NO_POSITION
                        }, 1000)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // A drag notifies the adapter with false and no range.
                        mainAdapter.notifyAdItemsChanged(false)
                    }
                }

            }
        })

        mDataBinding.refreshLayout.setOnLoadMoreListener { loadNextPage() }
        mDataBinding.refreshLayout.setOnRefreshListener { refreshData() }
    }

    private fun onSearchClick(view: View) {
        SearchActivity.launcher.startActivityDefault(requireContext())
    }

    /**
     * The page number goes up before the request. A pull-to-refresh or a first-page reload resets
     * it to 1, so the next load-more asks for page 2.
     */
    private fun loadNextPage() {
        pageIndex++
        mViewModel.loadMoreSongList(pageIndex)
    }

    private fun refreshData() {
        // Pull-to-refresh does the same as lazyLoadData. The result arrives through the
        // getSongListData observer, which finishes the refresh.
        pageIndex = 1
        mViewModel.loadSongList()
    }

    fun playSongAt(position: Int, item: RingGetRingInfoDataBean) {
        // Entries of the loaded list are deduplicated by equals before their asSong values go into
        // the builder. The built playlist, the position as given and true go to the player view
        // model, and then PlayMusicActivity opens with the item's id under "ID".
        val builder = Playlist.d()
        songList?.data?.stream()?.distinct()?.forEach { builder.a(it.asSong) }
        val play = builder.c()
        playerViewModel.r0(play, position, true)
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java).apply {
            putExtra("ID", item.id)
        })
    }

    /** 铃声列表项「更多」弹窗。 */
    fun showRingtoneSheet(ringtoneBean: RingtoneBean, position: Int) {
        // The cast requires the host activity to be an AdBaseActivity.
        RingtoneMoreDialog(
            requireActivity() as AdBaseActivity<*, *>,
            ringtoneBean,
            RingtoneMoreActions.buildDetailMoreItems(),
        ).show()
    }

    override fun onDialogViewCreated(viewLayout: View, dialogFragment: DialogFragment) {

    }

    override fun exitTeenageMode() {
        // markSuppressed runs before exitMode in this order.
        TeenageModeController.markSuppressed()
        TeenageModeController.exitMode()
    }
}
