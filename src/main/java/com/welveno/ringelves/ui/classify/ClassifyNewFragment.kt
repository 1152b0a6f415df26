/*
 * Shows a pull-to-refresh list of category groups. The first lazy load and each pull call
 * mViewModel.loadFreeTab, and the classifyList result replaces the adapter data and ends the
 * refresh animation. Two EventBus handlers run on the main thread and set
 * ProjectConfig.removeAdFeed. The remove event drops the ad row (itemType 2). The add event
 * triggers a refresh only when no ad row is present, so the list can be rebuilt with one.
 */
package com.welveno.ringelves.ui.classify

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.databinding.FragmentClassifyNewBinding
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.event.RemoveAdStartFeed
import com.ddx.coolmusic.R
import com.didichuxing.doraemonkit.util.BarUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.setup

class ClassifyNewFragment : BaseLazyFragment<ClassifyNewViewModel, FragmentClassifyNewBinding>() {

    private val adapter by lazy { ClassifyNewAdapter(this, AdapterCallback(this)) }

    companion object {
        fun newInstance(): ClassifyNewFragment {
            return ClassifyNewFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_classify_new

    override fun initDataObserver() {
        mViewModel.classifyList.observe(this) {
            adapter.setList(it)
            // The refresh indicator is closed only here, after a successful load has delivered a
            // list.
            mDataBinding.refreshLayout.finishRefresh()
        }
    }

    override fun initView() {
        mDataBinding.tvTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The status bar height is used as the top margin so the title is laid out below the
            // status bar.
            topMargin = BarUtils.getStatusBarHeight()
        }
        mDataBinding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            setup(AdapterItemClickHandler())
            adapter = this@ClassifyNewFragment.adapter
        }

        mDataBinding.refreshLayout.apply {
            setEnableRefresh(true)
            // Load-more is off because loadFreeTab delivers the whole list in one call.
            setEnableLoadMore(false)
            setOnRefreshListener { mViewModel.loadFreeTab() }
        }
    }

    override fun lazyLoadData() {
        // autoRefresh fires the refresh listener, so the first visible load goes through the same
        // loadFreeTab path as a manual pull.
        mDataBinding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        ProjectConfig.removeAdFeed = true
        // 2 为广告条目
        adapter.data.firstOrNull { it.itemType == 2 }?.let {
            adapter.remove(it)
        }

    }

    override fun regEvent(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        // If an ad row already exists, nothing happens. Otherwise a refresh rebuilds the list, and
        // buildTabs adds the ad entry again only if its own config checks pass.
        adapter.data.firstOrNull { it.itemType == 2 }?.let {

        } ?: run {
            mDataBinding.refreshLayout.autoRefresh()
        }

    }


}
