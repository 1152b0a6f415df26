/*
 * Home screen fragment that lists the user's ring bills and shows counts of coloring rings,
 * ringtones and favorites, with entries to the ranking, recent, local and favorite screens. On
 * creation it binds the player view model, builds an ordered startup task list and hands it to
 * TaskChainHelper with itself as the callback. onTaskAction shows the dialog for a task type and
 * calls finishTask with that type only for certain user outcomes. RankingViewModel LiveData feeds
 * observers registered in initDataObserver, and onResume re-runs the four queries behind them.
 * Rename and delete results from the editor view model trigger a reload of the bill list, and an
 * EventBus subscriber adds a feed ad to an empty ad container.
 */
package com.welveno.ringelves.ui.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.config.ProjectConfig
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.databinding.FragmentHomeCtBinding
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.repository.bean.RingBillBean
import com.welveno.ringelves.repository.bean.RingBillTypeEnum
import com.welveno.ringelves.teenage.TeenageModeController
import com.welveno.ringelves.ui.classify.RankDetailActivity
import com.welveno.ringelves.ui.dialog.MemberBenefitsDialog
import com.welveno.ringelves.ui.login.activity.LoginActivity
import com.welveno.ringelves.ui.mine.activity.FavoriteActivity
import com.welveno.ringelves.ui.mine.activity.LocalityBillActivity
import com.welveno.ringelves.ui.mine.activity.RecentlyRingActivity
import com.welveno.ringelves.ui.mine.activity.SongSheetActivity
import com.welveno.ringelves.ui.mine.activity.VipActivity
import com.welveno.ringelves.ui.mine.adapter.BellListAdapter
import com.welveno.ringelves.ui.mine.viewmodel.EditorSongSheetActivityViewModel
import com.welveno.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.welveno.startover_lib.taskchain.TaskType
import com.welveno.tools.Tools
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.AppState
import unnamed.DialogFactory
import unnamed.FragmentCallbacks
import unnamed.PlayerBinder
import unnamed.TaskChainHelper
import unnamed.UserSession
import unnamed.ViewVisibilityUtil

/**
 * 彩铃页
 */
class CTHomeFragment : AdBaseLazyFragment<RankingViewModel, FragmentHomeCtBinding>(),FragmentCallbacks {
    /**
     * Scoped to this fragment by ViewModelProvider(this); its rename and delete LiveData both
     * trigger a reload of the bill list.
     */
    private val editorViewModel: EditorSongSheetActivityViewModel by lazy { ViewModelProvider(this)[EditorSongSheetActivityViewModel::class.java] }
    private var lastIndex = -1
    private var pendingIndex = -1
    /**
     * Holds the bills kept by the filter in the getAllRingBillBeanLiveData observer; an item click
     * opens the bill and a child click deletes it.
     */
    private val bellAdapter: BellListAdapter by lazy { BellListAdapter() }
    /**
     * Also fragment-scoped; it is bound to the player in initVar before the startup tasks are
     * built.
     */
    private val playerViewModel: PlayerViewModel by lazy { ViewModelProvider(this)[PlayerViewModel::class.java] }
    override fun getLayoutId(): Int {
        return R.layout.fragment_home_ct
    }

    override fun resetTeenageMode() {
        TeenageModeController.markSuppressed()
        TeenageModeController.exitMode()
    }
    /** 统一的启动任务执行 */
    private fun runStartupTasks() {
        // The task list depends on two stored flags. The examine flag drops CUSTOM_1 and
        // INTERSTITIAL_2, and it adds INTERSTITIAL_3 only while the agreement is still unshown.
        val isExamine = AppState.isExamine()
        val isHasShow = MMKVUtil.get("has_show_agreement", false)
        val isAcceptInterstitial = MMKVUtil.get("is_accept_interstitial", false)
        // Example: not examining, agreement unshown gives INTERSTITIAL_1, CUSTOM_1,
        // INTERSTITIAL_2, PRIVACY, CUSTOM_2. Examining, agreement unshown gives INTERSTITIAL_1,
        // PRIVACY, INTERSTITIAL_3, CUSTOM_2. Examining, agreement shown gives INTERSTITIAL_1,
        // CUSTOM_2.
        val list = mutableListOf<TaskType>()
        list.add(TaskType.INTERSTITIAL_1)
        if (!isExamine) {
            list.add(TaskType.CUSTOM_1)
            list.add(TaskType.INTERSTITIAL_2)
        }
        // has_show_agreement is saved as true in the PRIVACY handler, so PRIVACY is queued only
        // until the user completes that dialog.
        if (!isHasShow) {
            // 隐私协议
            list.add(TaskType.PRIVACY)
            if (isExamine) list.add(TaskType.INTERSTITIAL_3)
        }
        list.add(TaskType.CUSTOM_2)
         // The tasks are set before start is called, and this fragment is passed so that
         // onTaskAction receives the task types.
         TaskChainHelper.setTasks(requireActivity(), list, this@CTHomeFragment)
         TaskChainHelper.start(requireActivity())
    }
    override fun initDataObserver() {
        // Each count observer writes "共N首" into its TextView and is tied to the fragment's
        // lifecycle, not the view's.
        val hotRankData = mViewModel.calculateColoringTotalLiveData
        hotRankData.observe(this@CTHomeFragment) { data ->
            mDataBinding.tvColoringTotal.text = "共" + data + "首"
        }
        val allRingBillBeanLiveData = mViewModel.getAllRingBillBeanLiveData
        allRingBillBeanLiveData.observe(this@CTHomeFragment) { data ->

                val filterList = mutableListOf<RingBillBean>()
                // Bills of type CREATE are dropped and the rest replace the adapter's list, so
                // three bills with one CREATE show two rows.
                data.forEach { item ->
                    // 过滤item
                    if(item.type != RingBillTypeEnum.CREATE){
                        filterList.add(item)
                    }
                }
            bellAdapter.setList(filterList)


        }
        val calculateCollectLiveData = mViewModel.calculateRingTotalLiveData
        calculateCollectLiveData.observe(this@CTHomeFragment) { data ->
            mDataBinding.tvRingtoneTotal.text = "共"+data+"首"
        }

        val ringBillLiveData = mViewModel.calculateCollectLiveData
        ringBillLiveData.observe(this@CTHomeFragment) { data ->
                   val ringCount = data.ringCollectCounts?.toIntOrNull() ?: 0
                   val videoCount = data.videoCollectCounts?.toIntOrNull() ?: 0
            mDataBinding.tvFavoriteCounts.text = "共${ringCount+videoCount}首"
        }

        // After a rename the bill list is queried again so the adapter shows the new name.
        editorViewModel.modifyNameLiveData.observe(this@CTHomeFragment) {
            mViewModel.getAllRingBillBeanFromDatabase()
            ToastUtil.showShort("修改成功")
        }

        // A delete also reloads the list; here the toast is shown before the reload.
        editorViewModel.deleteRingLiveData.observe(this@CTHomeFragment) {
            ToastUtil.showLong("删除成功")
            mViewModel.getAllRingBillBeanFromDatabase()
        }

    }

    override fun initVar() {
        super.initVar()
        PlayerBinder.bind(requireContext(), playerViewModel)
        runStartupTasks()

    }

    override fun initView() {
        // Makes the status bar transparent with light icons and pushes the title bar down below
        // it.
        ImmersionBar.with(this@CTHomeFragment).transparentStatusBar().titleBarMarginTop(mDataBinding.titleBar).statusBarDarkFont(false).init()
        // The add button goes through startVipOrLogin, which ignores taps while the fragment is
        // not resumed.
        mDataBinding.slAdd.clickDelay {
            startVipOrLogin()
        }
        val rvBilllist: RecyclerView = mDataBinding.rvBilllist
        rvBilllist.layoutManager = LinearLayoutManager(requireContext())
        rvBilllist.adapter = bellAdapter
        // Opens the bill's song sheet, passing null title, cover, description and count as empty
        // strings.
        bellAdapter.setOnItemClickListener { adapter, view, position ->

            val item = adapter.data[position] as RingBillBean

                SongSheetActivity.startActivity(
                    requireContext(),
                    item.id,
                    item.title?:"",
                    item.headUrl?:"",
                    item.desc?:"",
                    item.count?:"",
                )

        }
        // The when has only an else branch, so a click on any child view the adapter reports
        // deletes that bill by id. The list then refreshes through deleteRingLiveData.
        bellAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = bellAdapter.data[position] as RingBillBean
            when (view.id) {


                else -> {
                    editorViewModel.deleteRingBill(item.id)
                }
            }
        }
        mDataBinding.llRecent.clickDelay {
            startActivity(Intent(requireContext(), RecentlyRingActivity::class.java))
        }
        // Unlike the other entries, this one uses a plain click listener instead of clickDelay.
        mDataBinding.slCollect.setOnClickListener {
            startActivity(Intent(requireContext(),FavoriteActivity::class.java))
        }
        mDataBinding.llLocalRing.clickDelay {
          LocalityBillActivity.start(requireActivity())
        }
        // Each ranking tile opens RankDetailActivity with its own fixed number.
        mDataBinding.ivHotSong.clickDelay {
            RankDetailActivity.startActivity(requireContext(), 1)
        }
        mDataBinding.ivNewSong.clickDelay {
            RankDetailActivity.startActivity(requireContext(), 2)
        }
        mDataBinding.ivSoaringList.clickDelay {
            RankDetailActivity.startActivity(requireContext(), 3)
        }
        mDataBinding.ivIncomingCall.clickDelay {
            RankDetailActivity.startActivity(requireContext(), 4)
        }
        mDataBinding.ivTextMessage.clickDelay {
            RankDetailActivity.startActivity(requireContext(), 6)
        }
        mDataBinding.ivAlarmClock.clickDelay {
            RankDetailActivity.startActivity(requireContext(), 7)
        }


    }

    /**
     * Lazy loading only fills the ad container; list and count data come from loadData and
     * onResume.
     */
    override fun lazyLoadData() {
        adStartFeed(mDataBinding.adView)
    }

    /**
     * Fetches ranking and center info on each loadData call, apart from the database queries run
     * on every resume.
     */
    override fun loadData() {
        super.loadData()
            mViewModel.fetchRankData()
            mViewModel.fetchCenterInfo()
    }

    override fun onAdDismissed() {
    }
    /**
     * newInstance delegates to create, and both return a new fragment with no arguments.
     */
    companion object {
        fun create(): CTHomeFragment {
            return CTHomeFragment()
        }
        fun newInstance() = create()
    }
    override fun onDialogShown(viewLayout: View, dialogFragment: DialogFragment) {

    }

    /**
     * Only CUSTOM_1, PRIVACY and CUSTOM_2 are handled here; the interstitial task types reach the
     * empty else branch.
     */
    override fun onTaskAction(type: TaskType) {
        when (type) {
            TaskType.CUSTOM_1 -> {
                // 会员权益弹窗
               var memberBenefitsDialog = MemberBenefitsDialog(requireActivity())
                    .apply {
                        // Index 1 opens VIP or login and neither finishes the task nor closes the
                        // dialog. Index 2 finishes only after the reward video grants. Any other
                        // index saves false, finishes the task and dismisses.
                        setGrantCallback { index ->
                            when(index){
                                1 -> {
                                    if (UserSession.isLogin()){
                                        this@CTHomeFragment.startActivity(Intent(this@CTHomeFragment.requireContext(), VipActivity::class.java))
                                    }else{
                                        this@CTHomeFragment.startActivity(Intent(this@CTHomeFragment.requireContext(),LoginActivity::class.java))
                                    }
                                }
                                // If the reward video fails, only a toast appears and the dialog
                                // stays open so the user can try again.
                                2 -> {
                                    (this@CTHomeFragment.context as AdBaseActivity<*, *>).startRewardVideoAD(
                                        onGrantCallback = {
                                            MMKVUtil.save("is_receive_member_benefit", true)
                                            TaskChainHelper.finishTask(this@CTHomeFragment.requireActivity(), type)
                                            this@apply.dismiss()
                                        },
                                        onErrorCallback = {
                                            ToastUtil.showShort("激励加载激励失败，请重试！")
                                        }
                                    )
                                }
                                else -> {
                                    MMKVUtil.save("is_receive_member_benefit", false)
                                    TaskChainHelper.finishTask(this@CTHomeFragment.requireActivity(), type)
                                    this@apply.dismiss()
                                }
                            }
                        }
                    }
                // Shown on the activity's fragment manager under the tag memberBenefits.
                memberBenefitsDialog.show(requireActivity().supportFragmentManager, "memberBenefits")
            }

            TaskType.PRIVACY -> {
                // 隐私协议
                DialogFactory.showPrivacyNewDialog(
                    activity = requireActivity() as AdBaseActivity<*, *>,
                    isHome = true
                ) {
                    // The flag is saved before the task finishes, and the privacy SDK init runs
                    // after finishTask.
                    MMKVUtil.save("has_show_agreement", true)
                    TaskChainHelper.finishTask(requireActivity(), type)
                    // 初始化Sdk
                    Tools.initPrivacy(requireActivity().application)
                }
            }

            TaskType.CUSTOM_2 -> {
                // 未成年人模式弹窗
                TeenageModeController.showTeenageDialog(
                    requireActivity(),
                ) {
                    // This task finishes only when the teenage dialog invokes its callback.
                    TaskChainHelper.finishTask(requireActivity(), type)
                }
            }

            else -> {}
        }
    }
    /**
     * Returns early unless resumed. A logged-in user gets the create-bill dialog, whose result is
     * passed to createRingBill; anyone else is sent to login.
     */
    fun startVipOrLogin() {
        if (!isResumed) {
            return
        }
        if(UserSession.isLogin()){
            DialogFactory.showCreateRingBellDialog(requireActivity() as AdBaseActivity<*, *>){
                mViewModel.createRingBill(it)
            }
        }else {
            // 没有登录，跳转登录
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }
    /**
     * Runs on the main thread. It clears ProjectConfig.isRemoveAdFeed and adds the start feed ad
     * only when the container has no children, so repeated events do not stack ads; nothing is
     * added if the view is gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.isRemoveAdFeed = false
        view?.let {
            val adLayout = it.findViewById<ViewGroup>(R.id.ad_view)


            // 添加开屏广告
            adLayout?.also { adLayout ->
                if (adLayout.childCount < 1) {
                    (context as AdBaseActivity<*, *>).adStartFeed(adLayout)
                    ViewVisibilityUtil.show(adLayout)
                }
            }
        }
    }
    /**
     * Re-runs all four queries on every resume so the list and counts reflect changes made on
     * other screens.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getAllRingBillBeanFromDatabase()
        mViewModel.calculateColoringTotal()
        mViewModel.calculateRingTotal()
        mViewModel.calculateCollect(requireContext())
    }


}
