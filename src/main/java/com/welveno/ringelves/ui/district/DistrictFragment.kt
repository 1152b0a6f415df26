/*
 * Builds the district page with an ImmersionBar-styled status bar, three entry buttons and a
 * two-tab pager. The entry buttons open singer details, scene details and search. ViewPager2 holds
 * the singer and scene fragments, and a TabLayoutMediator links it to the TabLayout. The mediator
 * is kept in a field so that initView and onDestroy can detach it.
 */
package com.welveno.ringelves.ui.district

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.databinding.FragmentDistrictBinding
import com.welveno.ringelves.ui.search.SearchActivity
import com.ddx.coolmusic.R
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar

class DistrictFragment : BaseLazyFragment<BaseViewModel<*>, FragmentDistrictBinding>() {

    private var tabLayoutMediator: TabLayoutMediator? = null

    companion object {
        fun newInstance(): DistrictFragment {
            return DistrictFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_district

    override fun lazyLoadData() {}

    override fun initDataObserver() {}

    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).titleBarMarginTop(mDataBinding.statusBarView).init()
        // Titles and fragments are matched by index, so both lists must keep the same order.
        val titleList = listOf("歌手", "场景")
        val fragments = ArrayList<Fragment>().apply {
            add(DistrictSingerFragment.newInstance())
            add(DistrictSceneFragment.newInstance())
        }
        // These entry buttons open the detail screens with fixed arguments rather than a chosen
        // item.
        mDataBinding.singerEntry.setOnClickListener { v -> SingerDetailsActivity.startActivity(requireContext(),13) }
        mDataBinding.sceneEntry.setOnClickListener { v -> SceneDetailsActivity.startActivity(requireContext(),4,"散步","") }
        mDataBinding.searchButton.setOnClickListener { v -> SearchActivity.launcher.startActivityDefault(requireContext()) }
        // Detaching any earlier mediator and clearing the adapter first lets initView run again
        // without two mediators bound to one pager.
        tabLayoutMediator?.detach()
        mDataBinding.viewPager.adapter = null
        mDataBinding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int = fragments.size

            // Returns the instances built above instead of creating new ones.
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        tabLayoutMediator = TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager) { it, position ->
            it.text = titleList[position]
        }.apply {
            attach()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
    }
}
