/*
 * Drives the home screen. On setup it queues a chain of startup tasks, shows a fixed four-image
 * banner, and wires two tabbed lists: a ring list fed by XreeRingViewModel and a video list fed by
 * ClassifyNewViewModel. The `type` field is the shared state that decides which view model the
 * pull-to-refresh and load-more callbacks drive. Their LiveData observers end the refresh or
 * load-more animation through the stored refreshLayout. Tapping a ring row turns the whole current
 * ring list into a playlist for the player view model, then opens the play screen. handleTask
 * reacts to the PRIVACY, CUSTOM_1 and CUSTOM_2 task types and reports each finished one back
 * through TaskChainHelper.completeTask.
 */
package com.welveno.ringelves.ui.home

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.config.ProjectConfig
import com.welveno.base.util.MMKVUtil
import com.welveno.ringelves.databinding.FragmentQwHomeBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.repository.bean.BannerModel
import com.welveno.ringelves.ui.classify.ClassifyNewViewModel
import com.welveno.ringelves.ui.dialog.MemberBenefitsDialog
import com.welveno.ringelves.ui.home.adapter.QWVideoDetailsAdapter
import com.welveno.ringelves.ui.home.adapter.XreeRingListAdapter
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.home.viewmodel.XreeRingViewModel
import com.welveno.ringelves.ui.login.activity.LoginActivity
import com.welveno.ringelves.ui.mine.activity.VipActivity
import com.welveno.ringelves.ui.mine.adapter.MyBannerImageAdapter
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.welveno.ringelves.ui.search.SearchActivity
import com.welveno.ringelves.ui.videoringtone.tiktok.ui.TikTokActivity
import com.welveno.ringelves.teenage.TeenageModeController
import com.welveno.startover_lib.taskchain.TaskType
import com.welveno.tools.Tools
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.indicator.RectangleIndicator
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AppState
import unnamed.DialogFactory
import unnamed.FragmentCallbacks
import unnamed.PlayerBinder
import unnamed.RingtoneMoreActions
import unnamed.StartupHelper
import unnamed.TaskChainHelper
import unnamed.UserSession
import unnamed.ViewVisibilityUtil
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.isAllowedChannel
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * The fragment is passed as the callback object to TaskChainHelper.setTasks, and it is registered
 * as both refresh and load-more listener on the binding's refresh layout in initVar.
 */
class QWHomeFragment : AdBaseLazyFragment<RankingViewModel, FragmentQwHomeBinding>()
    , FragmentCallbacks, OnLoadMoreListener, OnRefreshListener {

    companion object {
        fun newInstance(): QWHomeFragment {
            return QWHomeFragment()
        }
    }

    /**
     * Null until the first refresh or load-more callback stores it, so the observers firing for
     * the initial loads started in initVar have nothing to finish and the ?. calls do nothing.
     */
    private var refreshLayout: RefreshLayout? = null
    private var ringListAdapter: XreeRingListAdapter? = null
    private var videoAdapter: QWVideoDetailsAdapter? = null

    /**
     * 0 means the ring tab and 1 the video tab. Only the tab clicks change it, and it starts at 0
     * to match the ring list loaded first in initVar.
     */
    private var type = 0
    /**
     * Set on the first switch to the video tab, so the first video page is requested once rather
     * than on every tab switch.
     */
    private var isClassify = false
    private val viewModel: XreeRingViewModel by lazy {
        ViewModelProvider(this)[XreeRingViewModel::class.java]
    }
    private val classifyViewModel: ClassifyNewViewModel by lazy {
        ViewModelProvider(this)[ClassifyNewViewModel::class.java]
    }
    /**
     * Page number for the video list only; ring paging is handled inside XreeRingViewModel.
     * Refresh resets it to 1 and each load-more raises it before the request, so after two
     * load-mores it is 3.
     */
    private var page = 1
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_qw_home
    }

    /**
     * Each source has two streams. The list stream replaces the adapter data and ends a refresh.
     * The page stream calls setData with true and ends a load-more.
     */
    override fun initDataObserver() {
        viewModel.getListLiveData().observe(this) {
            ringListAdapter?.setData(it)
            refreshLayout?.finishRefresh()
        }
        viewModel.getPageLiveData().observe(this) {
            ringListAdapter?.setData(it, true)
            refreshLayout?.finishLoadMore()
        }

        classifyViewModel.getListLiveData().observe(this) {
            videoAdapter?.setData(it)
            refreshLayout?.finishRefresh()
        }

        classifyViewModel.getPageLiveData().observe(this) {
            videoAdapter?.setData(it, true)
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initVar() {
        super.initVar()
        //绑定播放器ViewModel
        PlayerBinder.bind(requireContext(), playerViewModel)

        handleStartUpTasks()

        mDataBinding.refreshLayout.setEnableLoadMore(true)
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this)
        // The category id is set before loadRingList is called, so the first request already
        // carries it.
        viewModel.setCategoryId("315497")
        viewModel.loadRingList()

        // Each banner entry carries only a drawable and its three text fields are empty. Clicks
        // are therefore routed by index in openRingCategory, not by the model's content.
        val list = arrayListOf<BannerModel>()
        list.add(BannerModel("", "", "", R.drawable.ic_home_banner1))
        list.add(BannerModel("", "", "", R.drawable.ic_home_banner2))
        list.add(BannerModel("", "", "", R.drawable.ic_home_banner3))
        list.add(BannerModel("", "", "", R.drawable.ic_home_banner4))

        val myBannerImageAdapter = MyBannerImageAdapter(list)
        mDataBinding.banner.setAdapter(myBannerImageAdapter)
            .setIndicator(RectangleIndicator(requireContext()))

        myBannerImageAdapter.setOnBannerListener { t, position ->
            openRingCategory(t, position)
        }

        mDataBinding.tvRdpxAll.clickDelay {
            val intent = Intent(requireContext(), CTRingActivity::class.java)
            intent.putExtra("position", 10)
            startActivity(intent)
        }

        //铃声列表
        ringListAdapter = XreeRingListAdapter(requireActivity(), 1)
        ringListAdapter?.attachTo(mDataBinding.recyclerRm)
        //视频列表
        videoAdapter = QWVideoDetailsAdapter(requireActivity())
        videoAdapter?.attachTo(mDataBinding.recyclerSp)

        // Switching tabs only sets type and flips the indicator and list visibility, so later
        // refresh and load-more calls act on whichever list is now visible.
        mDataBinding.tvRmly.clickDelay {
            type = 0
            mDataBinding.viewRmly.visibility = View.VISIBLE
            mDataBinding.viewSply.visibility = View.GONE
            mDataBinding.recyclerRm.visibility = View.VISIBLE
            mDataBinding.recyclerSp.visibility = View.GONE
        }

        mDataBinding.tvSply.clickDelay {
            type = 1
            mDataBinding.viewRmly.visibility = View.GONE
            mDataBinding.viewSply.visibility = View.VISIBLE
            mDataBinding.recyclerRm.visibility = View.GONE
            mDataBinding.recyclerSp.visibility = View.VISIBLE
            // On this first switch page is still 1, because page only changes in the refresh and
            // load-more callbacks while type is 1.
            if (!isClassify) {
                classifyViewModel.loadVideoList("315893", page)
                isClassify = true
            }
        }

        // Sends the current tab to QWClassifyActivity as the "ad" extra: 0 for the ring tab, 1 for
        // the video tab.
        mDataBinding.tvRdpxAll.clickDelay {
           if (type == 0) {
               val intent = Intent(requireContext(), QWClassifyActivity::class.java)
               intent.putExtra("ad", 0)
               startActivity(intent)
           } else if (type == 1) {
               val intent = Intent(requireContext(), QWClassifyActivity::class.java)
               intent.putExtra("ad", 1)
               startActivity(intent)
           }
        }
    }

    /**
     * Maps banner index 0–3 to a position extra and display name for CTRingActivity. For example,
     * tapping the third banner (index 2) sends position 4. t is not read, and any other index
     * opens nothing.
     */
    private fun openRingCategory(t: BannerModel?, position: Int) {
        when (position) {
            0 -> {
                //电音DJ
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 1)
                intent.putExtra("name", "电音DJ")
                startActivity(intent)
            }
            1 -> {
                //抖音热歌
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 8)
                intent.putExtra("name", "抖音热歌")
                startActivity(intent)
            }
            2 -> {
                //网络流行
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 4)
                intent.putExtra("name", "网络流行")
                startActivity(intent)
            }
            3 -> {
                //怀旧老歌
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 2)
                intent.putExtra("name", "怀旧老歌")
                startActivity(intent)
            }
        }
    }

    /**
     * The listeners below go through ?. on the adapters, so they are wired only if initVar has
     * already created those adapters.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .titleBarMarginTop(mDataBinding.statusBarView)
            .statusBarDarkFont(true)
            .init()
        ringListAdapter?.setItemClickListener {
                _, pos ->
            val id = ringListAdapter?.getData()?.get(pos)?.id ?: ""
            playPlaylist(id, pos)
        }

        // Registers iv_more as the clickable child view, which the child click listener then
        // checks for.
        ringListAdapter?.setClickViewIds(com.welveno.ad.R.id.iv_more)
        ringListAdapter?.setChildClickListener { viewId, data, pos ->
            if (viewId == com.welveno.ad.R.id.iv_more) {
                // A new sheet, binding and adapter are built on each tap. The favorite status
                // arrives through the loadRingStatus callback into moreSheetAdapter, and its
                // favorited value is later handed to onMoreSheetItemClick.
                val dialog = MyBottomSheetDialog(requireContext())
                val sheetBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
                val moreSheetAdapter = MoreSheetAdapter()
                sheetBinding.recyclerView.layoutManager =
                    GridLayoutManager(requireContext(), 3)
                sheetBinding.recyclerView.adapter = moreSheetAdapter

                // The host must be an AdBaseActivity; otherwise this cast throws
                // ClassCastException.
                RingtoneMoreActions.loadRingStatus(
                    requireContext() as AdBaseActivity<*, *>,
                    data.id ?: "",
                    object : RingtoneMoreActions.RingtoneMoreActionCallbacks {
                        override fun setDataFavoriteStatus(value: Boolean) {
                            moreSheetAdapter.setFavoriteStatus(value)
                        }

                        // Pay status is not used by this sheet.
                        override fun setPayStatus(payStatus: PayStatus) {
                        }
                    }
                )
                moreSheetAdapter.setList(RingtoneMoreActions.moreSheetItems())
                moreSheetAdapter.setOnItemClickListener { adapter, _, position ->
                    val item = adapter.data[position] as MoreSheetBean
                    // Null fields of the tapped row become empty strings. The false flag and the
                    // original row object fill the last two constructor slots.
                    val bean = RingtoneBean(
                        data.id ?: "",
                        data.audiourl ?: "",
                        data.imgurl ?: "",
                        data.title ?: "",
                        data.singer ?: "",
                        data.duration ?: "",
                        data.listencount ?: "",
                        data.aword ?: "",
                        false,
                        data
                    )
                    // The two nulls fill parameters this sheet does not supply. The sheet is
                    // dismissed after every item action.
                    RingtoneMoreActions.onMoreSheetItemClick(
                        requireActivity() as AdBaseActivity<*, *>,
                        item,
                        bean,
                        null,
                        null,
                        moreSheetAdapter.favorited
                    )
                    dialog.dismiss()
                }

                sheetBinding.tvCancel.setOnClickListener {
                    dialog.dismiss()
                }
                // The transparent background is applied after setContentView, when the sheet
                // container can be looked up in the window. If the lookup returns null, the ?.
                // skips it.
                dialog.setContentView(sheetBinding.root)
                // 设置透明背景
                dialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)?.setBackgroundColor(
                    Color.TRANSPARENT
                )
                dialog.show()
            }
        }

        // Passes the video screen the whole loaded list, the tapped index, the category id and the
        // current page.
        videoAdapter?.setItemClickListener {
                _, pos ->
            val intent = Intent(requireContext(), TikTokActivity::class.java)
            intent.putExtra("businessType", 4)
            intent.putExtra("videoIndex", pos)
            intent.putExtra("title", videoAdapter?.getData()?.get(pos)?.title ?: "")
            intent.putExtra("categoryId", "315893")
            intent.putExtra("currentPage", page)
            // putParcelableArrayListExtra needs the adapter data to be an ArrayList of Parcelable
            // items.
            intent.putParcelableArrayListExtra("videoList", videoAdapter?.getData())
            startActivity(intent)
        }

        //搜索
        mDataBinding.llSearch.clickDelay {
            SearchActivity.launcher.startActivityDefault(requireContext())
        }
    }

    /**
     * Builds a playlist from every row currently in the ring adapter, in adapter order. It hands
     * that playlist and position to the player view model, then opens PlayMusicActivity with the
     * tapped id. Null text fields become empty strings, and a duration or listen count that does
     * not parse as Int becomes 0. For example, duration "45" gives 45 but "0:45" gives 0. position
     * indexes the same adapter data as the list, so it lines up with the tapped row.
     */
    private fun playPlaylist(
        id: String?,
        position: Int
    ) {
        //创建一个Playlist来播放
        val selector = Playlist.d()
        //选择多个MusicItem添加此Playlist
        ringListAdapter?.getData()?.forEach { item ->
            selector.a(
                MusicItem.Builder()
                    .h(item.id ?: "")
                    .j(item.title ?: "")
                    .d(item.singer ?: "")
                    .c(item.aword ?: "")
                    .f(item.duration?.toIntOrNull() ?: 0)
                    .a()
                    .i(item.listencount?.toIntOrNull() ?: 0)
                    .k(item.audiourl ?: "")
                    .g(item.imgurl ?: "")
                    .b()
            )
        }
        val playlist: Playlist = selector.c()
        playerViewModel.r0(playlist, position, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", id ?: "")
        startActivity(intent)
    }

    /**
     * loadRankingList runs on the base class's mViewModel, a RankingViewModel.
     */
    override fun loadData() {
        super.loadData()
        mViewModel.loadRankingList()
    }

    /**
     * The start feed ad is requested only when the lazy base fragment triggers its deferred load.
     */
    override fun lazyLoadData() {
        adStartFeed(mDataBinding.adContainer)
    }

    /**
     * On the ring tab, XreeRingViewModel pages itself and the page observer ends the animation. On
     * the video tab, page is raised first (for example 1 to 2), that page is requested, and the
     * animation is also ended right away here.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        if (type == 0) {
            viewModel.loadMore()
        } else if (type == 1) {
            page++
            classifyViewModel.loadVideoList("315893", page)
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * On the video tab, refresh restarts at page 1 however far load-more has gone.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        if (type == 0) {
            viewModel.refresh()
        } else if (type == 1) {
            page = 1
            classifyViewModel.loadVideoList("315893", page)
            refreshLayout.finishRefresh()
        }
    }

    /**
     * EventBus handler that runs on the main thread. The ad is added only when the ad_view
     * container exists and has no children, so repeated events do not stack ads. The cast requires
     * the context to be an AdBaseActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.setRemoveAdFeed(false)
        view?.let {
            it.findViewById<ViewGroup>(R.id.ad_view)?.let { adContainer ->
                if (adContainer.childCount < 1) {
                    (context as AdBaseActivity<*, *>).adStartFeed(adContainer)
                    ViewVisibilityUtil.show(adContainer)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDialogShown(viewLayout: View, dialogFragment: DialogFragment) {
    }

    override fun onTaskChainFinished() {
    }

    /**
     * Tasks are queued in the order they are added, and CUSTOM_2 is always last. For example, with
     * ads enabled, a non-VIP non-member on a channel that is not allowed, who has not seen the
     * agreement and has is_accept_interstitial true, gets INTERSTITIAL_1, CUSTOM_1,
     * INTERSTITIAL_2, PRIVACY, INTERSTITIAL_3, CUSTOM_2. A VIP with ads off who has seen the
     * agreement gets only CUSTOM_2.
     */
    private fun handleStartUpTasks() {
        StartupHelper.prepare()
        val isVip = AppState.isVip()

        val hasShowAgreement = MMKVUtil.get("has_show_agreement", false)
        // The value is cast to Boolean directly, so a stored value of another type would throw
        // ClassCastException.
        val isAcceptInterstitial = MMKVUtil.get("is_accept_interstitial", false) as Boolean

        // 启动任务
        val taskList = mutableListOf<TaskType>()
        val adEnable = !ProjectConfig.config.isADFree()

        if (adEnable) taskList.add(TaskType.INTERSTITIAL_1)
        // The member-benefit task and its interstitial are added only when all three checks fail:
        // not VIP, not a member and not an allowed channel.
        if (!isVip && !UserSession.isMember() && !isAllowedChannel()) {
            taskList.add(TaskType.CUSTOM_1)
            if (adEnable) taskList.add(TaskType.INTERSTITIAL_2)
        }
        if (!hasShowAgreement) {
            taskList.add(TaskType.PRIVACY)
            if (isAcceptInterstitial && adEnable) {
                taskList.add(TaskType.INTERSTITIAL_3)
            }
        }
        taskList.add(TaskType.CUSTOM_2)

        TaskChainHelper.setTasks(requireActivity(), taskList, this)
        TaskChainHelper.start(requireActivity())
        // The interstitial flag is cleared after the chain starts, so it affects only the task
        // list built on this launch.
        MMKVUtil.save("is_accept_interstitial", false)
    }

    /**
     * Only PRIVACY, CUSTOM_1 and CUSTOM_2 are handled here; other task types get no action from
     * this fragment.
     */
    override fun handleTask(type: TaskType) {
        when (type) {
            TaskType.PRIVACY -> {
                // has_show_agreement is saved only inside the dialog callback. Until that callback
                // runs, handleStartUpTasks keeps adding PRIVACY on later setups. Privacy-dependent
                // tool setup runs after the task is completed.
                DialogFactory.showPrivacyNewDialog(requireActivity() as AdBaseActivity<*, *>, true) {
                    MMKVUtil.save("has_show_agreement", true)
                    TaskChainHelper.completeTask(requireActivity(), type)
                    Tools.initPrivacy(requireActivity().application)
                }
            }
            TaskType.CUSTOM_1 -> {
                val benefitsDialog = MemberBenefitsDialog(requireActivity())
                benefitsDialog.setGrantCallback { grantType ->
                    when (grantType) {
                        // For a logged-in user, the benefit flag is recorded, the VIP screen
                        // opens, the task is completed and the dialog closes. Otherwise only the
                        // login screen opens, leaving the dialog up and the task incomplete.
                        1 -> {
                            val isLogin = UserSession.isLogin()
                            if (isLogin) {
                                MMKVUtil.save("is_receive_member_benefit", true)
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        VipActivity::class.java
                                    )
                                )
                                TaskChainHelper.completeTask(requireActivity(), type)
                                benefitsDialog.dismiss()
                            } else {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        LoginActivity::class.java
                                    )
                                )
                            }
                        }
                        // Declining, and any grant type other than 1, stores false, completes the
                        // task and closes the dialog.
                        2 -> {
                            MMKVUtil.save("is_receive_member_benefit", false)
                            TaskChainHelper.completeTask(requireActivity(), type)
                            benefitsDialog.dismiss()
                        }
                        else -> {
                            MMKVUtil.save("is_receive_member_benefit", false)
                            TaskChainHelper.completeTask(requireActivity(), type)
                            benefitsDialog.dismiss()
                        }
                    }
                }
                benefitsDialog.show(requireActivity().supportFragmentManager, "memberBenefits")
            }
            TaskType.CUSTOM_2 -> {
                // CUSTOM_2 completes only when the teenage-mode dialog's callback runs.
                TeenageModeController.showTeenageDialog(requireActivity()) {
                    TaskChainHelper.completeTask(requireActivity(), type)
                }
            }
            else -> {
                // 无自定义处理逻辑
            }
        }
    }

    /**
     * Accepting the agreement marks teenage mode as suppressed before leaving it.
     */
    override fun onAgreementAccepted() {
        TeenageModeController.markSuppressed()
        TeenageModeController.exitMode()
    }
}
