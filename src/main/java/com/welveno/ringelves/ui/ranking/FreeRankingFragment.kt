/*
 * Shows the free ranking list and also runs a startup chain of dialogs and ads while driving the
 * shared player. On setup it binds PlayerViewModel and gives TaskChainHelper an ordered task list
 * built from membership and a stored agreement flag. TaskChainHelper then calls back into
 * onTaskRequired, and each handled task is marked complete from its dialog or ad callback. Banner
 * and song list load separately and reach MainAdapter together only once both have arrived;
 * refresh and load-more fetch pages and keep the held song list growing. playSong builds a
 * Playlist from that held list, and showMoreSheet opens a grid of actions for one ringtone.
 */
package com.welveno.ringelves.ui.ranking

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.util.MMKVUtil
import com.welveno.ringelves.adapter.MainAdapter
import com.welveno.ringelves.databinding.FragmentRankingFreeBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.repository.bean.FreeBannerBean
import com.welveno.ringelves.repository.bean.HomeTabBean
import com.welveno.ringelves.repository.bean.HomeTabResp
import com.welveno.ringelves.repository.bean.RingGetRingInfoDataBean
import com.welveno.ringelves.repository.bean.SongListBean
import com.welveno.ringelves.repository.bean.TitleBean
import com.welveno.ringelves.teenage.TeenageModeController
import com.welveno.ringelves.ui.dialog.MemberBenefitsDialog
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.ui.play.fragment.BottomBarFragment
import com.welveno.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.welveno.ringelves.ui.search.SearchActivity
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.welveno.startover_lib.taskchain.TaskType
import com.welveno.tools.Tools
import com.ddx.coolmusic.R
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
import unnamed.ViewVisibilityUtil
import unnamed.dpToPx
import com.scwang.smart.refresh.layout.api.RefreshLayout

/*
描述: 排行页面
*/
class FreeRankingFragment : AdBaseLazyFragment<RankingViewModel, FragmentRankingFreeBinding>(),
    FragmentCallbacks {
    companion object {
        fun newInstance(): FreeRankingFragment {
            return FreeRankingFragment()
        }
    }

    /**
     * Latest banner result; stays null until the banner observer first fires, which blocks
     * setHomeContent until then.
     */
    private var banner: FreeBannerBean? = null
    /**
     * Latest first-page song list; load-more pages are appended into its data, so it is also the
     * source for playSong's playlist.
     */
    private var songList: SongListBean? = null
    private lateinit var mainAdapter: MainAdapter
    /**
     * firstVisible and lastVisible hold the visible range taken at the first idle scroll since the
     * last delayed check, with -1 meaning none is recorded.
     */
    private var firstVisible = -1
    private var lastVisible = -1
    /**
     * Scoped to this fragment through ViewModelProvider(this); PlayerBinder.bind connects it
     * before the observers and playSong use it.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }

    /**
     * replace rather than add, so running this again swaps the bottom bar instead of stacking a
     * second one in fragmentContainer.
     */
    private fun showBottomBar() {
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, BottomBarFragment())
            .commit()
    }

    override fun initVar() {
        super.initVar()
        // Binding must come before startTaskChain and initDataObserver, since both depend on this
        // playerViewModel.
        PlayerBinder.bind(requireContext(), playerViewModel) // 初始化音频


        startTaskChain()            // 启动任务链
    }

    /**
     * 按状态组装启动任务列表，交由 TaskChainHelper 依次执行
     */
    private fun startTaskChain() {
        // A non-member who has never seen the agreement gets INTERSTITIAL_1, CUSTOM_1,
        // INTERSTITIAL_2, PRIVACY, CUSTOM_2; a member in that state gets INTERSTITIAL_1, PRIVACY,
        // INTERSTITIAL_3, CUSTOM_2.
        val isMember = AppState.isMember()
        val showAgreement = !MMKVUtil.get<Boolean>("has_show_agreement", false)
        val acceptInterstitial = MMKVUtil.get<Boolean>("is_accept_interstitial", false)

        val tasks = ArrayList<TaskType>()

        // Added unconditionally, so every chain starts with this task whatever the membership or
        // agreement state.
        tasks.add(TaskType.INTERSTITIAL_1)

        if (!isMember) {
            tasks.add(TaskType.CUSTOM_1)
            tasks.add(TaskType.INTERSTITIAL_2)
        }

        // 尚未展示过隐私协议时加入协议弹窗
        if (showAgreement) {
            tasks.add(TaskType.PRIVACY)
            // Members skip CUSTOM_1 and INTERSTITIAL_2 above; INTERSTITIAL_3 is added only when
            // they also see the privacy dialog.
            if (isMember) {
                tasks.add(TaskType.INTERSTITIAL_3)
            }
        }
        tasks.add(TaskType.CUSTOM_2)
        // Passing this registers the fragment as the FragmentCallbacks target, so onTaskRequired
        // receives the tasks this list names.
        TaskChainHelper.setup(requireActivity(), tasks, this)

        TaskChainHelper.start(requireActivity())
    }

    /**
     * Last requested page; onLoadMore increments it before requesting, so the first load-more asks
     * for page 2, and onRefresh resets it to 1.
     */
    private var page = 1

    override fun initDataObserver() {
        // The bottom-bar container is shown only while the player reports a current item and is
        // hidden when it becomes null.
        val data = playerViewModel.playingMusicItem
        data.observe(this) { music ->
            if (music == null) {
                ViewVisibilityUtil.hide(mDataBinding.fragmentContainer)
            } else {
                ViewVisibilityUtil.show(mDataBinding.fragmentContainer)
            }
        }

        // The banner and song-list observers both run the same null check, so whichever result
        // arrives second fills the adapter; the tab list and title stay fixed.
        mViewModel.bannerLiveData().observe(this) { data ->
            banner = data
            if (songList != null && banner != null) {
                mainAdapter.setHomeContent(
                    banner!!,
                    HomeTabResp(
                        arrayListOf(
                            HomeTabBean(1),
                            HomeTabBean(2)
                        )
                    ),
                    TitleBean("热门精选", "#FF4C4C"),
                    songList!!
                )
            }
        }

        mViewModel.songListLiveData().observe(this) { data ->
            songList = data
            if (songList != null && banner != null) {
                mainAdapter.setHomeContent(
                    banner!!,
                    HomeTabResp(
                        arrayListOf(
                            HomeTabBean(1),
                            HomeTabBean(2)
                        )
                    ),
                    TitleBean("热门精选", "#FF4C4C"),
                    songList!!
                )
            }
            // Ends the refresh animation on every song-list result, including the one from
            // loadData, even if the banner has not yet arrived.
            mDataBinding.refreshLayout.finishRefresh(true)
        }

        // The new page is appended to songList so later playlists include it, while the adapter
        // receives only this page through setHomeSongData.
        mViewModel.moreSongListLiveData().observe(this) { data ->
            songList?.data?.addAll(data.data ?: ArrayList())
            mainAdapter.setHomeSongData(data)
            mDataBinding.refreshLayout.finishLoadMore(true)
        }
    }

    override fun initView() {
        val title = mDataBinding.titleBar
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .titleBarMarginTop(title)
            .init()

        showBottomBar()

        mDataBinding.titleBar.setOnClickListener(::onSearchClick)


        mainAdapter = MainAdapter(requireActivity(), this)
        mDataBinding.recyclerView.setAdapter(mainAdapter)
        // Ad items are notified with false as soon as a drag starts; once scrolling stops, the
        // visible range is checked again one second later.
        mDataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                var first = -1
                var last = -1

                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        mainAdapter.notifyAdItemsChanged(false)
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            first = layoutManager.findFirstVisibleItemPosition()
                            last = layoutManager.findLastVisibleItemPosition()

                            // Only the first idle event since the last check records the range; a
                            // later idle event within that second leaves the recorded values
                            // untouched.
                            if (firstVisible == -1 && lastVisible == -1) {
                                firstVisible = first
                                lastVisible = last
                            }
                        }
                        // 停止滚动 1 秒后可见范围未变才通知适配器
                        fun notifyIfRangeUnchanged() {
                            // Example: idle at items 3 to 7 with nothing recorded stores 3 to 7,
                            // and a second later the captured 3 and 7 still match, so items 3 to 7
                            // are notified with true.
                            if (first == firstVisible && last == lastVisible) {
                                mainAdapter.notifyAdItemsChanged(true, first, last)
                            }
                            // Clearing the fields lets the next idle event record a new range.
                            firstVisible = -1
                            lastVisible = -1
                        }
                        // The check runs on the RecyclerView's queue about 1000 ms later and reads
                        // the first and last values captured when this event fired.
                        mDataBinding.recyclerView.postDelayed({ notifyIfRangeUnchanged() }, 1000)
                    }
                }
            }
        })


        mDataBinding.refreshLayout.setOnLoadMoreListener(::onLoadMore)
        mDataBinding.refreshLayout.setOnRefreshListener(::onRefresh)
    }

    private fun onSearchClick(view: View) {
        SearchActivity.launcher.startActivityDefault(requireContext())
    }

    /**
     * The view model is asked for the incremented page; the matching finishLoadMore happens in the
     * moreSongList observer.
     */
    private fun onLoadMore(it: RefreshLayout) {
        page++
        mViewModel.loadMoreSongList(page)
    }

    /**
     * Refresh reloads only the song list; the banner already held is reused when setHomeContent
     * runs again.
     */
    private fun onRefresh(it: RefreshLayout) {
        page = 1
        mViewModel.loadSongList()
    }

    /**
     * Loads banner and first page together; the two results arrive through the observers set up in
     * initDataObserver.
     */
    override fun loadData() {
        super.loadData()
        mViewModel.loadBanner()
        mViewModel.loadSongList()
    }

    override fun onAdInit() {}

    override fun lazyLoadData() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_ranking_free
    }

    override fun onDialogShow(viewLayout: View, dialogFragment: DialogFragment) {
    }

    /**
     * Only PRIVACY, CUSTOM_1 and CUSTOM_2 are handled here; each calls completeTask only from its
     * dialog or ad callback, and other task types do nothing in this method.
     */
    override fun onTaskRequired(type: TaskType) {
        when (type) {
            // Inside the accept callback the flag is saved first, which makes showAgreement false
            // on later starts; then the task is completed and Tools.initPrivacy runs with the
            // application.
            TaskType.PRIVACY -> DialogFactory.showPrivacyNewDialog(requireActivity() as AdBaseActivity<*, *>, true) {
                MMKVUtil.save("has_show_agreement", true)
                TaskChainHelper.completeTask(requireActivity(), type)
                Tools.initPrivacy(requireActivity().application)
            }


            TaskType.CUSTOM_1 -> {
                val dialog = MemberBenefitsDialog(requireActivity())
                // The dialog reports a source code; 1 and 2 both start a reward video, and any
                // other value completes the task straight away.
                dialog.setGrantCallback { source ->
                    when (source) {
                        // Only a successful reward completes the task and closes the dialog;
                        // onRewardFail is empty, so a failed reward leaves the dialog open and the
                        // task pending.
                        1 -> (context as AdBaseActivity<*, *>).startRewardVideoAD(
                            onRewardSuccess = {
                                TaskChainHelper.completeTask(requireActivity(), type)
                                dialog.dismiss()
                            },
                            onRewardFail = {}
                        )
                        2 -> (context as AdBaseActivity<*, *>).startRewardVideoAD(
                            onRewardSuccess = {
                                TaskChainHelper.completeTask(requireActivity(), type)
                                dialog.dismiss()
                            },
                            onRewardFail = {}
                        )
                        else -> {
                            // Stores false under is_receive_member_benefit before completing the
                            // task and closing the dialog.
                            MMKVUtil.save("is_receive_member_benefit", false)
                            TaskChainHelper.completeTask(requireActivity(), type)
                            dialog.dismiss()
                        }
                    }
                }
                val manager = requireActivity().supportFragmentManager
                dialog.show(manager, "memberBenefits")
            }

            TaskType.CUSTOM_2 -> {
                // The task is completed only from the callback passed to showTeenageDialog.
                TeenageModeController.showTeenageDialog(requireActivity()) {
                    TaskChainHelper.completeTask(requireActivity(), type)
                }
            }
            else -> {}
        }
    }

    private fun onSheetItemClick(
        ringtoneBean: RingtoneBean,
        dialog: MyBottomSheetDialog,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // The clicked row is read from the adapter's own data at index i and cast to
        // MoreSheetBean, the type buildDetailMoreItems supplies.
        val item = adapter.data[i] as MoreSheetBean
        RingtoneMoreActions.onMoreSheetItemClick(
            requireActivity() as AdBaseActivity<*, *>,
            item,
            ringtoneBean,
            {}
        )
        // Closed after the action call returns, whatever that action does.
        dialog.dismiss()
    }

    private fun onDismissSheet(dialog: MyBottomSheetDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Marks the teenage-mode prompt as suppressed, then leaves the mode.
     */
    override fun onTeenageCheck() {
        TeenageModeController.markSuppressed()
        TeenageModeController.exitMode()
    }

    fun showMoreSheet(ringtoneBean: RingtoneBean, position: Int) {
        val dialog = MyBottomSheetDialog(requireContext())
        val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))

        // 设置RecyclerView
        val rv = binding.recyclerView
        val adapter = MoreSheetAdapter()

        // 按屏幕选择 4 列或 6 列
        val span = if (DensityUtil.isSmallScreen()) 4 else 6
        val layoutManager = GridLayoutManager(requireContext(), span)
        // Adds the divider only when none is present, with 6 or 4 matching the span chosen above
        // and 10 dp as the second size argument.
        if (rv.itemDecorationCount == 0) {
            val itemDecorationSpace = if (!DensityUtil.isSmallScreen()) 6 else 4
            rv.addItemDecoration(GridDividerItemDecoration(itemDecorationSpace, 10.dpToPx(), 0.dpToPx()))
        }
        rv.layoutManager = layoutManager
        rv.adapter = adapter

        // 设置点击监听
        adapter.setList(RingtoneMoreActions.buildDetailMoreItems())
        // Each click is passed to onSheetItemClick together with the ringtone and the dialog, so
        // it can act on that item and then close the sheet.
        adapter.setOnItemClickListener { adapter1, view, i ->
            onSheetItemClick(ringtoneBean, dialog, adapter1, view, i)
        }
        binding.tvCancel.setOnClickListener { onDismissSheet(dialog, it) }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    fun playSong(position: Int, item: RingGetRingInfoDataBean) {
        // 获取播放列表并添加音乐项
        val builder = Playlist.Builder()
        // distinct drops repeated entries by equals before each is turned into a song, and the
        // builder keeps the remaining items in list order.
        songList?.data?.stream()?.distinct()?.forEach { builder.append(it.asSong) }
        val playlist = builder.build()

        // 开始播放
        playerViewModel.setPlaylist(playlist, position, true)

        // The player was already handed the playlist above; the activity is opened with the tapped
        // item's id under the "ID" extra.
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", item.id)

        startActivity(intent)
    }
}
