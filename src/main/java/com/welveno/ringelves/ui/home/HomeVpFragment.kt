/*
 * Shows one list of ringtones in a lazily loaded fragment, set up from the arguments that create()
 * stores and from a set of isFlag checks. initView reads those arguments and passes the list id
 * and top-home flag to the view model. It then picks one of two adapters, with its layout manager,
 * dividers and header. lazyLoadData and the refresh callbacks ask the view model for pages, and
 * initDataObserver pushes each result into whichever adapter exists and stops the refresh or
 * load-more indicator. A tap on a row or on the play-all button turns the adapter data into a
 * Playlist, hands it to the fragment's PlayerViewModel and opens PlayMusicActivity, while the row
 * menu opens either a RingtoneMoreDialog or a bottom sheet whose grid width depends on the flags.
 */
package com.welveno.ringelves.ui.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.shape.ShapeLinearLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.config.AppInfo
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.databinding.FragmentHomeVpBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.event.RemoveAdStartFeed
import com.welveno.ringelves.repository.bean.RingToneMultiItem
import com.welveno.ringelves.ui.classify.SingerWorksActivity
import com.welveno.ringelves.ui.home.adapter.FreeingsHomeRingtoneAdapter
import com.welveno.ringelves.ui.home.adapter.HomeRingtoneAdapter
import com.welveno.ringelves.ui.home.viewmodel.HomeVpFragmentViewModel
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.view.AdItemVisibleScrollLoadListener
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * The fragment is also the refresh and load-more listener for its own refresh layout, and it
 * handles the two ad-feed EventBus events by either reloading the list or redrawing the plain
 * adapter.
 */
class HomeVpFragment : AdBaseLazyFragment<HomeVpFragmentViewModel, FragmentHomeVpBinding>(), OnLoadMoreListener, OnRefreshListener {

    /**
     * Set only in the plain-list branch of initView and left null when freeingsAdapter is used, so
     * every use goes through a safe call.
     */
    private var ringtoneAdapter : HomeRingtoneAdapter ?= null

    /**
     * Created in initView only when one of the listed flags holds and isHome is true; its rows are
     * RingToneMultiItem values that may or may not carry a ringtoneBean.
     */
    private var freeingsAdapter : FreeingsHomeRingtoneAdapter ?= null

    /**
     * Created only together with freeingsAdapter, which is why the multi-item observer checks
     * isInitialized before using it.
     */
    private lateinit var adItemListener: AdItemVisibleScrollLoadListener

    /**
     * Defaults to true, but initView overwrites it from the arguments, together with isWork and
     * isRank; these three values are passed unchanged to every refresh and loadMore call.
     */
    private var isHome = true

    private var isWork = false
    private var isRank = false
    private var isTopHome = false
    private var rankTopHomeName = ""
    private var rankTopHomeImgUrl = ""


    /**
     * Null until onRefresh or onLoadMore stores the layout they were called for, so finishRefresh
     * and finishLoadMore in the observers do nothing before that.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    /**
     * Scoped to this fragment through ViewModelProvider(this); it is first touched in initVar,
     * where it goes to initPlayerViewModel before any playlist is sent to it.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }

    /**
     * 设置排行榜顶部UI
     */
    private fun setupRankHeader() {
        // The view given to titleBarMarginTop is pushed below the status bar, and
        // statusBarDarkFont picks dark or light status icons, so each flag chooses which header
        // view sits under the bar and which icon colour it gets.
        if (isFlagR()) {
            ImmersionBar.with(this).titleBarMarginTop(mDataBinding.root.findViewById(com.welveno.ad.R.id.top)).statusBarDarkFont(false).init()
        }else if (isFlagN()){
            mDataBinding.root.findViewById<ImageView>(R.id.ivBack)?.clickDelay {
                requireActivity().finish()
            }
            ImmersionBar.with(this).titleBarMarginTop(mDataBinding.root.findViewById(R.id.ll_rank_top)).statusBarDarkFont(false).init()
        }else {
            ImmersionBar.with(this).titleBarMarginTop(mDataBinding.root.findViewById(com.welveno.ad.R.id.top)).statusBarDarkFont(true).init()
        }
        // The back icon and its click are set the same way for every flag; the list id from the
        // arguments then selects the top image, and ids other than "1" to "6" leave that image
        // unchanged.
        with(mDataBinding.root) {
            findViewById<ImageView>(R.id.ivBack)?.setImageResource(com.welveno.base.R.drawable.icon_back_white)
            findViewById<ImageView>(R.id.ivBack)?.clickDelay {
                requireActivity().finish()
            }
            when (arguments?.getString("id")) {
                "1" -> findViewById<ImageView>(R.id.iv_rank_top)?.setImageResource(R.drawable.img_rank_hot)
                "2" -> findViewById<ImageView>(R.id.iv_rank_top)?.setImageResource(R.drawable.img_rank_new)
                "3" -> findViewById<ImageView>(R.id.iv_rank_top)?.setImageResource(R.drawable.img_rank_soar)
                "4" -> findViewById<ImageView>(R.id.iv_rank_top)?.setImageResource(R.drawable.img_rank_call)
                "5" -> findViewById<ImageView>(R.id.iv_rank_top)?.setImageResource(R.drawable.img_rank_sms)
                "6" -> findViewById<ImageView>(R.id.iv_rank_top)?.setImageResource(R.drawable.img_rank_alarm)
                else -> {}
            }
        }
    }

    /**
     * 设置首页顶部UI
     */
    private fun setupHomeHeader() {
        // True when isWork holds, or when isHome holds and isRank does not; in that case the rank
        // image and the top view are hidden and dark status icons are used, otherwise light ones.
        if (isWork || isHome && !isWork && !isRank) {
            mDataBinding.root.findViewById<ImageView>(R.id.iv_rank_top)?.gone()
            mDataBinding.root.findViewById<View>(com.welveno.ad.R.id.top)?.gone()
            ImmersionBar.with(this).titleBarMarginTop(mDataBinding.root.findViewById(com.welveno.ad.R.id.top)).statusBarDarkFont(true).init()
        }else {
            ImmersionBar.with(this).titleBarMarginTop(mDataBinding.root.findViewById(com.welveno.ad.R.id.top)).statusBarDarkFont(false).init()
        }
        with(mDataBinding.root) {
            findViewById<ImageView>(R.id.ivBack)?.setImageResource(com.welveno.base.R.drawable.icon_back_white)
            findViewById<ImageView>(R.id.ivBack)?.clickDelay {
                requireActivity().finish()
            }
            // Every lookup here uses a safe call, so a layout without that view simply skips the
            // step.
            findViewById<View>(R.id.tv_play_all)?.clickDelay {
                playAll()
            }

            val ivRankTop = mDataBinding.root.findViewById<ImageView>(R.id.iv_rank_top)
            // This mapping covers ids "2", "3", "4", "6", "7" and "8"; any other id leaves the
            // rank image as the layout has it.
            when (arguments?.getString("id")) {
                "2" -> ivRankTop?.setImageResource(R.drawable.img_rank_new)
                "3" -> ivRankTop?.setImageResource(R.drawable.img_rank_soar)
                "4" -> ivRankTop?.setImageResource(R.drawable.img_rank_call)
                "6" -> ivRankTop?.setImageResource(R.drawable.img_rank_sms)
                "7" -> ivRankTop?.setImageResource(R.drawable.img_rank_alarm)
                "8" -> ivRankTop?.setImageResource(R.drawable.img_rank_grieved)
                else -> {}
            }
        }
    }

    /**
     * 网格布局跨度
     */
    private fun getSpanSize(it: GridLayoutManager, viewType: Int, position: Int): Int {
        // Used as the span lookup of a two-column grid: viewType 1 takes one column, so two such
        // rows sit side by side, and any other type takes 2 and fills a whole row. The manager and
        // position arguments are not read.
        return when (viewType) {
            1 -> 1
            else -> 2
        }
    }

    /**
     * 设置排行榜页面共有UI
     */
    private fun setupRankPage() {
        // The play-all button is wired in both branches below, before the header is styled or
        // hidden.
        mDataBinding.root.findViewById<View>(R.id.tv_play_all).clickDelay {
            playAll()
        }
        // The rank header is used when isWork is false and either isHome is false or isRank is
        // true. For example, create(id, isHome = true) with the other defaults gives false and
        // goes to the else branch, which hides the header.
        if (!isWork && (!isHome || isRank)) {
            ImmersionBar.with(this).titleBarMarginTop(mDataBinding.root.findViewById(com.welveno.ad.R.id.top)).statusBarDarkFont(true).init()
            with(mDataBinding.root) {

                findViewById<View>(R.id.ivBack).clickDelay {
                    requireActivity().finish()
                }
                // The date is written once, when the page is set up, as yyyy-MM-dd in the default
                // locale, so it shows the day the view was built.
                findViewById<TextView>(R.id.tv_rank_time).text = SimpleDateFormat(
                    "yyyy-MM-dd", Locale.getDefault()
                ).format(System.currentTimeMillis())
                // isFlagN keeps the header as laid out, isFlagR picks a background drawable per
                // id, and any other flag tints ll_rank_top and sets the rank name through
                // applyRankStyle; unmatched ids leave the header untouched.
                if (!isFlagN()) {
                    if (isFlagR()) {
                        when (arguments?.getString("id")) {
                            "1" -> {
                                findViewById<LinearLayout>(R.id.ll_rank_top)?.setBackgroundResource(R.drawable.bg_hot_1)
                            }

                            "2" -> {
                                findViewById<LinearLayout>(R.id.ll_rank_top).setBackgroundResource(R.drawable.bg_hot_2)
                            }

                            "3" -> {
                                findViewById<LinearLayout>(R.id.ll_rank_top).setBackgroundResource(R.drawable.bg_hot_3)
                            }

                            "4" -> {
                                findViewById<LinearLayout>(R.id.ll_rank_top).setBackgroundResource(R.drawable.bg_hot_4)
                            }

                            "6" -> {
                                findViewById<LinearLayout>(R.id.ll_rank_top).setBackgroundResource(R.drawable.bg_hot_5)
                            }

                            "7" -> {
                                findViewById<LinearLayout>(R.id.ll_rank_top).setBackgroundResource(R.drawable.bg_hot_6)
                            }
                        }
                    } else {
                        when (arguments?.getString("id")) {
                            "2" -> {
                                applyRankStyle(this, "#1A5AE9B3", "#5AE9B3", "新歌榜")

                            }

                            "3" -> {
                                applyRankStyle(this, "#1AAB99FD", "#AB99FD", "飙升榜")
                            }

                            "4" -> {
                                applyRankStyle(this, "#1AFCC056", "#FCC056", "来电榜")
                            }

                            "6" -> {
                                applyRankStyle(this, "#1AFD679D", "#FD679D", "短信榜")
                            }

                            "7" -> {
                                applyRankStyle(this, "#1A08C6C6", "#08C6C6", "闹铃榜")
                            }

                            "8" -> {
                                applyRankStyle(this, "#1A4F9CE8", "#4F9CE8", "伤感榜")
                            }
                        }
                    }
                }
            }
        } else {
            // Non-rank case: the rank header views are hidden and the title gets fixed text.
            mDataBinding.root.findViewById<View>(R.id.ll_rank_top).gone()
            mDataBinding.root.findViewById<View>(com.welveno.ad.R.id.top).gone()
            mDataBinding.root.findViewById<View>(R.id.rl_top).gone()
            mDataBinding.root.findViewById<View>(R.id.ll_rank_top).gone()
            mDataBinding.root.findViewById<View>(R.id.tv_rank_num).gone()
            mDataBinding.root.findViewById<TextView>(R.id.tv_home_title).text = "音乐"
        }
    }

    /**
     * Both colour strings go through parseColorOrDefault and into the shape builder of
     * ll_rank_top; when shapeBuilder is null the colour step is skipped, but the title text is
     * still set.
     */
    private fun applyRankStyle(
        rootView: View,
        startColor: String,
        endColor: String,
        title: String
    ) {
        val ll = rootView.findViewById<ShapeLinearLayout>(R.id.ll_rank_top)
        ll.shapeBuilder?.u(startColor.parseColorOrDefault())?.s(endColor.parseColorOrDefault())
            ?.e(ll)
        rootView.findViewById<TextView>(R.id.tv_rank_name).text = title
    }


    private fun showDialog(ringtoneBean: RingtoneBean, position: Int) {
        // isFlagI opens a standalone dialog with the default sheet items and skips the bottom
        // sheet built below.
        if (isFlagI()) {
            RingtoneMoreDialog(requireActivity() as AdBaseActivity<*, *>, ringtoneBean, RingtoneMoreActions.getSheetItems()).show()
        } else {
            // The sheet layout is inflated again on each call, so every dialog gets its own
            // recycler view and adapter.
            val bottomSheetDialog = MyBottomSheetDialog(requireContext())
            val sheetBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
            val recyclerView: RecyclerView = sheetBinding.recyclerView

            // The 16dp side margins for isFlagM match the 16dp item spacing this flag gets further
            // down.
            if (isFlagM()) {
                // 设置两侧边距
                val layoutParams = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = DensityUtil.dp2px(16) // 左边距 16dp
                layoutParams.rightMargin = DensityUtil.dp2px(16) // 右边距 16dp
                recyclerView.layoutParams = layoutParams
            }
            // The column count comes from the first matching flag in order. For example, isFlagH
            // gives 5 when FeatureSwitch is off and 4 when it is on, isFlagO depends on the
            // channel check, and no matching flag gives 4.
            val moreSheetAdapter = MoreSheetAdapter()
            // 计算每行展示的列数
            val spanCount: Int = when {
                isFlagT() -> 6
                isFlagF() -> 5
                isFlagU() -> 5
                isFlagE() -> 5
                isFlagO() -> if (AppInfo.getChannel() == "002") 5 else 6
                isFlagD() -> 3
                isFlagQ() -> 6
                isFlagS() -> 5
                isFlagG() || isFlagC() -> 6
                isFlagP() -> 1
                isFlagD2()-> 1
                isFlagM() ||isFlagW()-> 3
                isFlagB() -> 5
                isFlagH() -> if (!FeatureSwitch.isEnabled()) 5 else 4
                isFlagN() -> if (!FeatureSwitch.isEnabled()) 5 else 4
                else -> 4
            }
            val layoutManager = GridLayoutManager(requireContext(), spanCount)
            // 设置每个列表项的间距
            if (recyclerView.itemDecorationCount == 0) { // 避免重复添加装饰
                // 计算每行展示的列数
                val spanCount: Int = when {
                    isFlagT() -> 6
                    isFlagF() -> 5
                    isFlagU() -> 5
                    isFlagE() -> 5
                    isFlagO() -> if (AppInfo.getChannel() == "002") 5 else 6
                    isFlagD() -> 3
                    isFlagC()||isFlagQ() -> 6
                    isFlagS() -> 5
                    isFlagG() -> 6
                    isFlagM() ||isFlagW()-> 3
                    isFlagB() -> 5
                    isFlagH() -> if (!FeatureSwitch.isEnabled()) 5 else 4
                    isFlagN() -> if (!FeatureSwitch.isEnabled()) 5 else 4
                    else -> 4
                }
                // Spacing for the grid decoration is 16dp horizontally for isFlagM and 10dp
                // otherwise, and 8dp vertically for isFlagD, 16dp for isFlagM and none otherwise.
                // The decoration takes its column count from the inner when just above, not from
                // the one used by the layout manager.
                val space = if (isFlagM()) DensityUtil.dp2px(16) else DensityUtil.dp2px(10)
                // 设置垂直间距
                val verticalSpaceSpacing = if (isFlagD()) DensityUtil.dp2px(8)
                else if (isFlagM()) DensityUtil.dp2px(16) else DensityUtil.dp2px(0)
                // isFlagD2 sheets get no spacing decoration at all.
                if (!isFlagD2()) {
                    recyclerView.addItemDecoration(GridDividerItemDecoration(spanCount, space, verticalSpaceSpacing))
                }
            }

            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = moreSheetAdapter

            // For these flags, loadSheetItems is asked for items matching the ringtone id, and its
            // callback replaces the adapter list.
            if (isFlagC2() || isFlagB() || isFlagX() || isFlagR() || isFlagH() ||
                isFlagN() || isFlagD2()
            ) {
                RingtoneMoreActions.loadSheetItems(
                    requireContext() as AdBaseActivity<*, *>,
                    ringtoneBean.id
                ){
                    moreSheetAdapter.setList(it)
                }
            }

            // The default items are set right away, so with the flags above, whichever setList
            // call runs last decides what the sheet shows.
            moreSheetAdapter.setList(RingtoneMoreActions.getSheetItems())
            // sheetPosition is the tapped sheet row, while position is the ringtone's index in the
            // main list; both are passed on to onMoreSheetItemClick.
            moreSheetAdapter.setOnItemClickListener { adapter, view, sheetPosition ->
                onMoreSheetItemClick(
                    ringtoneBean,
                    moreSheetAdapter,
                    bottomSheetDialog,
                    position,
                    adapter,
                    view,
                    sheetPosition
                )
            }
            sheetBinding.tvCancel.setOnClickListener { view ->
                dismissSheet(bottomSheetDialog, view)
            }

            bottomSheetDialog.setContentView(sheetBinding.root)
            // Makes the sheet container transparent so only the inflated layout's own background
            // shows; the safe calls skip this when the window or the view is missing.
            bottomSheetDialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)?.setBackgroundColor(
                Color.TRANSPARENT
            )
            // isFlagD2 opens the sheet fully expanded before it is shown.
            if (isFlagD2()) {
                bottomSheetDialog.expandFully()
            }
            bottomSheetDialog.show()
        }
    }


    /**
     * sheetIndex is the ringtone's position in the main list, used as the playlist start for the
     * plain list; the multi-item list starts at the ringtone's row among its playable rows.
     * position is the tapped row in the sheet.
     */
    private fun onMoreSheetItemClick(
        ringtoneBean: RingtoneBean,
        moreSheetAdapter: MoreSheetAdapter,
        bottomSheetDialog: MyBottomSheetDialog,
        sheetIndex: Int,
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        // Sheet rows must be MoreSheetBean; any other row type would throw ClassCastException at
        // this cast.
        val itemBean = adapter.data[position] as MoreSheetBean
        RingtoneMoreActions.handleSheetItemClick(
            requireActivity() as AdBaseActivity<*, *>,
            itemBean,
            ringtoneBean,
            {
                // With the multi-item adapter, the playlist is the ringtone beans of its
                // RingToneMultiItem rows and starts at the first bean with the same id. For
                // example, beans A, B, C with B chosen start at 1, and an id not found gives -1,
                // raised to 0. Without that adapter, the plain list is played from sheetIndex.
                val ringList = freeingsAdapter?.data?.mapNotNull { (it as? RingToneMultiItem)?.ringtoneBean }
                if (ringList == null) playList(ringtoneBean.id, sheetIndex)
                else playList(ringtoneBean.id, ringList.indexOfFirst { it.id == ringtoneBean.id }.coerceAtLeast(0), ringList)
            },
            isFavorited = moreSheetAdapter.getFavorited(),
        )
        // The dialog is dismissed after the click is handed off, whichever item was tapped.
        bottomSheetDialog.dismiss()
    }

    private fun dismissSheet(bottomSheetDialog: MyBottomSheetDialog, it: View?) {
        bottomSheetDialog.dismiss()
    }

    /**
     * ringList defaults to the plain adapter's data, so callers that pass only an id and a
     * position play the whole plain list; a null list gives an empty playlist.
     */
    private fun playList(id: String?, position: Int, ringList: List<RingtoneBean>? = ringtoneAdapter?.data) {
        val builder = Playlist.d()
        for (item in ringList ?: emptyList()) {
            // Non-numeric duration or play count strings are stored as 0, so "42" becomes 42 and
            // "" becomes 0.
            val musicItem = MusicItem.Builder()
                .h(item.id)
                .j(item.musicName)
                .d(item.singer)
                .c(item.desc)
                .f(item.duration.toIntOrNull() ?: 0)
                .a()
                .let {
                    it.i(item.playCount.toIntOrNull() ?: 0)
                        .k(item.url)
                        .g(item.iconUrl)
                        .b()
                }
            builder.a(musicItem)
        }
        val playList = builder.c()
        // The playlist, the start position and true go to playerViewModel.r0 before the player
        // screen opens; the screen receives the id under "ID", or an empty string when the id is
        // null.
        playerViewModel.r0(playList, position, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", id ?: "")
        startActivity(intent)
    }

    fun playAll() {
        // Kotlin binds && tighter than ||, so isHome only restricts the isFlagI case; every other
        // listed flag passes whatever isHome is.
        if (isFlagM() || isFlagP() || isFlagC2() || isFlagX() || isFlagB() || isFlagR() || isFlagN() || isFlagW() || isFlagD2() || isFlagI() && isHome) {
            freeingsAdapter?.let { adapter ->
                val items = adapter.data
                val first = items.firstOrNull() as? RingToneMultiItem
                // This return leaves playAll, not just the let block, when the first row is not a
                // RingToneMultiItem with a ringtoneBean, so nothing is played.
                val ringtoneBean = first?.ringtoneBean ?: return
                // 转换为 RingtoneBean 列表并启动播放
                val ringtoneList = items.mapNotNull { (it as? RingToneMultiItem)?.ringtoneBean }
                // Start index 0 is right here because the first row's bean is also the first entry
                // of the mapped list.
                playList(ringtoneBean.id, 0, ringtoneList)
            }
        }
    }

    override fun getLayoutId(): Int {

        return R.layout.fragment_home_vp
    }
    /**
     * Every setting is stored under a fixed key that initView reads back; name and imgUrl may be
     * null here and become empty strings there.
     */
    companion object FACTORY {
        fun create(id: String, isHome: Boolean, isWork:Boolean = false, isRank:Boolean = false, isTopHome:Boolean = false, name:String ?=null,imgUrl:String ?=null) = HomeVpFragment().also {
            val arguments = Bundle().apply {
                putString("id", id)
                putBoolean("is_home", isHome)
                putBoolean("is_work", isWork)
                putBoolean("is_rank", isRank)
                putBoolean("is_top_home", isTopHome)
                putString("name", name)
                putString("imgUrl", imgUrl)
            }
            it.arguments = arguments
        }
    }
    override fun initDataObserver() {
       // Full-page results: an empty list shows the common empty layout and a non-empty one
       // removes it. Either way, the list then replaces the adapter data before the refresh
       // indicator stops.
       mViewModel.ringtoneList.observe(this) {
           val adapter = ringtoneAdapter
            if (it.isEmpty()) {
                adapter?.setEmptyView(R.layout.common_empty_layout)

            } else {
                adapter?.removeEmptyView()
            }
            adapter?.setList(it)
            refreshLayout?.finishRefresh()

        }
        // Later pages are appended to the plain adapter instead of replacing its data.
        mViewModel.moreRingtoneList.observe(this) {
            ringtoneAdapter?.addData(it)
            refreshLayout?.finishLoadMore()
        }
        // The multi-item observers are registered only for these flags, which are the same flags
        // that, together with isHome, decide in initView whether freeingsAdapter exists.
        if (isFlagM()|| isFlagP()|| isFlagC2()||isFlagX()|| isFlagB()||isFlagV()||isFlagR()||isFlagN()||isFlagW()||isFlagD2()||isFlagI()){
            mViewModel.multiItemList.observe(this) {
                val adapter = freeingsAdapter
                if (it.isEmpty()) {
                    adapter?.setEmptyView(R.layout.common_empty_layout)
                    // For isFlagI the play-all button follows the list: hidden when it is empty,
                    // shown otherwise.
                    if (isFlagI()){
                        mDataBinding.root.findViewById<View>(R.id.tv_play_all)?.gone()
                    }
                } else {
                    adapter?.removeEmptyView()
                    if (isFlagI()) {
                        mDataBinding.root.findViewById<View>(R.id.tv_play_all)?.visible()
                    }
                }
                freeingsAdapter?.setList(it)
                refreshLayout?.finishRefresh()
                // loadVisibleAds is called right after the list is set, so rows visible without
                // any scrolling are covered too.
                if (::adItemListener.isInitialized) adItemListener.loadVisibleAds()
                // The count leaves out rows of itemType 2; for example, 12 rows with 2 of type 2
                // show "(10)". Every row must be a RingToneMultiItem or the cast throws, and the
                // same count is passed to the host when it is a SingerWorksActivity.
                if (isFlagC2() || isFlagR() || isFlagN()) {
                   val filterResult =  freeingsAdapter?.data?.filter {adt->
                        (adt as RingToneMultiItem).itemType!=2
                   }
                    mDataBinding.root.findViewById<TextView>(R.id.tv_rank_num).text = "(${filterResult?.size ?:0})"
                    val ivRankCover =  mDataBinding.root.findViewById<ImageFilterView>(R.id.iv_rank_cover)
                    if (it.isNotEmpty()){
                        // The cover uses the first row's iconUrl, with the app logo as placeholder
                        // and error image; an empty list leaves the cover as it was.
                        Glide.with(ivRankCover).load(it[0].ringtoneBean?.iconUrl).centerCrop().error(R.drawable.icon_app_logo).placeholder(
                            R.drawable.icon_app_logo).into(ivRankCover)
                    }
                    if (requireContext() is SingerWorksActivity){
                        (requireContext() as SingerWorksActivity).updateSingerCount(filterResult?.size ?:0)
                    }

                }
            }
            mViewModel.moreMultiItemList.observe(this) {
                freeingsAdapter?.addData(it)
                refreshLayout?.finishLoadMore()
                // The count is recomputed over the whole adapter after appending, so it covers
                // every page loaded so far.
                if (isFlagC2() || isFlagR() || isFlagN()) {
                   val filterResult =  freeingsAdapter?.data?.filter {adt->
                        (adt as RingToneMultiItem).itemType !=2
                   }
                    mDataBinding.root.findViewById<TextView>(R.id.tv_rank_num).text = "(${filterResult?.size ?:0})"
                    if (requireContext() is SingerWorksActivity){
                        (requireContext() as SingerWorksActivity).updateSingerCount(filterResult?.size ?:0)
                    }
                }
            }


        }
    }

    override fun initVar() {
        super.initVar()
        // This is the first access to the lazy playerViewModel, which is passed with the context
        // to initPlayerViewModel.
        initPlayerViewModel(requireContext(), playerViewModel)
    }

    override fun initView() {
        val id = arguments?.getString("id") ?: ""
        // Bundle.getBoolean returns false for a missing key, so these defaults only apply when
        // arguments is null; create() always writes every key.
        isHome = arguments?.getBoolean("is_home") ?: true
        isWork = arguments?.getBoolean("is_work") ?: false
        isRank = arguments?.getBoolean("is_rank") ?: false
        isTopHome = arguments?.getBoolean("is_top_home") ?: false
        rankTopHomeName = arguments?.getString("name") ?: ""
        rankTopHomeImgUrl = arguments?.getString("imgUrl") ?: ""
        // isFlagW shows the name and image from the arguments; a missing imgUrl reaches Glide as
        // an empty string.
        if (isFlagW()){
            mDataBinding.root.findViewById<TextView>(com.welveno.ad.R.id.tv_name)?.text = rankTopHomeName
            Glide.with(this).load(rankTopHomeImgUrl).into(mDataBinding.root.findViewById<ImageView>(R.id.iv_img))
        }
        // The top-home flag and the list id must reach the view model before lazyLoadData makes
        // the first load.
        mViewModel.setTopHome(isTopHome)
        mViewModel.setListId(id)

        val recyclerView = mDataBinding.recyclerView
        // Keeps up to 200 off-screen row views so they can return without being rebound.
        recyclerView.setItemViewCacheSize(200)
        // Multi-item adapter for the listed flags on a home page; any other case uses the plain
        // ringtone adapter.
        if ((isFlagM() || isFlagP() || isFlagC2() || isFlagX() || isFlagB()||isFlagV()||isFlagR()||isFlagN()||isFlagW()||isFlagD2()|| isFlagI()) && isHome) {
            freeingsAdapter = FreeingsHomeRingtoneAdapter(this, { item, position ->
                showDialog(item, position)
            }, { bean ->
                RingtoneLauncher.launch(requireActivity(), bean.id)
            }, isTopHome)
            // Only isFlagB or isFlagD2 with isTopHome get a two-column grid, with getSpanSize as
            // the span lookup; every other case uses a vertical linear list.
            val layoutManager = if (isFlagB() || isFlagD2()) {
                if (isTopHome){
                    freeingsAdapter?.setGridSpanSizeLookup { gridLayoutManager, viewType, position ->
                        getSpanSize(
                            gridLayoutManager,
                            viewType,
                            position
                        )
                    }
                    GridLayoutManager(requireContext(), 2).also {
                        if (!isFlagD2()) {
                            recyclerView.configureGrid { }
                        }
                    }
                }else {
                    LinearLayoutManager(requireContext())
                }
            } else {
                LinearLayoutManager(requireContext())

            }
            // Dividers are built with dp2px(12) for V, N and W and dp2px(16) for I; other flags
            // get no divider here.
            if (isFlagV()) {
                recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .m(DensityUtil.dp2px(12))
                        .j(0)
                        .l()
                        .p()
                )
            } else if (isFlagN() || isFlagW()){
                recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .m(DensityUtil.dp2px(12))
                        .j(0)
                        .l()
                        .p()
                )
            }else if (isFlagI()){
                recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .m(DensityUtil.dp2px(16))
                        .j(0)
                        .l()
                        .p()
                )
            }
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = freeingsAdapter
            // The scroll listener is given freeingsAdapter, so it is created only after the
            // adapter exists.
            adItemListener = AdItemVisibleScrollLoadListener(requireContext(), freeingsAdapter)
            recyclerView.addOnScrollListener(adItemListener)
            freeingsAdapter?.setOnItemClickListener { adapter, view, position ->
                onFreeingsItemClick(adapter, view, position)
            }
        } else {
            ringtoneAdapter = HomeRingtoneAdapter(this, { item, position -> showDialog(item, position) },  {
                RingtoneLauncher.launch(requireActivity(), it.id)
            })
            // Plain-list dividers: dp2px(1) for M or P, dp2px(16) for any other flag except B and
            // H, and none for B and H.
            if (isFlagM() || isFlagP()) {
                recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .j(0)
                        .m(DensityUtil.dp2px(1))
                        .l()
                        .p())
            }else if (!isFlagB() && !isFlagH()){
                recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .j(0)
                        .m(DensityUtil.dp2px(16))
                        .l()
                        .p())
            }
            ringtoneAdapter?.setHidePlayerViews(isHome)
            // isFlagD2 uses a two-column grid without a span lookup, so every row takes one
            // column.
            val layoutManager = if (isFlagD2()) {
                GridLayoutManager(requireContext(), 2)
            } else {
                LinearLayoutManager(requireContext())
            }

            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = ringtoneAdapter
            ringtoneAdapter?.setOnItemClickListener { adapter, view, position ->
                 onHomeItemClick(adapter, view, position)
            }
        }
        // The fragment receives both callbacks, and each one stores the layout in refreshLayout so
        // the observers can stop its indicator.
        mDataBinding.refreshLayout.run {
            setEnableLoadMore(true)
            setOnRefreshListener(this@HomeVpFragment as  OnRefreshListener)
            setOnLoadMoreListener(this@HomeVpFragment as OnLoadMoreListener)
        }
        // 处理排行榜样式
        if (isFlagC2()||isFlagR()||isFlagN()){
            // The first matching flag in this chain decides the header; flags that match none keep
            // the layout as inflated.
            setupRankPage()
        } else if (isFlagV()){
            setupRankHeader()
        }else if (isFlagW()){
            mDataBinding.root.findViewById<View>(R.id.tv_play_all)?.clickDelay {
                playAll()
            }
        }else if (isFlagB()){
            // The banner appears only for this one list id, and only when the page is not the
            // top-home variant.
            if (id == "317133"&& !isTopHome) {
                mDataBinding.root.findViewById<View>(R.id.iv_banner)?.visible()
            }
            mDataBinding.root.findViewById<View>(R.id.tv_play_all)?.clickDelay {
                playAll()
            }
            // The play-all button is shown only when isTopHome is false.
            AdHelper.setVisible(mDataBinding.root.findViewById<View>(R.id.tv_play_all), !isTopHome)
        }else if (isFlagH()){
             mDataBinding.root.findViewById<View>(R.id.tv_play_all)?.clickDelay {
                // isFlagH plays the plain list from its first row; a null adapter ends the click,
                // and an empty list yields an empty id and an empty playlist.
                val items = ringtoneAdapter?.data ?: return@clickDelay

                playList(items.firstOrNull()?.id, 0, items)
            }
            AdHelper.setVisible(mDataBinding.root.findViewById<View>(R.id.tv_play_all),!isTopHome)
        }else if (isFlagI()){
            setupHomeHeader()
        }
    }

    /**
     * 普通铃声列表的点击事件
     */
    private fun onHomeItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // position serves both as the lookup index and as the playlist start, because playList
        // defaults to the same data; an out-of-range tap gives a null id, sent on as "".
        val item = ringtoneAdapter?.data?.getOrNull(position)
        playList(item?.id, position)
    }

    /**
     * 多类型铃声列表的点击事件
     */
    private fun onFreeingsItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (isFlagM() || isFlagP() || isFlagC2() || isFlagX() || isFlagB() || isFlagV() || isFlagR() || isFlagN() || isFlagW() || isFlagD2() || isFlagI()) {
           // Only rows of itemType 1 start playback; taps on any other row type do nothing.
           val item = freeingsAdapter?.data?.getOrNull(position)?: return
            if (item.itemType == 1) {
                val ringtoneId = item.ringtoneBean?.id ?: ""
               // The playlist skips rows of itemType 2 and rows without a bean, and playlistIndex
               // counts among the rows kept. For example, types [1,2,1,1] with position 3 tapped
               // keep rows 0, 2, 3, so the index is 2. A repeated id takes the last match, and a
               // missing id stays 0.
               val filterResult =  freeingsAdapter?.data?.filter {adt->
                    (adt as RingToneMultiItem).itemType !=2 && adt.ringtoneBean != null
                }
                var playlistIndex = 0
                val ringList = ArrayList<RingtoneBean>()
                filterResult?.forEachIndexed { index, multi ->
                    val mi = multi as RingToneMultiItem
                    if (mi.ringtoneBean?.id == ringtoneId) {
                        playlistIndex = index
                    }
                    // Rows with a null ringtoneBean were filtered out above, so each index
                    // matches the playlist.
                    mi.ringtoneBean?.let { ringList.add(it) }
                }
                val playlist: Playlist = Playlist.d()
                    .apply {
                        ringList.forEach { item ->
                            val musicItem = MusicItem.Builder()
                                .h(item.id)
                                .j(item.musicName)
                                .d(item.singer)
                                .c(item.desc)
                                .f(item.duration.toIntOrNull() ?: 0)
                                .a()
                                .let {
                                    it.i(item.playCount.toIntOrNull() ?: 0)
                                        .k(item.url)
                                        .g(item.iconUrl)
                                        .b()
                                }
                            a(musicItem)
                                }
                    }
                    .c()
                // Same hand-off as playList: the playlist, the index and true go to r0, then the
                // player opens with the tapped ringtone's id.
                playerViewModel.r0(playlist, playlistIndex, true)
                val intent = Intent(requireContext(), PlayMusicActivity::class.java)
                intent.putExtra("ID", ringtoneId)
                startActivity(intent)
            }
        } else {
            val item = freeingsAdapter?.data?.getOrNull(position) as? RingtoneBean
            playList(item?.id, position)
        }
    }

    override fun lazyLoadData() {
        // Triggers the refresh layout before the first load so the refresh indicator shows during the
        // first load.
        mDataBinding.refreshLayout.autoRefresh()
        mViewModel.refresh(isHome, isWork, isRank)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // loadMore gets the same three flags as refresh, so the view model pages through the same
        // list it first loaded.
        this.refreshLayout = refreshLayout
        mViewModel.loadMore(isHome, isWork, isRank)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.refresh(isHome, isWork, isRank)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(ev: RemoveAdStartFeed) {
        // The config value changes before the reload or redraw, so both run with the new setting.
        ProjectConfig.setRemoveAdFeed(true)
        // These flags reload from the view model; the others only redraw ringtoneAdapter, which is
        // null when the multi-item adapter is in use, so then nothing is redrawn.
        if (isFlagM() || isFlagB() || isFlagR() || isFlagH() || isFlagD2()) {
            mViewModel.refresh(
                isHome,
                isWork,
                isRank)
        } else {
            ringtoneAdapter?.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(ev: AddAdStartFeed) {
        ProjectConfig.setRemoveAdFeed(false)
        // Mirrors the handler above with the setting turned off.
        if (isFlagM() || isFlagB() || isFlagR() || isFlagH() || isFlagD2()) {
            mViewModel.refresh(
                isHome,
                isWork,
                isRank
            )
        } else {
            ringtoneAdapter?.notifyDataSetChanged()
        }
    }
    override fun regEvent(): Boolean {
        return true
    }
}
