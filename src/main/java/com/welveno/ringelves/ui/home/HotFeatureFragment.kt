/*
 * Builds a home tab with a row of seven category entries, three ranking shortcuts, a ringtone list
 * filled from the view model, a bottom bar child fragment and an ad container. Tapping a ringtone,
 * or choosing play from its more sheet, turns the whole current list into a Playlist. That
 * playlist and the tapped position go to the PlayerViewModel bound in initVar, and
 * PlayMusicActivity opens with the ringtone id. The more sheet is a bottom dialog whose grid
 * columns, margins and spacing come from chains of variant flag checks. EventBus events flip
 * ProjectConfig.removeAdFeed, show or hide the ad container and redraw the ringtone list.
 */
package com.welveno.ringelves.ui.home

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.config.AppInfo
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.databinding.FragmentHotFeatureBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.event.RemoveAdStartFeed
import com.welveno.ringelves.ui.classify.ClassifyNewDetailActivity
import com.welveno.ringelves.ui.home.adapter.FeatureClassifyAdapter
import com.welveno.ringelves.ui.home.adapter.HomeRingtoneAdapter
import com.welveno.ringelves.ui.home.viewmodel.HotFeatureFragmentViewModel
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.ui.play.fragment.BottomBarFragment
import com.welveno.ringelves.ui.ranking.TopRankingListActivity
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DateUtils
import unnamed.DensityUtil
import unnamed.DialogFactory
import unnamed.PlayerBinder
import unnamed.RingtoneMoreActions
import unnamed.invisible
import unnamed.isFlagC
import unnamed.isFlagD
import unnamed.isFlagE
import unnamed.isFlagF
import unnamed.isFlagG
import unnamed.isFlagH
import unnamed.isFlagO
import unnamed.isFlagP
import unnamed.isFlagQ
import unnamed.isFlagS
import unnamed.isFlagU
import unnamed.isFlagUpperB
import unnamed.isFlagUpperC
import unnamed.isFlagW
import unnamed.isFlagX
import unnamed.isLodV61
import unnamed.isPackageT
import unnamed.visible

class HotFeatureFragment :
    BaseLazyFragment<HotFeatureFragmentViewModel, FragmentHotFeatureBinding>() {

    /**
     * Created in initView, so the category click handler depends on initView having run.
     */
    private lateinit var classifyAdapter: FeatureClassifyAdapter
    /**
     * Every use goes through ?., so calls made before initView creates the adapter are skipped.
     */
    var ringtoneAdapter: HomeRingtoneAdapter? = null
    /**
     * Scoped to this fragment and created on first access, which is the bind call in initVar;
     * playPlaylist uses this same instance.
     */
    private val playerViewModel by lazy { ViewModelProvider(this)[PlayerViewModel::class.java] }


    override fun getLayoutId(): Int {
        return R.layout.fragment_hot_feature
    }

    override fun initDataObserver() {
        mViewModel.loadRingtoneList()
        // Each emitted list replaces the adapter's items wholesale; an emission while the adapter
        // is still null is dropped.
        mViewModel.ringtoneBeanList.observe(this) {
            ringtoneAdapter?.setList(it)
        }
    }

    override fun initVar() {
        super.initVar()
        // Binds the context to playerViewModel so the later playback calls in playPlaylist act on
        // it.
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).titleBarMarginTop(mDataBinding.titleBar).init()

        // Only the size of this list matters here: seven entries match positions 0 to 6 handled in
        // the click listener below.
        val mTitles = ArrayList<String>()
        for (i in 0..6) {
            mTitles.add("")
        }

        classifyAdapter = FeatureClassifyAdapter()
        mDataBinding.rvClassify.adapter = classifyAdapter
        classifyAdapter.setList(mTitles)

        // Each position maps to a fixed name and id pair for ClassifyNewDetailActivity; any other
        // position falls through the when and does nothing, so changing the item count needs a
        // matching branch.
        classifyAdapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {
                    ClassifyNewDetailActivity.start(requireContext(), "电音", "317149")
                }

                1 -> {
                    ClassifyNewDetailActivity.start(requireContext(), "搞笑", "317145")
                }

                2 -> {
                    ClassifyNewDetailActivity.start(requireContext(), "欧美", "317209")
                }

                3 -> {
                    ClassifyNewDetailActivity.start(requireContext(), "提示音", "1")
                }

                4 -> {
                    ClassifyNewDetailActivity.start(requireContext(), "国语", "317201")
                }

                5 -> {
                    ClassifyNewDetailActivity.start(requireContext(), "古风", "317153")
                }

                6 -> {
                    ClassifyNewDetailActivity.start(requireContext(), "纯音乐", "317157")
                }
            }
        }

        // Each shortcut opens TopRankingListActivity with a numeric type and a title, through the
        // clickDelay wrapper.
        mDataBinding.clLeft.clickDelay {
            TopRankingListActivity.startActivity(requireContext(), 1, "热门铃声")
        }
        mDataBinding.clTop.clickDelay {
            TopRankingListActivity.startActivity(requireContext(), 5, "怀旧铃声")
        }
        mDataBinding.clBottom.clickDelay {
            TopRankingListActivity.startActivity(requireContext(), 4, "流行铃声")
        }

        // The more callback opens the sheet for that bean and its position; setCrbt opens the
        // set-ringtone dialog with the bean's id.
        ringtoneAdapter = HomeRingtoneAdapter(this, moreListener = { data, position ->
            showMoreSheet(data, position)
        }, setCrbt = {
            //弹窗设置铃声类型
            DialogFactory.showSetRingtoneDialog(requireActivity(), it.id)
        })
        mDataBinding.likeRecycleView.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.likeRecycleView.adapter = ringtoneAdapter
        // getOrNull turns an out-of-range position into a null id instead of an exception. The
        // whole list is still played from the tapped position: tapping position 2 of 5 items
        // builds a 5-item playlist starting at 2.
        ringtoneAdapter?.setOnItemClickListener { adapter, view, position ->
            val ringtoneBean =
                ringtoneAdapter?.data?.let { it.getOrNull(position) as? RingtoneBean }
            playPlaylist(
                ringtoneBean?.id,
                position,
                ringtoneAdapter?.data as List<RingtoneBean>?
            )
        }

        // For channel 004 the title and list are made invisible, so they keep their space and are
        // still bound and filled.
        if (AppInfo.channel == "004") {
            mDataBinding.ivLikeTitle.invisible()
            mDataBinding.likeRecycleView.invisible()
        }

        // replace puts the bar into fragmentContainer, removing any fragment already there.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, BottomBarFragment()).commit()
    }

    override fun lazyLoadData() {
        // The ad feed is loaded into adFl here; the AddAdStartFeed handler runs it again.
        adStartFeed(mDataBinding.adFl)
    }

    private fun showMoreSheet(bean: RingtoneBean, position: Int) {
        val dialog = MyBottomSheetDialog(requireContext())
        val dialogBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val moreRv = dialogBinding.recyclerView

        // Under isLodV61 the sheet list gets 16dp side margins; the params are reassigned so the
        // change applies.
        if (isLodV61()) {
            (moreRv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = DensityUtil.dp2px(16)
                rightMargin = DensityUtil.dp2px(16)
            }.let { moreRv.layoutParams = it }
        }

        val adapter = MoreSheetAdapter()
        // Column count depends on the app variant
        val spanCount = when {
            // The first matching branch wins, so order matters: a variant where both isPackageT
            // and isFlagD hold gets 6 columns, not 3.
            isPackageT() -> 6
            isFlagF() || isFlagU() ||
                    isFlagE() -> 5
            isFlagO() -> if (AppInfo.channel == "002") 5 else 6
            isFlagD() -> 3
            isFlagQ() -> 6
            isFlagS() -> 5
            isFlagG() || isFlagC() -> 6
            isFlagP() -> 1
            isLodV61() || isFlagW() -> 3
            isFlagUpperB() || (isFlagH() && !DateUtils.isExpired()) -> 5
            else -> 4
        }

        val gridLayoutManager = GridLayoutManager(requireContext(), spanCount).apply {
            // Each call inflates a new sheet view, so this check passes and one decoration is
            // added per dialog.
            if (moreRv.itemDecorationCount == 0) {
                // This separate chain picks the count passed as the first divider argument; for
                // example, isFlagD alone gives 3.
                val itemCount = when {
                    isPackageT() -> 6
                    isFlagF() || isFlagU() ||
                            isFlagE() -> 5
                    isFlagO() -> if (AppInfo.channel == "002") 5 else 6
                    isFlagD() -> 3
                    isFlagQ() || isFlagC() -> 6
                    isFlagS() -> 5
                    isFlagG() -> 6
                    isLodV61() || isFlagW() -> 3
                    isFlagUpperB() || (isFlagH() && !DateUtils.isExpired()) -> 5
                    else -> 4
                }
                // Worked values: isLodV61 gives 16dp both ways, isFlagD gives 10dp vertical and
                // 8dp horizontal, and anything else gives 10dp and 0.
                val verticalSpace = if (isLodV61()) DensityUtil.dp2px(16) else DensityUtil.dp2px(10)
                val horizontalSpace =
                    if (isFlagD()) DensityUtil.dp2px(8) else if (isLodV61()) DensityUtil.dp2px(16) else DensityUtil.dp2px(0)
                moreRv.addItemDecoration(
                    GridDividerItemDecoration(
                        itemCount,
                        verticalSpace,
                        horizontalSpace
                    )
                )
            }
        }

        moreRv.layoutManager = gridLayoutManager
        moreRv.adapter = adapter

        // For these four flags the collect state is fetched with a callback that stores it and
        // redraws the whole sheet. This needs the host context to be an AdBaseActivity, or the
        // cast throws.
        if (isFlagUpperC() || isFlagUpperB() || isFlagX() || isFlagH()) {
            RingtoneMoreActions.queryCollectState(
                requireContext() as AdBaseActivity<*, *>,
                bean.id
            ) { collected ->
                adapter.favorited = collected
                adapter.notifyDataSetChanged()
            }
        }
        adapter.setList(RingtoneMoreActions.buildDetailMoreItems())
        // The handler gets the item, the bean, a play callback that replays the current list from
        // the original position, null, and the favorited value at click time; the dialog closes
        // once the handler returns.
        adapter.setOnItemClickListener { sheetAdapter, view, i ->
            val moreSheetBean = sheetAdapter.data[i] as MoreSheetBean
            RingtoneMoreActions.onMoreSheetItemClick(
                requireActivity() as AdBaseActivity<*, *>,
                moreSheetBean,
                bean,
                { playPlaylist(bean.id, position, ringtoneAdapter?.data) },
                null,
                adapter.favorited
            )
            dialog.dismiss()
        }
        dialogBinding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(dialogBinding.root)
        // The sheet container is looked up only after setContentView, and its background is
        // cleared so only the inflated layout's own background shows.
        dialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)
        dialog.show()
    }

    private fun playPlaylist(id: String?, position: Int, list: List<RingtoneBean>?) {
        // Beans become MusicItems in list order; duration or playCount strings that fail to parse
        // become 0, so "abc" gives 0 and "12" gives 12. A null list yields an empty playlist.
        val playlistBuilder = Playlist.d()
        (list ?: emptyList()).forEach { bean ->
            val musicItem = MusicItem.Builder()
                .h(bean.id)
                .j(bean.musicName)
                .d(bean.singer)
                .c(bean.desc)
                .f(bean.duration.toIntOrNull() ?: 0)
                .a()
                .i(bean.playCount.toIntOrNull() ?: 0)
                .k(bean.url)
                .g(bean.iconUrl)
                .b()
            playlistBuilder.a(musicItem)
        }
        val playlist = playlistBuilder.c()
        // The playlist, the position and true go to r0. The intent then carries the id, or an
        // empty string when the id is null.
        playerViewModel.r0(playlist, position, true)
        //启动播放页
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", id ?: "")
        startActivity(intent)
    }

    override fun regEvent(): Boolean {
        return true
    }

    /**
     * Sets the shared removeAdFeed flag, hides the ad container and redraws the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        ProjectConfig.removeAdFeed = true
        mDataBinding.adFl.invisible()
        ringtoneAdapter?.notifyDataSetChanged()
    }

    /**
     * Same method name with a different parameter type; EventBus dispatches by event type, so this
     * one undoes the removal, shows adFl, reloads the feed and redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        mDataBinding.adFl.visible()
        adStartFeed(mDataBinding.adFl)
        ringtoneAdapter?.notifyDataSetChanged()
    }
}
