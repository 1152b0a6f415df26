/*
 * Builds the app's home screen, whose layout, data and startup flow differ by the build flavor
 * that AppFlavor reports. initView wires the views for the current flavor, lazyLoadData asks
 * HomeFragmentViewModel to load, and initDataObserver turns each LiveData emission into adapter
 * contents or a freshly built ViewPager2 with its TabLayoutMediator. At start, startTaskChain
 * builds an ordered list of startup tasks and hands it to TaskChainManager with this fragment as
 * callback. Each handled branch of onTaskAction reports back through eventTaskChain once its
 * dialog is done. EventBus handlers show or clear the feed ad container, and the RedPacketHost
 * overrides route red-packet work to RedPacketManager with the ivRed view.
 */
package com.welveno.ringelves.ui.home

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.config.ProjectConfig
import com.welveno.base.util.LogUtil
import com.welveno.base.util.MMKVUtil
import com.welveno.ringelves.databinding.FragmentHomeBinding
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.event.RemoveAdStartFeed
import com.welveno.ringelves.event.ToHomeFragmentEvent
import com.welveno.ringelves.repository.bean.RingRecommendItemBean
import com.welveno.ringelves.repository.bean.VideoMultiItem
import com.welveno.ringelves.ui.callvideo.CallPreviewActivity
import com.welveno.ringelves.ui.callvideo.adapter.CallVideoAdapter
import com.welveno.ringelves.ui.classify.RankDetailActivity
import com.welveno.ringelves.ui.dialog.MemberBenefitsDialog
import com.welveno.ringelves.ui.home.adapter.HomeTagAdapter
import com.welveno.ringelves.ui.home.adapter.RecommendAdapter
import com.welveno.ringelves.ui.home.adapter.ShowHomeRankTypeAdapter
import com.welveno.ringelves.ui.home.viewmodel.HomeFragmentViewModel
import com.welveno.ringelves.ui.login.activity.LoginActivity
import com.welveno.ringelves.ui.mine.activity.VipActivity
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.fragment.BottomBarFragment
import com.welveno.ringelves.ui.search.SearchActivity
import com.welveno.startover_lib.taskchain.TaskType
import com.welveno.tools.Tools
import com.welveno.tools.activity.BMILibActivity
import com.welveno.tools.activity.BirthdayLibActivity
import com.welveno.tools.activity.ChineseTraditionColorActivity
import com.welveno.tools.activity.CurrencyLibActivity
import com.welveno.tools.activity.DurationCalculationActivity
import com.welveno.tools.activity.FestivalAndSolarTermActivity
import com.welveno.tools.activity.MonetaryUnitActivity
import com.welveno.tools.activity.TodayEatWhatActivity
import com.welveno.tools.activity.UnitConvertActivity
import com.welveno.tools.activity.WebUtilLibActivity
import com.welveno.tools.activity.ZipCodeActivity
import com.welveno.tools.activity.ZodiacQueryActivity
import com.welveno.tools.fragment.DataCountFragment
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AppFlavor
import unnamed.CallVideoSwitch
import unnamed.DefaultRedPacketHost
import unnamed.MemberBenefitStore
import unnamed.PrivacyDialogHelper
import unnamed.RedPacketHost
import unnamed.RedPacketHostRegistry
import unnamed.RedPacketManager
import unnamed.TabIconHelper
import unnamed.TaskChainCallback
import unnamed.TaskChainManager
import unnamed.UserManager
import unnamed.boldSelectedTab
import unnamed.dpToPx
import unnamed.gone
import unnamed.initPlayerViewModel
import unnamed.invisible
import unnamed.parseColor
import unnamed.setTabBold
import unnamed.setTextBold
import unnamed.setTextNormal
import unnamed.visible

/**
 * RedPacketHost members not overridden at the bottom of the class are forwarded to a new
 * DefaultRedPacketHost created per fragment. refreshRedPacketIcon, onRedPacketDialogShow and
 * refreshTeenageMode are overridden here, so those three use this fragment's views instead.
 */
class HomeFragment : AdBaseLazyFragment<HomeFragmentViewModel, FragmentHomeBinding>(),
    TaskChainCallback,
    RedPacketHost by DefaultRedPacketHost() {
    /**
     * Created in initView only for flavors other than S. The observers use ?., so on flag S
     * recommendData updates reach no adapter.
     */
    var recommendAdapter: RecommendAdapter? = null
    var tabMediator: TabLayoutMediator? = null
    /**
     * Only created when flag T's ring categories arrive. Each emission replaces it with a new
     * adapter.
     */
    var tagAdapter: HomeTagAdapter? = null
    /**
     * Only created on flag S while CallVideoSwitch is open. Otherwise it stays null and videoData
     * emissions are dropped by the ?. call.
     */
    var callVideoAdapter: CallVideoAdapter? = null
    /**
     * Index of the selected tab for flag UpperB's custom tab views. onTabSelected writes it, and
     * the mediator reads it when it binds tabs after a rebuild. Starting at 0 makes the first tab
     * look selected on the first build.
     */
    private var curPosition: Int = 0

    companion object {
        /**
         * Returns a new fragment on every call; newInstance is only an alias with the same
         * behavior.
         */
        fun getInstance(): HomeFragment {
            return HomeFragment()
        }
        fun newInstance() = getInstance()
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), not to the host activity. It is
     * first touched in initVar.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    override fun regEvent(): Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * The player view model is set up before anything else touches it. startTaskChain runs last
     * and calls requireActivity, so initVar must run while the fragment is attached.
     */
    override fun initVar() {
        super.initVar()
        initPlayerViewModel(requireContext(), playerViewModel)
        RedPacketHostRegistry.register(this)
        startTaskChain()
    }


    override fun initView() {

        // Flags A and Q only switch the status bar to dark icons. Every other flavor uses a
        // transparent bar with light icons and pads titleBar below it.
        if (AppFlavor.isFlagA() || AppFlavor.isFlagQ()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else {
            ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(false)
                .titleBar(mDataBinding.titleBar)
                .init()
        }

        // Every flavor except S shows horizontal recommendations in rvRecommend. Flag S reuses the
        // same RecyclerView for call videos.
        if (!AppFlavor.isFlagS()) {
            val recommendRecyclerView = mDataBinding.rvRecommend
            recommendAdapter = RecommendAdapter()
            val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            recommendRecyclerView.apply {
                this.layoutManager = layoutManager
                // The divider color is 0, which is fully transparent, so it only adds spacing:
                // 16dp on flag Y and 10dp on the rest.
                addItemDecoration(
                    VerticalDividerItemDecoration.Builder(requireContext())
                        .color(0)
                        .size(if (AppFlavor.isFlagY()) dpToPx(16) else dpToPx(10))
                        .build()
                )
                adapter = recommendAdapter
            }
            recommendAdapter?.setOnItemClickListener { adapter, view, position ->
                onRecommendItemClicked(adapter, view, position)
            }
        } else {
            // With the switch closed the whole ll_shape block is hidden and no video adapter is
            // created.
            if (CallVideoSwitch.isClosed()) {
                view?.findViewById<View>(R.id.ll_shape)?.gone()
            } else {
                view?.findViewById<View>(R.id.ll_shape)?.visible()
                val videoRecyclerView = mDataBinding.rvRecommend
                callVideoAdapter = CallVideoAdapter(this)
                val videoLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                videoRecyclerView.apply {
                    this.layoutManager = videoLayoutManager
                    addItemDecoration(
                        VerticalDividerItemDecoration.Builder(requireContext())
                            .color(0)
                            .size(dpToPx(10))
                            .build()
                    )
                    adapter = callVideoAdapter
                }

                callVideoAdapter?.setOnItemClickListener { adapter, view, position ->
                    onVideoItemClicked(adapter, view, position)
                }
            }
        }

        // Every flavor gets the search bar click; flag Z additionally wires its own iv_searsh view
        // below.
        mDataBinding.searchBar.setOnClickListener {
            // 跳转到搜索页面
            onSearchClicked(it)
        }
        // Only the first flag that matches in this else-if chain gets its shortcuts. Views are
        // looked up with view?.findViewById, so an id missing from a flavor's layout just leaves
        // that shortcut unwired.
        if (AppFlavor.isFlagF()) {
            view?.findViewById<ImageView>(R.id.ivMainYbcx)?.clickDelay {
                ZipCodeActivity.startActivity(requireContext(), R.layout.activity_zip_code)
            }
            view?.findViewById<ImageView>(R.id.ivMainSrmmjd)?.clickDelay {
                BirthdayLibActivity.startActivity(requireContext(), null, true)
            }
        } else if (AppFlavor.isFlagU()) {
            view?.findViewById<View>(R.id.llBmi)?.clickDelay {
                BMILibActivity.startActivity(requireContext(), null, 0)
            }

            view?.findViewById<View>(R.id.llJtcs)?.clickDelay {
                TodayEatWhatActivity.startActivity(requireContext(), null)
            }

        } else if (AppFlavor.isFlagD()) {
            view?.findViewById<View>(R.id.but_festivals)?.clickDelay {
                FestivalAndSolarTermActivity.startActivity(requireContext(), true, null)
            }
            view?.findViewById<View>(R.id.but_duration)?.clickDelay {
                DurationCalculationActivity.startActivity(requireContext(), null)
            }
            view?.findViewById<View>(R.id.but_rate)?.clickDelay {
                CurrencyLibActivity.startActivity(requireContext(), null, true)
            }

        } else if (AppFlavor.isFlagQ()) {
            view?.findViewById<View>(R.id.fl_home_sxcx)?.clickDelay {
                ZodiacQueryActivity.startActivity(requireContext(), null)
            }
            view?.findViewById<View>(R.id.fl_home_dxxzh)?.clickDelay {
                MonetaryUnitActivity.startActivity(requireContext(), null, isShowBack = true)
            }
        } else if (AppFlavor.isFlagC()) {
            view?.findViewById<View>(R.id.ll_birth_book)?.clickDelay {
                BirthdayLibActivity.startActivity(requireContext(), null)
            }
            view?.findViewById<View>(R.id.tv_time_change)?.clickDelay {
                UnitConvertActivity.startTime(requireContext(), R.layout.activity_unit_time_convert, 0, true, "时间转换")
            }
            view?.findViewById<View>(R.id.tv_length_change)?.clickDelay {
                UnitConvertActivity.startLength(requireContext(), R.layout.activity_unit_length_convert, 0, true, "长度转换")
            }
        } else if (AppFlavor.isFlagZ()) {
            view?.findViewById<View>(R.id.iv_searsh)?.clickDelay {
                SearchActivity.startActivityDefault(requireContext())
            }
        } else if (AppFlavor.isFlagS()) {
            // Flag S fills flMain with a new DataCountFragment each time initView runs, replacing
            // whatever was there.
            childFragmentManager.beginTransaction().replace(R.id.flMain, DataCountFragment()).commit()
        } else if (AppFlavor.isFlagG()) {
            view?.findViewById<View>(R.id.tv_tradition_color)?.clickDelay {
                ChineseTraditionColorActivity.startActivity(requireContext(), null)
            }
            view?.findViewById<View>(R.id.tv_air_rank)?.clickDelay {
                WebUtilLibActivity.startActivity(requireActivity(), 1, null)
            }
        } else if (AppFlavor.isFlagM()) {
            // The order of these three drawables sets banner positions 0 to 2 used in the click
            // listener below. getDrawable may return null, hence the Drawable? type.
            val imageList = listOf(
                ContextCompat.getDrawable(requireContext(), R.mipmap.ic_banner_call),
                ContextCompat.getDrawable(requireContext(), R.mipmap.ic_banner_msm),
                ContextCompat.getDrawable(requireContext(), R.mipmap.ic_banner_ring))
            // Everything in this block, including the bold-tab setup, only runs if home_banner
            // exists in the inflated layout.
            view?.findViewById<Banner<Drawable?, BannerImageAdapter<Drawable?>>>(R.id.home_banner)?.let {
                val adapter = object : BannerImageAdapter<Drawable?>(imageList) {
                    override fun onBindView(holder: BannerImageHolder, data: Drawable?, position: Int, size: Int) {
                        holder.imageView.setImageDrawable(data)
                    }
                }
                it.setAdapter(adapter)
                    .addBannerLifecycleObserver(this)
                    .setIndicator(RectangleIndicator(requireContext()))
                // The banner position goes straight to HomeBannerActivity as the page index;
                // positions outside 0..2 do nothing.
                adapter.setOnBannerListener { _, p ->
                    when (p) {
                        0 -> HomeBannerActivity.start(requireContext(), 0)
                        1 -> HomeBannerActivity.start(requireContext(), 1)
                        2 -> HomeBannerActivity.start(requireContext(), 2)
                    }
                }
                mDataBinding.tabLayout.apply {
                    boldSelectedTab()
                }
            }

            // The cast needs the host activity to be an AdBaseActivity; any other host makes it
            // throw ClassCastException.
            view?.findViewById<ViewGroup>(R.id.home_ad_container)?.let {
                (context as AdBaseActivity<*, *>).adStartFeed(it)
            }

            // These three entries open the same pages as banner positions 0, 1 and 2.
            view?.findViewById<ViewGroup>(R.id.ll_home_call)?.let {
                it.clickDelay {
                    HomeBannerActivity.start(requireContext(), 0)
                }
            }

            view?.findViewById<ViewGroup>(R.id.ll_home_msm)?.let {
                it.clickDelay {
                    HomeBannerActivity.start(requireContext(), 1)
                }
            }

            view?.findViewById<ViewGroup>(R.id.ll_home_ring)?.let {
                it.clickDelay {
                    HomeBannerActivity.start(requireContext(), 2)
                }
            }

            view?.findViewById<ViewGroup>(R.id.ll_home_rank)?.let {
                it.clickDelay {
                    startActivity(Intent(requireContext(),
                        HomeRankingActivity::class.java))
                }
            }
        }
        // This check is outside the flavor chain above, so flag X gets the feed ad and the rank
        // row in addition to whatever branch matched.
        if (AppFlavor.isFlagX()) {
            view?.findViewById<ViewGroup>(R.id.home_ad_container)?.let {
                (context as AdBaseActivity<*, *>).adStartFeed(it)
            }
            // The order of these names must match the position-to-type table in onRankTypeClicked,
            // since clicks arrive as list positions.
            val adapter = ShowHomeRankTypeAdapter()
            val rankTypeNames =
                listOf("热歌榜", "新歌榜", "飙升榜", "来电榜", "短信榜", "闹钟榜", "伤感榜")
            view?.findViewById<RecyclerView>(R.id.rank_type_rv)?.apply {
                this.adapter = adapter
                this.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            }
            adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
                onRankTypeClicked(baseQuickAdapter, view, i)
            }
            adapter.setList(rankTypeNames)
        }
        // Every flavor except M hosts the bottom bar; the observer at the end of initDataObserver
        // shows or hides its container.
        if (!AppFlavor.isFlagM()) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, BottomBarFragment())
                .commit()
        }
    }

    override fun lazyLoadData() {
        // Flags M, UpperB and H use loadHomeRecommend and flag S loads video categories and call
        // videos. Every other flavor uses loadRecommend. All flavors except S also load ring
        // categories.
        if (AppFlavor.isFlagM() || AppFlavor.isFlagUpperB() || AppFlavor.isFlagH()) {
            mViewModel.loadHomeRecommend()
            mViewModel.loadRingCategoryCol()
        } else if (AppFlavor.isFlagS()) {
            mViewModel.loadVideoCategory()
            mViewModel.loadCallVideos()
        } else {
            mViewModel.loadRecommend()
            mViewModel.loadRingCategoryCol()
        }
    }

    override fun initDataObserver() {
        // Registered for every flavor. Where recommendAdapter is null, the emission is ignored.
        mViewModel.recommendData.observe(this) { recommendList ->
            recommendAdapter?.setList(recommendList)
        }
        if (AppFlavor.isFlagS()) {
            mViewModel.videoData.observe(this) { videoList ->
                callVideoAdapter?.setList(videoList)
            }
            // On each emission the old mediator is detached and the old adapter cleared before a
            // new pair is installed, so a re-emitted list fully rebuilds the tabs and pages.
            mViewModel.tabData.observe(this) { tabList ->
                tabMediator?.detach()
                mDataBinding.viewPager.run {
                    adapter = null
                }
                // The adapter captures this emission's tabList, so the page count and each page's
                // classId come from that one list.
                mDataBinding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                    override fun getItemCount(): Int = tabList.size

                    override fun createFragment(position: Int): Fragment {
                        return if (AppFlavor.isFlagM()) {
                            RingBaseFragment.getInstance(tabList[position].classId, newRingRadio = true)
                        } else {
                            RingBaseFragment.getInstance(tabList[position].classId)
                        }
                    }
                }
                // A null category name gives an empty tab title rather than a crash.
                tabMediator = TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager) { tab, position ->
                    val title = tabList[position].name
                    tab.text = title ?: ""
                }
                tabMediator?.attach()
            }

        }
        // Registered for every flavor and rebuilds the same viewPager and tabLayout as the tabData
        // observer, so whichever list arrives last decides the pages.
        mViewModel.ringCategoryData.observe(this) { tabList ->
            if (AppFlavor.isFlagD()) {
                try {
                    val tabLayout = mDataBinding.tabLayout
                    // Flag D adds dividers between tabs by treating the TabLayout's first child as
                    // a LinearLayout. If that child is something else nothing changes, and
                    // exceptions are only logged.
                    val slidingTabStrip = tabLayout.getChildAt(0) // 获取第一个子View，即SlidingTabStrip
                    if (slidingTabStrip is LinearLayout) {
                        slidingTabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                        slidingTabStrip.dividerDrawable = androidx.core.content.ContextCompat.getDrawable(requireContext(),
                            R.drawable.divider_vertical_cruelbeautifulrings)
                    }
                } catch (e: Exception) {
                    LogUtil.e("间距设置失败")
                }
            }
            tabMediator?.detach()
            mDataBinding.viewPager.run {
                adapter = null
            }
            // Pages here are keyed by the category's id, while the flag S builder above uses
            // classId.
            mDataBinding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int = tabList.size

                override fun createFragment(position: Int): Fragment {
                    return RingBaseFragment.getInstance(tabList[position].id)
                }
            }
            tabMediator = TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager) { tab, position ->

                val title = tabList[position].name
                // Flag UpperB inflates a custom tab view. A tab at curPosition gets #333333 at
                // 17sp and bold, every other tab #666666 at 15sp and normal, matching the listener
                // below.
                if (AppFlavor.isFlagUpperB()) {
                    tab.setCustomView(R.layout.tab_home_title)
                    val isSelected = (position == curPosition)

                    val titleView: TextView? = tab.customView?.findViewById(R.id.tv_tab_title)
                    val iconView: View? = tab.customView?.findViewById(R.id.iv_tab_icon)
                    titleView?.setTextColor(parseColor(if (isSelected) "#333333" else "#666666"))
                    // 根据选中状态设置样式
                    titleView?.setTextSize(if (isSelected) 17f else 15f)
                    if (isSelected) {
                        titleView?.setTextBold()
                    } else {
                        titleView?.setTextNormal()
                    }

                    titleView?.text = title ?: ""
                    // The !! requires tab_home_title to contain iv_tab_icon; without it this line
                    // throws a NullPointerException.
                    TabIconHelper.updateIcon(iconView!!, isSelected)

                } else if (AppFlavor.isFlagM()) {
                    tab.text = title ?: ""
                    // Flag M makes only the tab at position 0 bold when the tabs are built.
                    tab.setTabBold(position == 0)
                } else {
                    tab.text = title ?: ""
                }
            }.apply {
                attach()
            }
            if (AppFlavor.isFlagUpperB()) {

                // Keeps the custom views in step with selection after the first bind. Storing
                // tab.position in curPosition lets the next rebuild style the same position as
                // selected.
                mDataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        curPosition = tab.position  //记录当前tab position

                        // 找到选中的自定义视图并更新样式
                        val titleView: TextView? = tab.customView?.findViewById(R.id.tv_tab_title)
                        titleView?.setTextColor(parseColor("#333333"))
                        titleView?.setTextSize(17f)
                        titleView?.setTextBold()

                        val iconView: View? = tab.customView?.findViewById(R.id.iv_tab_icon)
                        iconView?.visible()
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        val titleView: TextView? = tab.customView?.findViewById(R.id.tv_tab_title)
                        titleView?.setTextColor(parseColor("#666666"))
                        titleView?.setTextSize(15f)
                        titleView?.setTextNormal()

                        val iconView: View? = tab.customView?.findViewById(R.id.iv_tab_icon)
                        iconView?.invisible()
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                        // 不需要处理
                    }
                })
            }
            // Flag T turns off swiping and drives the pages from a vertical tag list. Both are
            // built from the same tabList, so a tag's position is also its page index.
            if (AppFlavor.isFlagT()) {
                mDataBinding.viewPager.run {
                    isUserInputEnabled = false
                }
                val recyclerView = mDataBinding.root.findViewById<RecyclerView>(R.id.recyclerView_tab)
                tagAdapter = HomeTagAdapter()
                // Guards tabList[0], so an empty category list leaves nothing preselected.
                if (tabList.isNotEmpty()) {
                    tagAdapter?.selectItem(tabList[0])
                }
                recyclerView.run {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = tagAdapter
                }
                tagAdapter?.setOnItemClickListener { _, _, position ->
                    mDataBinding.viewPager.setCurrentItem(position)
                    tagAdapter?.selectItem(tabList[position])
                }
                tagAdapter?.setList(tabList)
            }

        }
        // The bottom bar container is hidden whenever the observed value is null and shown for any
        // other value.
        playerViewModel.R().observe(this) { playingItem ->
            if (playingItem == null) {
                mDataBinding.fragmentContainer.gone()
            } else {
                mDataBinding.fragmentContainer.visible()
            }
        }
    }

    /**
     * 推荐区域列表点击
     *
     */
    private fun onRecommendItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val playlistBuilder = Playlist.Builder()
        // The playlist is rebuilt from every recommend entry whose data is a
        // RingRecommendItemBean; entries of other types are skipped, so the playlist can be
        // shorter than the adapter and the playlist index is counted separately below.
        for (recommend in mViewModel.recommendData.value ?: emptyList()) {
            // Entries whose data is not a RingRecommendItemBean fail the safe cast and are left
            // out of the playlist.
            val bean = recommend.data as? RingRecommendItemBean
            if (bean != null) {
                // Missing text fields become "" and missing or non-numeric counts become 0. For
                // example, a duration of "3:20" fails toIntOrNull and is stored as 0.
                val musicItem = MusicItem.Builder()
                    .h(bean.id ?: "")
                    .j(bean.title ?: "")
                    .d(bean.singer ?: "")
                    .c(bean.aword ?: "")
                    .f(bean.duration?.toIntOrNull() ?: 0)
                    .a()
                    .i(bean.listencount?.toIntOrNull() ?: 0)
                    .k(bean.audiourl ?: "")
                    .g(bean.imgurl ?: "")
                    .b()
                playlistBuilder.a(musicItem)
            }
        }
        // Example: data [bean A, banner, bean B] clicked at position 2 gives playlist [A, B].
        // take(2) contains one bean, so the index passed is 1, B's place in the playlist.
        val playlist = playlistBuilder.build()
        // Playback starts at the playlist index, which counts only the RingRecommendItemBean
        // entries before the adapter position.
        playerViewModel.r0(
            playlist,
            (mViewModel.recommendData.value ?: emptyList()).take(position)
                .count { it.data is RingRecommendItemBean },
            true
        )
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // The id comes from the adapter's own data rather than the view model's list. It falls
        // back to "" when the position is out of range or the item is not a RingRecommendItemBean.
        val tempId = (recommendAdapter?.data?.getOrNull(position)?.data as? RingRecommendItemBean)?.id ?: ""
        LogUtil.d("xkl", "tempId:$tempId")
        intent.putExtra("ID", tempId)
        startActivity(intent)
    }

    /**
     * 视频区域列表点击
     *
     */
    private fun onVideoItemClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The unchecked cast assumes this is the CallVideoAdapter whose items are VideoMultiItem.
        val data = adapter.data as List<VideoMultiItem>
        val item = data[position]
        // Items with itemType 2 or without a videoBean are dropped, so the preview list and the
        // index count only real videos.
        val videoItems = data.filter { it.itemType != 2 && it.videoBean != null }
        // Example: data [v0, type-2 item, v1] clicked at position 2 gives videoItems [v0, v1] and
        // index 1. Clicking the type-2 item gives -1 and returns early. indexOf matches by equals,
        // so with equal duplicates the first match wins.
        val index = videoItems.indexOf(item)
        if (index < 0) return
        // Entries whose videoBean is null were already dropped above, so the list matches the
        // filtered items and the index from above.
        val videoList = videoItems.mapIndexedNotNull { _, multiItem -> multiItem.videoBean }
        CallPreviewActivity.startActivity(requireContext(), index, ArrayList(videoList))
    }

    /**
     * 榜单类型点击
     *
     */
    private fun onRankTypeClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Maps the row position to the type sent to RankDetailActivity. For example, position 4
        // gives 6, so no position yields 5, and positions past 6 return without opening anything.
        val type = when (position) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 6
            5 -> 7
            6 -> 8
            else -> return
        }
        RankDetailActivity.startActivity(requireContext(), type)
    }

    private fun onSearchClicked(view: View) {
        SearchActivity.startActivityDefault(requireContext())
    }

    /**
     * 处理红包隐私开屏广告
     */
    private fun startTaskChain() {
        // These four values are read before anything below changes them, so the task list reflects
        // the stored state at the moment the chain starts.
        val hasShowRedPacket = RedPacketManager.canShowRedPacket()
        val hasReceiveBenefit = MemberBenefitStore.hasReceivedBenefit()
        // Both keys default to false when nothing is stored yet. That means first launch always
        // queues PRIVACY, and INTERSTITIAL_3 stays off.
        val hasShowAgree = MMKVUtil.get("has_show_agreement", false) as Boolean
        val isAcceptInterstitial = MMKVUtil.get("is_accept_interstitial", false) as Boolean
        val taskList = mutableListOf<TaskType>()

        // 是否需要显示插屏广告
        val needInterstitial =
            (!ProjectConfig.getConfig().isADFree &&
                    (AppFlavor.isFlagM() || AppFlavor.isFlagUpperB() || AppFlavor.isFlagH()))

        // Only flags M, UpperB and H can set needInterstitial, so every INTERSTITIAL task in this
        // method is limited to them and to builds that are not ad free.
        if (needInterstitial) {
            taskList.add(TaskType.INTERSTITIAL_1)
        }

        when {
            // Flag X can queue CUSTOM_1 here but never INTERSTITIAL_2, since needInterstitial is
            // always false for X.
            AppFlavor.isFlagM() || AppFlavor.isFlagX() || AppFlavor.isFlagUpperB() -> {
                if (!hasReceiveBenefit) {

                    taskList.add(TaskType.CUSTOM_1)
                    if (needInterstitial) {
                        taskList.add(TaskType.INTERSTITIAL_2)
                    }
                }
            }

            // Flag H also skips the benefit dialog for VIP users and for channels that
            // isAllowedChannel accepts.
            AppFlavor.isFlagH() -> {
                if (!hasReceiveBenefit && !UserManager.isVip() && !AppFlavor.isAllowedChannel()) {
                    taskList.add(TaskType.CUSTOM_1)
                    if (needInterstitial) {
                        taskList.add(TaskType.INTERSTITIAL_2)
                    }
                }
            }

            else -> {
                // Flavors not named above get the red-packet task instead of the benefit dialog,
                // when RedPacketManager allows it.
                if (hasShowRedPacket) {
                    taskList.add(TaskType.RED_PACKET)
                    if (needInterstitial) {
                        taskList.add(TaskType.INTERSTITIAL_2)
                    }
                }
            }
        }

        // 添加隐私同意任务
        if (!hasShowAgree) {
            // Example for flag M, not ad free, benefit not received, agreement not shown and
            // is_accept_interstitial false: the list is INTERSTITIAL_1, CUSTOM_1, INTERSTITIAL_2,
            // PRIVACY, CUSTOM_2.
            taskList.add(TaskType.PRIVACY)

            if (isAcceptInterstitial && needInterstitial) {
                taskList.add(TaskType.INTERSTITIAL_3)
            }
        }
        //加入青少年模式任务
        if (AppFlavor.isFlagM() || AppFlavor.isFlagX() || AppFlavor.isFlagUpperB() || AppFlavor.isFlagH()) {
            // The CUSTOM_2 task is added last for flags M, X, UpperB and H, so it follows privacy
            // in the list.
            taskList.add(TaskType.CUSTOM_2)
        }

        // The fragment is passed as the TaskChainCallback, and onTaskAction below handles the
        // types that need this fragment.
        TaskChainManager.executeInOrder(requireActivity(), taskList, this)
        TaskChainManager.resetInterstitialFlag(requireActivity())
        // Cleared after the list is built, so the value read above is used once. A later
        // startTaskChain reads false unless something saves true again.
        MMKVUtil.save("is_accept_interstitial", false)
    }

    /**
     * Each handled branch calls eventTaskChain with the same type once its dialog is finished.
     * Types without a branch here, such as INTERSTITIAL and RED_PACKET ones, get no action from
     * this fragment.
     */
    override fun onTaskAction(type: TaskType) {
        when (type) {

            // The agreement flag is saved before the chain moves on, so the next startTaskChain no
            // longer queues PRIVACY; privacy-dependent tools are then initialized.
            TaskType.PRIVACY -> {
                PrivacyDialogHelper.showPrivacyDialog(requireActivity() as AdBaseActivity<*, *>, true) {
                    MMKVUtil.save("has_show_agreement", true)
                    TaskChainManager.eventTaskChain(requireActivity(), type)
                    Tools.initPrivacy(requireActivity().application)
                }
            }

            TaskType.CUSTOM_1 -> {
                val memberBenefitsDialog = MemberBenefitsDialog(requireActivity())
                // The callback value picks the outcome: 1 and 2 have their own branches, and any
                // other value saves false and moves the chain on.
                memberBenefitsDialog.setGrantCallback { v ->
                    when (v) {
                        1 -> {
                            // On flag H a logged-in user gets the benefit flag, the VIP page and
                            // the next task. A logged-out user is only sent to login, while the
                            // dialog stays open and the chain waits.
                            if (AppFlavor.isFlagH()) {
                                if (UserManager.isLoggedIn()) {
                                    MMKVUtil.save("is_receive_member_benefit", true)
                                    startActivity(Intent(requireContext(), VipActivity::class.java))
                                    TaskChainManager.eventTaskChain(requireActivity(), type)
                                    memberBenefitsDialog.dismiss()
                                } else {
                                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                                }
                            } else {
                                (context as AdBaseActivity<*, *>).startRewardVideoAD(
                                    onAdSuccess = {
                                        MMKVUtil.save("is_receive_member_benefit", true)
                                        TaskChainManager.eventTaskChain(requireActivity(), type)
                                        memberBenefitsDialog.dismiss()
                                    },
                                    onAdFail = {}
                                )
                            }
                        }

                        // Value 2 saves false instead of true. Flag H continues at once, while
                        // other flavors continue only after a successful reward ad.
                        2 -> {
                            // 观看激励广告处理
                            if (AppFlavor.isFlagH()) {
                                MMKVUtil.save("is_receive_member_benefit", false)
                                TaskChainManager.eventTaskChain(requireActivity(), type)
                                memberBenefitsDialog.dismiss()
                            } else {
                                (context as AdBaseActivity<*, *>).startRewardVideoAD(
                                    onAdSuccess = {
                                        MMKVUtil.save("is_receive_member_benefit", false)
                                        TaskChainManager.eventTaskChain(requireActivity(), type)
                                        memberBenefitsDialog.dismiss()
                                    },
                                    onAdFail = {}
                                )

                            }
                        }

                        else -> {
                            // Covers every other callback value: no benefit is stored, and the
                            // chain continues.
                            MMKVUtil.save("is_receive_member_benefit", false)
                            TaskChainManager.eventTaskChain(requireActivity(), type)
                            memberBenefitsDialog.dismiss()
                        }
                    }
                }
                // Shown on the activity's fragment manager with the tag "memberBenefits".
                memberBenefitsDialog.show(requireActivity().supportFragmentManager, "memberBenefits")
            }

            TaskType.CUSTOM_2 -> {
                // The chain only advances when the teenage-mode dialog calls back.
                com.welveno.ringelves.teenage.TeenageModeController.showTeenageDialog(requireActivity()) {
                    TaskChainManager.eventTaskChain(requireActivity(), type)
                }
            }

            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // The setting is saved through ProjectConfig first. After that the red-packet icon is
        // hidden and any loaded feed ad views are removed from the container.
        ProjectConfig.setRemoveAdFeed(true)
        mDataBinding.ivRed.gone()
        view?.findViewById<ViewGroup>(R.id.home_ad_container)?.apply {
            removeAllViews()
            this.gone()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.setRemoveAdFeed(false)
        mDataBinding.ivRed.visible()
        view?.findViewById<ViewGroup>(R.id.home_ad_container)?.let {
            // A feed ad is only requested when the container is empty, so repeated add events do
            // not stack ads.
            if (it.childCount < 1) {
                (context as AdBaseActivity<*, *>).adStartFeed(it)
                it.visible()
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toHomeFragmentEvent(event: ToHomeFragmentEvent) {
        // Flag UpperB ignores this event. Other flavors use event.type directly as the ViewPager2
        // page index.
        if (!AppFlavor.isFlagUpperB()) {
            mDataBinding.viewPager.setCurrentItem(event.type)
        }
    }

    override fun refreshRedPacketIcon() {
        mDataBinding.ivRed.let {
            // The red-packet icon's visibility is decided by RedPacketManager with this fragment's
            // ivRed view.
            RedPacketManager.showRedPacketIfEligible(it, false, requireActivity())
        }
    }

    override fun onRedPacketDialogShow(viewLayout: View, dialogFragment: DialogFragment) {
        mDataBinding.ivRed.let {
            // The dialog's layout and fragment are passed on together with ivRed to
            // RedPacketManager.
            RedPacketManager.showPrivacyAndTeenageDialogs(viewLayout, dialogFragment, it)
        }
    }

    override fun refreshTeenageMode() {
        com.welveno.ringelves.teenage.TeenageModeController.exitMode()
    }
}
