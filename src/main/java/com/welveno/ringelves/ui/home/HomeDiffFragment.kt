/*
 * Builds the home screen: a three-column recommend grid whose clicks turn the recommend list into
 * a playlist and open the play screen, and a row of up to six category tabs tied to a ViewPager2
 * of HomeVpFragment pages. initView links the tab views by index into four parallel lists.
 * lazyLoadData asks the view model for recommends and categories, and initDataObserver fills the
 * grid, tabs and pager when those LiveData values arrive. Tab clicks and page swipes both go
 * through selectFragment, which shows the matching highlight and moves the pager. On creation a
 * list of task types is queued and the privacy one is answered with a dialog, while EventBus
 * events drive the ad-feed flag and the red dot.
 */
package com.welveno.ringelves.ui.home

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.lifecycle.ViewModelProvider
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.config.ProjectConfig
import com.welveno.base.util.LogUtil
import com.welveno.base.util.MMKVUtil
import com.welveno.ringelves.databinding.FragmentHomeDiffBinding
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.event.RemoveAdStartFeed
import com.welveno.ringelves.repository.bean.RingGetRingCategoryColBean
import com.welveno.ringelves.repository.bean.RingRecommendItemBean
import com.welveno.ringelves.ui.home.adapter.RecommendAdapter
import com.welveno.ringelves.ui.home.viewmodel.HomeFragmentViewModel
import com.welveno.ringelves.ui.home.viewmodel.RecommendBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.fragment.BottomDiffBarFragment
import com.welveno.ringelves.ui.search.SearchActivity
import com.welveno.startover_lib.taskchain.TaskType
import com.welveno.tools.Tools
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AdCardStyle
import unnamed.AdCardStyleDelegate
import unnamed.AdHelper
import unnamed.DialogFactory
import unnamed.EventRegistry
import unnamed.FragmentCallbacks
import unnamed.PlayerBinder
import unnamed.TaskChainHelper
import unnamed.UserSession
import java.util.Date

class HomeDiffFragment : AdBaseLazyFragment<HomeFragmentViewModel, FragmentHomeDiffBinding>(), FragmentCallbacks,
    AdCardStyle {
    /**
     * One delegate instance that backs every AdCardStyle member at the end of the class.
     */
    private val adCardStyle = AdCardStyleDelegate()
    /**
     * Created on first access with this fragment as the owner. initVar hands it to PlayerBinder,
     * and the recommend click later passes the built playlist to it.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    /**
     * Highlight containers for the six tabs. Index i here, in binds, texts and imgs refers to the
     * same tab, because initView adds all four in the same A to F order.
     */
    val diffBinds: MutableList<View> by lazy {
        mutableListOf()
    }

    /**
     * Clickable tab rows; the category observer gives row i a listener that selects tab i.
     */
    val binds: MutableList<View> by lazy {
        mutableListOf()
    }

    val texts: MutableList<TextView> by lazy {
        mutableListOf()
    }

    val imgs: MutableList<ImageView> by lazy {
        mutableListOf()
    }
    /**
     * Set once in initView and null before that, so every use goes through a safe call.
     */
    var recommendAdapter: RecommendAdapter? = null
        private set
    /**
     * Categories backing the pager, at most six; page i is built from curList[i].
     */
    val curList = ArrayList<RingGetRingCategoryColBean>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_home_diff
    }

    override fun initVar() {
        super.initVar()
        PlayerBinder.bind(requireContext(), playerViewModel)
        EventRegistry.register(this)
        // The red dot starts from the login state; hideRedDot and the two feed events later set it
        // to false or true directly.
        AdHelper.updateRedDot(mDataBinding.ivRed, UserSession.isLogin(), requireActivity())
        initTasks()
    }

    override fun initView() {
        // Makes the status bar transparent with dark icons and gives statusStyle a top margin the
        // height of the bar, so content is not drawn under it.
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().titleBarMarginTop(mDataBinding.statusStyle).init()
        // Adds go in tab order A to F; every index lookup in this class depends on the four lists
        // keeping this same order and length.
        diffBinds.add(mDataBinding.flInnerA)
        diffBinds.add(mDataBinding.flInnerB)
        diffBinds.add(mDataBinding.flInnerC)
        diffBinds.add(mDataBinding.flInnerD)
        diffBinds.add(mDataBinding.flInnerE)
        diffBinds.add(mDataBinding.flInnerF)
        imgs.add(mDataBinding.tabA)
        imgs.add(mDataBinding.tabB)
        imgs.add(mDataBinding.tabC)
        imgs.add(mDataBinding.tabD)
        imgs.add(mDataBinding.tabE)
        imgs.add(mDataBinding.tabF)
        texts.add(mDataBinding.tabTvA)
        texts.add(mDataBinding.tabTvB)
        texts.add(mDataBinding.tabTvC)
        texts.add(mDataBinding.tabTvD)
        texts.add(mDataBinding.tabTvE)
        texts.add(mDataBinding.tabTvF)
        binds.add(mDataBinding.rlA)
        binds.add(mDataBinding.rlB)
        binds.add(mDataBinding.rlC)
        binds.add(mDataBinding.rlD)
        binds.add(mDataBinding.rlE)
        binds.add(mDataBinding.rlF)
        // Swipes reach selectFragment here, so the highlight follows the pager as well as tab
        // clicks.
        mDataBinding.vpHome.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectFragment(position)
            }
        })
        recommendAdapter = RecommendAdapter()
        mDataBinding.recommendList.run {
            this.layoutManager = GridLayoutManager(requireContext(), 3)
            this.adapter = recommendAdapter
        }
        mDataBinding.tvSearch.setOnClickListener {
            SearchActivity.start(requireContext())
        }
        recommendAdapter?.run {
            setOnItemClickListener { _, _, position ->
                val list = mutableListOf<RecommendBean>()
                mViewModel.recommendList.value?.let {
                    list.addAll(it)
                }
                // The playlist is rebuilt from the whole recommend list on every click. The start
                // index counts the song entries before the clicked position.
                val builder = Playlist.d()
                var id: String?
                var title: String?
                var artist: String?
                var collectNum: String?
                var duration: String?
                var audioUrl: String?
                var img: String?
                list.forEach {
                    val dataBean = it.data
                    // Entries whose data is not a RingRecommendItemBean are skipped. The index
                    // passed to r0 therefore counts only song entries before the clicked position.
                    if (dataBean is RingRecommendItemBean) {
                        id = dataBean.id.orEmpty()
                        title = dataBean.title.orEmpty()
                        artist = dataBean.singer.orEmpty()
                        collectNum = dataBean.aword.orEmpty()
                        duration = dataBean.duration
                        // A duration that is null or not a whole number becomes 0: "30" gives 30
                        // and "3.5" gives 0. The same rule applies to listencount below.
                        val intDuration = if (duration != null) {
                            duration!!.toIntOrNull() ?: 0
                        } else {
                            0
                        }
                        audioUrl = dataBean.audiourl.orEmpty()
                        img = dataBean.imgurl.orEmpty()
                        builder.a(
                            MusicItem.Builder().h(id!!)
                                .j(title!!)
                                .d(artist!!)
                                .c(collectNum!!)
                                .f(intDuration)
                                .a().i(
                                    if (dataBean.listencount != null)
                                        dataBean.listencount!!.toIntOrNull() ?: 0
                                    else 0
                                )
                                .k(audioUrl!!)
                                .g(img!!).b()
                        )
                    }
                }
                // Worked case: with entries [song, other, song, song] and a click at position 3,
                // take(3) holds two songs, so 2 is passed, the slot of the clicked song among the
                // three songs added to builder.
                playerViewModel.r0(builder.c(), list.take(position).count { it.data is RingRecommendItemBean }, true)
                // The ID extra comes from the adapter row at position. If that row is not a
                // RingRecommendItemBean or has no id, an empty ID is sent.
                startActivity(Intent(requireContext(), PlayMusicActivity::class.java).apply {
                    val dataBean =
                        (recommendAdapter?.data?.getOrNull(position)?.data) as? RingRecommendItemBean
                    val bId = dataBean?.id.orEmpty()
                    LogUtil.d("zfj", "tempId:${bId}")
                    putExtra("ID", bId)
                })
            }
        }
        // Uses replace rather than add, so running this again swaps the bottom bar in
        // fragmentContainer instead of stacking a second one.
        childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, BottomDiffBarFragment()).commit()
    }

    override fun hideRedDot() {
        AdHelper.updateRedDot(mDataBinding.ivRed, false, requireActivity())
    }

    override fun lazyLoadData() {
        // Both loads only start here; their results arrive through the LiveData watched in
        // initDataObserver.
        mViewModel.loadRecommend()
        mViewModel.loadCategories()
    }

    override fun initDataObserver() {
        // Each new recommend list replaces the grid's whole content.
        mViewModel.recommendList.observe(this) {
            recommendAdapter?.run {
                setList(it)
            }
        }
        // Each category at index i below six sets icon i, label i and row i. Categories past the
        // sixth have no slot and only reach the pager logic, and an empty list changes nothing.
        // indexOf finds the first equal entry, so a repeated category maps to the earlier slot.
        mViewModel.categoryList.observe(this) { tabList ->
            tabList.forEach { data ->
                imgs.forEach { img ->
                    if (tabList.indexOf(data) == imgs.indexOf(img)) {
                        // A name outside these eleven leaves the icon as the layout or an earlier
                        // emission set it.
                        when (data.name) {
                            "最新" -> img.setImageResource(R.drawable.ic_diff_new)
                            "最热" -> img.setImageResource(R.drawable.ic_diff_hot)
                            "欧美" -> img.setImageResource(R.drawable.ic_diff_usa)
                            "电音" -> img.setImageResource(R.drawable.ic_diff_call)
                            "纯音乐" -> img.setImageResource(R.drawable.ic_diff_pure)
                            "古风" -> img.setImageResource(R.drawable.ic_diff_longtime)
                            "搞笑" -> img.setImageResource(R.drawable.ic_diff_fun)
                            "怀旧老歌" -> img.setImageResource(R.drawable.ic_diff_old)
                            "国语" -> img.setImageResource(R.drawable.ic_diff_chinese)
                            "抖音热歌" -> img.setImageResource(R.drawable.ic_diff_tk)
                            "网络流行" -> img.setImageResource(R.drawable.ic_diff_ranking)
                        }
                    }
                }

                texts.forEach { text ->
                    if (tabList.indexOf(data) == texts.indexOf(text)) {
                        // Labels are at most two characters: the longer names map to their first
                        // two, and an unmatched name keeps the previous text.
                        when (data.name) {
                            "最新" -> text.text = "最新"
                            "最热" -> text.text = "最热"
                            "欧美" -> text.text = "欧美"
                            "电音" -> text.text = "电音"
                            "纯音乐" -> text.text = "纯音"
                            "古风" -> text.text = "古风"
                            "搞笑" -> text.text = "搞笑"
                            "怀旧老歌" -> text.text = "怀旧"
                            "国语" -> text.text = "国语"
                            "抖音热歌" -> text.text = "抖音"
                            "网络流行" -> text.text = "网络"
                        }
                    }
                }
                binds.forEach { line ->
                    if (tabList.indexOf(data) == binds.indexOf(line)) {
                        // The listener captures this row, so a later emission replaces it with a
                        // new one; a click moves the highlight and the pager to this row's index.
                        line.setOnClickListener {
                            selectFragment(binds.indexOf(line))
                            HomeVpFragment.create(data.id.orEmpty(), true)
                        }
                    }
                }
                // Collect up to six categories; once full or at the last category, rebuild the pager adapter
                if (curList.size != 6) {
                    curList.add(data)
                }
                if (curList.size == 6 || data === tabList.last()) {
                    // The adapter is cleared before the new one is set so that ViewPager2 drops
                    // the pages it already built and asks the new adapter for fresh fragments.
                    // This assignment happens when six are collected, for every later category,
                    // and for the last category, so each of those rebuilds the pager.
                    mDataBinding.vpHome.adapter = null
                    // getItemCount reads curList live, so the page count is curList.size at the
                    // time of the rebuild, from one to six.
                    mDataBinding.vpHome.adapter =
                        object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                            override fun getItemCount(): Int = curList.size

                            // A category with no id gives its page an empty id.
                            override fun createFragment(position: Int): Fragment =
                                HomeVpFragment.create(curList[position].id.orEmpty(), true)
                        }
                }
            }
        }
    }

    /**
     * Walks all six highlight views. Only the one at index is shown and the pager moves to that
     * page, so an index of six or more hides all of them and leaves the pager where it is.
     */
    private fun selectFragment(index: Int) {
        diffBinds.forEach {
            if (index == diffBinds.indexOf(it)) {
                it.visibility = View.VISIBLE
                mDataBinding.vpHome.setCurrentItem(index)
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * The task list depends on two flags. Ad free with the agreement already shown gives
     * INTERSTITIAL_1, RED_PACKET, INTERSTITIAL_2. Not ad free with the agreement not shown gives
     * INTERSTITIAL_1, PRIVACY, INTERSTITIAL_3. Ad free with the agreement not shown gives
     * INTERSTITIAL_1, RED_PACKET, INTERSTITIAL_2, PRIVACY.
     */
    private fun initTasks() {
        val isFree = AdHelper.isAdFree()
        val showAgreement = MMKVUtil.get("has_show_agreement", false)
        val tasks = mutableListOf<TaskType>()
        tasks.add(TaskType.INTERSTITIAL_1)
        if (isFree) {
            tasks.add(TaskType.RED_PACKET)
            tasks.add(TaskType.INTERSTITIAL_2)
        }
        if (!showAgreement) {
            tasks.add(TaskType.PRIVACY)
            if (!isFree) {
                tasks.add(TaskType.INTERSTITIAL_3)
            }
        }
        // This fragment is passed as the callback that onTaskType below serves; finish is called
        // right after startTasks, in that order.
        TaskChainHelper.startTasks(requireActivity(), tasks, this)
        TaskChainHelper.finish(requireActivity())
    }

    /**
     * Only PRIVACY is handled; every other type falls through with no action.
     */
    override fun onTaskType(type: TaskType) {
        when (type) {
            TaskType.PRIVACY -> {
                DialogFactory.showPrivacyNewDialog(requireActivity() as AdBaseActivity<*, *>, true) {
                    // These steps run only from the dialog callback. Saving the flag means the
                    // next initTasks leaves out PRIVACY and INTERSTITIAL_3; the task is then
                    // recorded and privacy setup runs with the application.
                    MMKVUtil.save("has_show_agreement", true)
                    TaskChainHelper.record(requireActivity(), type)
                    Tools.initPrivacy(requireActivity().application)
                }
            }

            else -> {}
        }
    }

    override fun onFragmentEvent() {
    }

    override fun attachDialog(viewLayout: View, dialogFragment: DialogFragment) {
        // The red dot view is passed along with the dialog, so the helper can act on both.
        AdHelper.attachDialog(viewLayout, dialogFragment, mDataBinding.ivRed)
    }

    /**
     * EventBus picks a handler by its parameter type, so the two methods sharing this name are
     * told apart by RemoveAdStartFeed and AddAdStartFeed. Each sets removeAdFeed and the red dot
     * to the same value, true here and false below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        ProjectConfig.removeAdFeed = true
        AdHelper.updateRedDot(mDataBinding.ivRed, true, requireActivity())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        AdHelper.updateRedDot(mDataBinding.ivRed, false, requireActivity())
    }

    companion object {
        fun newInstance() = HomeDiffFragment()
    }

    override fun regEvent(): Boolean {
        return true
    }

    /**
     * From here to the end, every member returns or calls the adCardStyle member of the same name
     * unchanged.
     */
    override val layoutId2: Int get() {
        return adCardStyle.layoutId2
    }

    override fun updateState(itemView: View, position: Int, showVip: Boolean, showAward: Boolean) {
        adCardStyle.updateState(itemView, position, showVip, showAward)
    }

    override val itemType2: Int get() {
        return adCardStyle.itemType2
    }

    override val isSelectable: Boolean? get() {
        return adCardStyle.isSelectable
    }

    override fun bindDateView(itemView: View, rewardDate: Date, progress: Double) {
        adCardStyle.bindDateView(itemView, rewardDate, progress)
    }

    override val iconRes: Int? get() {
        return adCardStyle.iconRes
    }

    override val appName: String get() {
        return adCardStyle.appName
    }

    override val textColor: Int? get() {
        return adCardStyle.textColor
    }

    override val backgroundRes: Int? get() {
        return adCardStyle.backgroundRes
    }

    override val badgeRes: Int? get() {
        return adCardStyle.badgeRes
    }

    override val paddingRes: Int? get() {
        return adCardStyle.paddingRes
    }

    override val marginRes: Int? get() {
        return adCardStyle.marginRes
    }

    override val textSize: Int? get() {
        return adCardStyle.textSize
    }

    override val drawableRes: Int? get() {
        return adCardStyle.drawableRes
    }

    override val tintRes: Int? get() {
        return adCardStyle.tintRes
    }
}
