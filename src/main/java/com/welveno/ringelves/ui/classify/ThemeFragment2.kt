/*
 * Shows the same theme list as ThemeFragment, but on NewBaseFragment with ThemeAdapter2. That
 * adapter receives the activity and is handed the RecyclerView through attachTo; no layout manager
 * is set here. Loading starts from both onVisible and onFragmentResume, so the themes are fetched
 * again each time either fires. The themes observer swaps in the new list and closes the refresh
 * indicators.
 */
package com.welveno.ringelves.ui.classify

import android.annotation.SuppressLint
import android.content.Intent
import com.welveno.ringelves.base.NewBaseFragment
import com.welveno.ringelves.databinding.FragmentThemeBinding
import com.welveno.ringelves.ui.mine.viewmodel.ThemesFragmentViewModel
import com.ddx.coolmusic.R
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

@Suppress("DEPRECATION")
class ThemeFragment2: NewBaseFragment<ThemesFragmentViewModel, FragmentThemeBinding>(),
    OnLoadMoreListener,
    OnRefreshListener {

    companion object {}

    private var adapter: ThemeAdapter2? = null

    override fun onVisible() {
        super.onVisible()
        lazyLoadData()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        lazyLoadData()
    }

    override fun getLayoutId() = R.layout.fragment_theme

    @SuppressLint("NotifyDataSetChanged")
    override fun initDataObserver() {
        mViewModel.apply {
            themes.observe(this@ThemeFragment2) { themes ->
                adapter?.getData()?.clear()
                adapter?.setData(themes)

                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()
            }
        }
    }

    override fun initView() {
        mDataBinding.recyclerView.apply {
            this@ThemeFragment2.adapter = ThemeAdapter2(requireActivity()).also {
                it.attachTo(mDataBinding.recyclerView)
            }
            // The !! reads depend on the adapter being assigned just above, before any click can
            // arrive.
            this@ThemeFragment2.adapter?.setItemClickListener { _, position ->
                val intent = Intent(requireContext(), SingerWorksActivity::class.java)
                intent.putExtra("id",  this@ThemeFragment2.adapter!!.getData()[position]?.singersBean?.cate_id.toString())
                intent.putExtra("title",  this@ThemeFragment2.adapter!!.getData()[position]?.singersBean?.name.toString())
                intent.putExtra("is_works", false)
                startActivity(intent)
            }

        }

        mDataBinding.refreshLayout.apply {
            // Only pull-to-refresh is active, and both listeners are still this fragment.
            setEnableLoadMore(false)
            setOnLoadMoreListener(this@ThemeFragment2)
            setOnRefreshListener(this@ThemeFragment2)
        }
    }

    override fun lazyLoadData() {
        mDataBinding.refreshLayout.autoRefresh()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Results arrive through the themes observer rather than as a return value.
        mViewModel.loadThemes()
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }
}
