/*
 * Builds the main screen as a bottom tab bar over a ViewPager2 and picks its tabs from a chain of
 * flag and channel checks. setupTabs fills three parallel lists of icons, titles and fragments.
 * initView turns those lists into tab cells and a pager adapter. selectPage keeps the highlighted
 * tab, the pager position and a posted PageSelectEvent in step, and shows an interstitial ad once
 * per tab; fromBack resets that per-tab record. For one flag and two channels, a startup task
 * chain is queued and handleTask answers each of its steps. EventBus subscribers reload the view
 * model after payment results or jump to a page, and a second back press within 2 seconds finishes
 * the activity.
 */
package com.welveno.ringelves.ui.main

import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.config.AppInfo
import com.welveno.base.util.LogUtil
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivityMainBinding
import com.welveno.ringelves.event.PageSelectEvent
import com.welveno.ringelves.event.ToHomeFragmentEvent
import com.welveno.ringelves.event.ToHomeFragmentEvent2
import com.welveno.ringelves.event.WeChatAuthEvent
import com.welveno.ringelves.event.ZFBResultEvent
import com.welveno.ringelves.service.IncomingPhoneService
import com.welveno.ringelves.teenage.TeenageModeController
import com.welveno.ringelves.ui.callvideo.CallVideoFragment
import com.welveno.ringelves.ui.classify.ClassifyNewFragment
import com.welveno.ringelves.ui.classify.RankListFragment
import com.welveno.ringelves.ui.classify.SingerFragment
import com.welveno.ringelves.ui.classify.TopClassifyFragment
import com.welveno.ringelves.ui.crbt.CrbtFragment
import com.welveno.ringelves.ui.dialog.MemberBenefitsDialog
import com.welveno.ringelves.ui.district.DistrictFragment
import com.welveno.ringelves.ui.find.FindFragment
import com.welveno.ringelves.ui.find.KnowledgeFragment
import com.welveno.ringelves.ui.free.FreeTabRankingFragment
import com.welveno.ringelves.ui.home.CTHomeFragment
import com.welveno.ringelves.ui.home.CTRingFragment
import com.welveno.ringelves.ui.home.FRTClassFragment
import com.welveno.ringelves.ui.home.FRTHomeFragment
import com.welveno.ringelves.ui.home.FTBellSheetFragment
import com.welveno.ringelves.ui.home.FTHomeFragment
import com.welveno.ringelves.ui.home.FTThemeFragment
import com.welveno.ringelves.ui.home.FreeRingtonesHomeFragment
import com.welveno.ringelves.ui.home.HomeDiffFragment
import com.welveno.ringelves.ui.home.HomeFragment
import com.welveno.ringelves.ui.home.HomeFreeFragment
import com.welveno.ringelves.ui.home.HotFeatureFragment
import com.welveno.ringelves.ui.home.PopularHomeFragment
import com.welveno.ringelves.ui.home.PopularRingSheetFragment
import com.welveno.ringelves.ui.home.QWBellSheetFragment
import com.welveno.ringelves.ui.home.QWHomeFragment
import com.welveno.ringelves.ui.home.RingSearchHomeFragment
import com.welveno.ringelves.ui.home.XreeHomeFragment
import com.welveno.ringelves.ui.home.XreeRingFragment
import com.welveno.ringelves.ui.local.fragment.LocalMusicFragment
import com.welveno.ringelves.ui.login.activity.SmsLoginActivity
import com.welveno.ringelves.ui.mine.activity.VipActivity
import com.welveno.ringelves.ui.mine.fragment.MineFragment
import com.welveno.ringelves.ui.mine.fragment.MyRingtoneFragment
import com.welveno.ringelves.ui.mine.fragment.SettingsFragment
import com.welveno.ringelves.ui.play.fragment.BottomBarFragment
import com.welveno.ringelves.ui.ranking.FreeRankingFragment
import com.welveno.ringelves.ui.ranking.FreeRingtonesMineFragment
import com.welveno.ringelves.ui.ranking.FreeRingtonesRankFragment
import com.welveno.ringelves.ui.ranking.RankingFragment
import com.welveno.ringelves.ui.ranking.ThemeFreeRankingFragment
import com.welveno.ringelves.ui.ranking.TopRingRankFragment
import com.welveno.ringelves.ui.search.SearchFragment
import com.welveno.ringelves.ui.show.fragment.ShowRankFragment
import com.welveno.ringelves.ui.trend.TrendListFragment
import com.welveno.ringelves.ui.videoringtone.VideoRingtoneListFragment
import com.welveno.startover_lib.taskchain.TaskType
import com.welveno.tools.Tools
import com.welveno.tools.fragment.ArticleFragment
import com.welveno.tools.wallpaper.WallpaperFragment
import com.welveno.tools.weather.NewWeatherFragment
import com.ddx.coolmusic.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.AppState
import unnamed.CrbtModeConfig
import unnamed.DialogFactory
import unnamed.FragmentCallbacks
import unnamed.PlayerBinder
import unnamed.TaskChainHelper
import unnamed.TextStyleUtil
import unnamed.UserSession
import unnamed.ViewVisibilityUtil
import unnamed.isAllowedChannel
import unnamed.isFlagH
import unnamed.isFlagI
import unnamed.isFlagJ
import unnamed.isFlagK
import unnamed.isFlagL
import unnamed.isFlagM
import unnamed.isFlagN
import unnamed.isFlagP
import unnamed.isFlagR
import unnamed.isFlagS
import unnamed.isFlagT
import unnamed.isFlagUpperB
import unnamed.isFlagUpperC
import unnamed.isFlagUpperD
import unnamed.isFlagV
import unnamed.isFlagW
import unnamed.isFlagX
import unnamed.isFlagY
import unnamed.isFlagZ

/**
 * 描述：主页面
 */
class MainActivity : BusinessBaseActivity<MainViewModel, ActivityMainBinding>(),
    FragmentCallbacks {
    companion object {
    }
    /**
     * Holds the SystemClock.elapsedRealtime value of the last back press that showed the exit
     * toast. It starts at 0, so the first press is measured against zero.
     */
    private var lastBackPressTime: Long = 0 //上一次返回键按下的时间
    /**
     * Created lazily, so the ViewModel exists only once something reads it. Only the flag P paths
     * in initVar and initDataObserver touch it.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }
    /**
     * These three lists are parallel: the same index describes one tab's icon, title and page.
     * setupTabs must give all three the same length, because createTabView indexes icons and
     * titles by fragment position.
     */
    private var tabIcons: ArrayList<Int> = arrayListOf()
    private var tabTitles: ArrayList<String> = arrayListOf()
    private var tabFragments: ArrayList<Fragment> = arrayListOf()

    // 各页签是否已展示过插屏广告
    private val tabSelected = mutableListOf(true, false,false,false)

    /**
     * Finds each tab cell by its child position in tabContainer, so it relies on initView having
     * added one cell per fragment in list order. It must not run before those cells exist.
     */
    private fun updateTabs(selectedIndex: Int) {

        for (index in 0 until tabFragments.size) {
            val iconView =
                mDataBinding.tabContainer.getChildAt(index).findViewById<ImageView>(R.id.iv_tab)
            val titleView =
                mDataBinding.tabContainer.getChildAt(index).findViewById<TextView>(R.id.tv_des)

            // 设置选中状态
            if (index == selectedIndex) {
                iconView.isSelected = true
                titleView.isSelected = true
                // The title's font weight is switched only under these four flags. Under other
                // flags, selection is shown only through the isSelected state of the icon and
                // title.
                if(isFlagH() || isFlagW() || isFlagUpperD() || isFlagI()) TextStyleUtil.setBold(titleView)
            } else {
                iconView.isSelected = false
                titleView.isSelected = false
                if(isFlagH() || isFlagW() || isFlagUpperD() || isFlagI())  TextStyleUtil.setNormal(titleView)
            }
        }
    }


    /**
     * Inflates one tab cell with no parent, so layout params from the XML root are not applied.
     * That is why they are set explicitly before the cell is returned.
     */
    private fun createTabView(index: Int): View {
        val view = layoutInflater.inflate(R.layout.view_tabhost, null)
        val icon = view.findViewById<ImageView>(R.id.iv_tab)
        val title = view.findViewById<TextView>(R.id.tv_des)

        // 设置初始内容
        icon.setImageResource(tabIcons[index])
        title.text = tabTitles[index]

        // Draws the first tab as selected before any selectPage call. updateTabs later reapplies
        // the bold style with its own flag set when initView calls selectPage(0, true).
        if (index == 0) {  // 默认选中第一个
            icon.isSelected = true
            title.isSelected = true
            if(isFlagH() || isFlagUpperD() || isFlagI()) TextStyleUtil.setBold(title)
        }

        // A width of 0 with weight 1 splits the container equally. For example, four tabs each get
        // a quarter of the width and three tabs each get a third.
        view.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        view.setOnClickListener {
            // Passes force = false, so tapping the tab that is already shown returns early in
            // selectPage and does nothing.
            selectPage(index, false)
        }
        return view
    }
    /**
     * Only the first flag in this chain that returns true decides the tabs, so reordering the
     * branches changes which layout wins when several flags are set. Each branch assigns all three
     * lists. Some branches also place a BottomBarFragment in fragmentContainer; the others leave
     * that container untouched.
     */
    private fun setupTabs() {
        if (isFlagUpperD()) {
            tabIcons = arrayListOf(
                R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_1, R.drawable.icon_main_tab_3
            )
            tabTitles = arrayListOf("首页", "视频铃声",  "我的")

            tabFragments =  arrayListOf(
                HomeFreeFragment.newInstance(), VideoRingtoneListFragment.newInstance(),
                MineFragment.newInstance()
            )

        } else if (isFlagH()) {
            tabIcons = arrayListOf(R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_1,
                R.drawable.icon_main_tab_2,
                R.drawable.icon_main_tab_3)
            tabTitles = arrayListOf("铃声", "热门", "小知识", "我的")

            tabFragments =  arrayListOf(HomeFragment.newInstance(), HotFeatureFragment(),KnowledgeFragment(),
                MineFragment.newInstance())
        } else if (isFlagP()) {
            tabIcons = arrayListOf(
                R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_1,
                R.drawable.icon_main_tab_2,
                R.drawable.icon_main_tab_3
            )
            tabTitles = arrayListOf("首页", "榜单", "搜索", "个人中心")
            tabFragments =  arrayListOf(
                HomeFreeFragment.newInstance(),
                RankListFragment.newInstance(),
                SearchFragment.newInstance(),
                MineFragment.newInstance()
            )
            // replace keeps a single BottomBarFragment in the container. The commit is applied
            // asynchronously by the fragment manager, not during this call.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, BottomBarFragment())
                .commit()
        } else if (isFlagM()) {
            tabIcons = arrayListOf(R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_1,
                R.drawable.icon_main_tab_2,
                R.drawable.icon_main_tab_3)
            tabTitles = arrayListOf("首页", "分类", "视频铃声", "我的")
            tabFragments =  arrayListOf(HomeFragment.newInstance(),
                ClassifyNewFragment.newInstance(), VideoRingtoneListFragment.newInstance(),
                MineFragment.newInstance()
            )
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, BottomBarFragment())
                .commit()
        }  else if (isFlagUpperB()) {
            tabIcons = arrayListOf(
                R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_1,
                R.drawable.icon_main_tab_2,
                R.drawable.icon_main_tab_3
            )
            tabTitles = arrayListOf("首页", "分类", "榜单", "我的")
            tabFragments = arrayListOf(
                HomeFragment.newInstance(),
                TopClassifyFragment.newInstance(),
                TopRingRankFragment(),
                MineFragment.newInstance()
            )
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, BottomBarFragment())
                .commit()
        }else if (isFlagY()) {
            tabIcons = arrayListOf(R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_1,
                R.drawable.icon_main_tab_2,
                R.drawable.icon_main_tab_3)
            tabTitles = arrayListOf("首页", "分区", "发现", "我的")
            tabFragments = arrayListOf(HomeDiffFragment.newInstance(),
                DistrictFragment.newInstance(), FindFragment.newInstance(),
                MineFragment.newInstance()
                )
        }else if (isFlagT()) {
            tabIcons = arrayListOf(
                R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_1,
                R.drawable.icon_main_tab_2,
                R.drawable.icon_main_tab_3
            )
            tabTitles = arrayListOf("首页", "榜单", "壁纸", "我的")
            tabFragments = arrayListOf(
                HomeFragment.newInstance(),
                RankingFragment.newInstance(),
                WallpaperFragment.newInstance(1),
                MineFragment.newInstance()
            )
        }else if (isFlagZ()) {
            tabIcons = arrayListOf(R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_1, R.drawable.icon_main_tab_2, R.drawable.icon_main_tab_3)
            tabTitles = arrayListOf("首页", "今日天气", "星文", "我的")
            tabFragments =  arrayListOf(
                HomeFragment.newInstance(), NewWeatherFragment.newInstance(),
                ArticleFragment.newInstance(), MineFragment.newInstance())
        }  else if (isFlagL()) {
            tabIcons = arrayListOf(R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_1, R.drawable.icon_main_tab_2, R.drawable.icon_main_tab_3)
            tabTitles = arrayListOf("首页", "主题", "榜单", "我的")
            tabFragments =  arrayListOf(
                FreeRankingFragment.newInstance(), ThemeFreeRankingFragment.newInstance(),
                FreeTabRankingFragment.newInstance(),MineFragment.newInstance())
        } else if (isFlagW()) {
            tabIcons = arrayListOf(R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_1, R.drawable.icon_main_tab_2, R.drawable.icon_main_tab_3)
            tabTitles = arrayListOf("首页", "排行榜", "铃单", "我的")
            tabFragments =  arrayListOf(
                QWHomeFragment.newInstance(), FreeTabRankingFragment.newInstance(),
                QWBellSheetFragment.newInstance(),MineFragment.newInstance())
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, BottomBarFragment())
                .commit()
        } else if (isFlagS()) {
            // With CRBT mode on, this branch builds three tabs, so the fourth slot of tabSelected
            // is never used.
            if (CrbtModeConfig.isCrbtMode()) {
                tabIcons = arrayListOf(R.drawable.icon_main_tab_0,
                    R.drawable.icon_main_tab_1, R.drawable.icon_main_tab_3)
                tabTitles = arrayListOf("铃声", "精选", "我的")
                tabFragments =  arrayListOf(HomeFragment.newInstance(),CrbtFragment.newInstance(),
                    MineFragment.newInstance())
            } else {
                tabIcons = arrayListOf(
                    R.drawable.icon_main_tab_0,
                    R.drawable.icon_main_tab_1,
                    R.drawable.icon_main_tab_2,
                    R.drawable.icon_main_tab_3
                )
                tabTitles = arrayListOf("铃声", "精选", "来电视频", "我的")
                tabFragments =  arrayListOf(HomeFragment.newInstance(),CrbtFragment.newInstance(),
                    CallVideoFragment.newInstance(), MineFragment.newInstance()
                )
            }
        }  else if (isFlagUpperC()) {
            tabIcons = arrayListOf(
                R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_1,
                R.drawable.icon_main_tab_2,
                R.drawable.icon_main_tab_3
            )
            tabTitles = arrayListOf("首页", "歌单", "本地", "个人")
            tabFragments = arrayListOf(
                XreeHomeFragment.newInstance(),
                XreeRingFragment.newInstance(),
                LocalMusicFragment.newInstance(),
                MineFragment.newInstance()
            )
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, BottomBarFragment())
                .commit()
        }  else if (isFlagR()) {
            tabIcons = arrayListOf(
                R.drawable.icon_main_tab_0, R.drawable.icon_main_tab_1,R.drawable.icon_main_tab_3)
            tabTitles = arrayListOf("铃单发现", "更多铃声",  "个人中心")
            tabFragments =  arrayListOf(
                CTHomeFragment.newInstance(),
                CTRingFragment.newInstance(),
                MineFragment.newInstance()
            )
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, BottomBarFragment())
                .commit()
        } else if (isFlagN()) {
            tabIcons = arrayListOf(
                R.drawable.icon_main_tab_0, R.drawable.icon_main_tab_1,
                R.drawable.icon_main_tab_2,R.drawable.icon_main_tab_3)
            tabTitles = arrayListOf("首页", "主题",  "铃单", "我的")
            tabFragments =  arrayListOf(
                FTHomeFragment.newInstance(),
                FTThemeFragment.newInstance(),
                FTBellSheetFragment.newInstance(),
                MineFragment.newInstance()
            )
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, BottomBarFragment())
                .commit()
        } else if (isFlagX()) {
            tabIcons = arrayListOf(
                R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_1,
                R.drawable.icon_main_tab_2,
                R.drawable.icon_main_tab_3
            )
            tabTitles = arrayListOf("首页", "歌手", "热门榜单", "我的")
            tabFragments = arrayListOf(
                HomeFragment.newInstance(),
                SingerFragment.newInstance(),
                ShowRankFragment.newInstance(),
                MineFragment.newInstance()
            )
        }  else if (isFlagJ()) {
            tabIcons = arrayListOf(
                R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_1,
                R.drawable.icon_main_tab_2,
                R.drawable.icon_main_tab_3
            )
            // The second tab's title depends on the channel: "004" gets one label and every other
            // channel gets the other.
            tabTitles = arrayListOf("首页", if (AppInfo.channel=="004") "音乐榜" else "排行榜", "我的铃声", "我的")
            tabFragments = arrayListOf(
                FreeRingtonesHomeFragment.newInstance(),
                FreeRingtonesRankFragment.newInstance(),
                FreeRingtonesMineFragment.newInstance(),
                MineFragment.newInstance()
            )
        } else if (isFlagV()) {
            tabIcons = arrayListOf(
                R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_1,
                R.drawable.icon_main_tab_2,
                R.drawable.icon_main_tab_3
            )
            tabTitles = arrayListOf("首页", "我的铃单", "本地", "个人中心")
            tabFragments = arrayListOf(
                PopularHomeFragment.newInstance(),
                PopularRingSheetFragment.newInstance(),
                LocalMusicFragment.newInstance(),
                MineFragment.newInstance()
            )
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, BottomBarFragment())
                .commit()
        } else if(isFlagK()) {
            // Channels "001" and "002" get a single tab. The same two channels are the only ones
            // for which initView runs the startup task chain, and they are excluded from the
            // container toggling in onPageSelected.
            if (AppInfo.channel == "001" || AppInfo.channel == "002") {
                tabIcons = arrayListOf(
                    R.drawable.icon_main_tab_2
                )
                tabTitles = arrayListOf("我的")
                tabFragments = arrayListOf(
                    MineFragment.newInstance()
                )
            } else {
                tabIcons = arrayListOf(
                    R.drawable.icon_main_tab_0,
                    R.drawable.icon_main_tab_1,
                    R.drawable.icon_main_tab_2
                )
                tabTitles = arrayListOf("铃声搜索", "潮流榜单", "我的")
                tabFragments = arrayListOf(
                    RingSearchHomeFragment(),
                    TrendListFragment(),
                    MineFragment.newInstance()
                )
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, BottomBarFragment())
                .commit()
        }else if (isFlagI()) {
            tabIcons = arrayListOf(
                R.drawable.icon_main_tab_0,
                R.drawable.icon_main_tab_1,
                R.drawable.icon_main_tab_2,
                R.drawable.icon_main_tab_3
            )
            tabTitles = arrayListOf("首页",
                    "分类", "我的铃声", "设置")
            tabFragments = arrayListOf(
                FRTHomeFragment.newInstance(),
                FRTClassFragment.newInstance(),
                MyRingtoneFragment.newInstance(),
                SettingsFragment.newInstance()
            )
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, BottomBarFragment())
                .commit()
        }
        else {
            // This is the fallback when no flag above matched. The third tab is dropped when CRBT
            // mode is on.
            if (CrbtModeConfig.isCrbtMode()) {
                tabIcons = arrayListOf(R.drawable.icon_main_tab_0,
                    R.drawable.icon_main_tab_1, R.drawable.icon_main_tab_3)
                tabTitles = arrayListOf("首页", "彩铃", "我的")
                tabFragments =  arrayListOf(
                    HomeFragment.newInstance(),CrbtFragment.newInstance(), MineFragment.newInstance()
                    )
            } else {
                tabIcons = arrayListOf(R.drawable.icon_main_tab_0,
                    R.drawable.icon_main_tab_1, R.drawable.icon_main_tab_2, R.drawable.icon_main_tab_3)
                tabTitles = arrayListOf("首页", "彩铃", "来电视频", "我的")
                tabFragments =  arrayListOf(HomeFragment.newInstance(),CrbtFragment.newInstance(),
                    CallVideoFragment.newInstance(), MineFragment.newInstance())
            }
        }


    }

    /**
     * Builds an ordered list of startup steps and hands it to TaskChainHelper with this activity
     * as the callback; each step is answered in handleTask. For example, with privacy not agreed,
     * the channel not allowed and the agreement not yet shown, the list is INTERSTITIAL_1,
     * CUSTOM_1, INTERSTITIAL_2, PRIVACY, CUSTOM_2. With privacy agreed and the agreement already
     * shown, it is only INTERSTITIAL_1, CUSTOM_2.
     */
    private fun runStartupTasks() {
        val isAgree = AppState.instance.isPrivacyAgreed()
        // The PRIVACY handler writes this key as true, so once the dialog completes the privacy
        // step is not queued again.
        val hasShownAgreement = MMKVUtil.get("has_show_agreement", false)
        val taskList = ArrayList<TaskType>()

        taskList.add(TaskType.INTERSTITIAL_1)

        if (!isAgree && !isAllowedChannel()) {
            taskList.add(TaskType.CUSTOM_1)
            taskList.add(TaskType.INTERSTITIAL_2)
        }

        if (!hasShownAgreement) {
            taskList.add(TaskType.PRIVACY)
            // The third interstitial is queued only when privacy was already agreed but the
            // agreement dialog has not yet been recorded as shown.
            if (isAgree) {
                taskList.add(TaskType.INTERSTITIAL_3)
            }
        }
        taskList.add(TaskType.CUSTOM_2)

        TaskChainHelper.execute(requireActivity(), taskList, this)
        TaskChainHelper.cancel(requireActivity())
    }

    /**
     * b is the target tab index. z forces the update even when b is already the current page.
     * After updating, it posts a PageSelectEvent and tries an interstitial for a tab not yet
     * marked in tabSelected. The tab is marked only inside onCallBack, so if that callback never
     * fires, the tab stays eligible for the ad. getOrNull yields null for an index outside the
     * list, and null is not true.
     */
    private fun selectPage(b: Int, z: Boolean) {
        if(b == mDataBinding.viewPager.currentItem && !z) return
        updateTabs(b)
        // Jumps without animation. When the item actually changes, the pager callback registered
        // in initView also runs updateTabs and posts its own PageSelectEvent.
        mDataBinding.viewPager.setCurrentItem(b, false)
        EventBus.getDefault().post(PageSelectEvent(b))
        if(tabSelected.getOrNull(b)!=true) {
            adStartInterstitial(
                action = {},
                onCallBack = {
                    tabSelected[b] = true
                },
                closeAction = {}
            )
        }
    }

    /**
     * On Android O and later, the service is started as a foreground service, and Android then
     * expects it to call startForeground soon after. Older versions use a plain start.
     */
    private fun startIncomingPhoneService() {
        val serviceIntent = Intent(this, IncomingPhoneService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent)
        } else {
            startService(serviceIntent)
        }
    }

    override fun onIdle() {

    }

    /**
     * Shows an interstitial on return from the background. It then resets tabSelected so only the
     * current tab counts as shown, which makes every other tab eligible for the ad again. Each tab
     * fragment is cast to BaseLazyFragment, so every fragment added in setupTabs must extend it or
     * the cast throws.
     */
    override fun fromBack() {
        super.fromBack()
        LogUtil.e("devtag", "fromBack :")
        adStartInterstitial()
        for (index in tabSelected.indices) {
            tabSelected[index] = mDataBinding.viewPager.currentItem == index
        }
        tabFragments.forEach {
            (it as BaseLazyFragment<*, *>).appFromBackground()
        }

    }


    /**
     * The layout comes from the base module's R, not from the app's own R.
     */
    override fun getLayoutId(): Int {
        return com.welveno.base.R.layout.activity_main
    }

    override fun initDataObserver() {
        if (isFlagP()) {
            // Under flag P, fragmentContainer follows the playing item: it is hidden while nothing
            // is playing and shown once an item exists.
            playerViewModel.getPlayingMusicItem().observe(this) {
                if (it == null) {
                    mDataBinding.root.findViewById<View>(R.id.fragmentContainer)?.let { it1 ->
                        ViewVisibilityUtil.hide(
                            it1
                        )
                    }
                } else {
                    mDataBinding.root.findViewById<View>(R.id.fragmentContainer)?.let { it1 ->
                        ViewVisibilityUtil.show(
                            it1
                        )
                    }
                }
            }
        }
        if (isFlagI()) {
            mViewModel.getLiveData().observe(this) {
            }
        }
    }


    /**
     * The player ViewModel is bound only under flag P. The incoming-call service is started for
     * every flag.
     */
    override fun initVar() {
        if (isFlagP()) {
            PlayerBinder.bind(this.requireContext(), playerViewModel)
        }
        startIncomingPhoneService()
    }

    /**
     * setupTabs must run first, because every later step reads the lists it fills.
     */
    override fun initView() {
        setupTabs()
        for (index in 0 until tabFragments.size) {
            val tabView = createTabView(index)
            mDataBinding.tabContainer.addView(tabView)
        }
        // The guard matters because ViewPager2 rejects an offscreen limit below 1, other than its
        // default constant. Setting the limit to the tab count keeps every page alive once
        // created.
        if(tabFragments.isNotEmpty())
        mDataBinding.viewPager.offscreenPageLimit = tabFragments.size

        // Returns the prebuilt instances from tabFragments instead of creating new fragments for
        // each position.
        val adapter: FragmentStateAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return tabFragments[position]
            }

            override fun getItemCount(): Int {
                return tabFragments.size
            }
        }
        mDataBinding.viewPager.adapter = adapter
        // Swiping is disabled, so the page changes only through selectPage and the setCurrentItem
        // calls in the event subscribers.
        mDataBinding.viewPager.isUserInputEnabled = false
        mDataBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabs(position)
                EventBus.getDefault().post(PageSelectEvent(position))

                // Under flag M, or flag K outside channels "001" and "002", the bottom bar
                // container is visible only on the first two tabs. For example, position 2 gives
                // GONE and position 1 gives VISIBLE.
                if (isFlagM()||(isFlagK()&&AppInfo.channel != "001"&&AppInfo.channel != "002")) {
                    val fragmentContainer = findViewById<View>(R.id.fragmentContainer)
                    fragmentContainer.visibility =
                        if (position == 0 || position == 1) View.VISIBLE else View.GONE
                }
            }
        })
        // After the adapter is attached, the current item is already 0, so this first call returns
        // at the early check. The forced second call then runs updateTabs and posts the event.
        // tabSelected[0] is already true, so no ad is shown.
        selectPage(0, false)
        selectPage(0,true)

        // The startup task chain runs only under flag K and only for channels "001" and "002".
        if (isFlagK()) {
            if (AppInfo.channel == "001" || AppInfo.channel == "002") {
                runStartupTasks()
            }
        }

    }

    /**
     * The view model reloads only for a logged-in user; otherwise nothing is loaded here.
     */
    override fun loadData() {
        if(UserSession.isLoggedIn()){
            mViewModel.reload()
        }
    }

    /**
     * Each branch calls TaskChainHelper.complete only after its dialog or ad reports back, which
     * is what lets the chain move on. Task types not listed here, such as the interstitials, are
     * ignored by this method.
     */
    override fun handleTask(type: TaskType) {
        when (type) {
            TaskType.PRIVACY -> {
                val activity = requireActivity() as AdBaseActivity<*, *>
                // When the dialog callback fires, the shown flag is saved first, then the step
                // completes, then the Tools privacy setup runs with the application.
                DialogFactory.showPrivacyNewDialog(activity, true) {
                    MMKVUtil.save("has_show_agreement", true)
                    TaskChainHelper.complete(requireActivity(), type)
                    Tools.initPrivacy(requireActivity().application)
                }
            }

            TaskType.CUSTOM_1 -> {
                val memberBenefitsDialog = MemberBenefitsDialog(requireActivity())
                // Codes 1 and 2 lead to the member benefit, and any other code declines it. Under
                // flag K, code 1 without a login only opens the login screen. It neither completes
                // the step nor dismisses the dialog, so the chain waits.
                memberBenefitsDialog.setGrantCallback {
                    when (it) {
                        1 -> {

                            if (isFlagK()) {
                                if (UserSession.isLoggedIn()) {
                                    MMKVUtil.save("is_receive_member_benefit", true)
                                    startActivity(Intent(requireContext(), VipActivity::class.java))
                                    TaskChainHelper.complete(requireActivity(), type)
                                    memberBenefitsDialog.dismiss()
                                } else {
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            SmsLoginActivity::class.java
                                        )
                                    )
                                }
                            } else {
                                // The benefit is recorded and the step completed only in the third
                                // argument's callback. The fourth callback is empty, so in that
                                // case the dialog stays open and the chain does not advance.
                                startRewardVideoAD(
                                    false,
                                    null,
                                    {
                                        MMKVUtil.save("is_receive_member_benefit", true)
                                        TaskChainHelper.complete(requireActivity(), type)
                                        memberBenefitsDialog.dismiss()
                                    },
                                    {}
                                )
                            }
                        }

                        2 -> {
                            //广告
                            startRewardVideoAD(
                                false,
                                null,
                                {
                                    MMKVUtil.save("is_receive_member_benefit", true)
                                    TaskChainHelper.complete(requireActivity(), type)
                                    memberBenefitsDialog.dismiss()
                                },
                                {}
                            )
                        }

                        else -> {
                            // Any other code records that the benefit was not received and still
                            // completes the step, so the chain continues.
                            MMKVUtil.save("is_receive_member_benefit", false)
                            TaskChainHelper.complete(requireActivity(), type)
                            memberBenefitsDialog.dismiss()
                        }
                    }
                }

                memberBenefitsDialog.show(
                    requireActivity().supportFragmentManager,
                    "memberBenefits"
                )
            }

            TaskType.CUSTOM_2 -> {
                // The chain advances only when the teenage-mode dialog invokes its callback.
                TeenageModeController.showTeenageDialog(requireActivity()) {
                    TaskChainHelper.complete(requireActivity(), type)
                }
            }

            else -> {}
        }
    }
    /**
     * For example, a press at 10000 ms with the stored time at 0 gives a difference over 2000, so
     * it shows the toast and stores 10000. A press at 11500 ms gives 1500 and finishes. A
     * difference of exactly 2000 also finishes.
     */
    override fun onBackPressed() {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastBackPressTime > 2000) {
            // 如果两次点击间隔超过2秒，则重置上一次按键时间
            ToastUtil.showShort("再按一次退出应用")
            lastBackPressTime = currentTime
        } else {
            // 如果两次点击间隔小于2秒，则退出应用
            finish()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only type 3 triggers the reload. The 5000 ms delay is posted on tabContainer's queue, and
     * login is checked again when the delay ends rather than when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: WeChatAuthEvent) {
        if(event.type == 3){
            mDataBinding.tabContainer.postDelayed({
                if(UserSession.isLoggedIn())
                mViewModel.reload()
            }, 5000)
        }
    }
    override fun onResume() {
        super.onResume()

    }
    /**
     * Unlike the WeChat handler, this one has no type check, so every ZFBResultEvent schedules the
     * delayed reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZfbPaySuccessEvent(event: ZFBResultEvent) {
          mDataBinding.tabContainer.postDelayed({
              if(UserSession.isLoggedIn())
            mViewModel.reload()
        }, 5000)
    }

    override fun regEvent() = true

    override fun onDialogAttached(viewLayout: View, dialogFragment: DialogFragment) {

    }

    /**
     * Changing the page this way bypasses selectPage, so no interstitial is attempted. The tab
     * highlight and PageSelectEvent still follow through the pager callback when the item changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toHomeFragment(event: ToHomeFragmentEvent) {
        mDataBinding.viewPager.setCurrentItem(0)
    }

    /**
     * Jumps to the second page. Like the handler above, it skips the ad check in selectPage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toHomeFragment2(event: ToHomeFragmentEvent2) {
        mDataBinding.viewPager.setCurrentItem(1)
    }

    /**
     * Marks the teenage dialog as suppressed first, then exits the mode.
     */
    override fun setupTeenageMode() {
        TeenageModeController.markSuppressed()
        TeenageModeController.exitMode()
    }

}
