/*
 * Shows the user's favorite ringtones in a paged list with pull-to-refresh and load-more, and
 * plays them or opens an action sheet for one item. The view model pushes full results through
 * listLiveData and extra pages through loadMoreLiveData into the adapter, while this fragment's
 * refresh and load-more callbacks call back into the view model. Playing builds a playlist from
 * everything the adapter holds, gives it to the player view model at the chosen index and opens
 * the player screen. Variant checks set the sheet's column count, spacing, collect-state lookup
 * and whether the item button plays directly.
 */
package com.welveno.ringelves.ui.mine.fragment

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.CommonEmptyLayoutBinding
import com.welveno.ringelves.databinding.FragmentFavoriteRingBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.mine.adapter.FavoriteRingAdapter2
import com.welveno.ringelves.ui.mine.viewmodel.FavoriteRingFragmentViewModel
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.ui.play.viewmodel.PlayMusicViewModel
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.ddx.coolmusic.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DateUtils
import unnamed.DensityUtil
import unnamed.PlayerBinder
import unnamed.RingtoneMoreActions
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.isAltFiveColumnVariant
import unnamed.isCollectFiveColumnVariant
import unnamed.isCollectStateVariant
import unnamed.isConditionalFiveColumnVariant
import unnamed.isDirectPlayVariant
import unnamed.isExtraFiveColumnVariant
import unnamed.isFavoriteSyncVariant
import unnamed.isFiveColumnVariant
import unnamed.isLateFiveColumnVariant
import unnamed.isLateSixColumnVariant
import unnamed.isSingleColumnVariant
import unnamed.isSixColumnVariant
import unnamed.isSpacedThreeColumnVariant
import unnamed.isThreeColumnVariant
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Serves as its own refresh and load-more listener, so the refresh layout's callbacks come
 * straight back to the methods at the end of the class.
 */
class FavoriteRingFragment2 : BaseLazyFragment<FavoriteRingFragmentViewModel, FragmentFavoriteRingBinding>(), OnLoadMoreListener, OnRefreshListener {
    /**
     * Null until initView runs, and every use goes through a safe call, so data arriving before
     * then is dropped.
     */
    private var adapter: FavoriteRingAdapter2? = null

    private lateinit var playerViewModel: PlayerViewModel

    private val playMusicViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PlayMusicViewModel::class.java)
    }

    private var currentRingtone: RingtoneBean? = null
    /**
     * Stays null until the first onRefresh hands over the layout, so the finishRefresh and
     * finishLoadMore calls in the observers do nothing before that.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    override fun getLayoutId() = R.layout.fragment_favorite_ring
    /**
     * Skips the first onResume, since lazyLoadData already covers the first load, and makes every
     * later resume refresh.
     */
    private var firstResume = true

    override fun initDataObserver() {
        mViewModel.listLiveData.observe(this, Observer {
            // The refresh animation is ended for both empty and non-empty results.
            refreshLayout?.finishRefresh()
            // An empty result hides "play all", and a later non-empty result shows it
            // again here.
            if (it.isEmpty()) {
                // A new empty view is inflated on every empty result and handed to the adapter.
                val viewBinging = CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext()))
                adapter?.setEmptyView(viewBinging.root)

                mDataBinding.tvPlayAll.visibility = View.GONE
            } else {
                adapter?.removeEmptyView()
                mDataBinding.tvPlayAll.visibility = View.VISIBLE
                adapter?.setData(it)
                refreshLayout?.finishRefresh()
            }
        })

        mViewModel.loadMoreLiveData.observe(this, Observer {
            // Uses the same setData call as a full result but passes true, and ends the load-more
            // animation rather than the refresh one.
            adapter?.setData(it, true)
            refreshLayout?.finishLoadMore()
        })

        playMusicViewModel.favoriteLiveData.observe(this, Observer { favorite ->
            if (isFavoriteSyncVariant() || isDirectPlayVariant()) {
                currentRingtone?.isFavorite = favorite
                adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun initView() {
        // The player view model is scoped to this fragment and bound to the player through
        // PlayerBinder before anything can be played.
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerBinder.bind(requireContext(), playerViewModel)

        mDataBinding.refreshLayout.setEnableLoadMore(true)
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this)

        // Puts an 8dp transparent gap between rows.
        mDataBinding.recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(requireContext()).m(DensityUtil.dpToPx(8)).j(Color.TRANSPARENT).p())
        // The adapter's per-item button callback goes to onItemMoreClick with the tapped ringtone
        // and its position.
        adapter = FavoriteRingAdapter2(requireActivity()) { ringtoneBean, position -> onItemMoreClick(ringtoneBean, position) }.also { it.attachTo(mDataBinding.recyclerView) }
        adapter?.setItemClickListener { _, position ->
            val ringtone = adapter?.getData()?.getOrNull(position) as RingtoneBean
            playFromList(ringtone, position)
        }

        mDataBinding.tvPlayAll.setOnClickListener { onPlayAllClick(it) }
    }

    private fun onPlayAllClick(view: View) {
        // With no data the size is 0 and "play all" does nothing.
        val size = adapter?.getData()?.size ?: 0
        if (size > 0) {
            val ringtone = adapter?.getData()?.getOrNull(0) as RingtoneBean
            playFromList(ringtone, 0)
        }
    }

    private fun playFromList(ringtoneBean: RingtoneBean, position: Int) {
        // Every item in the adapter becomes one MusicItem in order, so position indexes the same
        // ringtone in the built list as in the adapter.
        val playlist = Playlist.d()
        val data = adapter?.getData() ?: emptyList()
        data.forEach { bean ->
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

            playlist.a(musicItem)
        }
        val list = playlist.c()
        playerViewModel.r0(list, position, true)

        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // The player screen gets the chosen ringtone's id under the key "ID".
        intent.putExtra("ID", ringtoneBean.id)
        startActivity(intent)
    }

    private fun onItemMoreClick(ringtoneBean: RingtoneBean, position: Int) {
        // In this variant the item button plays the list from this item instead of opening the
        // sheet.
        if (isDirectPlayVariant()) {
            playFromList(ringtoneBean, position)
            return
        }
        val activity = requireContext()
        val bottomSheetDialog = MyBottomSheetDialog(activity)
        val binding =
            MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val recyclerView = binding.recyclerView
        val moreSheetAdapter = MoreSheetAdapter()
        // Column count of the more sheet depends on the app variant
        val count = when {
            isSixColumnVariant() -> 6
            isFiveColumnVariant() || isAltFiveColumnVariant() || isExtraFiveColumnVariant() -> 5
            isSpacedThreeColumnVariant() -> 3
            isLateSixColumnVariant() -> 6
            isLateFiveColumnVariant() -> 5
            isSingleColumnVariant() -> 1
            isCollectFiveColumnVariant() -> 5
            isThreeColumnVariant() -> 3
            isConditionalFiveColumnVariant() && !DateUtils.isInPeriod() -> 5
            else -> 4
        }
        val layoutManager = GridLayoutManager(requireContext(), count)
        // The guard keeps spacing from being added more than once to this list.
        if (recyclerView.itemDecorationCount == 0) {
            // This column count is kept apart from count and has no single-column branch, so that
            // variant's spacing is computed for 4 columns while its grid has 1; edit both when
            // blocks together.
            val colum = when {
                isSixColumnVariant() -> 6
                isFiveColumnVariant() || isAltFiveColumnVariant() || isExtraFiveColumnVariant() -> 5
                isSpacedThreeColumnVariant() -> 3
                isLateSixColumnVariant() -> 6
                isLateFiveColumnVariant() || isCollectFiveColumnVariant() -> 5
                isThreeColumnVariant() -> 3
                isConditionalFiveColumnVariant() && !DateUtils.isInPeriod() -> 5
                else -> 4
            }
            val verticalSpaceWidth = DensityUtil.dpToPx(10)
            // Horizontal spacing is 8dp only for the spaced three-column variant and 0 otherwise.
            val horizontalSpaceWidth = if (isSpacedThreeColumnVariant()) DensityUtil.dpToPx(8) else DensityUtil.dpToPx(0)
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(
                    colum,
                    verticalSpaceWidth, horizontalSpaceWidth
                )
            )
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = moreSheetAdapter
        // These variants also look up the ringtone's collect state; the sheet items are set right
        // away and the callback redraws them once the lookup answers.
        if (isCollectStateVariant() || isCollectFiveColumnVariant() || isConditionalFiveColumnVariant()) {
            RingtoneMoreActions.queryCollectState(
                requireContext() as AdBaseActivity<*, *>,
                ringtoneBean.id
            ) { moreSheetAdapter.notifyDataSetChanged() }
            moreSheetAdapter.setList(RingtoneMoreActions.buildDetailMoreItems())
        } else {
            moreSheetAdapter.setList(RingtoneMoreActions.buildDetailMoreItems())
        }
        moreSheetAdapter.setOnItemClickListener { adapter, _, pos ->
            val moreSheetBean = (adapter.data[pos] as MoreSheetBean)
            onMoreSheetItemClick(
                moreSheetBean, ringtoneBean, moreSheetAdapter, recyclerView, bottomSheetDialog,
                position,
            )
        }
        binding.tvCancel.setOnClickListener { onDialogCancel(bottomSheetDialog, it) }
        bottomSheetDialog.setContentView(binding.root)
        // Clears the bottom sheet container's background so only the inflated layout's own
        // background shows.
        bottomSheetDialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetDialog.show()
    }

    private fun onMoreSheetItemClick(
        moreSheetBean: MoreSheetBean,
        ringtoneBean: RingtoneBean,
        moreSheetAdapter: MoreSheetAdapter,
        recyclerView: RecyclerView,
        bottomSheetDialog: MyBottomSheetDialog,
        position: Int,
    ) {
        // Hands the action the adapter's current favorite state and a callback that plays the list
        // from this ringtone.
        RingtoneMoreActions.onMoreSheetItemClick(
            requireActivity() as AdBaseActivity<*, *>,
            moreSheetBean, ringtoneBean,
            { playFromList(ringtoneBean, position) },
            isFavorite = moreSheetAdapter.getFavorited()
        )
        // Page 1 is reloaded 500 ms later on the list's root view, and the dialog is dismissed
        // right after scheduling, so the reload does not wait on the sheet.
        recyclerView.rootView.postDelayed({ refreshAfterAction() }, 500)
        bottomSheetDialog.dismiss()
    }

    private fun refreshAfterAction() {
        mViewModel.loadPage(1)
    }

    private fun onDialogCancel(bottomSheetDialog: MyBottomSheetDialog, view: View) {
        bottomSheetDialog.dismiss()
    }

    override fun lazyLoadData() {
        // Starts the header animation and, in the same step, asks the view model for the first
        // data.
        mDataBinding.refreshLayout.autoRefresh()
        mViewModel.loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Stores the layout so the LiveData observers can end its refresh and load-more
        // animations.
        this.refreshLayout = refreshLayout
        mViewModel.refresh()
        // The direct-play variant also runs refreshExtra on every pull-to-refresh.
        if (isDirectPlayVariant()) {
            mViewModel.refreshExtra()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            mViewModel.refresh()
        }
        firstResume = false
    }
}
