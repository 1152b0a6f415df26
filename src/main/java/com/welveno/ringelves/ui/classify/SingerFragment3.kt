/*
 * Shows a paged singer list backed by SingersFragmentViewModel2 and lets the user open one
 * singer's works. A manual pull or an automatic refresh calls onRefresh, which empties the adapter
 * and asks the view model for a first page. Reaching the end of the list calls onLoadMore for the
 * next page. The two LiveData observers pass each result to the adapter and stop the refresh
 * indicators, and tapping a row starts SingerWorksActivity with that singer's id, name and image.
 */
package com.welveno.ringelves.ui.classify

import android.content.Intent
import com.welveno.ringelves.base.NewBaseFragment
import com.welveno.ringelves.databinding.FragmentSingerBinding
import com.welveno.ringelves.ui.mine.viewmodel.SingersFragmentViewModel2
import com.ddx.coolmusic.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SingerFragment3 :
        NewBaseFragment<SingersFragmentViewModel2, FragmentSingerBinding>(), OnLoadMoreListener,
        OnRefreshListener {

    /**
     * Stays null until initView creates it, so the observers reach it only through safe calls.
     */
    private var adapter: SingerAdapter2? = null

    companion object {}

    override fun onVisible() {
        super.onVisible()
        lazyLoadData()
    }

    override fun onInvisible() {
        super.onInvisible()
        lazyLoadData()
    }

    override fun getLayoutId(): Int = R.layout.fragment_singer

    override fun initDataObserver() {
        mViewModel.singerList.observe(
                this,
                {
                    adapter?.setData(it)
                    // Both indicators are stopped on every result, because the same emission can
                    // follow either gesture.
                    mDataBinding.refreshLayout.finishRefresh()
                    mDataBinding.refreshLayout.finishLoadMore()
                }
        )
        mViewModel.moreSingerList.observe(
                this,
                {
                    // Passing true as the second argument separates a load-more page from the
                    // first-page call above.
                    adapter?.setData(it, true)
                    mDataBinding.refreshLayout.finishRefresh()
                    mDataBinding.refreshLayout.finishLoadMore()
                }
        )
    }

    override fun initView() {
        adapter = SingerAdapter2(requireActivity()).apply { this.attachTo(mDataBinding.recyclerView) }
        adapter?.setItemClickListener { _, position ->
            val intent = Intent(requireContext(), SingerWorksActivity::class.java)
            // If singersBean or its id is null, toString yields the text "null", so
            // SingerWorksActivity receives that text instead of applying its own fallback.
            intent.putExtra("id", adapter!!.getData()[position].singersBean?.id.toString())
            intent.putExtra("title", adapter!!.getData()[position].singersBean?.name.toString())
            intent.putExtra("imgUrl", adapter!!.getData()[position].singersBean?.img)
            startActivity(intent)
        }
        mDataBinding.refreshLayout.apply {
            setEnableLoadMore(true)
            setOnRefreshListener(this@SingerFragment3)
            setOnLoadMoreListener(this@SingerFragment3)
        }
    }

    override fun lazyLoadData() {
        // autoRefresh animates the header and fires onRefresh, so becoming visible takes the same
        // reload path as a manual pull.
        mDataBinding.refreshLayout.autoRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        //加载更多
        mViewModel.loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The adapter's list is emptied before the request, so it holds no rows until singerList
        // emits again.
        adapter?.getData()?.clear()
        mViewModel.refresh()
    }
}
