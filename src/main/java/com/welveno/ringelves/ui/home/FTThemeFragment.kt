/*
 * Builds a home tab screen: it sets up the status bar spacer, binds a player view model, shows a
 * horizontal row of four ranking labels, and makes search, five category tiles and those labels
 * open other screens. Each tile and label opens CTRingActivity with an integer extra under the key
 * "position". The view model's loadData call and the feed ad wait for the lazyLoadData hook
 * instead of running in initView. initDataObserver is empty, so nothing loaded by the view model
 * is observed here.
 */
package com.welveno.ringelves.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.FragmentFtThemeBinding
import com.welveno.ringelves.ui.home.adapter.ShowHomeRankTypeAdapter
import com.welveno.ringelves.ui.home.viewmodel.XreeRingViewModel
import com.welveno.ringelves.ui.search.SearchActivity
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ktx.immersionBar
import snow.player.lifecycle.PlayerViewModel
import unnamed.ListUtils
import unnamed.PlayerBinder

class FTThemeFragment : BaseLazyFragment<XreeRingViewModel, FragmentFtThemeBinding>() {

    val rankTypeAdapter by lazy { ShowHomeRankTypeAdapter() }


    /**
     * Built with ViewModelProvider(this), so the player view model belongs to this fragment and
     * lasts only as long as it does.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ft_theme
    }

    companion object {
        fun newInstance() = FTThemeFragment()
    }

    override fun initView() {
        immersionBar {
            statusBarView(mDataBinding.statusBar)
            statusBarDarkFont(false)
        }

        // Runs before any list or listener is set up, so the player view model is bound with the
        // fragment's context before the user can tap anything.
        PlayerBinder.bind(requireContext(), playerViewModel)

        //  排行榜
        mDataBinding.rankRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mDataBinding.rankRecycler.adapter = rankTypeAdapter
        // The adapter's item positions follow this order: index 0 is the first label and index 3
        // is the last, and the click handler below relies on it.
        rankTypeAdapter.setList(ListUtils.toList("抖音热歌", "网络流行", "怀旧老歌", "最新铃声"))



        initListener()
    }

    @SuppressLint("SetTextI18n")
    override fun initDataObserver() {
    }

    /**
     * The view model load and the ad load into adContainer happen together, each time the base
     * class calls this hook.
     */
    override fun lazyLoadData() {
        mViewModel.loadData()
        adStartFeed(mDataBinding.adContainer)
    }

    private fun initListener() {
        mDataBinding.apply {
            llSearch.clickDelay {
                SearchActivity.launcher.startActivityDefault( requireContext() )
            }

            // Each tile sends its own fixed value, and the values are not in tile order. For
            // example, clTsy sends 6 and clGx sends 3.
            clCyy.clickDelay {
                startActivity(Intent(requireContext(), CTRingActivity::class.java).apply {
                    putExtra("position", 0)
                })
            }

            clDy.clickDelay {
                startActivity(Intent(requireContext(), CTRingActivity::class.java ).apply {
                    putExtra("position", 1 )
                })
            }

            clTsy.clickDelay {
                startActivity(Intent(requireContext(), CTRingActivity::class.java).apply {
                    putExtra("position", 6)
                })
            }

            clGx.clickDelay {
                startActivity(Intent(requireContext(), CTRingActivity::class.java).apply {
                    putExtra("position", 3)
                })
            }

            clGf.clickDelay {
                startActivity(Intent(requireContext(), CTRingActivity::class.java ).apply {
                    putExtra("position", 5 )
                })
            }
        }

        // Turns each label index into a different "position" value: 0 gives 8, 1 gives 4, 2 gives
        // 2 and 3 gives 9. An index above 3 matches no branch and starts nothing.
        rankTypeAdapter.setOnItemClickListener { adapter, view, position ->
            when(position){
                0-> startActivity(Intent(requireContext(), CTRingActivity::class.java ).apply {
                    putExtra("position", 8 )
                })

                1->
                    startActivity(Intent(requireContext(), CTRingActivity::class.java ).apply {
                        putExtra("position", 4 )
                    })


                2-> startActivity(Intent(requireContext(), CTRingActivity::class.java ).apply {
                    putExtra("position", 2 )
                })

                3-> startActivity(Intent(requireContext(), CTRingActivity::class.java ).apply {
                    putExtra("position", 9)
                })

            }
        }
    }
}
