/*
 * A tabbed screen whose tabs and pages come from a column list loaded by the view model, with a
 * search entry and a set of shortcut entries that depend on which variant flag is on. lazyLoadData
 * asks the view model for columns, and each time colsList emits, the observer swaps in a new pager
 * adapter and a new tab mediator so tabs and pages follow the latest list. initView styles the
 * status bar, wires search, then calls initListener, which wires shortcuts for the first matching
 * variant only.
 */
package com.welveno.ringelves.ui.callvideo

import android.os.Handler
import android.os.Looper
import android.view.View
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.ringelves.databinding.FragmentCallVideoBinding
import com.welveno.ringelves.ui.callvideo.viewmodel.CallVideoFragmentViewModel
import com.welveno.ringelves.ui.search.SearchActivity
import com.welveno.tools.activity.BirthdayPersonActivity
import com.welveno.tools.activity.CharacterTestActivity
import com.welveno.tools.activity.DeviceDetailsActivity
import com.welveno.tools.activity.MathsFormulaQueryActivity
import com.welveno.tools.activity.PhysicsFormulaQueryActivity
import com.welveno.tools.activity.WebUtilLibActivity
import com.welveno.tools.activity.ZodiacQueryActivity
import com.welveno.tools.fragment.FestivalFragment
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import unnamed.isBirthdayVariant
import unnamed.isDeviceToolVariant
import unnamed.isFestivalVariant
import unnamed.isFormulaVariant

class CallVideoFragment :
    AdBaseLazyFragment<CallVideoFragmentViewModel, FragmentCallVideoBinding>() {

    companion object {
        fun newInstance() = CallVideoFragment()
    }

    /**
     * Kept so the mediator from the previous list can be detached before a new one is attached;
     * null until the first column list arrives.
     */
    var tabLayoutMediator: TabLayoutMediator? = null

    override fun getLayoutId() = R.layout.fragment_call_video

    override fun initDataObserver() {
        mViewModel.colsList.observe(this) { list ->
            tabLayoutMediator?.detach()
            mDataBinding.viewPager.adapter = null

            // A new adapter is built for each emission, using the child fragment manager and this
            // fragment's lifecycle, so the page fragments belong to this fragment.
            mDataBinding.viewPager.adapter =
                CallVideoPagerAdapter(
                    list = list,
                    fragmentManager = childFragmentManager,
                    lifecycle = lifecycle,
                )

            tabLayoutMediator = TabLayoutMediator(
                mDataBinding.tabLayout,
                mDataBinding.viewPager
            ) { tab, position ->
                tab.text = list[position].name
            }

            // attach must come after the new adapter is set, since the tabs are built from the
            // adapter now on the pager.
            tabLayoutMediator?.attach()
        }

    }

    override fun initView() {
        // Transparent status bar with light icons, and the title bar is pushed down by the status
        // bar height.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .titleBarMarginTop(mDataBinding.titleBarView)
            .init()


        mDataBinding.searchView.setOnClickListener {
            SearchActivity.startActivity(
                context = requireContext(),
                fromVideo = true
            )
        }

        initListener()
    }

    fun initListener() {
        // Only the first true flag is used; with none set, no shortcuts are wired.
        when {
            isDeviceToolVariant -> {
                // This branch uses no safe call on the lookups, so its layout is expected to hold
                // all three items.
                mDataBinding.root.findViewById<View>(R.id.layout_item_1).clickDelay {
                    DeviceDetailsActivity.startActivity(
                        requireContext(),
                        "设备详情",
                        null
                    )
                }
                mDataBinding.root.findViewById<View>(R.id.layout_item_2).clickDelay {
                    WebUtilLibActivity.startActivity(
                        requireActivity(),
                        4
                    )
                }
                mDataBinding.root.findViewById<View>(R.id.layout_item_3).clickDelay {
                    WebUtilLibActivity.startActivity(
                        requireActivity(),
                        1
                    )
                }
            }

            isFormulaVariant -> {
                // From here on lookups use safe calls, so an item missing from the layout is just
                // left unwired.
                mDataBinding.root.findViewById<View?>(R.id.layout_item_1)?.clickDelay {
                    PhysicsFormulaQueryActivity.startActivity(
                        requireContext(),
                        null,
                        0,
                        true
                    )
                }
                mDataBinding.root.findViewById<View?>(R.id.layout_item_2)?.clickDelay {
                    MathsFormulaQueryActivity.startActivity(
                        requireContext(),
                        null,
                        0,
                        true
                    )
                }
            }

            isFestivalVariant -> {
                // The 300 ms delay means the fragment may be gone when this runs, hence the
                // isAdded and view check before touching childFragmentManager.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!isAdded || view == null) return@postDelayed
                    // commitNowAllowingStateLoss applies the replace at once and does not throw if
                    // state was already saved; each call puts a new FestivalFragment into
                    // flCountdown.
                    childFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.flCountdown,
                            FestivalFragment.newInstance()
                        )
                        .commitNowAllowingStateLoss()

                }, 300)
            }

            isBirthdayVariant -> {
                mDataBinding.root.findViewById<View?>(R.id.ll_birth)?.clickDelay {
                    BirthdayPersonActivity.startActivity(
                        requireContext(),
                        null,
                        true
                    )
                }
                mDataBinding.root.findViewById<View?>(R.id.ll_character)?.clickDelay {
                    CharacterTestActivity.startActivity(
                        requireContext(),
                        null,
                        true
                    )
                }
                // Unlike the two calls above, this one passes isTab = false and hideAd = true by
                // name.
                mDataBinding.root.findViewById<View?>(R.id.ll_zodiac)?.clickDelay {
                    ZodiacQueryActivity.startActivity(
                        requireContext(),
                        null,
                        isTab = false,
                        hideAd = true
                    )
                }

            }
        }
    }

    /**
     * Columns are only requested here; the result reaches the pager through the colsList observer
     * in initDataObserver.
     */
    override fun lazyLoadData() {
        mViewModel.loadCols()
    }

}
