/*
 * Shows the user's ring sheets together with shortcuts to recent rings, favorite rings, sheet
 * creation and a per-row menu. MyRingBillFragmentViewModel supplies the list through ringBills and
 * is refreshed on every resume. EditorSongSheetActivityViewModel holds the selected sheet and
 * reports name or content changes, and each of these triggers another refresh. A feed ad is loaded
 * only while the lazy fragment is visible.
 */
package com.welveno.ringelves.ui.home

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.ringelves.databinding.FragmentRingSheetPopularBinding
import com.welveno.ringelves.repository.bean.RingBillBean
import com.welveno.ringelves.repository.bean.RingBillTypeEnum
import com.welveno.ringelves.ui.login.activity.LoginActivity
import com.welveno.ringelves.ui.mine.activity.FavoriteActivity
import com.welveno.ringelves.ui.mine.activity.RecentlyRingActivity
import com.welveno.ringelves.ui.mine.activity.SongSheetActivity
import com.welveno.ringelves.ui.mine.adapter.BellListAdapter
import com.welveno.ringelves.ui.mine.viewmodel.EditorSongSheetActivityViewModel
import com.welveno.ringelves.ui.mine.viewmodel.MyRingBillFragmentViewModel
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.DensityUtil
import unnamed.DialogFactory
import unnamed.SheetPopupMenu
import unnamed.UserSession

class PopularRingSheetFragment :
    AdBaseLazyFragment<MyRingBillFragmentViewModel, FragmentRingSheetPopularBinding>() {
    companion object {
        fun newInstance() = PopularRingSheetFragment()
    }
    /**
     * A single lazily created adapter is shared by the observer and the RecyclerView setup.
     */
    private val bellAdapter by lazy { BellListAdapter() }
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is separate from any
     * activity-level instance.
     */
    private val editorViewModel: EditorSongSheetActivityViewModel by lazy {
        ViewModelProvider(
            this
        ).get(EditorSongSheetActivityViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_ring_sheet_popular

    override fun initDataObserver() {
        mViewModel.ringBills().observe(this) {
            bellAdapter.setList(it)
        }
        // Any emission of sheetNames refreshes the list, whatever its value, while sheetChanged
        // refreshes only when it emits true.
        editorViewModel.sheetNames().observe(this) {
            mViewModel.refresh()
        }

        editorViewModel.sheetChanged().observe(this) {
            if (it) {
                mViewModel.refresh()
            }
        }
    }

    override fun initVar() {
        super.initVar()
    }

    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
        mDataBinding.apply {

            llCreateList.setOnClickListener {
                onCreateClick()
            }

            llRing.setOnClickListener {
                startActivity(Intent(requireContext(), RecentlyRingActivity::class.java))
            }

            llLikeRing.setOnClickListener {
                startActivity(Intent(requireContext(), FavoriteActivity::class.java))
            }

            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // Adds a horizontal divider between rows, using a 12dp size from DensityUtil.
            recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .j(0).m(DensityUtil.dp(12))
                    .p()
            )
            recyclerView.adapter = bellAdapter
            // Only RING_BILL items open a sheet, and other types ignore the tap; a null title,
            // cover URL or description is passed as an empty string.
            bellAdapter.setOnItemClickListener { adapter, view, position ->
                val bean = adapter.data[position] as RingBillBean
                when (bean.type) {
                    RingBillTypeEnum.RING_BILL -> {
                        SongSheetActivity.startActivity(
                            requireContext(),
                            bean.id,
                            bean.title ?: "",
                            bean.headUrl ?: "",
                            bean.desc ?: ""
                        )
                    }

                    else -> {}
                }
            }
            bellAdapter.setMoreClickListener(object : BellListAdapter.OnMoreClickListener {
                override fun onMoreClick(ringBillBean: RingBillBean, view: View) {
                    // The tapped sheet's id is stored in the editor view model before the menu is
                    // shown.
                    editorViewModel.selectSheet(ringBillBean.id)
                    showSheetMenu(view)
                }

            })
        }

    }

    override fun lazyLoadData() {
        if (isFragmentVisible) {
            adStartFeed(mDataBinding.llAdContainer)
        }
    }

    override fun loadData() {
        super.loadData()
    }

    /**
     * The list is refreshed on every resume, so changes made in other screens show up on return.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.refresh()
    }

    /**
     * 创建铃声单
     */
    private fun onCreateClick() {
        // Clicks that arrive while the fragment is not resumed are dropped, so no dialog or
        // activity is started from a stopped fragment.
        if (!isResumed) {
            return
        }
        // Logged-in users get a name dialog whose result goes to createSheet; everyone else is
        // sent to login.
        if (UserSession.isLoggedIn()) {
            //  显示创建铃声单Dialog
            DialogFactory.showCreateRingBellDialog(requireActivity() as AdBaseActivity<*, *>) { name ->
                mViewModel.createSheet(name)
            }
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    private fun showSheetMenu(view: View) {
        // The popup is anchored to the row's "more" view that was tapped.
        SheetPopupMenu(
            context = requireActivity(),
            anchor = view,
            onRename = {
                DialogFactory.showModifyRingBillNameDialog(
                    context = this.requireContext(),
                    callback = {

                    })
            },
            onDelete = {
                DialogFactory.showDeleteRingBillDialog(
                    context = this.requireContext(),
                    callback = {

                    })
            },
        ).show()
    }

}
