/*
 * Lists singers in a grid with pull-to-refresh and load-more, and opens SingerDetailsActivity or
 * SingerWorksActivity on tap. The view model's singer LiveData delivers pages, which the observer
 * appends to SingerAdapter. Because results are appended, onRefresh has to empty the adapter
 * before it requests the first page. lazyLoadData calls autoRefresh, which ends in onRefresh, and
 * onLoadMore asks the view model for the next page.
 */
package com.welveno.ringelves.ui.classify

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.FragmentSingerBinding
import com.welveno.ringelves.ui.district.SingerDetailsActivity
import com.welveno.ringelves.ui.mine.viewmodel.SingersFragmentViewModel
import com.ddx.coolmusic.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.isSingerDetailsEnabled
import unnamed.isSingleColumnSingers

/**
 * @Description 歌手
 */
class SingerFragment : BaseLazyFragment<SingersFragmentViewModel, FragmentSingerBinding>(), OnLoadMoreListener, OnRefreshListener {

    override fun getLayoutId(): Int = R.layout.fragment_singer

    private var adapter : SingerAdapter ?= null

    override fun initDataObserver() {
        // One observer serves both refresh and load-more results, so it ends both states on every
        // emission.
        mViewModel.getSingersData().observe(this) {
            adapter?.addData(it)
            mDataBinding.refreshLayout.finishRefresh()
            mDataBinding.refreshLayout.finishLoadMore()
        }
    }

    override fun initView() {
        mDataBinding.recyclerView.apply {
            // In single-column mode spanCount is 1 and every cell fills its own row. Otherwise
            // three singers share a row while an ad still spans all three columns.
            val spanCount = if (isSingleColumnSingers()) 1 else 3
            layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
                this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // ad items take the whole row of the recycler view's adapter
                    override fun getSpanSize(position: Int): Int {
                        return if (adapter?.getItemViewType(position) == 2) spanCount else 1
                    }
                }
            }
            // The adapter is set on the RecyclerView and kept in the fragment field in one step,
            // so the observer and the click handler can reach it later.
            adapter = SingerAdapter(this@SingerFragment).also { adapter ->
                this@SingerFragment.adapter = adapter
            }.apply {
                setOnItemClickListener { _, _, position ->
                    if (this@SingerFragment.adapter != null) {
                        if (isSingerDetailsEnabled()) {
                            this@SingerFragment.adapter!!.getItem(position).singersBean?.let {
                                SingerDetailsActivity.startActivity(requireContext(), it)
                            }
                        } else {
                            val intent =
                                Intent(requireContext(), SingerWorksActivity::class.java)
                            // The id and the name go through toString, so a null singersBean
                            // passes the text null as both extras.
                            intent.putExtra("id", this@SingerFragment.adapter!!.data[position].singersBean?.id.toString())
                            intent.putExtra(
                                "title",
                                this@SingerFragment.adapter!!.data[position].singersBean?.name.toString()
                            )
                            startActivity(intent)
                        }
                    }
                }
            }
        }

        mDataBinding.refreshLayout.apply {
            setEnableLoadMore(true)
            setOnRefreshListener(this@SingerFragment)
            setOnLoadMoreListener(this@SingerFragment)
        }
    }

    override fun lazyLoadData() {
        mDataBinding.refreshLayout.autoRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadMoreSingers()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clearing first keeps the freshly appended first page from landing after the old rows.
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        mViewModel.refreshSingers()
    }

    companion object {
        fun newInstance(): SingerFragment = SingerFragment()
    }
}
