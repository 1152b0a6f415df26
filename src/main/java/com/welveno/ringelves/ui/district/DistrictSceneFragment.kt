/*
 * Shows the scene list in a vertical pull-to-refresh list with load-more turned off. Both the base
 * class's loadData and a pull refresh call the view model's loadSceneList. Each new sceneList
 * value replaces the adapter contents and ends the refresh indicator, whichever of the two started
 * the load.
 */
package com.welveno.ringelves.ui.district

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.FragmentDistrictSceneBinding
import com.welveno.ringelves.ui.district.viewmodel.SceneViewModel
import com.welveno.ringelves.ui.find.adapter.SceneAdapter
import com.ddx.coolmusic.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.dp

class DistrictSceneFragment : BaseLazyFragment<SceneViewModel, FragmentDistrictSceneBinding>(),
    OnRefreshListener {

    private lateinit var sceneAdapter: SceneAdapter

    override fun getLayoutId(): Int = R.layout.fragment_district_scene

    companion object {
        fun newInstance(): DistrictSceneFragment {
            return DistrictSceneFragment()
        }
    }

    override fun lazyLoadData() {}

    override fun initDataObserver() {
        mViewModel.sceneList.observe(this) { list ->
            sceneAdapter.setList(list)
            mDataBinding.refreshLayout.finishRefresh()
        }
    }

    override fun initView() {
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        // Only pull-down refresh is active; this screen makes no paging call.
        mDataBinding.refreshLayout.setEnableLoadMore(false)
        val recyclerView = mDataBinding.recyclerView
        sceneAdapter = SceneAdapter()
        recyclerView.adapter = sceneAdapter.apply {
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                SceneDetailsActivity.startActivity(requireContext(),item.id,item.scene_name, item.scene_pic)
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .m(12.dp)
                .j(0)
                .p()
        )
    }


    override fun loadData() {
        super.loadData()
        mViewModel.loadSceneList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // With load-more off, a pull refresh is the only way to fetch the list again after
        // loadData.
        mViewModel.loadSceneList()
    }
}
