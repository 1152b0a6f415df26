/*
 * Drives the home tab: horizontal ring and singer lists, links into category and search screens, a
 * feed ad slot, and a chain of startup dialogs. During initVar the player view model is bound, the
 * startup task list is built from stored flags and user status and started with this fragment as
 * callback, and ring and singer loads are requested. initView wires the lists, and the LiveData
 * observers fill them. onTaskRun handles the dialogs for the chain's tasks and reports
 * completeTask when the user finishes them. Tapping a ring turns the whole shown ring list into a
 * playlist and opens the player.
 */
package com.welveno.ringelves.ui.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.config.ProjectConfig
import com.welveno.base.util.MMKVUtil
import com.welveno.ringelves.databinding.FragmentFtHomeBinding
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.repository.bean.SingersMultiItem
import com.welveno.ringelves.teenage.TeenageModeController
import com.welveno.ringelves.ui.classify.ClassifyActivity
import com.welveno.ringelves.ui.classify.SingerAdapter
import com.welveno.ringelves.ui.classify.SingerWorksActivity
import com.welveno.ringelves.ui.dialog.MemberBenefitsDialog
import com.welveno.ringelves.ui.home.adapter.XreeRingListAdapter2
import com.welveno.ringelves.ui.home.viewmodel.XreeRingViewModel
import com.welveno.ringelves.ui.login.activity.LoginActivity
import com.welveno.ringelves.ui.mine.activity.VipActivity
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.welveno.ringelves.ui.search.SearchActivity
import com.welveno.startover_lib.taskchain.TaskType
import com.welveno.tools.Tools
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AppState
import unnamed.FragmentCallbacks
import unnamed.PlayerBinder
import unnamed.PrivacyHelper
import unnamed.StartupState
import unnamed.TaskChainHelper
import unnamed.UserSession
import unnamed.isAllowedChannel
import unnamed.showOrHide

class FTHomeFragment : AdBaseLazyFragment<RankingViewModel, FragmentFtHomeBinding>(),
    FragmentCallbacks {

    /**
     * Assigned in initView; the singer observer appends through a null-safe call, so any emission
     * arriving while this is still null is dropped.
     */
    private var singerAdapter: SingerAdapter? = null

    companion object {
        fun newInstance() = FTHomeFragment()
    }

    /**
     * Scoped to this fragment via ViewModelProvider(this), so it is kept across configuration
     * changes of the fragment and is not shared with the activity.
     */
    private val ringViewModel by lazy {
        ViewModelProvider(this)[XreeRingViewModel::class.java]
    }

    private val ringListAdapter by lazy { XreeRingListAdapter2() }

    private val singerLazy by lazy { SingerAdapter(this) }

    /**
     * Fragment-scoped like ringViewModel; it is bound in initVar and later used by playRing.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }


    override fun onEmptyHook() {
    }

    override fun getLayoutId() = R.layout.fragment_ft_home

    override fun initDataObserver() {
        // Only the first 8 rings are shown, and a null list reaches setList as null. playRing
        // builds its playlist from the adapter data, so the playlist is capped at these 8 too.
        ringViewModel.listLiveData.observe(this) { ringList ->
            val topRings = ringList?.take(8)
            ringListAdapter.setList(topRings?.toMutableList())
        }

        mViewModel.singersLiveData.observe(this) {
            // addData appends rather than replaces, so each emission adds up to 5 more singers; a
            // null emission adds nothing.
            singerAdapter?.addData(it?.take(5) ?: mutableListOf())
        }

    }

    override fun initVar() {
        super.initVar()

        // Bound before the startup chain runs and before any ring can be tapped, since playRing
        // passes the playlist through playerViewModel.
        PlayerBinder.bind(requireContext(), playerViewModel)

        runStartupTasks()

        ringViewModel.getRingList("315497")
        ringViewModel.getAppRingRank()

        mViewModel.loadSingers(1)

        mDataBinding.tvRdpxAll.clickDelay {
            // Passes position 10 as an extra; the three FTClassifyActivity links below differ only
            // by position 0, 1 and 2.
            startActivity(Intent(requireContext(), CTRingActivity::class.java).apply {
                putExtra("position", 10)
            })
        }

        mDataBinding.tvGstjAll.clickDelay {
            ClassifyActivity.startActivity(requireContext(), 1)
        }

        mDataBinding.tvZhuti.clickDelay { }

        mDataBinding.tvPaixing.clickDelay {
            requireContext().startActivity(
                Intent(
                    requireContext(),
                    FTClassifyActivity::class.java
                ).apply {
                    putExtra("position", 0)
                })
        }

        mDataBinding.tvChangjing.clickDelay {
            requireContext().startActivity(
                Intent(
                    requireContext(),
                    FTClassifyActivity::class.java
                ).apply {
                    putExtra("position", 1)
                })
        }

        mDataBinding.tvYuzhong.clickDelay {
            requireContext().startActivity(
                Intent(
                    requireContext(),
                    FTClassifyActivity::class.java
                ).apply {
                    putExtra("position", 2)
                })
        }
    }

    // Builds and starts the startup task chain: interstitials, member benefits, privacy agreement, teenage mode
    private fun runStartupTasks() {
        // Example: with ads on, a non-VIP non-member on a channel isAllowedChannel rejects,
        // agreement not yet shown and the interstitial flag set, the list is INTERSTITIAL_1,
        // CUSTOM_1, INTERSTITIAL_2, PRIVACY, INTERSTITIAL_3, CUSTOM_2. An ad-free VIP who has seen
        // the agreement gets only CUSTOM_2.
        StartupState.prepare()

        val isVipUser = AppState.isVipUser()

        val isShowAgreement = MMKVUtil.get("has_show_agreement", false) as Boolean

        val isAcceptInterstitial = MMKVUtil.get("is_accept_interstitial", false) as Boolean

        val taskList = mutableListOf<TaskType>()

        val needShowAd = !ProjectConfig.getConfig().isADFree
        if (needShowAd) {
            taskList.add(TaskType.INTERSTITIAL_1)
        }

        // CUSTOM_1 is the member benefits dialog handled in onTaskRun; it and its follow-up
        // interstitial are skipped for VIP or member users and for channels isAllowedChannel
        // accepts.
        if (!isVipUser && !UserSession.isMemberUser()) {

            val isAllowedChannel = isAllowedChannel()
            if (!isAllowedChannel) {
                taskList += TaskType.CUSTOM_1
                if (needShowAd) {
                    taskList += TaskType.INTERSTITIAL_2
                }
            }
        }

        if (!isShowAgreement) {
            taskList += TaskType.PRIVACY
            // INTERSTITIAL_3 is only added together with PRIVACY, and only when
            // is_accept_interstitial was true at the read above.
            if (isAcceptInterstitial && needShowAd) {
                taskList += TaskType.INTERSTITIAL_3
            }
        }

        // CUSTOM_2, the teenage mode dialog in onTaskRun, is appended unconditionally, so the list
        // is never empty.
        taskList += TaskType.CUSTOM_2

        // This fragment is passed to setup as the callback argument, and start is called only once
        // the list is complete.
        TaskChainHelper.setup(requireActivity(), taskList, this)
        TaskChainHelper.start(requireActivity())

        // The flag is cleared after being read, so INTERSTITIAL_3 is only considered on a run
        // where something set it to true beforehand.
        MMKVUtil.save("is_accept_interstitial", false)
    }

    override fun initView() {
        // Makes the status bar transparent with dark icons and adds top margin to rlTitle so the
        // title sits below the status bar.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .titleBarMarginTop(mDataBinding.rlTitle)
            .statusBarDarkFont(true)
            .init()

        mDataBinding.rvRing.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mDataBinding.rvRing.adapter = ringListAdapter
        // The tapped item's id and its index in the adapter data are passed on; the index becomes
        // the start position in the playlist built from the same data.
        ringListAdapter.setOnItemClickListener { _, _, position ->
            playRing(ringListAdapter.data[position].id, position)
        }

        mDataBinding.llSearch.clickDelay {
            SearchActivity.start(requireContext())
        }

        mDataBinding.rvSinger.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        singerAdapter = SingerAdapter(this)
        mDataBinding.rvSinger.adapter = singerAdapter
        // Each item is cast to SingersMultiItem; if singersBean or its fields are null, toString()
        // produces the text "null" for the extra.
        singerAdapter?.setOnItemClickListener { adapter, view, position ->
            if (singerAdapter != null) {
                val intent = Intent(requireContext(), SingerWorksActivity::class.java)
                intent.putExtra("id", (singerAdapter!!.data[position] as SingersMultiItem).singersBean?.id.toString())
                intent.putExtra("title", (singerAdapter!!.data[position] as SingersMultiItem).singersBean?.name.toString())
                startActivity(intent)
            }
        }
        mDataBinding.rvSinger.adapter = singerAdapter

    }

    override fun lazyLoadData() {
        // The feed ad goes into adView on the lazy load, while loadData below requests banner and
        // other ad data.
        adStartFeed(mDataBinding.adView)
    }

    override fun loadData() {
        super.loadData()
        mViewModel.loadBanner()
        mViewModel.loadFoomAds()
    }

    /**
     * Receives each task type. Every handled branch calls completeTask only once its dialog
     * finishes; other types such as the interstitials get no handling here.
     */
    override fun onTaskRun(type: TaskType) {
        when (type) {
            TaskType.PRIVACY -> {
                PrivacyHelper.showPrivacyNewDialog(
                    requireActivity() as AdBaseActivity<*, *>,
                    true
                ) {
                    // The agreement flag is saved before completing the task, so a later
                    // runStartupTasks skips PRIVACY and INTERSTITIAL_3; Tools.initPrivacy then
                    // runs with the application.
                    MMKVUtil.save("has_show_agreement", true)
                    TaskChainHelper.completeTask(requireActivity(), type)
                    Tools.initPrivacy(requireActivity().application)
                }
            }

            TaskType.CUSTOM_1 -> {
                val memberBenefitsFragment = MemberBenefitsDialog(requireActivity())
                memberBenefitsFragment.setGrantCallback {
                    // Code 1 is the claim path; 2 and any other code both save false, complete the
                    // task and dismiss the dialog.
                    when (it) {
                        1 -> {
                            if (UserSession.isLoggedIn()) {
                                MMKVUtil.save("is_receive_member_benefit", true)
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        VipActivity::class.java
                                    )
                                )
                                TaskChainHelper.completeTask(requireActivity(), type)
                                memberBenefitsFragment.dismiss()
                            } else {
                                // Without login the dialog is left showing and the task stays
                                // uncompleted while the user is sent to LoginActivity.
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        LoginActivity::class.java
                                    )
                                )
                            }
                        }

                        2 -> {
                            MMKVUtil.save("is_receive_member_benefit", false)
                            TaskChainHelper.completeTask(requireActivity(), type)
                            memberBenefitsFragment.dismiss()
                        }

                        else -> {
                            MMKVUtil.save("is_receive_member_benefit", false)
                            TaskChainHelper.completeTask(requireActivity(), type)
                            memberBenefitsFragment.dismiss()
                        }
                    }
                }
                memberBenefitsFragment.show(requireActivity().supportFragmentManager, "memberBenefits")
            }

            TaskType.CUSTOM_2 -> {
                // The task is completed only from the dialog's callback.
                TeenageModeController.showTeenageDialog(requireActivity()) {
                    TaskChainHelper.completeTask(requireActivity(), type)
                }
            }

            else -> {

            }
        }
    }

    override fun onTeenageCheck() {
        TeenageModeController.markSuppressed()
        TeenageModeController.exitMode()
    }

    override fun onDialogViewCreated(viewLayout: View, dialogFragment: DialogFragment) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.setRemoveAdFeed(false)
        view?.findViewById<ViewGroup>(R.id.ad_view)?.let {
            // A feed ad is loaded only when the slot is empty, so repeated events do not stack
            // ads. The cast of context to AdBaseActivity holds only while the fragment is hosted
            // by one.
            if (it.childCount < 1) {
                (context as AdBaseActivity<*, *>).adStartFeed(it)
                it.showOrHide()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // These loads repeat on every resume, so popup, discount and VIP state are refreshed after
        // returning from VipActivity or LoginActivity.
        mViewModel.loadPopupWindow()

        mViewModel.loadPermanent()

        mViewModel.loadDiscount()

        mViewModel.queryUserVip(requireContext())
    }

    private fun playRing(id: String?, position: Int) {
        // Every ring in the adapter is converted, with null text fields replaced by empty strings
        // and missing or non-numeric duration and listencount replaced by 0.
        val playlistBuilder = Playlist.d()
        ringListAdapter.data.forEach {
            playlistBuilder.a(
                MusicItem.Builder()
                    .h(it.id ?: "")
                    .j(it.title ?: "")
                    .d(it.singer ?: "")
                    .c(it.aword ?: "")
                    .f(it.duration?.toIntOrNull() ?: 0)
                    .a()
                    .i(it.listencount?.toIntOrNull() ?: 0)
                    .k(it.audiourl ?: "")
                    .g(it.imgurl ?: "")
                    .b()
            )
        }
        // position indexes into the same adapter data, so it lines up with the tapped ring.
        playerViewModel.r0(playlistBuilder.c(), position, true)

        startActivity(Intent(requireContext(), PlayMusicActivity::class.java).apply {
            // A null id is sent as an empty string.
            putExtra("ID", id ?: "")
        })
    }
}
