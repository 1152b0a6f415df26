/*
 * Shows a home tab that lists ranking categories, and on start builds an ordered chain of startup
 * tasks (interstitials, a member-benefits dialog, a privacy dialog and a teenage-mode dialog) for
 * TaskChainHelper. The chain reports each task back through onTaskResult. Each handled type shows
 * its dialog and later calls runTask with that same type. Ranking data flows from
 * RankingViewModel.loadRankings through the rankingList LiveData into the adapter. A feed ad is
 * loaded only while the lazy fragment is visible.
 */
package com.welveno.ringelves.ui.home

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.util.MMKVUtil
import com.welveno.ringelves.databinding.FragmentHomePopularBinding
import com.welveno.ringelves.repository.bean.RinkingListBean
import com.welveno.ringelves.teenage.TeenageModeController
import com.welveno.ringelves.ui.classify.RankDetailActivity
import com.welveno.ringelves.ui.dialog.MemberBenefitsDialog
import com.welveno.ringelves.ui.login.activity.LoginActivity
import com.welveno.ringelves.ui.mine.activity.VipActivity
import com.welveno.ringelves.ui.ranking.adapter.RankingTypeAdapter
import com.welveno.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.welveno.ringelves.ui.search.SearchActivity
import com.welveno.startover_lib.taskchain.TaskType
import com.welveno.tools.Tools
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.DialogFactory
import unnamed.FragmentCallbacks
import unnamed.StartupConfig
import unnamed.TaskChainHelper
import unnamed.UserSession

class PopularHomeFragment : AdBaseLazyFragment<RankingViewModel, FragmentHomePopularBinding>(),
    FragmentCallbacks {
    companion object {
        fun newInstance() = PopularHomeFragment()
    }
    /**
     * Nullable because it is only created in initView; the observer uses safe calls, so a list
     * that arrives before then is ignored.
     */
    private var adapter: RankingTypeAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_home_popular

    override fun initDataObserver() {
        mViewModel.rankingList().observe(this) {
            it.let {
                // An empty list swaps in the empty layout, but setList still runs, so the old rows
                // are cleared as well.
                if (it.isEmpty()) {
                    adapter?.setEmptyView(R.layout.common_empty_layout)
                } else {
                    adapter?.removeEmptyView()
                }
                adapter?.setList(it)
            }
        }
    }

    override fun initVar() {
        super.initVar()
        // The startup chain is assembled from initVar, so it is built again each time initVar
        // runs.
        showStartupTasks()
    }

    /**
     * 组装并启动流式任务链
     */
    private fun showStartupTasks() {
        // Example: simplified with the agreement not yet shown gives INTERSTITIAL_1, PRIVACY,
        // INTERSTITIAL_3, CUSTOM_2; not simplified with the agreement shown gives INTERSTITIAL_1,
        // CUSTOM_1, INTERSTITIAL_2, CUSTOM_2.
        val isSimplified = StartupConfig.isSimplified()
        val hasShowAgreement = MMKVUtil.get("has_show_agreement", false)
        val isAcceptInterstitial = MMKVUtil.get("is_accept_interstitial", false) as Boolean
        val tasks = ArrayList<TaskType>()
        tasks.add(TaskType.INTERSTITIAL_1)
        if (!isSimplified) {
            tasks.add(TaskType.CUSTOM_1)
            tasks.add(TaskType.INTERSTITIAL_2)
        }
        if (!hasShowAgreement) {
            tasks.add(TaskType.PRIVACY)
            if (isSimplified) {
                tasks.add(TaskType.INTERSTITIAL_3)
            }
        }
        tasks.add(TaskType.CUSTOM_2)
        // initChain registers the task list and this fragment as the callback target, and it runs
        // before startChain.
        TaskChainHelper.initChain(requireActivity(), tasks, this)
        TaskChainHelper.startChain(requireActivity())
    }

    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
        mDataBinding.apply {
            ivSearchHist.setOnClickListener {
                SearchActivity.launcher.startActivityDefault(
                    requireContext()
                )
            }
            rv.layoutManager = LinearLayoutManager(requireContext())
            // The first lambda does nothing. The second opens the rank detail for the tapped
            // item's type, which requires each item's data to be a RinkingListBean or the cast
            // throws.
            adapter = (RankingTypeAdapter({ _, _, _ -> }) { data, position ->
                RankDetailActivity.startActivity(
                    requireContext(), (data[position].data as RinkingListBean).type
                )
            })
            rv.adapter = adapter
        }
    }

    override fun lazyLoadData() {
        if (isFragmentVisible) {
            adStartFeed(mDataBinding.llAdContainer)
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.loadRankings()
    }

    /**
     * 处理流式任务的结果
     */
    override fun onTaskResult(type: TaskType) {
        when (type) {
            TaskType.PRIVACY -> {
                // The flag is saved before the chain advances, so later launches leave PRIVACY out
                // of the task list. Privacy-dependent setup runs only after the user accepts.
                DialogFactory.showPrivacyNewDialog(requireActivity() as AdBaseActivity<*, *>,true) {
                    MMKVUtil.save("has_show_agreement", true)
                    // 继续执行流式任务
                    TaskChainHelper.runTask(requireActivity(), type)
                    Tools.initPrivacy(requireActivity().application)
                }


            }

            // 自定义对话框流式任务
            TaskType.CUSTOM_1 -> {
                val dialog = MemberBenefitsDialog(requireActivity()).apply {
                    // Position 1 opens VIP or login and leaves the dialog open without advancing
                    // the chain. Position 2 advances and dismisses only after the reward is
                    // earned, and a failed ad does nothing. Any other position saves false for the
                    // benefit flag, advances and dismisses.
                    setGrantCallback { position ->
                        when (position) {
                            1 -> {
                                if(UserSession.isLoggedIn()){
                                    this@PopularHomeFragment.startActivity(Intent(this@PopularHomeFragment.requireContext(), VipActivity::class.java))
                                }else{
                                    this@PopularHomeFragment.startActivity(Intent(this@PopularHomeFragment.requireContext(), LoginActivity::class.java))
                                }

                            }

                            2 -> {
                                (this@PopularHomeFragment.context as AdBaseActivity<*, *>).startRewardVideoAD(onRewarded = {
                                    TaskChainHelper.runTask(this@PopularHomeFragment.requireActivity(), type)
                                    dismiss()
                                },onFailed ={
                                })
                            }

                            else -> {

                                MMKVUtil.save("is_receive_member_benefit", false)
                                // 继续执行流式任务
                                TaskChainHelper.runTask(this@PopularHomeFragment.requireActivity(), type)
                                dismiss()
                            }
                        }
                    }
                }

                dialog.show(requireActivity().supportFragmentManager, "memberBenefits")

            }
            TaskType.CUSTOM_2 -> {

                // The chain continues only from the teenage dialog's callback.
                TeenageModeController.showTeenageDialog(requireActivity()) {

                    TaskChainHelper.runTask(requireActivity(), type)
                }

            }

            else -> {}
        }
    }

    override fun onAdDismissed() {

    }

    /**
     * The controller is marked suppressed before the mode is exited.
     */
    override fun startTeenageMode() {
        TeenageModeController.markSuppressed()
        TeenageModeController.exitMode()
    }

    override fun onDialogView(viewLayout: View, dialog: DialogFragment) {

    }
}
