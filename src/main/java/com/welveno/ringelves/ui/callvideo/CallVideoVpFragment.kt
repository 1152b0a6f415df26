/*
 * One page of the column pager: a grid of video items for a single column id, with
 * pull-to-refresh, load-more and a tap that opens a preview. initView reads the id from the
 * arguments into the view model, picks a span count from the variant flags and builds the grid and
 * adapter. lazyLoadData starts an automatic refresh; onRefresh and onLoadMore ask the view model
 * for data, and the refreshList and moreList observers fill the adapter and end the matching
 * indicator. Two bus events set a shared ad flag and reload the list.
 */
package com.welveno.ringelves.ui.callvideo

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.databinding.FragmentCallVideoVpBinding
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.event.RemoveAdStartFeed
import com.welveno.ringelves.repository.bean.VideoBean
import com.welveno.ringelves.repository.bean.VideoMultiItem
import com.welveno.ringelves.ui.callvideo.adapter.CallVideoAdapter
import com.welveno.ringelves.ui.callvideo.viewmodel.CallVideoVpFragmentViewModel
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.ddx.coolmusic.R
import org.greenrobot.eventbus.ThreadMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.DensityUtil
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.isBirthdayVariant
import unnamed.isDoubleColumnVariant
import unnamed.isFourColumnVariant
import unnamed.isLargeItemVariant
import unnamed.isTwoColumnVariant
import unnamed.isWideItemVariant
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CallVideoVpFragment :
    AdBaseLazyFragment<CallVideoVpFragmentViewModel, FragmentCallVideoVpBinding>(),
    OnLoadMoreListener, OnRefreshListener {

    companion object {
        /**
         * Only the id goes into the arguments; initView reads it back under the same "id" key.
         */
        fun newInstance(id: String, miniOnline: Boolean): CallVideoVpFragment {
            return CallVideoVpFragment().apply {
                arguments = Bundle().apply {
                    putString("id", id)
                }
            }
        }
    }

    /**
     * Null until initView creates it, which is why the observers use safe calls.
     */
    private var adapter: CallVideoAdapter? = null

    /**
     * Set only in onRefresh from the callback's layout; until then the finishRefresh and
     * finishLoadMore calls in the observers do nothing.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    /**
     * Scoped to this fragment and created on first use, which is the bind call in initVar.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    override fun regEvent(): Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_call_video_vp
    }

    override fun initVar() {
        super.initVar()
        PlayerBinder.bind(
            context = requireContext(),
            playerViewModel = playerViewModel
        )
    }

    override fun initDataObserver() {
        mViewModel.refreshList.observe(this) {
            // A refresh replaces the whole list; an empty result shows the shared empty layout
            // instead of a blank grid.
            if (it.isEmpty()) {
                adapter?.setEmptyView(R.layout.common_empty_layout)
            } else {
                adapter?.removeEmptyView()
            }
            adapter?.setList(it)
            refreshLayout?.finishRefresh()
        }

        mViewModel.moreList.observe(this) {
            // A load-more result is appended after the current items, not merged.
            adapter?.addData(it)
            refreshLayout?.finishLoadMore()
        }

    }

    override fun initView() {
        // A missing id becomes an empty string rather than null.
        mViewModel.setColsId(
            arguments?.getString("id").orEmpty()
        )
        // The first true flag wins: four-column alone gives 4, a two-column or birthday flag gives
        // 2, and no flag gives 3.
        val spanCount = when {
            isTwoColumnVariant || isLargeItemVariant || isWideItemVariant || isBirthdayVariant -> 2
            isFourColumnVariant -> 4
            isDoubleColumnVariant -> 2
            else -> 3
        }

        mDataBinding.recyclerView.apply {
            val layoutManager = GridLayoutManager(
                requireContext(),
                spanCount
            )
            this.layoutManager = layoutManager

            // 10 dp gap between columns and none between rows, laid out for the same span count as
            // the grid.
            addItemDecoration(
                GridDividerItemDecoration(
                    spanCount = spanCount,
                    horizontalGap = DensityUtil.dpToPx(10),
                    verticalGap = DensityUtil.dpToPx(0)
                )
            )

            layoutManager.spanSizeLookup = CallVideoSpanSizeLookup(
                recyclerView = this,
                spanCount = spanCount
            )

            // Inside apply, the bare adapter is the RecyclerView's own, so also copies the same
            // instance into the fragment's field.
            adapter = CallVideoAdapter(fragment = this@CallVideoVpFragment).also {
                this@CallVideoVpFragment.adapter = it
            }
        }

        // This fragment handles both gestures, which route to the view model through onRefresh and
        // onLoadMore.
        mDataBinding.smartRefreshLayout.apply {
            setEnableLoadMore(true)
            setOnRefreshListener(this@CallVideoVpFragment)
            setOnLoadMoreListener(this@CallVideoVpFragment)
        }

        adapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data as List<VideoMultiItem>
            val clickItem = data[position]

            // the preview only gets the items that are not of type 2 and have a videoBean
            val realList = mutableListOf<VideoMultiItem>().apply {
                addAll(data.filter {
                    it.itemType != 2 && it.videoBean != null
                })
            }

            // Position is taken in the filtered list. For example, with data [v, ad(2), v, v] and
            // a click at index 3, realPosition is 2. A click on an item not in realList opens nothing.
            val realPosition = realList.indexOf(element = clickItem)
            if (realPosition < 0) return@setOnItemClickListener

            // realList holds only items with a videoBean, so realPosition matches this list.
            val realVideoBeans: ArrayList<VideoBean> = realList.mapNotNull {
                it.videoBean
            }.toCollection(ArrayList())

            // The preview opens at realPosition within the filtered bean list, not at the adapter
            // position.
            CallPreviewActivity.startActivity(
                context = requireContext(),
                index = realPosition,
                videoList = realVideoBeans
            )
        }

    }

    override fun lazyLoadData() {
        // autoRefresh fires onRefresh through the listener set in initView, which is also where
        // refreshLayout is first stored.
        mDataBinding.smartRefreshLayout.autoRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Stored so the observers can end the indicators on this same layout when data arrives.
        this.refreshLayout = refreshLayout
        mViewModel.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // The flag is global in ProjectConfig, and each subscribed page reloads so its list is
        // rebuilt under the new setting.
        ProjectConfig.removeAdFeed = true
        mViewModel.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        mViewModel.refresh()
    }
}
