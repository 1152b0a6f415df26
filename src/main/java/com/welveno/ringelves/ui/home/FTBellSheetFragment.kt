/*
 * Shows the user's ring sheets as a list, with a total favorite count and a feed ad above it.
 * RankingViewModel supplies the sheet list and center info through LiveData that initDataObserver
 * binds to the adapter and the count label. EditorSongSheetActivityViewModel handles rename and
 * delete, and each success calls refreshSheets so the list reloads. Tapping the CREATE entry opens
 * a create dialog, or the login screen when no user is logged in. Tapping any other entry opens
 * SongSheetActivity. onResume reloads the sheets on every resume, and an EventBus event puts the
 * feed ad back when its container is empty.
 */
package com.welveno.ringelves.ui.home

import android.content.Intent
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.config.ProjectConfig
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.databinding.FragmentFtBellSheetBinding
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.repository.bean.RingBillBean
import com.welveno.ringelves.repository.bean.RingBillTypeEnum
import com.welveno.ringelves.ui.login.activity.LoginActivity
import com.welveno.ringelves.ui.mine.activity.FavoriteActivity
import com.welveno.ringelves.ui.mine.activity.SongSheetActivity
import com.welveno.ringelves.ui.mine.adapter.BellListAdapter
import com.welveno.ringelves.ui.mine.viewmodel.EditorSongSheetActivityViewModel
import com.welveno.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.DialogFactory
import unnamed.PlayerBinder
import unnamed.UserSession
import unnamed.ViewVisibilityUtil

class FTBellSheetFragment :
    AdBaseLazyFragment<RankingViewModel, FragmentFtBellSheetBinding>() {

    /**
     * Scoped to this fragment, so its rename and delete results are observed only here and survive
     * configuration changes with the fragment.
     */
    private val editorViewModel: EditorSongSheetActivityViewModel by lazy {
        ViewModelProvider(this).get(EditorSongSheetActivityViewModel::class.java)
    }

    private val bellAdapter: BellListAdapter by lazy { BellListAdapter() }

    private var pendingPosition = -1

    private var lastPosition = -1

    /**
     * Fragment-scoped player state that initVar connects to the player through PlayerBinder.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(
            PlayerViewModel::class.java
        )
    }

    companion object {
        fun newInstance(): FTBellSheetFragment {
            return FTBellSheetFragment()
        }
    }

    override fun initDataObserver() {
        mViewModel.ringBillList().observe(this) {
            bellAdapter.setList(it)
        }

        mViewModel.centerInfo().observe(this) {
            // The counts arrive as strings, and toIntOrNull turns null or non-numeric values into
            // 0. For example, "12" and "3" give 共15首, while "12" and "abc" give 共12首.
            val ringCount = it.ringCollectCounts?.toIntOrNull() ?: 0
            val videoCount = it.videoCollectCounts?.toIntOrNull() ?: 0
            mDataBinding.tvAllCount.text = "共${ringCount + videoCount}首"
        }

        // The list is refreshed before the toast so the renamed title is reloaded even though the
        // emitted value is ignored.
        editorViewModel.sheetNameResult().observe(this) {
            mViewModel.refreshSheets()
            ToastUtil.showShort("修改成功")
        }

        editorViewModel.deleteResult().observe(this) {
            ToastUtil.showLong("删除成功")
            mViewModel.refreshSheets()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ft_bell_sheet
    }

    override fun initView() {
        mDataBinding.rvBellList.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.rvBellList.adapter = bellAdapter
        // Items are cast to RingBillBean. The CREATE-type entry works as an add button. Other
        // entries pass their nullable title, headUrl, desc and count to SongSheetActivity as empty
        // strings when null.
        bellAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as RingBillBean
            if (data.type == RingBillTypeEnum.CREATE) {
                createSheet()
            } else {
                SongSheetActivity.startActivity(
                    requireContext(),
                    data.id,
                    data.title ?: "",
                    data.headUrl ?: "",
                    data.desc ?: "",
                    data.count ?: ""
                )
            }
        }

        // Clicks on the root and normal-state child views do nothing. Any other child view deletes
        // the sheet at that position by id, and the result comes back through the deleteResult
        // observer.
        bellAdapter.setOnItemChildClickListener { adapter, view, position ->
            val id = bellAdapter.data[position].id
            when (view.id) {
                R.id.root -> {
                }

                R.id.item_bell_cl_state_normal -> {
                }

                else -> editorViewModel.deleteSheet(id)
            }
        }

        mDataBinding.myFavoriteCollection.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    FavoriteActivity::class.java
                )
            )
        }
    }

    override fun initVar() {
        super.initVar()
        ImmersionBar.with(this)
            .titleBarMarginTop(mDataBinding.toolbar)
            .statusBarDarkFont(false)
            .init()

        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    /**
     * The feed ad is loaded into adView only on the lazy load, not on every resume.
     */
    override fun lazyLoadData() {
        adStartFeed(mDataBinding.adView)
    }

    override fun loadData() {
        super.loadData()
        mViewModel.loadRankings()
        mViewModel.loadCenterInfo()
    }

    /**
     * These calls run on every resume, so returning from SongSheetActivity or FavoriteActivity
     * reloads the sheets.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.refreshSheets()
        mViewModel.loadAd()
        mViewModel.loadExtras()
        mViewModel.bindContext(requireContext())
    }

    /**
     * Does nothing unless the fragment is resumed. The dialog callback hands the entered name to
     * createSheetNamed. The host activity must be an AdBaseActivity or the cast throws.
     */
    fun createSheet() {
        if (isResumed) {
            if (UserSession.isLoggedIn()) {
                DialogFactory.showCreateRingBellDialog(requireActivity() as AdBaseActivity<*, *>) {
                    mViewModel.createSheetNamed(it)
                }
            } else {
                startActivity(
                    Intent(
                        requireContext(),
                        LoginActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * Runs on the main thread. If the fragment has no view, nothing happens. The feed is re-added
     * only when ad_view has no children, which keeps a second ad from stacking on one already
     * shown. This path relies on the context being an AdBaseActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.isRemoveAdFeed = false
        val homeAdLayout = view?.findViewById<ViewGroup>(R.id.ad_view)
        homeAdLayout?.let {
            if (homeAdLayout.childCount < 1) {
                (context as AdBaseActivity<*, *>).adStartFeed(homeAdLayout)
                ViewVisibilityUtil.show(it)
            }
        }
    }
}
