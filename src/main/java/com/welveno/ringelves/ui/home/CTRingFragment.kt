/*
 * Home screen fragment that opens a search screen or CTRingActivity from clicks on its bound
 * views, and hands paging callbacks to the view model. initView styles the status bar, binds the
 * player view model through PlayerBinder and then registers the click handlers. Data loading is
 * left to lazyLoadData, which is what BaseLazyFragment drives. The fragment is its own refresh and
 * load-more listener: each callback records the RefreshLayout that fired it and then calls the
 * view model.
 */
package com.welveno.ringelves.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.FragmentCtRingBinding
import com.welveno.ringelves.ui.home.viewmodel.XreeRingViewModel
import com.welveno.ringelves.ui.search.SearchActivity
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import snow.player.lifecycle.PlayerViewModel
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CTRingFragment : BaseLazyFragment<XreeRingViewModel, FragmentCtRingBinding>(),
    OnLoadMoreListener, OnRefreshListener {


    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this), so the
     * first read in initView creates it.
     */
    private val playerViewModel: PlayerViewModel by lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }

    /**
     * Null until the first refresh or load-more callback; after that it holds whichever layout
     * fired most recently.
     */
    private var refreshLayout: RefreshLayout? = null

    companion object {
        fun newInstance(): CTRingFragment {
            return CTRingFragment()
        }
    }

    private fun initListener() {
        mDataBinding.j.clickDelay {
            SearchActivity.startActivity(requireContext())
        }

        // The six CTRingActivity handlers differ only in the integer under "position": d→0, e→1,
        // h→2, g→3, i→4, f→5. Rearranging these views means keeping these indices in step.
        mDataBinding.d.clickDelay {
            val activity = Intent(requireContext(), CTRingActivity::class.java)
            activity.putExtra("position", 0)
            startActivity(activity)
        }

        mDataBinding.e.clickDelay {
            val activity = Intent(requireContext(), CTRingActivity::class.java)
            activity.putExtra("position", 1)
            startActivity(activity)
        }
        mDataBinding.h.clickDelay {
            val activity = Intent(requireContext(), CTRingActivity::class.java)
            activity.putExtra("position", 2)
            startActivity(activity)
        }
        mDataBinding.g.clickDelay {
            val activity = Intent(requireContext(), CTRingActivity::class.java)
            activity.putExtra("position", 3)
            startActivity(activity)
        }
        mDataBinding.i.clickDelay {
            val activity = Intent(requireContext(), CTRingActivity::class.java)
            activity.putExtra("position", 4)
            startActivity(activity)
        }
        mDataBinding.f.clickDelay {
            val activity = Intent(requireContext(), CTRingActivity::class.java)
            activity.putExtra("position", 5)
            startActivity(activity)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ct_ring
    }

    override fun initView() {
        // Binding k is registered as the view that fills the status bar area, and
        // statusBarDarkFont(false) asks for light status bar icons over it.
        ImmersionBar.with(this).statusBarView(mDataBinding.k)
            .statusBarDarkFont(false)
            .init()
        PlayerBinder.bind(requireContext(), playerViewModel)
        initListener()
    }

    override fun lazyLoadData() {
        mViewModel.f()
        adStartFeed(mDataBinding.a)
    }

    @SuppressLint("SetTextI18n")
    override fun initDataObserver() {
    }

    /**
     * Only stores the layout and hands off to the view model; no other step follows here.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.h()
    }

    /**
     * Mirrors onLoadMore: record the triggering layout, then call the view model's refresh entry
     * point.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.i()
    }
}
