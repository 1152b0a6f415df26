/*
 * Shows themes from ThemesFragmentViewModel in a grid with pull-to-refresh. lazyLoadData calls
 * autoRefresh, the refresh layout then calls onRefresh, and onRefresh asks the view model to
 * loadThemes. The themes LiveData observer then replaces the adapter's list and closes the refresh
 * indicators. Tapping an item opens SingerWorksActivity with that item's singer id and name.
 */
package com.welveno.ringelves.ui.classify

import android.annotation.SuppressLint
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.FragmentThemeBinding
import com.welveno.ringelves.ui.mine.viewmodel.ThemesFragmentViewModel
import com.ddx.coolmusic.R
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.isFlagC

@Suppress("DEPRECATION")
class ThemeFragment: BaseLazyFragment<ThemesFragmentViewModel, FragmentThemeBinding>(),OnLoadMoreListener,
    OnRefreshListener {

    companion object {
        fun create():ThemeFragment{
            return ThemeFragment()
        }
        fun newInstance() = create()
    }

    private var adapter: ThemeAdapter? = null

    override fun getLayoutId() = R.layout.fragment_theme

    @SuppressLint("NotifyDataSetChanged")
    override fun initDataObserver() {
        mViewModel.apply {
            themes.observe(this@ThemeFragment) { themes ->
                adapter?.data?.clear()
                adapter?.addData(themes)

                // Both indicators are closed on every emission, whichever one started the load.
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()
            }
        }
    }

    override fun initView() {
        mDataBinding.recyclerView.apply {
            // 网格排列，按标志显示2列或3列
            val spanCount = if (isFlagC) 2 else 3
            val mGridLayoutManager = GridLayoutManager(requireContext(), spanCount)
            mGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Worked case with spanCount 3: an item with a singersBean takes 1 of 3 columns,
                // so three sit in a row, while a null singersBean or a position past the end of
                // the data takes all 3.
                override fun getSpanSize(position: Int): Int {
                    // 没有主题数据的条目占满一整行
                    val item = (adapter as? ThemeAdapter)?.data?.getOrNull(position)
                    return if (item?.singersBean == null) spanCount else 1
                }
            }
            layoutManager = mGridLayoutManager

            this@ThemeFragment.adapter = ThemeAdapter(this@ThemeFragment).apply {

                // The clicked item is read back from the fragment's adapter by position, and
                // is_works is always false from this screen.
                setOnItemClickListener { _, _, position ->
                    if (this@ThemeFragment.adapter != null) {
                        val intent = Intent(requireContext(), SingerWorksActivity::class.java)
                        intent.putExtra("id", this@ThemeFragment.adapter?.data?.get(position)?.singersBean?.cate_id.toString())
                        intent.putExtra("title", this@ThemeFragment.adapter?.data?.get(position)?.singersBean?.name.toString())
                        intent.putExtra("is_works", false)
                        startActivity(intent)
                    }
                }
            }
            adapter = this@ThemeFragment.adapter
        }

        mDataBinding.refreshLayout.apply {
            setEnableLoadMore(false)
            setOnLoadMoreListener(this@ThemeFragment)
            setOnRefreshListener(this@ThemeFragment)
        }
    }

    override fun lazyLoadData() {
        // autoRefresh runs the refresh animation and calls onRefresh, so loading always goes
        // through the refresh listener.
        mDataBinding.refreshLayout.autoRefresh()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.loadThemes()
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }
}
