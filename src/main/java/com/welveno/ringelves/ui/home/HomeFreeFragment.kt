/*
 * Builds the home screen: a collapsing header whose status-bar strip becomes opaque once mostly
 * scrolled away, category tabs paired with a ViewPager2, shortcut entries, and, depending on
 * isAltStyle, either a banner carousel or a horizontal ranking list with a bottom play bar.
 * initVar binds the player and builds an ordered task list. TaskChainHelper hands each task back
 * through onTaskRun, and each handled task ends with TaskChainHelper.complete. lazyLoadData starts
 * the view model loads, and the observers in initDataObserver turn the results into tabs, pages
 * and list rows. EventBus events show or hide the feed ad area and switch the visible page.
 */
package com.welveno.ringelves.ui.home

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.config.ProjectConfig
import com.welveno.base.util.MMKVUtil
import com.welveno.ringelves.databinding.FragmentHomeFreeBinding
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.event.RemoveAdStartFeed
import com.welveno.ringelves.event.ToHomeFragmentEvent
import com.welveno.ringelves.teenage.TeenageModeHelper
import com.welveno.ringelves.ui.classify.ClassifyActivity
import com.welveno.ringelves.ui.dialog.MemberBenefitsDialog
import com.welveno.ringelves.ui.home.viewmodel.HomeFragmentViewModel
import com.welveno.ringelves.ui.mine.activity.CurrentRingActivity
import com.welveno.ringelves.ui.mine.activity.VipActivity
import com.welveno.ringelves.ui.play.fragment.BottomBarFragment
import com.welveno.ringelves.ui.ranking.adapter.RankingTypeAdapter
import com.welveno.ringelves.ui.search.SearchActivity
import com.welveno.startover_lib.taskchain.TaskType
import com.welveno.tools.Tools
import com.welveno.tools.util.BarUtil
import com.ddx.coolmusic.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.AdCardStyle
import unnamed.AdCardStyleDelegate
import unnamed.BannerItemHolder
import unnamed.BannerViewHolder
import unnamed.CallbackRegistry
import unnamed.DialogFactory
import unnamed.FragmentCallbacks
import unnamed.RedIconHelper
import unnamed.TaskChainHelper
import unnamed.UserSession
import unnamed.bindPlayerViewModel
import unnamed.hide
import unnamed.isAllowedChannel
import unnamed.isAltStyle
import unnamed.setDebouncedOnClickListener
import unnamed.show

/**
 * AdCardStyle calls are forwarded to the AdCardStyleDelegate instance created with this fragment,
 * so this class implements none of them itself.
 */
class HomeFreeFragment : AdBaseLazyFragment<HomeFragmentViewModel, FragmentHomeFreeBinding>(),FragmentCallbacks,AdCardStyle by AdCardStyleDelegate() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_free
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), and created only on first access,
     * which happens in initVar.
     */
    private val playerViewModel by lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }

    /**
     * Exposes the base class binding so TabSelectedListener can drive the ViewPager2 from outside
     * this class.
     */
    internal val binding: FragmentHomeFreeBinding
        get() = mDataBinding

    override fun initVar() {
        super.initVar()
        // 绑定Player
        requireContext().bindPlayerViewModel(playerViewModel)
        // startTask runs last, after the player is bound and this fragment is registered, so the
        // task chain starts from a fully set-up fragment.
        CallbackRegistry.register(this)
        startTask()
    }

    /**
     * Assigned only in setupRecyclerView, which runs only in the alt style and only when the
     * layout has a recyclerView, so nothing may read it before that.
     */
    private lateinit var typeAdapter: RankingTypeAdapter

    override fun initView() {
        if(isAltStyle()) {
            ImmersionBar.with(this).titleBarMarginTop(R.id.ll_search).init()
            // 初始化 RecyclerView
            setupRecyclerView()
        }else {
            // The status-bar spacer is resized to the real status bar height so the header content
            // starts below the system bar.
            val params = mDataBinding.viewStatusBar.layoutParams as CollapsingToolbarLayout.LayoutParams
            params.height = BarUtil.getStatusBarHeight()
            mDataBinding.viewStatusBar.layoutParams = params
            // 初始化 Banner
            initBanner()
        }
        // Holds the last offset seen, so repeated callbacks with the same offset are skipped.
        var verticalOffsetChange = 0
        // 设置开源控件AppBarLayout监听器
        mDataBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val measuredHeight = appBarLayout.measuredHeight
            if (measuredHeight > 0 && verticalOffsetChange != verticalOffset) {
                verticalOffsetChange = verticalOffset
                // AppBarLayout offsets run from 0 down to negative values, so percent is zero or
                // negative and the check below always passes. With a height of 500 and an offset
                // of -450, integer math gives -90, so alphaPercent is 0.9 and the strip turns
                // opaque. At an offset of -300 it gives 0.6, and the strip stays transparent.
                val percent = 100 * verticalOffset / measuredHeight
                if (percent <= 100) {
                    val alphaPercent = -(percent / 100f)
                    if (alphaPercent > 0.8f) {
                        mDataBinding.viewStatusBar.alpha = 1f
                    } else {
                        mDataBinding.viewStatusBar.alpha = 0f
                    }
                }
            }
        })
        // Each shortcut tap is debounced at 500 ms. The three classify entries differ only in the
        // type code they pass.
        mDataBinding.tvSinger.setDebouncedOnClickListener(500L) {
            ClassifyActivity.startActivity(requireContext(),1)
        }
        mDataBinding.tvTheme.setDebouncedOnClickListener(500L) {
            ClassifyActivity.startActivity(requireContext(),2)
        }
        mDataBinding.tvLanguage.setDebouncedOnClickListener(500L) {
            ClassifyActivity.startActivity(requireContext(),3)
        }
        mDataBinding.tvRing.setDebouncedOnClickListener(500L) {
            CurrentRingActivity.startActivity(requireContext())
        }
        // The search row and the bottom bar container exist only in the alt layout, hence the
        // nullable lookup and the style check.
        if(isAltStyle()) {
            mDataBinding.root.findViewById<View>(R.id.ll_search)?.setDebouncedOnClickListener(500L) {
                SearchActivity.startActivity(requireContext())
            }
            // 底部栏
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, BottomBarFragment())
                .commit()
        }
    }

    override fun lazyLoadData() {
        // 接口数据
        mViewModel.loadHomeData()
        mViewModel.loadExtraData()
        // 榜单数据
        if(isAltStyle()) {
            // The ranking list is requested only in the alt style, which is the only style where
            // typeAdapter is set up to receive it.
            mViewModel.loadRankingList()
        }
        // 信息流广告
        adStartFeed(mDataBinding.flAd)
    }

    /**
     * Kept so the next category emission can detach the previous listener and callback before
     * attaching new ones. Without this, listeners would pile up on every refresh.
     */
    private var tabSelectedListener: TabSelectedListener? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun initDataObserver() {
        mViewModel.getCategoryList().observe(this) {
            tabSelectedListener?.let { l -> mDataBinding.tabLayout.removeOnTabSelectedListener(l) }
            pageChangeCallback?.let { c -> mDataBinding.viewPager.unregisterOnPageChangeCallback(c) }
            mDataBinding.tabLayout.removeAllTabs()
            // The old adapter is cleared before the new one is set, so pages built from the
            // previous category list are dropped before the new tabs are added.
            mDataBinding.viewPager.adapter = null
            mDataBinding.viewPager.adapter = HomeFreeFragmentPagerAdapter(it,childFragmentManager, lifecycle)
            // 遍历数据
            it.forEachIndexed{ index, ringGetRingCategoryColBean ->
                // 生成自定义的TabView
                val customView = layoutInflater.inflate(R.layout.item_tab_layout, null)
                val tv_tab=customView.findViewById<TextView>(R.id.tv_tab_item)
                val fl_tab=customView.findViewById<ViewGroup>(R.id.fl_tab_item)
                tv_tab.text= ringGetRingCategoryColBean.name
                val pos=index
                // The selection listener is attached only after every tab has been added, so the
                // first tab gets its selected look here directly rather than through
                // TabSelectedListener.
                if(pos==0) {
                    //首个Tab高亮
                    tv_tab.textSize=18F
                    tv_tab.typeface =Typeface.DEFAULT_BOLD
                    if(isAltStyle()) {
                        tv_tab.setTextColor(Color.parseColor("#F3598F"))
                        fl_tab?.show()
                    }
                }
                // 设置自定义的TabView到Tab
                mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setCustomView(customView))
            }
            // 监听Tab切换
            tabSelectedListener = TabSelectedListener(this).also { mDataBinding.tabLayout.addOnTabSelectedListener(it) }
            pageChangeCallback = object: ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                }
            }.also { mDataBinding.viewPager.registerOnPageChangeCallback(it) }
        }
        //监听音乐状态
        playerViewModel.playingMusicItem.observe(this) {
            // The container is looked up by id because only the alt layout has it. When it is
            // missing, the playback state changes nothing here.
            val container = mDataBinding.root.findViewById<ViewGroup>(R.id.fragmentContainer)
            //默认隐藏播放条，只有歌曲播放时才显示
           if(it==null) {
               container?.hide()
           }else {
               container?.show()
           }
        }
        mViewModel.getRankingList().observe(this) {
            // Depends on setupRecyclerView having assigned typeAdapter, which holds only in the
            // alt style.
            typeAdapter.setList(it)
        }
    }

    /**
     * Banner
     */
    private fun initBanner() {
        val imgList: List<Int> = listOf(
            R.drawable.img_banner_1,
            R.drawable.img_banner_2,
            R.drawable.img_banner_3
        )
        // Three bundled drawables are shown, and the factory lambda calls createBannerHolder to
        // create each page holder.
        mDataBinding.banner.setIndicatorHeight(25)
        mDataBinding.banner.setPages(imgList) {
            createBannerHolder()
        }
        mDataBinding.banner.start()
    }

    private fun createBannerHolder(): BannerItemHolder {
        return BannerViewHolder()
    }

    private fun setupRecyclerView() {
        val recyclerView = mDataBinding.root.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView?.also {
            // 水平列表
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // Both callbacks are empty, so rows display but taps trigger nothing from this
            // fragment.
            typeAdapter = RankingTypeAdapter({ _, _, _ -> }, { _, _ -> })
            it.adapter = typeAdapter
        }
    }

    private fun startTask() {
        // These flags are read once per start, so the task list reflects the stored state at that
        // moment.
        val isdr=MMKVUtil.get<Boolean>("is_receive_member_benefit", false)
        val is_show_agreement=MMKVUtil.get<Boolean>("has_show_agreement", false)
        val is_accept_interstitial=MMKVUtil.get<Boolean>("is_accept_interstitial", false)
        //是否显示广告
        val need_ads= !(ProjectConfig.config.isADFree)

        // Tasks are added in a fixed order. For example, in the default style with ads on, no
        // benefit received, the agreement not yet shown and is_accept_interstitial true, the list
        // is INTERSTITIAL_1, CUSTOM_1, INTERSTITIAL_2, PRIVACY, INTERSTITIAL_3, CUSTOM_2. CUSTOM_2
        // is added in every case.
        val tasks = mutableListOf<TaskType>()
        if (need_ads) tasks.add(TaskType.INTERSTITIAL_1)
        if (isAltStyle()) {
            // In the alt style the benefit dialog and its interstitial are added only for non-VIP
            // users outside the allowed channels who have not received the benefit.
            if (!isdr && !UserSession.isVip() && !isAllowedChannel()) {
               tasks.add(TaskType.CUSTOM_1)
               if (need_ads)  tasks.add(TaskType.INTERSTITIAL_2)
            }
        } else if (!isdr) {
            tasks.add(TaskType.CUSTOM_1)
            if (need_ads)  tasks.add(TaskType.INTERSTITIAL_2)
        }
        if (!is_show_agreement) {
            tasks.add(TaskType.PRIVACY)
            if(is_accept_interstitial && need_ads) tasks.add(TaskType.INTERSTITIAL_3)
        }
        tasks.add(TaskType.CUSTOM_2)
        //启动任务链
        TaskChainHelper.start(requireActivity(), tasks, this)
        TaskChainHelper.finish(requireActivity())
        // The flag is cleared after the chain is handed off, so only this start can add
        // INTERSTITIAL_3 from it.
        MMKVUtil.save("is_accept_interstitial", false)//重置状态
    }

    /**
     * Only PRIVACY, CUSTOM_1 and CUSTOM_2 are handled here, and each reports completion only from
     * inside its dialog or check callback. Other task types do nothing in this method.
     */
    override fun onTaskRun(type: TaskType) {
        when (type) {
            TaskType.PRIVACY -> {
                // The agreement flag is saved before completing the task, so later starts skip
                // PRIVACY. Privacy-dependent setup runs only after acceptance.
                DialogFactory.showPrivacyDialog(requireActivity() as AdBaseActivity<*, *>, true) {
                    MMKVUtil.save("has_show_agreement", true)
                    TaskChainHelper.complete(requireActivity(), type)
                    Tools.initPrivacy(requireActivity().application)
                }
            }
            TaskType.CUSTOM_1 -> {
                val dialog = MemberBenefitsDialog(requireActivity())
                // Action 1 saves the benefit as received. In the alt style it also opens
                // VipActivity. In the default style it does this only after a reward video
                // succeeds. When the video fails nothing happens, so the dialog stays open and the
                // task is not completed.
                dialog.setOnActionListener { action ->
                    if (action == 1) {
                        if (isAltStyle()) {
                            MMKVUtil.save("is_receive_member_benefit", true)
                            startActivity(Intent(requireContext(), VipActivity::class.java))
                            TaskChainHelper.complete(requireActivity(), type)
                            dialog.dismiss()
                        } else {
                            (context as AdBaseActivity<*, *>).startRewardVideoAD(
                                onSuccess = {
                                    MMKVUtil.save("is_receive_member_benefit", true)
                                    TaskChainHelper.complete(requireActivity(), type)
                                    dialog.dismiss()
                                },
                                onFail = {}
                            )
                        }
                    } else if (action == 2) {
                        // In the default style action 2 also needs a successful reward video, but
                        // it completes without saving the flag, so a later start adds CUSTOM_1
                        // again.
                        if (isAltStyle()) {
                            MMKVUtil.save("is_receive_member_benefit", false)
                            TaskChainHelper.complete(requireActivity(), type)
                            dialog.dismiss()
                        } else {
                            (context as AdBaseActivity<*, *>).startRewardVideoAD(
                                onSuccess = {
                                    TaskChainHelper.complete(requireActivity(), type)
                                    dialog.dismiss()
                                },
                                onFail = {}
                            )
                        }
                    } else {
                        // Any other action stores false and closes the dialog, and the task still
                        // completes.
                        MMKVUtil.save("is_receive_member_benefit", false)
                        TaskChainHelper.complete(requireActivity(), type)
                        dialog.dismiss()
                    }
                }
                dialog.show(requireActivity().supportFragmentManager, "memberBenefits")
            }
            TaskType.CUSTOM_2 -> {
                // Completion waits for the teenage-mode check to call back.
                TeenageModeHelper.check(requireActivity()) {
                    TaskChainHelper.complete(requireActivity(), type)
                }
            }
            else -> {
            }
        }
    }

    override fun onTaskChainEnd() {
        // Runs once the chain reports its end, so teenage-mode handling restarts only after every
        // task has completed.
        TeenageModeHelper.reset()
        TeenageModeHelper.start()
    }

    override fun refreshRedIcon() {
        RedIconHelper.update(mDataBinding.ivRed, false, requireActivity())
    }

    override fun onDialogShow(viewLayout: View, dialogFragment: DialogFragment) {
        RedIconHelper.bindDialog(viewLayout, dialogFragment, mDataBinding.ivRed)
    }

    /**
     * The two handlers share a name but take different event types, and EventBus dispatches by
     * parameter type. Each one sets the global removeAdFeed flag and the visibility of the feed ad
     * and red icon together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        ProjectConfig.removeAdFeed = true
        mDataBinding.flAd.hide()
        mDataBinding.ivRed.hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        mDataBinding.flAd.show()
        mDataBinding.ivRed.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toHomeFragmentEvent(event: ToHomeFragmentEvent) {
        // The event's type is used directly as the page index.
        mDataBinding.viewPager.setCurrentItem(event.type)
    }

    override fun regEvent(): Boolean {
        return true
    }

    companion object {
        fun newInstance(): HomeFreeFragment {
            return HomeFreeFragment()
        }
    }

}
