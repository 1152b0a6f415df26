/*
 * Ranking hub screen with six tappable entries. Each entry opens RankDetailActivity with its own
 * numeric id. On creation the screen starts an interstitial ad, and it asks the view model to load
 * the top items for the same six ids. Their callbacks are empty and initDataObserver observes
 * nothing, so this screen does not show those results itself. loadData then puts a feed ad into
 * flAd.
 */
package com.welveno.ringelves.ui.ranking

import android.content.Context
import android.content.Intent
import android.view.View
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivityRankXreeBinding
import com.welveno.ringelves.ui.classify.RankDetailActivity
import com.welveno.ringelves.ui.ranking.viewmodel.XreeRankViewModel
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R

class XreeRankActivity : BusinessBaseActivity<XreeRankViewModel, ActivityRankXreeBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_rank_xree

    override fun initView() {
        adStartInterstitial()
        val binding = mDataBinding
        binding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        // The toolbar title is left blank on purpose.
        binding.toolbar.tvTitle.text = ""
        // The view names do not follow the ids in order: cl8 opens id 8 but is wired third. When
        // adding an entry, keep the id passed here the same as the id given to loadRankTop below.
        binding.cl2.clickDelay {
            RankDetailActivity.startActivity(requireContext(), 2)
        }
        binding.cl3.clickDelay {
            RankDetailActivity.startActivity(requireContext(), 3)
        }
        binding.cl8.clickDelay {
            RankDetailActivity.startActivity(requireContext(), 8)
        }
        binding.cl4.clickDelay {
            RankDetailActivity.startActivity(requireContext(), 4)
        }
        binding.cl6.clickDelay {
            RankDetailActivity.startActivity(requireContext(), 6)
        }
        binding.cl7.clickDelay {
            RankDetailActivity.startActivity(requireContext(), 7)
        }
        // These are the same six ids (2, 3, 4, 6, 7, 8) as the click targets above. Each callback
        // ignores whatever it receives.
        mViewModel.loadRankTop(2) { }
        mViewModel.loadRankTop(3) { }
        mViewModel.loadRankTop(4) { }
        mViewModel.loadRankTop(6) { }
        mViewModel.loadRankTop(7) { }
        mViewModel.loadRankTop(8) { }
    }

    override fun initDataObserver() {

    }

    override fun loadData() {
        super.loadData()
        mDataBinding.run {
            // The feed ad goes into the flAd container only after the base loadData has run.
            adStartFeed(flAd)
        }
    }

    /**
     * Returns the view the base activity uses for status bar handling, which here is the one
     * inside the toolbar.
     */
    override fun statusBarView(): View? {
        return mDataBinding.toolbar.vStatusBar
    }

    override fun statusBarIsDark(): Boolean {
        return true
    }

    companion object {

        /**
         * Starts a plain intent with no extras, so this screen needs nothing from the caller.
         */
        fun startActivity(context: Context){
            val intent = Intent(context, XreeRankActivity::class.java)
            context.startActivity(intent)
        }
    }
}
