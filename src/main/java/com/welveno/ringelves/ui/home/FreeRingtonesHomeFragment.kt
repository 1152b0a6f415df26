/*
 * Shows a home screen of free ringtones: a banner carousel, a horizontal strip of category titles
 * and a paged, pull-to-refresh ringtone list, all fed by LiveData from the fragment's view model.
 * Lazy loading asks only for banners and categories, and the category observer then picks the
 * first category and refreshes, so the list always follows the categories. Refresh results replace
 * the list and end the refresh spinner, while load-more results are added and end the load-more
 * spinner. Tapping a row or "play all" turns the whole current list into a playlist and opens the
 * play screen. At creation the fragment also builds a startup task chain whose privacy,
 * member-benefit and teenage-mode steps run in handleTask.
 */
package com.welveno.ringelves.ui.home

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.util.MMKVUtil
import com.welveno.ringelves.databinding.CommonEmptyLayoutBinding
import com.welveno.ringelves.databinding.FragmentFreeRingtonesHomeBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.repository.bean.BannerModel
import com.welveno.ringelves.repository.bean.RingGetRingCategoryColBean
import com.welveno.ringelves.repository.bean.RingGetRingInfoDataBean
import com.welveno.ringelves.ui.dialog.MemberBenefitsDialog
import com.welveno.ringelves.ui.home.adapter.XreeRingListAdapter
import com.welveno.ringelves.ui.home.adapter.XreeRingTitleAdapter
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.main.MainActivity
import com.welveno.ringelves.ui.mine.adapter.MyBannerImageAdapter
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.ui.play.fragment.BottomBarFragment
import com.welveno.ringelves.ui.ranking.HotSingerActivity
import com.welveno.ringelves.ui.ranking.viewmodel.FreeRingtonesHomeViewModel
import com.welveno.ringelves.ui.search.SearchActivity
import com.welveno.ringelves.teenage.TeenageModeController
import com.welveno.startover_lib.taskchain.TaskType
import com.welveno.tools.Tools
import com.welveno.tools.util.clickDelay
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AppState
import unnamed.DensityUtil
import unnamed.DialogFactory
import unnamed.FragmentCallbacks
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RingtoneMoreActions
import unnamed.TaskChainHelper

class FreeRingtonesHomeFragment :
    AdBaseLazyFragment<FreeRingtonesHomeViewModel, FragmentFreeRingtonesHomeBinding>(),
    FragmentCallbacks, OnLoadMoreListener, OnRefreshListener {

    companion object {
        fun newInstance(): FreeRingtonesHomeFragment {
            return FreeRingtonesHomeFragment()
        }
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first use; initVar
     * binds it through PlayerBinder before any playlist can be handed to it.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }
    private lateinit var titleAdapter: XreeRingTitleAdapter
    private lateinit var mAdapter: XreeRingListAdapter
    /**
     * Holds the layout from the last pull or load-more so the observers can end that spinner; it
     * stays null until the user first pulls, so the automatic first load skips the finish calls.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    /**
     * Nothing is done when idle.
     */
    override fun onIdle() {}

    override fun getLayoutId(): Int = com.ddx.coolmusic.R.layout.fragment_free_ringtones_home

    override fun initDataObserver() {
        // The title comes from data[0] when the banner list has entries. This assumes the banner
        // context is a MainActivity, which is needed for the lifecycle observer cast.
        mViewModel.bannerLiveData.observe(this) { data ->
            val adapter = MyBannerImageAdapter(data)
            // With an empty banner list the old title text is kept.
            if (data.isNotEmpty()) mDataBinding.tvGroupName.text = "《${data[0].groupName}》"
            mDataBinding.banner.setAdapter(adapter)
                .addBannerLifecycleObserver(mDataBinding.banner.context as MainActivity)
                .setIndicator(RectangleIndicator(mDataBinding.banner.context))
            // Each page change shows that page's group name, indexing the list captured by this
            // emission.
            mDataBinding.banner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    mDataBinding.tvGroupName.text = "《${data[position].groupName}》"
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            // Every banner tap goes to the hot singer screen, whichever page was tapped.
            adapter.setOnBannerListener { model, position -> openHotSingers(model, position) }
        }
        // The titles are shown even when empty, but only a non-empty list selects the first
        // category's id and refreshes.
        mViewModel.categoryLiveData.observe(this) {
            titleAdapter.setList(it)
            if (it.isEmpty()) return@observe
            mViewModel.selectCategory(it[0].id.toString())
            mViewModel.refresh()
        }
        mViewModel.listLiveData.observe(this) {
            // An empty result clears the data and inflates a new empty view each time; a non-empty
            // one removes the empty view before setting data.
            if (it.isEmpty()) {
                val viewBinging = CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext()))
                mAdapter.setData(it)
                mAdapter.setEmptyView(viewBinging.root)
            } else {
                mAdapter.removeEmptyView()
                mAdapter.setData(it)
            }
            refreshLayout?.finishRefresh()
        }
        mViewModel.loadMoreLiveData.observe(this) {
            // Passes true, unlike the refresh path, so this result goes through the load-more
            // branch of setData.
            mAdapter.setData(it, true)
            refreshLayout?.finishLoadMore()
        }
    }

    private fun openHotSingers(model: BannerModel, position: Int) {
        HotSingerActivity.startActivity(requireContext())
    }

    /**
     * The player is bound before the task chain starts.
     */
    override fun initVar() {
        super.initVar()
        PlayerBinder.bind(requireContext(), playerViewModel)
        initTaskChain()
    }

    /** 按当前状态组装启动任务链并开始执行 */
    private fun initTaskChain() {
        val limitedMode = AppState.isLimitedMode()
        val hasShowAgreement = MMKVUtil.get("has_show_agreement", false)
        MMKVUtil.get("is_accept_interstitial", false) as Boolean
        // Example: limited mode on and agreement not yet shown gives INTERSTITIAL_1, PRIVACY,
        // INTERSTITIAL_3, CUSTOM_2; limited mode off and agreement shown gives INTERSTITIAL_1,
        // CUSTOM_1, INTERSTITIAL_2, CUSTOM_2.
        val taskList = ArrayList<TaskType>()
        taskList.add(TaskType.INTERSTITIAL_1)
        if (!limitedMode) {
            taskList.add(TaskType.CUSTOM_1)
            taskList.add(TaskType.INTERSTITIAL_2)
        }
        if (!hasShowAgreement) {
            taskList.add(TaskType.PRIVACY)
            if (limitedMode) {
                taskList.add(TaskType.INTERSTITIAL_3)
            }
        }
        // The teenage-mode step is added in every case and always comes last.
        taskList.add(TaskType.CUSTOM_2)
        // This fragment is passed as the callbacks object whose handleTask runs each step.
        TaskChainHelper.setup(requireActivity(), taskList, this)
        TaskChainHelper.start(requireActivity())
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).titleBarMarginTop(mDataBinding.llSearch).init()
        mDataBinding.smartRefreshLayout.apply {
            setEnableLoadMore(true)
            setOnRefreshListener(this@FreeRingtonesHomeFragment)
            setOnLoadMoreListener(this@FreeRingtonesHomeFragment)
        }
        mDataBinding.rvTitle.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                VerticalDividerItemDecoration.Builder(requireContext())
                    .j(0)
                    .m(DensityUtil.dpToPx(30))
                    .p()
            )
            // titleAdapter and mAdapter are lateinit and must be set here before initListener
            // touches them.
            titleAdapter = XreeRingTitleAdapter()
            adapter = titleAdapter
        }
        mDataBinding.rvRingList.apply {
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .j(0)
                    .m(DensityUtil.dpToPx(24))
                    .p()
            )
            mAdapter = XreeRingListAdapter(requireActivity())
            mAdapter.attachTo(mDataBinding.rvRingList)
        }
        // Puts the bottom player bar into fragmentContainer, replacing any fragment already there.
        childFragmentManager.beginTransaction()
            .replace(com.ddx.coolmusic.R.id.fragmentContainer, BottomBarFragment())
            .commit()
        // Called only after both adapters exist; calling it earlier would throw
        // UninitializedPropertyAccessException.
        initListener()
    }

    /**
     * The ring list is not requested here; it loads once the category observer has chosen a
     * category.
     */
    override fun lazyLoadData() {
        mViewModel.loadBanner()
        mViewModel.loadCategories()
    }

    override fun initListener() {
        mDataBinding.llSearch.clickDelay {
            SearchActivity.launcher.startActivityDefault(requireContext())
        }
        mDataBinding.tvPlayAll.clickDelay {
            // Plays from index 0 with the first row's id; with an empty list nothing happens.
            if (mAdapter.getData().size > 0) {
                playPlaylist((mAdapter.getData()[0] as RingGetRingInfoDataBean).id, 0)
            }
        }
        titleAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            onTitleItemClick(adapter, view, position)
        }
        mAdapter.setItemClickListener { bean: RingGetRingInfoDataBean, position: Int ->
            playPlaylist(bean.id, position)
        }
        // Only iv_more is registered as a clickable child, so the child listener sees just that
        // id.
        mAdapter.setClickViewIds(com.welveno.ad.R.id.iv_more)
        mAdapter.setChildClickListener { viewId: Int, data: RingGetRingInfoDataBean, _: Int ->
            if (viewId == com.welveno.ad.R.id.iv_more) {
                showMoreSheet(data)
            }
        }
    }

    /**
     * The new category is stored and the strip redrawn before scrolling to the top and refreshing,
     * so the reload uses the new category.
     */
    private fun onTitleItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        titleAdapter.setSelectedPosition(position)
        mViewModel.selectCategory((titleAdapter.data[position] as RingGetRingCategoryColBean).id.toString())
        titleAdapter.notifyDataSetChanged()
        mDataBinding.rvRingList.scrollToPosition(0)
        mViewModel.refresh()
    }

    /** 用当前列表构建播放列表并打开播放页 */
    private fun playPlaylist(id: String?, position: Int) {
        // One item is added per row in list order, so the clicked position is also the index in
        // the playlist.
        val builder = Playlist.d()
        mAdapter.getData().forEach {
            val data = it as RingGetRingInfoDataBean
            val itemBuilder = MusicItem.Builder()
                .h(data.id.orEmpty())
                .j(data.title.orEmpty())
                .d(data.singer.orEmpty())
                .c(data.aword.orEmpty())
                .f(data.duration?.toIntOrNull() ?: 0)
                .a()
            // A missing or non-numeric duration or listen count becomes 0, and null strings become
            // empty.
            val musicItem = itemBuilder.i(data.listencount?.toIntOrNull() ?: 0)
                .k(data.audiourl.orEmpty())
                .g(data.imgurl.orEmpty())
                .b()
            builder.a(musicItem)
        }
        val playlist = builder.c()
        playerViewModel.r0(playlist, position, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // A null id is passed as an empty string.
        intent.putExtra("ID", id ?: "")
        startActivity(intent)
    }

    private fun showMoreSheet(data: RingGetRingInfoDataBean) {
        val moreSheetDialog = MyBottomSheetDialog(requireContext())
        val moreBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val moreAdapter = MoreSheetAdapter()
        moreBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = moreAdapter
        }
        // 查询收藏状态
        val activity = requireContext() as AdBaseActivity<*, *>
        // The collect state arrives by callback, possibly after the sheet is shown; the click
        // handler reads favorited when clicked, so it uses the latest value.
        RingtoneMoreActions.queryCollectState(activity, data.id ?: "") { collected ->
            moreAdapter.favorited = collected
        }
        moreAdapter.setList(RingtoneMoreActions.buildMoreSheetItems())
        moreAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as MoreSheetBean
            // Null fields become empty strings and isCrbt is always false for rows from this list.
            val ringtoneBean = RingtoneBean(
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
            RingtoneMoreActions.onMoreSheetItemClick(
                requireActivity() as AdBaseActivity<*, *>,
                bean,
                ringtoneBean,
                favorited = moreAdapter.favorited
            )
            // The sheet closes after any action, once the action has been handed to
            // RingtoneMoreActions.
            moreSheetDialog.dismiss()
        }
        moreBinding.tvCancel.setOnClickListener { moreSheetDialog.dismiss() }
        moreSheetDialog.setContentView(moreBinding.root)
        // Makes the bottom sheet container transparent so only the inflated layout's background
        // shows; if the view is not found nothing changes.
        moreSheetDialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        moreSheetDialog.show()
    }

    /**
     * Only PRIVACY, CUSTOM_1 and CUSTOM_2 are handled here; each calls finishTask only after the
     * user acts in its dialog, and other task types do nothing in this method.
     */
    override fun handleTask(type: TaskType) {
        when (type) {
            TaskType.PRIVACY -> {
                DialogFactory.showPrivacyNewDialog(requireActivity() as AdBaseActivity<*, *>, true) {
                    // The flag is saved before finishTask, so later runs of initTaskChain leave
                    // out PRIVACY.
                    MMKVUtil.save("has_show_agreement", true)
                    TaskChainHelper.finishTask(requireActivity(), type)
                    Tools.initPrivacy(requireActivity().application)
                }
            }

            TaskType.CUSTOM_1 -> {
                val dialog = MemberBenefitsDialog(requireActivity())
                // Choices 1 and 2 both require a reward video first: 1 saves true and 2 saves
                // false, while any other choice saves false at once without an ad. The close
                // callbacks are empty, so closing the ad without the reward neither finishes the
                // task nor dismisses the dialog.
                dialog.setGrantCallback { pos ->
                    when (pos) {
                        1 -> (context as AdBaseActivity<*, *>).startRewardVideoAD(
                            callback = {
                                MMKVUtil.save("is_receive_member_benefit", true)
                                TaskChainHelper.finishTask(requireActivity(), type)
                                dialog.dismiss()
                            },
                            closeCallback = {})

                        2 -> (context as AdBaseActivity<*, *>).startRewardVideoAD(
                            callback = {
                                MMKVUtil.save("is_receive_member_benefit", false)
                                TaskChainHelper.finishTask(requireActivity(), type)
                                dialog.dismiss()
                            },
                            closeCallback = {})

                        else -> {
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

            else -> {

            }
        }
    }

    /**
     * The layout is kept before loading so loadMoreLiveData can end its spinner.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.loadMore()
    }

    /**
     * The layout is kept before refreshing so listLiveData can end its spinner.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.refresh()
    }

    override fun onDialogAttached(viewLayout: View, dialogFragment: DialogFragment) {

    }

    /**
     * Marks the teenage dialog as suppressed and then leaves teenage mode.
     */
    override fun setupTeenageMode() {
        TeenageModeController.markSuppressed()
        TeenageModeController.exitMode()
    }
}
