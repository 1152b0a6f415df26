/*
 * Hosts the home search screen: a banner of six fixed images that open detail pages, a search bar
 * that opens SearchActivity, a ringtone list fed by RingSearchHomeViewModel's uiState, and a feed
 * ad container. Tapping a row builds a playlist from every listed ringtone, hands it with the
 * tapped position to the fragment's PlayerViewModel, and opens PlayMusicActivity. During setup the
 * fragment builds a startup task list from the VIP and privacy-agreement state. It passes that
 * list to TaskChainHelper with itself as the callback, and each task it handles in handleTask
 * reports completion through finishTask. EventBus events remove or restore the feed ad.
 */
package com.welveno.ringelves.ui.home

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.config.ProjectConfig
import com.welveno.base.util.MMKVUtil
import com.welveno.ringelves.databinding.FragmentRingSearchHomeBinding
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.event.RemoveAdStartFeed
import com.welveno.ringelves.teenage.TeenageModeController
import com.welveno.ringelves.ui.StubActivity
import com.welveno.ringelves.ui.dialog.MemberBenefitsDialog
import com.welveno.ringelves.ui.home.viewmodel.RingSearchHomeViewModel
import com.welveno.ringelves.ui.login.activity.SmsLoginActivity
import com.welveno.ringelves.ui.mine.activity.VipActivity
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.search.SearchActivity
import com.welveno.startover_lib.taskchain.TaskType
import com.welveno.tools.Tools
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.youth.banner.indicator.RectangleIndicator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DialogFactory
import unnamed.AppState
import unnamed.setupDefault
import unnamed.setupDivider
import unnamed.isVipChannel
import unnamed.FragmentCallbacks
import unnamed.ViewVisibilityUtil
import unnamed.UserSession
import unnamed.PlayerBinder
import unnamed.TaskChainHelper

class RingSearchHomeFragment : AdBaseLazyFragment<RingSearchHomeViewModel, FragmentRingSearchHomeBinding>(),
    FragmentCallbacks {
    /**
     * The adapter is created on first use. A row click passes the clicked bean's id and its
     * adapter position to playFromList, so the position also serves as the playlist start index.
     */
    private val mAdapter by lazy {
        RingSearchAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                this.data[position].let {
                    playFromList(it.id, position)
                }
            }
        }
    }

    private val mPlayerViewModel by viewModels<PlayerViewModel>()

    override fun onCallbackEmpty() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ring_search_home
    }

    override fun initDataObserver() {
        // The collector is launched before loadData is requested. Each collected state replaces
        // the whole list, and collectLatest abandons work on an older state once a newer one
        // arrives.
        lifecycleScope.launch {
            mViewModel.uiState.collectLatest {
                // 更新列表
                it.ringToneData.let { list ->
                    mAdapter.setList(list)
                }
            }
        }
        mViewModel.loadData()
    }

    override fun initView() {
        // This runs first so the player view model is set up before any list click can reach
        // playFromList.
        PlayerBinder.initPlayerViewModel(requireContext(), mPlayerViewModel)
        this.initTasks()
        initBanner()
        initRecyclerView()

        // --- 设置搜索栏点击事件 ---
        mDataBinding.llSearch.clickDelay {
            SearchActivity.start(requireContext())
        }
    }

    override fun lazyLoadData() {
        // The feed ad is loaded into adContainer only when the lazy fragment loads its data; the
        // EventBus handlers at the end of the class later clear or reload this same container.
        adStartFeed(mDataBinding.adContainer)
    }



    private fun initBanner() {
        val list = listOf(
            R.drawable.ic_banner_internet_popularity,
            R.drawable.ic_banner_old_song,
            R.drawable.ic_banner_electronic,
            R.drawable.ic_banner_ancient,
            R.drawable.ic_banner_funny,
            R.drawable.ic_banner_absolute
        )
        val banner = mDataBinding.banner
        banner.setBannerGalleryEffect(
            6, 10, 1.0f
        )
        val adapter = HomeBannerAdapter(list)
        banner.setAdapter(adapter).addBannerLifecycleObserver(this). // 添加生命周期观察者
        setIndicator(RectangleIndicator(requireContext()))
        // The position maps directly to the detail type. Tapping the image at position 3
        // (ic_banner_ancient) opens HomeBannerDetailFragment in StubActivity with type 3, and any
        // position outside 0..5 does nothing.
        adapter.setOnBannerListener { _, position ->
            when (position) {
                0 -> StubActivity.start(
                    requireContext(), HomeBannerDetailFragment::class.java.name
                ) { putExtra("type", 0) }

                1 -> StubActivity.start(
                    requireContext(), HomeBannerDetailFragment::class.java.name
                ) { putExtra("type", 1) }

                2 -> StubActivity.start(
                    requireContext(), HomeBannerDetailFragment::class.java.name
                ) { putExtra("type", 2) }

                3 -> StubActivity.start(
                    requireContext(), HomeBannerDetailFragment::class.java.name
                ) { putExtra("type", 3) }

                4 -> StubActivity.start(
                    requireContext(), HomeBannerDetailFragment::class.java.name
                ) { putExtra("type", 4) }

                5 -> StubActivity.start(
                    requireContext(), HomeBannerDetailFragment::class.java.name
                ) { putExtra("type", 5) }
            }
        }
    }

    private fun initRecyclerView() {
        mDataBinding.rvList.apply {
            setupDefault()
            this.layoutManager = LinearLayoutManager(requireContext())
            setupDivider { }
            this.adapter = mAdapter
        }
    }

    private fun initTasks() {
        val isVip = AppState.isVip()
        val showPrivacy = MMKVUtil.get("has_show_agreement", false)
        val interstitial3Accepted = MMKVUtil.get("is_accept_interstitial", false) as Boolean
        // The list reaches TaskChainHelper in the order it is built. A non-VIP user who has not
        // seen the agreement gets INTERSTITIAL_1, CUSTOM_1, INTERSTITIAL_2, PRIVACY, CUSTOM_2,
        // while a VIP who has seen it gets only INTERSTITIAL_1, CUSTOM_2.
        val taskTypes = mutableListOf<TaskType>().apply {
            add(TaskType.INTERSTITIAL_1)
            if (!isVip) {
                add(TaskType.CUSTOM_1)
                add(TaskType.INTERSTITIAL_2)
            }
            if (!showPrivacy) {
                add(TaskType.PRIVACY)
                // INTERSTITIAL_3 is queued only for a VIP who still has to see the privacy
                // agreement.
                if (isVip) {
                    add(TaskType.INTERSTITIAL_3)
                }
            }
            add(TaskType.CUSTOM_2)
        }
        // This registers the task list with this fragment as the callback and then starts the
        // chain on the same activity.
        TaskChainHelper.setup(requireActivity(), taskTypes, this)
        TaskChainHelper.start(requireActivity())
    }

    private fun playFromList(id: String, pos: Int) {
        val ringtonePlaylist = Playlist.d()

        // 遍历适配器中的数据，构建播放列表
        mAdapter.data.forEach {
            val musicId = it.id
            val musicName = it.musicName
            val singer = it.singer
            val desc = it.desc
            // Duration and play count strings that are not whole numbers fall back to 0; for
            // example, "3:20" or "12.5" becomes 0.
            val duration = it.duration.toIntOrNull() ?: 0
            val url = it.url
            val iconUrl = it.iconUrl

            val musicItem = MusicItem.Builder().h(musicId)
                .j(musicName)
                .d(singer)
                .c(desc)
                .f(duration)
                .a()
                .i(it.playCount.toIntOrNull() ?: 0)
                .k(url)
                .g(iconUrl).b()

            ringtonePlaylist.a(musicItem)
        }

        // 使用列表点击的 pos 作为播放的起始索引进行播放
        val playlist = ringtonePlaylist.c()
        mPlayerViewModel.r0(playlist, pos, true)

        // The tapped ringtone's id goes to PlayMusicActivity under the "ID" extra, alongside the
        // playlist already handed to mPlayerViewModel.
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java).apply {
            putExtra("ID", id)
        })
    }

    override fun handleTask(type: TaskType) {
        // Only PRIVACY, CUSTOM_1 and CUSTOM_2 are handled here, and the interstitial types fall to
        // the empty else branch. Each handled branch calls finishTask only from its dialog's
        // callback.
        when (type) {
            TaskType.PRIVACY -> DialogFactory.showPrivacyDialog(requireActivity() as AdBaseActivity<*, *>, true) {
                // The agreement flag is saved before the task is finished, so a later initTasks
                // skips PRIVACY, and Tools.initPrivacy runs only once the dialog callback fires.
                MMKVUtil.save("has_show_agreement", true) // 保存用户已读
                TaskChainHelper.finishTask(requireActivity(), type) // 标记当前任务完成
                Tools.initPrivacy(requireActivity().application)
            }

            TaskType.CUSTOM_1 -> {
                val mDialog = MemberBenefitsDialog(requireActivity())
                mDialog.setGrantCallback {
                    // On a VIP channel, choice 1 opens VipActivity if the user is logged in and
                    // finishes the task. If not, it opens SmsLoginActivity and leaves the dialog
                    // open and the task unfinished. Choice 1 on other channels, and choice 2,
                    // grant the benefit only when a rewarded video reports success.
                    when (it) {
                        1 -> {
                            if (isVipChannel()) {
                                if (UserSession.isLogin()) {
                                    MMKVUtil.save("is_receive_member_benefit", true)
                                    startActivity(Intent(requireContext(), VipActivity::class.java))
                                    TaskChainHelper.finishTask(requireActivity(), type)
                                    mDialog.dismiss()
                                } else startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
                            } else (context as AdBaseActivity<*, *>).apply {
                                startRewardVideoAD(
                                    callBack = { index, result ->
                                    if (result) {
                                        MMKVUtil.save("is_receive_member_benefit", true)
                                        TaskChainHelper.finishTask(requireActivity(), type)
                                        mDialog.dismiss()
                                    }
                                }, skipError = { code, message ->
                                })
                            }
                        }

                        2 -> (context as AdBaseActivity<*, *>).apply {
                            startRewardVideoAD(
                                callBack = { index, result ->
                                if (result) {
                                    MMKVUtil.save("is_receive_member_benefit", true)
                                    TaskChainHelper.finishTask(requireActivity(), type)
                                    mDialog.dismiss()
                                }
                            }, skipError = { code, message ->
                            })
                        }

                        else -> {
                            // Any other choice records the benefit as not received and still
                            // finishes the task and closes the dialog.
                            MMKVUtil.save("is_receive_member_benefit", false)
                            TaskChainHelper.finishTask(requireActivity(), type)
                            mDialog.dismiss()
                        }
                    }
                }
                mDialog.show(requireActivity().supportFragmentManager, "memberBenefits")
            }

            // The teenage-mode dialog finishes CUSTOM_2 only when its callback fires.
            TaskType.CUSTOM_2 -> TeenageModeController.showTeenageDialog(requireActivity()) {
                TaskChainHelper.finishTask(requireActivity(), type)
            }

            else -> {}
        }
    }

    override fun onDialogViewShown(viewLayout: View, dialogFragment: DialogFragment) {
    }

    override fun onStartTeenageCheck() {
        TeenageModeController.markSuppressed()
        TeenageModeController.exitMode()
    }

    /**
     * This sets the shared ProjectConfig.removeAdFeed flag, empties adContainer and hides it. Both
     * handlers run on the main thread because they touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        ProjectConfig.removeAdFeed = true
        mDataBinding.adContainer.removeAllViews()
        ViewVisibilityUtil.gone(mDataBinding.adContainer)
    }

    /**
     * This clears the shared flag and reloads the feed ad into the same container that the removal
     * handler emptied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        adStartFeed(mDataBinding.adContainer)
    }

    override fun regEvent(): Boolean = true
}
