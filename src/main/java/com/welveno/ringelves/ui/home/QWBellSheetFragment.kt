/*
 * Shows two tabs: the user's ring bills loaded through RankingViewModel, and local songs that are
 * read only once storage permission is granted. Tab clicks switch which RecyclerView, indicator
 * and add button are visible, and start the matching view model load. Results come back through
 * LiveData observers that fill BellListAdapter and LocalRingAdapter. Clicking a bill opens its
 * sheet page or the create flow, while clicking a local song builds a playlist from the whole
 * local list for the player view model and then opens the play screen. An EventBus subscriber
 * fills the ad container when it is empty.
 */
package com.welveno.ringelves.ui.home

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.databinding.FragmentQwBellSheetBinding
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.repository.bean.RingBillBean
import com.welveno.ringelves.repository.bean.RingBillTypeEnum
import com.welveno.ringelves.ui.login.activity.LoginActivity
import com.welveno.ringelves.ui.mine.activity.SongSheetActivity
import com.welveno.ringelves.ui.mine.adapter.BellListAdapter
import com.welveno.ringelves.ui.mine.adapter.LocalRingAdapter
import com.welveno.ringelves.ui.mine.viewmodel.EditorSongSheetActivityViewModel
import com.welveno.ringelves.ui.play.activity.PlayLocalMusicActivity
import com.welveno.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AdFeedUtils
import unnamed.ChannelUtils
import unnamed.DialogUtils
import unnamed.PermissionRequester
import unnamed.PermissionUtils
import unnamed.PlayerHelper
import unnamed.UserHelper

/**
铃声单页
 */
class QWBellSheetFragment : AdBaseLazyFragment<RankingViewModel, FragmentQwBellSheetBinding>(){
    /**
     * Selected tab: 0 is the ring bill list and 1 is the local list. The tab clicks set it, and
     * initView reads it.
     */
    private var tabIndex = 0
    private val editorViewModel by lazy { ViewModelProvider(this).get(EditorSongSheetActivityViewModel::class.java) }
    /**
     * Makes requestStoragePermission show the tip dialog on its first call only.
     */
    private var firstRequest = true
    /**
     * Built in initView and null before that. It is shown before permission requests and dismissed
     * in their callbacks.
     */
    private var permissionDialog: Dialog? = null
    private var tipText = ""
    private val bellAdapter by lazy { BellListAdapter() }
    private val localAdapter by lazy { LocalRingAdapter() }
    /**
     * Scoped to this fragment through ViewModelProvider(this), so the playlist given to it in
     * playLocalRing belongs to this fragment instance.
     */
    private val playerModel by lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }
    override fun getLayoutId(): Int { return R.layout.fragment_qw_bell_sheet }
    /**
     * 初始化变量
     */
    override fun initVar() {
        super.initVar()
        ImmersionBar.with(this).titleBar(mDataBinding.statusBarView).statusBarDarkFont(false).init()
        PlayerHelper.initSetData(requireContext(),playerModel)
    }
    /**
     * 初始化视图
     */
    override fun initView() {
        // Only true when the field still holds 1 from an earlier selection of the local tab,
        // because it starts at 0.
        if(tabIndex==1)
            requestStoragePermission()
        // Ring bill tab: shows its indicator and list, hides the local list and the add button,
        // and reloads the bills.
        mDataBinding.tvWdld.clickDelay {
            tabIndex = 0
            mDataBinding.viewWdld.visibility = View.VISIBLE
            mDataBinding.viewBdly.visibility = View.GONE
            mDataBinding.recyclerViewBellList.visibility = View.VISIBLE
            mDataBinding.recyclerBdly.visibility = View.GONE
            mDataBinding.slAdd.visibility = View.GONE
            mViewModel.loadRingBillList()
        }
        mDataBinding.tvBdly.clickDelay {
            tabIndex = 1
            mDataBinding.viewWdld.visibility = View.GONE
            mDataBinding.viewBdly.visibility = View.VISIBLE
            mDataBinding.recyclerViewBellList.visibility = View.GONE
            mDataBinding.recyclerBdly.visibility = View.VISIBLE
            mDataBinding.slAdd.visibility = View.VISIBLE
            // Without permission, the add button gets a handler that asks for permission on click.
            // With permission, the local songs are loaded right away through the requester
            // callback.
            if (!hasStoragePermission()){
                mDataBinding.slAdd.clickDelay (block = StoragePermissionClickHandler())

            }else{
                PermissionRequester.request(this) { granted, _, _ ->
                    if (granted) {
                        // Hides the empty placeholder and the add button and shows the local list
                        // before loading, so the loaded songs are visible.
                        mDataBinding.root.findViewById<View>(R.id.ll_no_data)?.visibility = View.GONE
                        mDataBinding.root.findViewById<View>(R.id.sl_add)?.visibility = View.GONE
                        mDataBinding.recyclerBdly.visibility = View.VISIBLE
                        //读取到本地歌曲列表
                        mViewModel.loadLocalSongs(requireContext())
                    }
                }
            }
        }
        // The text depends on the channel and becomes the body of the permission tip dialog.
        tipText = if (ChannelUtils.isSpecialChannel()) {
            "为您提供本地铃声服务"
        } else {
            "为您展示本地铃声"
        }
        // Built again each time initView runs, and reused by every later permission request.
        permissionDialog = DialogUtils.createPermissionTipDialog("存储权限使用说明：", tipText,requireActivity())
        mDataBinding.recyclerViewBellList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = bellAdapter
        }
        // An entry of type CREATE works as the create button and does not open a sheet. Other
        // entries open SongSheetActivity, with null title, head URL, description and count passed
        // as empty strings.
        bellAdapter.setOnItemClickListener { adapter, view, i ->
            val item = adapter.data[i] as RingBillBean
            if (item.type == RingBillTypeEnum.CREATE) {
                openCreateSheet()
                return@setOnItemClickListener
            }
            SongSheetActivity.startActivity(
                requireContext(),
                item.id,
                item.title ?: "",
                item.headUrl ?: "",
                item.desc ?: "",
                item.count ?: ""
            )
        }
        mDataBinding.recyclerBdly.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = localAdapter
        }
        // The position goes straight to playLocalRing, which indexes listLiveData's value. This
        // works because the adapter is filled from that same list in order.
        localAdapter.setOnItemClickListener { adapter, view, i ->
            playLocalRing(i)
        }
    }
    /**
     * 初始化数据
     */
    override fun loadData() {
        super.loadData()
    }
    /**
     * 懒加载数据
     */
    override fun lazyLoadData() {

    }
    /**
     * 初始化数据监听
     */
    override fun initDataObserver() {
        // Each emitted bill list replaces the adapter data as a whole.
        mViewModel.getRingBillLiveData().observe(this, Observer { t ->
            bellAdapter.setList(t)
        })
        mViewModel.listLiveData.observe(this, Observer {
            // An empty list shows the common empty layout. A non-empty list removes it before the
            // data is set.
            if (it.isEmpty()) {
                localAdapter.setEmptyView(R.layout.common_empty_layout)
            } else {
                localAdapter.removeEmptyView()
            }
            localAdapter.setList(it)
        })
    }
    /*********************************************************************非生命周期************************************************/

    fun hasStoragePermission(): Boolean {
        // True only when both write and read storage are granted. If either is missing, it returns
        // false.
        return PermissionUtils.isGranted(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE")
                && PermissionUtils.isGranted(requireContext(), "android.permission.READ_EXTERNAL_STORAGE")
    }

    private fun requestStoragePermission() {
        if (firstRequest) {
            permissionDialog?.show()
        }
        // Cleared before the request, so later calls ask without the tip dialog. The callback
        // still calls dismiss.
        firstRequest = false
        PermissionRequester.request(this) { granted, _, _ ->
            permissionDialog?.dismiss()
            if (granted) {
                //读取到本地歌曲列表
                mViewModel.loadLocalSongs(requireContext())
            }
        }
    }

    fun openCreateSheet() {
        // Clicks that arrive while the fragment is not resumed are ignored.
        if (!isResumed) {
            return
        }
        if (UserHelper.isLogin()) {
            // The host activity must be an AdBaseActivity, or this cast throws. The dialog's
            // result is passed to createRingBill.
            DialogUtils.showCreateRingBillDialog(requireActivity() as AdBaseActivity<*, *>) {
                mViewModel.createRingBill(it)
            }
        }else{
            startActivity(Intent(requireContext(),LoginActivity::class.java))
        }
    }
    /**
     * 播放本地铃声
     * @param position
     */
    fun playLocalRing(position: Int) {
        // Builds one playlist from every local song, not just the clicked one, so position picks
        // where playback starts.
        val mBuilder = Playlist.Builder()
        // A missing LiveData value is treated as an empty list.
        val list = mViewModel.listLiveData.value ?: emptyList()
        list.forEach {
            // Duration uses integer division by 1000, so for example 185400 becomes 185.
            val musicItem = MusicItem.Builder()
                .h("")
                .j(it.song)
                .d(it.singer)
                .c("")
                .f(it.duration / 1000)
                .a()
                .i(0)
                .k(it.path)
                .g("")
                .b()
            mBuilder.a(musicItem)
        }
        // The playlist is handed over before PlayLocalMusicActivity starts.
        playerModel.r0(mBuilder.c(), position, true)
        startActivity(Intent(requireContext(), PlayLocalMusicActivity::class.java))
    }
    /**
     * An inner class so it can reach the fragment's dialog, binding and view model. Unlike
     * requestStoragePermission, it shows the tip dialog on every click.
     */
    inner class StoragePermissionClickHandler : (View) -> Unit {
        override fun invoke(view: View) {
            permissionDialog?.show()
            PermissionRequester.request(this@QWBellSheetFragment) { granted, _, _ ->
                permissionDialog?.dismiss()
                if (granted) {
                    mDataBinding.root.findViewById<View>(R.id.ll_no_data)?.visibility = View.GONE
                    mDataBinding.root.findViewById<View>(R.id.sl_add)?.visibility = View.GONE
                    mDataBinding.recyclerBdly.visibility = View.VISIBLE
                    mViewModel.loadLocalSongs(requireContext())
                }
            }
        }
    }
    companion object {
        /**
         * 创建实例
         * @return QWBellSheetFragment
         */
        fun newInstance() = QWBellSheetFragment()
    }
    /**
     * Reloads the bills each time the fragment returns to the front, in addition to the ring bill
     * tab click.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.loadRingBillList()
    }
    /**
     * 移除广告事件
     * @param event AddAdStartFeed
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        // Sets the remove-ad-feed flag to false before the ad is attached.
        ProjectConfig.setRemoveAdFeed(false)
        var view: View? = null
        // getView() is null before the view exists or after it is destroyed. In that case the
        // event does nothing.
        if (getView() != null) {
            view = getView()
        }
        if (view != null) {
            // An ad is loaded only into an empty container, so repeated events do not stack ads.
            // The context must be an AdBaseActivity for the cast to succeed.
            val mContainer = view.findViewById(R.id.ad_view) as ViewGroup?
            if (mContainer != null && mContainer.getChildCount() < 1) {
                (getContext() as AdBaseActivity<*, *>)
                    .adStartFeed(mContainer)
                AdFeedUtils.afterStartFeed(mContainer)
            }
        }
    }
}
