/*
 * Shows the songs stored on the device in a list, gated by storage permission, and plays the whole
 * list or starts from a tapped row. initView wires the views, the permission placeholder, the
 * explanation dialog and the player binding. lazyLoadData, onResume and the permission callbacks
 * ask the view model to load songs. The songListFlow observer then switches between the empty and
 * filled layouts and pushes the list into localAdapter. playFrom turns the adapter's current data
 * into a playlist for playerViewModel, so it relies on initView having run first.
 */
package com.welveno.ringelves.ui.mine.fragment

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.FragmentRingBillBinding
import com.welveno.ringelves.databinding.LocalRingtoneEmptyLayoutBinding
import com.welveno.ringelves.ui.mine.activity.LocalityBillActivity
import com.welveno.ringelves.ui.mine.adapter.LocalRingAdapter
import com.welveno.ringelves.ui.mine.viewmodel.LocalRingFragmentViewModel
import com.welveno.ringelves.ui.play.activity.PlayLocalMusicActivity
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.welveno.ad.R as AdR
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DensityUtil
import unnamed.DialogFactory
import unnamed.PermissionHelper
import unnamed.PermissionUtils
import unnamed.PlayerBinder
import unnamed.RecyclerViewHelper
import unnamed.ViewVisibilityUtil
import unnamed.isFlagI
import unnamed.isFlagK
import unnamed.isFlagM
import unnamed.isFlagN
import unnamed.isFlagP
import unnamed.isFlagR
import unnamed.isFlagUpperD
import unnamed.isFlagX

/**
 * 本地铃声
 */
class LocalRingFragment : BaseLazyFragment<LocalRingFragmentViewModel, FragmentRingBillBinding>() {


    /**
     * Built lazily so that initView, the flow collector, the footer ad code and playFrom all share
     * one adapter; playFrom reads its data as the playlist source.
     */
    private val localAdapter by lazy { LocalRingAdapter() }
    /**
     * Assigned only in initView; playFrom dereferences it, so playback must not be triggered
     * before initView runs.
     */
    private lateinit var playerViewModel: PlayerViewModel

    /**
     * Permission explanation dialog, created in initView; it is shown before a storage permission
     * request and dismissed in that request's callback. It stays null until initView.
     */
    private var loadingDialog: Dialog? = null

    /**
     * “播放全部”按钮的控件视图
     */
    private var playAllView: TextView? = null

    /**
     * Body text for the explanation dialog, chosen in initView from isFlagN and isFlagI.
     */
    private var storageTipText: String = ""
    /**
     * Gives the adapter a footer that holds an ad container and starts a feed ad in it. An
     * existing footer is reused; otherwise item_common_ad_layout is inflated and added as the
     * footer. It is called on every non-empty list emission under isFlagK, so the child-count
     * check keeps an already filled container from loading again.
     */
    private fun addFooterAd() {
        if (localAdapter.hasFooterLayout()) {
            localAdapter.footerLayout?.findViewById<ViewGroup>(R.id.fl_ad)?.run {
                ViewVisibilityUtil.show(this)
                if (this.childCount < 1) {
                    adStartFeed(this)
                }
            }
        } else {
            // Inflated against the list for its layout params but not attached, because the
            // adapter owns the footer view.
            val footerView = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_common_ad_layout, mDataBinding.recyclerViewBellList, false)
            footerView
                .also {
                    localAdapter.addFooterView(it)
                }.run {
                    val uiContainer = findViewById<ViewGroup>(R.id.fl_ad)
                    ViewVisibilityUtil.show(uiContainer)
                    if (uiContainer.childCount < 1) {
                        adStartFeed(uiContainer)
                    }
                }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ring_bill
    }

    /**
     * 是否显示权限提示弹窗
     */
    private var permissionDialogShown: Boolean = true
    /**
     * Must run before the observers and the lazy load, which use loadingDialog and
     * playerViewModel.
     */
    override fun initView() {

        // 播放全部按钮
        if (isFlagM()) {
            // isFlagM looks up tvPlayAll, while isFlagX and isFlagK look up tv_play_all; if
            // several flags hold, the last lookup is what playAllView keeps.
            playAllView = view?.findViewById(R.id.tvPlayAll)
            playAllView?.let {
                it.visibility = View.VISIBLE
                it.clickDelay { playFrom(0) }
            }
        }

        if (isFlagX()) {
            playAllView = view?.findViewById(R.id.tv_play_all)
            playAllView?.let {
                it.visibility = View.VISIBLE
                it.clickDelay { playFrom(0) }
            }
        }

        if (isFlagK()) {
            playAllView = view?.findViewById(R.id.tv_play_all)
            playAllView?.let {
                it.visibility = View.VISIBLE
                it.clickDelay { playFrom(0) }
            }
        }
        // 特定标记下的权限处理
        if (isFlagR() || isFlagN()) {
            // Without permission, the list and the ll_all row are hidden and a placeholder with an
            // ad slot is shown. Tapping sl_add requests permission, and under isFlagR a reward
            // video plays first.
            if (!hasStoragePermission()) {

                mDataBinding.root.findViewById<View>(R.id.fl_ad)?.visibility = View.VISIBLE

                mDataBinding.root.findViewById<View>(R.id.ll_no_data)?.visibility = View.VISIBLE
                mDataBinding.root.findViewById<View>(R.id.ll_all)?.visibility = View.GONE
                mDataBinding.recyclerViewBellList.visibility = View.GONE

                mDataBinding.root.findViewById<View?>(R.id.sl_add)?.clickDelay {
                    if (isFlagR()) {
                        startRewardVideoAD(
                            listener = { requestStoragePermission() },
                        )
                    } else {
                        requestStoragePermission()
                    }
                }

            } else {
                // When permission is already granted, the request result goes straight to
                // onPermissionRefresh, which scans and loads songs.
                PermissionHelper.requestStoragePermissionsFromFragment(this) { grant, _, _ ->
                    onPermissionRefresh(grant = grant)
                }
            }
        }

        storageTipText =
            if (!isFlagN() && !isFlagI()) {
                "为您展示本地铃声"
            } else {
                "为您提供本地铃声服务"
            }

        // The cast throws if the host activity is not an AppCompatActivity.
        loadingDialog = DialogFactory.showPermissionTipFragmentDialog(
            "存储权限使用说明：",
            storageTipText,
            activity as AppCompatActivity
        )

        // Scoped to this fragment, so it lives as long as the fragment does.
        playerViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]

        playerViewModel.let {
            PlayerBinder.bind(requireContext(), it)
        }

        val recyclerView = mDataBinding.recyclerViewBellList

        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Adapter 初始化放在 lazy 中，这里只设置
        recyclerView.adapter = localAdapter

        // The divider builder receives 10 dp converted to pixels.
        if (isFlagUpperD())
            recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .m(
                        DensityUtil.dpToPx(10)
                    )
                    .j(0)
                    .p()
            )

        // isFlagUpperD adds a header and uses common_empty_layout as the empty view; isFlagK
        // instead sets the list height to 0 and hands the list to RecyclerViewHelper.
        if (isFlagUpperD()) {
            val mHeader = LayoutInflater.from(requireContext()).run {
                inflate(R.layout.head_recently_layout, null)
            }
            localAdapter.addHeaderView(mHeader)
            localAdapter.setEmptyView(R.layout.common_empty_layout)
        } else if (isFlagK()) {

            // 直接设置高度：
            val params = recyclerView.layoutParams
            params.height = 0
            // Reassigning the params is what applies the new height to the view.
            recyclerView.layoutParams = params

            RecyclerViewHelper.setup(recyclerView) { }
        }

        localAdapter.setOnItemClickListener { _, _, position ->
            playFrom(position)
        }


        // The ll_all row, when present, also plays from the first song.
        mDataBinding.root.findViewById<View?>(R.id.ll_all)?.clickDelay { playFrom(0) }
    }


    /**
     * Does nothing when the adapter holds no data. For example, with three songs, tapping the
     * second passes position 1, so the player gets a three-item playlist that starts at the second
     * song before PlayLocalMusicActivity opens.
     */
    fun playFrom(position: Int) {

        val playlist = Playlist.d()

        val data = localAdapter.data
        if (data.isEmpty()) return
        // Each item's duration is divided by 1000, so 183000 is passed as 183.
        data.forEach {
            playlist.a(MusicItem.Builder()
                .h("")
                .j(it.song)
                .d(it.singer)
                .c("")
                .f(it.duration / 1000)
                .a()
                .i(0)
                .k(it.path)
                .g("").b()
            )
        }

        val playlist1 = playlist.c()

        playerViewModel.r0(playlist1, position, true)


        val intent = Intent(requireContext(), PlayLocalMusicActivity::class.java)

        startActivity(intent)


    }

    /**
     * 展示空布局
     */
    private fun showEmptyLayout() {
        // Each call inflates a fresh empty view and installs it on the adapter; the view's scan
        // button plays a reward video before requesting permission. It is reached from
        // lazyLoadData, onResume and the flow collector. Under isFlagK it also starts a feed ad in
        // the container, once.
        val binding = LocalRingtoneEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext()))

        localAdapter.setEmptyView(binding.root)

        binding.root.findViewById<View?>(R.id.ll_scan_local_ringtone)?.clickDelay {
            startRewardVideoAD(
                listener = { requestStoragePermission() },
            )
        }

        // 播放全部隐藏
        mDataBinding.root.findViewById<View?>(R.id.tv_play_all)?.let { ViewVisibilityUtil.hide(it) }

        if (isFlagK()) {
            binding.root.findViewById<ViewGroup>(AdR.id.ad_container).also {
                ViewVisibilityUtil.show(it)
                if (it.childCount < 1) {
                    adStartFeed(it)

                }
            }
        }

    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE, and is used by initView; lazyLoadData, onResume and
     * checkPermissionThen use PermissionHelper.hasStorageWritePermission instead.
     */
    fun hasStoragePermission(): Boolean {
        return PermissionUtils.isGranted(
            requireContext(),
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
    }

    /**
     * The dialog stays up during the system request and is dismissed when the result arrives,
     * whether or not the permission was granted.
     */
    private fun requestStoragePermission() {
        loadingDialog?.show()

        PermissionHelper.requestStoragePermissionsFromFragment(this) { grant, _, _ ->
            loadingDialog?.dismiss()
            onPermissionRefresh(grant = grant)
        }
    }

    /**
     * A grant swaps the placeholder for the list, showing ll_all only under isFlagR, then scans
     * and loads; the songs arrive through songListFlow. A denial leaves the placeholder as it is.
     */
    private fun onPermissionRefresh(grant: Boolean) {
        if (grant) {
            mDataBinding.root.findViewById<View>(R.id.ll_no_data)?.visibility = View.GONE
            mDataBinding.root.findViewById<View>(R.id.fl_ad)?.visibility = View.GONE
            if (isFlagR()) mDataBinding.root.findViewById<View>(R.id.ll_all)?.visibility = View.VISIBLE
            mDataBinding.recyclerViewBellList.visibility = View.VISIBLE

            mViewModel.scanLocalSongs(requireContext())

            mViewModel.loadLocalSongs(requireContext())

        }
    }


    /**
     * songCount drives the tv_play_size label under isFlagR or isFlagN, and songListFlow drives
     * the empty or filled layout and the adapter.
     */
    override fun initDataObserver() {


        mViewModel.songCount().observe(this) { num ->
            if (isFlagR() || isFlagN()) {
                mDataBinding.root.findViewById<TextView>(R.id.tv_play_size)?.text = "(共${num}首)"
            }
        }


        lifecycleScope.launch {
            // collectLatest cancels the handling of an older list if a newer list arrives before
            // it finishes.
            mViewModel.songListFlow().collectLatest {
                val activity = context

                // On an empty list, isFlagP hides the host's right text. isFlagI and isFlagK show
                // the local empty layout, and isFlagK also hides the total and the ad container.
                // Any other case uses common_empty_layout and hides play-all.
                if (it.isEmpty()) {
                    if (isFlagP()) {
                        (activity as? LocalityBillActivity)?.setRightTextVisible(false)
                    }

                    if (isFlagI()) {
                        //空页面展示
                        showEmptyLayout()
                    } else if (isFlagK()) {
                        showEmptyLayout()
                        ViewVisibilityUtil.hide(requireView().findViewById(R.id.tv_play_all))
                        ViewVisibilityUtil.hide(requireView().findViewById(R.id.tv_music_total))
                        ViewVisibilityUtil.hide(requireView().findViewById(AdR.id.ad_container))
                    } else {
                        localAdapter.setEmptyView(R.layout.common_empty_layout)
                        playAllView?.visibility = View.GONE

                    }
                } else {
                    if (isFlagP()) {
                        (activity as? LocalityBillActivity)?.setRightTextVisible(true)
                    }
                    // On a filled list, play-all is shown unless isFlagUpperD holds. Under
                    // isFlagK, 12 songs produce "（共12首）" and the footer ad is added.
                    localAdapter.removeEmptyView()


                    if (!isFlagUpperD())
                        playAllView?.visibility = View.VISIBLE
                    // 展示播放全部 按钮
                    if (isFlagI()) {
                        mDataBinding.root.findViewById<View?>(R.id.tv_play_all)
                            ?.let { ViewVisibilityUtil.show(it) }
                        mDataBinding.root.findViewById<View?>(R.id.tv_play_all)?.clickDelay {
                            playFrom(0)
                        }
                    } else if (isFlagK()) {
                        ViewVisibilityUtil.show(requireView().findViewById(R.id.tv_play_all))
                        ViewVisibilityUtil.show(requireView().findViewById(R.id.tv_music_total))
                        requireView().findViewById<TextView>(R.id.tv_music_total).text =
                            "（共${it.size}首）"
                        addFooterAd()
                    }
                }

                // Runs last in both branches, so the empty view set above is what appears when the
                // list is empty.
                localAdapter.setList(it)
            }
        }
    }

    /**
     * Under isFlagR without permission, a feed ad starts in the fl_ad placeholder. isFlagI returns
     * without loading, leaving loading to onResume. isFlagK shows the empty layout when permission
     * is missing and returns. Any other case goes through checkPermissionThen.
     */
    override fun lazyLoadData() {
        // 是否展示 AD
        if (isFlagR() && !hasStoragePermission()) {
            adStartFeed(mDataBinding.root.findViewById(R.id.fl_ad))
        }

        if (isFlagI()) {
            return
        } else if (isFlagK()) {
            if (!PermissionHelper.hasStorageWritePermission()) showEmptyLayout()
            return
        }

        checkPermissionThen { mViewModel.loadLocalSongs(requireContext()) }
    }

    /**
     * With permission, songs reload on every resume, so files changed while the fragment was away
     * appear in the list.
     */
    override fun onResume() {
        super.onResume()
        if (PermissionHelper.hasStorageWritePermission()) {
            mViewModel.loadLocalSongs(requireContext())
        } else if (isFlagI()) {
            //空页面展示
            showEmptyLayout()
        }
    }

    /**
     * 检索权限弹窗
     */
    private fun checkPermissionThen(action: () -> Unit) {
        // isFlagR and isFlagN never load from here; their permission is requested from the
        // placeholder button set up in initView.
        if (isFlagR()
            || isFlagN()
        ) return

        if (PermissionHelper.hasStorageWritePermission()) {
            action.invoke()
        } else {
            // Outside isFlagI the flag is cleared after the first request, so later requests run
            // without the dialog; under isFlagI the dialog shows every time.
            if (permissionDialogShown) loadingDialog?.show()
            if (!isFlagI()) {
                permissionDialogShown = false
            }

            // action runs only on a grant; a denial just dismisses the dialog.
            PermissionHelper.requestStoragePermissionsFromFragment(this) { grant, _, _ ->
                loadingDialog?.dismiss()
                if (grant) {
                    action.invoke()
                }
            }
        }
    }
}
