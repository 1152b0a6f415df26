package com.welveno.ringelves.ui.mine.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.FragmentMineBinding
import com.welveno.ringelves.event.ToHomeFragmentEvent
import com.welveno.ringelves.teenage.TeenageListener
import com.welveno.ringelves.ui.main.MainActivity
import com.welveno.ringelves.ui.main.MainViewModel
import com.welveno.ringelves.ui.mine.viewmodel.LocalRingFragmentViewModel
import com.welveno.ringelves.ui.mine.viewmodel.MineFragmentViewModel
import com.welveno.tools.activity.GregorianToDataActivity
import com.welveno.tools.activity.JokeActivity
import com.welveno.tools.activity.MonetaryUnitActivity
import com.welveno.tools.activity.TodayGasPriceLibActivity
import com.ddx.coolmusic.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import snow.player.lifecycle.PlayerViewModel
import unnamed.EventPoster
import unnamed.isFlagH
import unnamed.isFlagK
import unnamed.isFlagM
import unnamed.isFlagN
import unnamed.isFlagP
import unnamed.isFlagR
import unnamed.isFlagUpperB
import unnamed.isFlagUpperC
import unnamed.isFlagUpperD
import unnamed.isFlagV
import unnamed.isFlagW
import unnamed.isFlagX

/**
 * 个人中心
 */
class MineFragment :
    BaseLazyFragment<MineFragmentViewModel, FragmentMineBinding>(), TeenageListener {

    private lateinit var playerViewModel: PlayerViewModel

    private val localRingViewModel: LocalRingFragmentViewModel by activityViewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    private var pagerAdapter: ViewPager2Adapter? = null

    private var isFirstLoad = false

    private var currentIndex = 0

    private var currentTabText: TextView? = null

    private var hasLoaded = false
    override fun getLayoutId() = R.layout.fragment_mine

    private fun openGregorianToData(view: View) {
        GregorianToDataActivity.startActivity(requireContext(), null, true)
    }

    private fun openJoke(view: View) {
        JokeActivity.startActivity(requireContext(), null, 0, true)
    }

    private fun openTodayGasPrice(view: View) {
        TodayGasPriceLibActivity.startActivity(requireContext(), showBack = true)
    }

    private fun openMonetaryUnit(view: View) {
        MonetaryUnitActivity.startActivity(requireContext(), null, 0, true)
    }

    override fun initDataObserver() {
        // Only a true result relaunches: MainActivity is started in a new task and the home tab
        // (index 0) is selected through the event bus.
        mViewModel.relaunchResult().observe(this) {
            if (it) {
                restartApp()
                val intent = Intent(requireContext(), MainActivity::class.java)
                // FLAG_ACTIVITY_NEW_TASK lets the start work from this fragment's context without
                // relying on the current task stack.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                EventPoster.getDefault().post(ToHomeFragmentEvent(0))
            }
        }
        // Unlike the relaunch result, any emission here triggers the reset, whatever its value.
        mViewModel.backHomeEvent().observe(this) {
            restartApp()
            EventPoster.getDefault().post(ToHomeFragmentEvent(0))
        }
        // The timed-stop switch exists only in the V and R layouts; findViewById may return null
        // elsewhere, so the safe call skips it.
        playerViewModel.sleepTimerStarted.observe(this) { isStarted ->
            if (isFlagV() || isFlagR()) {
                mBinding.root.findViewById<SwitchCompat>(R.id.sw_timed_stop)?.isChecked = isStarted
            }
        }
        mViewModel.recentCount().observe(this) {
            mBinding.tvRecentNum.text = it.toString()
        }
        mViewModel.usuallyCount().observe(this) {
            // tv_usually_num is looked up without a safe call, so these flags must match layouts
            // that contain that view.
            if (isFlagUpperC() || isFlagUpperB() || isFlagH()) {
                mBinding.root.findViewById<TextView>(R.id.tv_usually_num).text = it.toString()
            }
        }
        // The playing item change arrives before the recent-play record is saved, so counts are
        // refreshed 500 ms later to include it.
        playerViewModel.playingMusicItem.observe(this) {
            // 播放曲目变化后延迟刷新数量
            mBinding.tvRecentNum.postDelayed(
                {
                    mViewModel.refreshCounts()
                }, 500
            )
        }
        mViewModel.centerInfo().observe(this) {
            // A missing or non-numeric count counts as 0, so one bad field never hides the other;
            // "3" and null show 3.
            val ringCollectCounts: Int = it.ringCollectCounts?.toIntOrNull() ?: 0
            val videoCollectCounts: Int = it.videoCollectCounts?.toIntOrNull() ?: 0
            mBinding.tvCollectNum.text = (ringCollectCounts + videoCollectCounts).toString()
            if (
                isFlagM() ||
                isFlagP() || (isFlagUpperC()) || isFlagX() || (isFlagUpperB()) ||
                isFlagV() || isFlagR() || isFlagH() || isFlagN() || (isFlagUpperD()) ||
                isFlagK()
            ) {
                restartApp()
            }
        }
        mViewModel.mineCount().observe(this) {
            mBinding.tvMineNum.text = it.toString()
        }
        // Several flag blocks below can be true at once; each one adds its own memberInfo
        // observer, so restartApp may run more than once per update.
        if (isFlagP() || (isFlagUpperB())) {
            mViewModel.localCount().observe(this) {
                mBinding.root.findViewById<TextView>(R.id.tv_local_num)?.text = it.toString()
            }
            mainViewModel.memberInfo().observe(this) {
                restartApp()
            }
        }
        if (isFlagM()) {
            // collectLatest cancels work for an older local-ring value when a newer one arrives;
            // collection stops with the fragment's lifecycleScope.
            lifecycleScope.launch {
                localRingViewModel.localRingFlow().collectLatest {
                    restartApp()
                }
            }
            mainViewModel.memberInfo().observe(this) {
                restartApp()
            }
        }
        if (isFlagX() || isFlagUpperD()) {
            mainViewModel.memberInfo().observe(this) {
                restartApp()
            }
        }
        if (isFlagH()) {
            // H shows the local-music count in tv_local_num, while P and UpperB fill the same view
            // from localCount.
            mViewModel.localMusicCount().observe(this) {
                mBinding.root.findViewById<TextView>(R.id.tv_local_num)?.text = it.toString()
            }
            mainViewModel.memberInfo().observe(this) {
                restartApp()
            }
        }
        if (isFlagW()) {
            mainViewModel.memberInfo().observe(this) {
                restartApp()
            }
        }
        if (isFlagK()) {
            mainViewModel.memberInfo().observe(this) {
                restartApp()
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment can be recreated by the system without extra state.
         */
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }
}
