/*
 * Shows ranking entries whose clicks each open FreeRingtonesRankListActivity with a fixed integer
 * and the text of a paired label. The labels are overwritten with fixed strings only when
 * AppInfo.channel equals "004", so the title sent along depends on the channel. initView also
 * places a BottomBarFragment in fragmentContainer, and lazyLoadData starts a feed ad.
 */
package com.welveno.ringelves.ui.ranking

import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.base.config.AppInfo
import com.welveno.ringelves.databinding.FragmentFreeRingtonesRankBinding
import com.welveno.ringelves.ui.play.fragment.BottomBarFragment
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar

class FreeRingtonesRankFragment : AdBaseLazyFragment<BaseViewModel<*>, FragmentFreeRingtonesRankBinding>() {

    /**
     * Both create and newInstance build a fresh instance with no arguments, so no state is carried
     * into the fragment.
     */
    companion object Factory {
        fun create() = FreeRingtonesRankFragment()
        fun newInstance() = create()
    }

    override fun getLayoutId() = R.layout.fragment_free_ringtones_rank

    /**
     * Nothing is observed here; the fragment only wires views and launches other screens.
     */
    override fun initDataObserver() {

    }

    override fun initView() {
        // Immersive status bar setup
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(mDataBinding.j)
                .init()


        // The handlers read each label's text at click time, not here, so any later change to a
        // label is what gets sent as the title.
        mDataBinding.apply {
            if (AppInfo.channel == "004") {
                k.text = "上新榜"
                l.text = "热门榜"
                m.text = "治愈榜"
                n.text = "信息榜"
                o.text = "铃声榜"
                p.text = "提示榜"
            }

            // Each handler passes a different integer (2, 3, 8, 6, 4, 7) paired with one label;
            // moving a handler or label must keep its integer with it.
            d.clickDelay {
                FreeRingtonesRankListActivity.launcher.startActivity(
                        requireContext(),
                        2,
                        k.text.toString()
                )
            }
            e.clickDelay {
                FreeRingtonesRankListActivity.launcher.startActivity(
                        requireContext(),
                        3,
                        l.text.toString()
                )
            }
            f.clickDelay {
                FreeRingtonesRankListActivity.launcher.startActivity(
                        requireContext(),
                        8,
                        m.text.toString()
                )
            }
            g.clickDelay {
                FreeRingtonesRankListActivity.launcher.startActivity(
                        requireContext(),
                        6,
                        n.text.toString()
                )
            }
            h.clickDelay {
                FreeRingtonesRankListActivity.launcher.startActivity(
                        requireContext(),
                        4,
                        o.text.toString()
                )
            }
            i.clickDelay {
                FreeRingtonesRankListActivity.launcher.startActivity(
                        requireContext(),
                        7,
                        p.text.toString()
                )
            }
        }
        // replace swaps out any fragment already in the container, so running initView again does
        // not stack a second bar.
        childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, BottomBarFragment())
            .commit()
    }

    /**
     * The feed ad is started here rather than in initView, so it loads only when the base class
     * calls lazyLoadData.
     */
    override fun lazyLoadData() {
        adStartFeed(mDataBinding.a)
    }
}
