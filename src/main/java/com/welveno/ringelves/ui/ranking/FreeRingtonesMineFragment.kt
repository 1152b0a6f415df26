/*
 * Shows a horizontal strip of ring bills and a vertical list of favorite ringtones, with
 * pull-to-refresh, load-more, a bottom player bar and a feed ad. View model LiveData observed in
 * initDataObserver fills the two adapters. Refresh and load-more callbacks keep the RefreshLayout
 * so those observers can stop its indicator once data arrives. Tapping a favorite turns the whole
 * favorites list into a playlist, starts it at that index through the PlayerViewModel and opens
 * the player screen. Both adapters are lateinit and set in initView, so the observers must not
 * receive data before initView has run.
 */
package com.welveno.ringelves.ui.ranking

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.ringelves.databinding.FragmentFreeRingtonesMineBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.repository.bean.RingBillBean
import com.welveno.ringelves.repository.bean.RingBillTypeEnum
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.login.activity.LoginActivity
import com.welveno.ringelves.ui.mine.activity.SongSheetActivity
import com.welveno.ringelves.ui.mine.adapter.BellListAdapter
import com.welveno.ringelves.ui.mine.adapter.FavoriteRingAdapter
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.ui.play.fragment.BottomBarFragment
import com.welveno.ringelves.ui.ranking.viewmodel.FreeRingtonesMineViewModel
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DensityUtil
import unnamed.DialogFactory
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RingtoneMoreActions
import unnamed.UserSession

class FreeRingtonesMineFragment :
    AdBaseLazyFragment<FreeRingtonesMineViewModel, FragmentFreeRingtonesMineBinding>(),
    OnLoadMoreListener, OnRefreshListener {


    /**
     * Null until the first pull or load-more, so results requested from onResume finish no
     * indicator because of the safe calls in the observers.
     */
    private var refreshLayout: RefreshLayout? = null

    /**
     * Scoped to this fragment and created on first use. initView binds it with PlayerBinder before
     * playFromPosition uses it.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }

    /**
     * Assigned only in initView. The observers touch these fields, so they would throw if LiveData
     * emitted earlier.
     */
    private lateinit var bellAdapter: BellListAdapter
    private lateinit var favoriteRingAdapter: FavoriteRingAdapter

    companion object {
        fun newInstance() = FreeRingtonesMineFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_free_ringtones_mine
    }

    override fun initDataObserver() {
        // The bell strip is replaced wholesale on each emission.
        mViewModel.g().observe(this) {
            bellAdapter.setList(it)
        }
        // A full replacement of the favorites list. For example, a refresh that returns zero items
        // shows the common empty layout, clears the list and stops the refresh indicator.
        mViewModel.listLiveData.observe(this) {
            if (it.isEmpty()) {
                favoriteRingAdapter.setEmptyView(R.layout.common_empty_layout)
            } else {
                favoriteRingAdapter.removeEmptyView()
            }
            favoriteRingAdapter.setList(it)
            refreshLayout?.finishRefresh()
        }
        // An appended page from load-more. addData keeps the existing items and adds the new ones
        // after them.
        mViewModel.e().observe(this) {
            favoriteRingAdapter.addData(it)
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initView() {
        PlayerBinder.bind(requireContext(), playerViewModel)

        // Adds top margin to the title bar so it sits below the status bar, and switches the
        // status bar to dark icons.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(mDataBinding.titleBar).init()

        mDataBinding.refreshView.setEnableLoadMore(true)
        mDataBinding.refreshView.setOnRefreshListener(this)
        mDataBinding.refreshView.setOnLoadMoreListener(this)

        mDataBinding.rvBell.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        // The item decoration is built from a transparent color and a 16 dp value converted to
        // pixels by DensityUtil.
        mDataBinding.rvBell.addItemDecoration(
            VerticalDividerItemDecoration.Builder(requireContext())
                .j(Color.TRANSPARENT)
                .m(DensityUtil.dpToPx(16))
                .p()
        )

        bellAdapter = BellListAdapter()

        mDataBinding.rvBell.adapter = bellAdapter

        mDataBinding.rvFavorite.layoutManager = LinearLayoutManager(requireContext())

        mDataBinding.rvFavorite.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .m(DensityUtil.dpToPx(24))
                .j(Color.TRANSPARENT)
                .p()
        )

        // The adapter gets the inner factory as a (RingtoneBean, Int) -> Unit callback, which
        // opens the more-actions sheet for that row.
        favoriteRingAdapter = FavoriteRingAdapter(
            MoreSheetDialogFactory()
        )

        // The header is inflated without a parent and added before the adapter is attached to the
        // list.
        val headIView = LayoutInflater.from(requireContext())
            .inflate(R.layout.head_recently_layout, null)

        favoriteRingAdapter.addHeaderView(headIView)

        mDataBinding.rvFavorite.adapter = favoriteRingAdapter

        // replace rather than add means a repeated initView swaps the player bar instead of
        // stacking a second one.
        val bottomBarFrag = BottomBarFragment()
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, bottomBarFrag)
            .commit()

        // A CREATE entry starts the creation flow. Any other entry opens its song sheet, with
        // missing title, head URL or description passed as empty strings.
        bellAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as RingBillBean
            if (bean.type == RingBillTypeEnum.CREATE) {
                createSongSheet()
            } else {
                SongSheetActivity.startActivity(
                    requireContext(), bean.id, bean.title ?: "",
                    bean.headUrl ?: "", bean.desc ?: "",
                )
            }
        }

        // Starts playback of the entire favorites list from the tapped position.
        favoriteRingAdapter.setOnItemClickListener { _, _, position ->
            val bean = favoriteRingAdapter.data?.getOrNull(position) as RingtoneBean
            playFromPosition(bean, position)
        }

        // Plays from the first favorite only when the list is non-empty. With zero items the tap
        // does nothing.
        mDataBinding.playAll.setOnClickListener {
            val element = favoriteRingAdapter.data
            val amount = element?.size ?: 0
            val musicAmount = amount > 0
            if (musicAmount) playFromPosition(
                element?.getOrNull(0) as RingtoneBean,
                0
            )
        }
    }

    /**
     * Every favorite is added in adapter order, not only the tapped one, so position indexes the
     * same row in the new playlist. The playlist, that position and true go to the player view
     * model. PlayMusicActivity then opens with the tapped bean's id under "ID".
     */
    private fun playFromPosition(bean: RingtoneBean, position: Int) {
        val builder = Playlist.d()
        (favoriteRingAdapter.data ?: emptyList()).forEach { ringtoneBean ->
            val itemID = ringtoneBean.id
            val itemName = ringtoneBean.musicName
            val itemSinger = ringtoneBean.singer
            val itemDesc = ringtoneBean.desc
            // Durations that are not integers become 0, for example "abc" gives 0 and "30" gives
            // 30.
            val itemDuration = ringtoneBean.duration.toIntOrNull() ?: 0
            val itemUrl = ringtoneBean.url
            val itemIcon = ringtoneBean.iconUrl
            val musicItem = MusicItem.Builder()
                .h(itemID)
                .j(itemName)
                .d(itemSinger)
                .c(itemDesc)
                .f(itemDuration)
                .a()
            // playCount is parsed the same way, falling back to 0 when it is not an integer.
            val hotValue = ringtoneBean.playCount.toIntOrNull() ?: 0
            builder.a(
                musicItem.i(hotValue)
                    .k(itemUrl)
                    .g(itemIcon)
                    .b()
            )
        }

        val playlist = builder.c()
        playerViewModel.r0(playlist, position, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", bean.id)
        startActivity(intent)
    }

    /**
     * Does nothing unless the fragment is resumed. A logged-in user gets the create dialog, whose
     * result is handed to the view model.
     */
    fun createSongSheet() {
        if (!isResumed) return
        if (UserSession.isLogin()) {
            DialogFactory.showCreateRingBellDialog(requireActivity() as AdBaseActivity<*, *>) {
                mViewModel.c(it)
            }
        } else {
            // 去登录
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    /**
     * An inner class, so it can reach the fragment's context and view model. Implementing
     * Function2 lets the adapter invoke it directly.
     */
    private inner class MoreSheetDialogFactory :
        Function2<RingtoneBean, Int, Unit> {

        override fun invoke(bean: RingtoneBean, position: Int) {
            showMoreDialog(bean, position)
        }

        /**
         * Builds a fresh bottom sheet with its own action list each time a row's more button is
         * used.
         */
        fun showMoreDialog(ringtoneBean: RingtoneBean, position: Int) {
            val dialog = MyBottomSheetDialog(requireContext())
            val binding = MoreBottomSheetDialogBinding.inflate(
                LayoutInflater.from(
                    requireContext()
                )
            )

            val recyclerView = binding.recyclerView
            val adapter = MoreSheetAdapter()

            recyclerView.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            recyclerView.adapter = adapter

            val activity = requireContext() as AdBaseActivity<*, *>
            val targetId = ringtoneBean.id ?: ""
            // The collect state arrives through a callback and is stored on the adapter. The click
            // handler reads adapter.favorited at click time, so it uses the latest state received.
            RingtoneMoreActions.queryCollectState(
                activity,
                targetId
            ) {
                adapter.favorited = it
            }

            // 设置列表数据
            adapter.setList(RingtoneMoreActions.buildMoreSheetItems())
            // 设置点击监听
            adapter.setOnItemClickListener { sheetAdapter, _, position ->
                val bean = sheetAdapter.data[position] as MoreSheetBean
                val activity = requireActivity() as AdBaseActivity<*, *>
                RingtoneMoreActions.onMoreSheetItemClick(
                    activity, bean, ringtoneBean,
                    favorited = adapter.favorited
                )
                // The list reload is posted 500 ms later on the sheet's root view and the dialog
                // is dismissed right away. The reload makes the same view model call as
                // pull-to-refresh.
                recyclerView.rootView.postDelayed({
                    refreshAfterAction()
                }, 500L)
                dialog.dismiss()
            }

            binding.tvCancel.setOnClickListener {
                dismissOnClick(dialog, it)
            }
            dialog.setContentView(binding.root)
            // Clears the background of the sheet container so only the inflated layout's own
            // background is visible.
            dialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)?.setBackgroundColor(
                Color.TRANSPARENT
            )
            dialog.show()
        }

        fun refreshAfterAction() {
            mViewModel.i()
        }

        fun dismissOnClick(dialog: MyBottomSheetDialog, v: View) {
            dialog.dismiss()
        }

    }

    /**
     * Loads the feed ad into its container when the lazy fragment first loads data.
     */
    override fun lazyLoadData() {
        adStartFeed(mDataBinding.adContainer)
    }

    /**
     * The layout is stored first so the appended-page observer can stop this indicator.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.h()
    }

    /**
     * The layout is stored first so the list observer can stop this indicator.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.i()
    }

    /**
     * Runs on every resume, so coming back from a song sheet, the player or login requests the
     * data again.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.f()
        mViewModel.i()
    }
}
