/*
 * Shows the same singer list as SingerFragment, backed by SingerAdapter2 and
 * SingersFragmentViewModel2. The adapter attaches itself to the RecyclerView rather than the
 * fragment building the grid. The view model exposes separate LiveData for paged results and for
 * refresh results. Both hand their list to setData, the refresh one with true as a second
 * argument, and both end the refresh and load-more states. A tap always opens SingerWorksActivity.
 */
package com.welveno.ringelves.ui.classify

import android.content.Intent
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.FragmentSingerBinding
import com.welveno.ringelves.ui.mine.viewmodel.SingersFragmentViewModel2
import com.ddx.coolmusic.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * @Description 歌手
 */
class SingerFragment2 : BaseLazyFragment<SingersFragmentViewModel2, FragmentSingerBinding>(),
    OnLoadMoreListener, OnRefreshListener {

    override fun getLayoutId(): Int = R.layout.fragment_singer

    private var adapter: SingerAdapter2? = null

    override fun initDataObserver() {
        mViewModel.getSingersData().observe(this) {
            adapter?.setData(it)
            mDataBinding.refreshLayout.finishRefresh()
            mDataBinding.refreshLayout.finishLoadMore()
        }
        mViewModel.getRefreshSingersData().observe(this) {
            adapter?.setData(it, true)
            mDataBinding.refreshLayout.finishRefresh()
            mDataBinding.refreshLayout.finishLoadMore()
        }
    }

    override fun initView() {


        adapter = SingerAdapter2(requireActivity())
        adapter?.attachTo(mDataBinding.recyclerView)

        // Reads the tapped row from getData by position. The id and name go through toString, so a
        // null singersBean sends the text null, while imgUrl is passed as it is and may be null.
        adapter?.setItemClickListener { _, position ->
            val intent =
                Intent(requireContext(), SingerWorksActivity::class.java)
            intent.putExtra("id", adapter!!.getData()[position].singersBean?.id.toString())
            intent.putExtra(
                "title",
                adapter!!.getData()[position].singersBean?.name.toString()
            )
            intent.putExtra("imgUrl", adapter!!.getData()[position].singersBean?.img)
            startActivity(intent)
        }
        mDataBinding.refreshLayout.apply {
            setEnableLoadMore(true)
            setOnRefreshListener(this@SingerFragment2)
            setOnLoadMoreListener(this@SingerFragment2)
        }
    }

    override fun lazyLoadData() {
        mDataBinding.refreshLayout.autoRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadMoreSingers()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The adapter's list is emptied before refreshSingers is asked for new data.
        adapter?.getData()?.clear()
        mViewModel.refreshSingers()
    }

    companion object {
        fun newInstance(): SingerFragment2 = SingerFragment2()
    }
}
