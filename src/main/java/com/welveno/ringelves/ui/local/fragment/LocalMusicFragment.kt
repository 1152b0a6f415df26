/*
 * Shows the local songs behind a storage-permission check. Without the permission, a placeholder
 * panel and a feed ad appear, and scanning first plays a rewarded video and then asks for the
 * permission. Once it is granted, the view model loads the songs, and its LiveData updates the
 * adapter, the empty view and the song count. Tapping a row or the play-all button rebuilds a
 * playlist from that same LiveData value, hands it to the fragment-scoped player view model and
 * opens the local player screen.
 */
package com.welveno.ringelves.ui.local.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.ringelves.databinding.CommonEmptyLayoutBinding
import com.welveno.ringelves.databinding.FragmentLocalMusicBinding
import com.welveno.ringelves.ui.local.adapter.LocalAdapter
import com.welveno.ringelves.ui.local.viewmodel.LocalMusicViewModel
import com.welveno.ringelves.ui.play.activity.PlayLocalMusicActivity
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist

import unnamed.DensityUtil
import unnamed.DialogFactory
import unnamed.PermissionUtils
import unnamed.PlayerBinder
import unnamed.hide
import unnamed.isBackButtonStyle
import unnamed.isPlayAllStyle
import unnamed.show

class LocalMusicFragment :
    AdBaseLazyFragment<LocalMusicViewModel, FragmentLocalMusicBinding>() {

    /**
     * This is null until initView creates it; the observer and the listeners use safe calls.
     */
    private var adapter: LocalAdapter? = null

    // 播放器vm
    private val playerViewModel: PlayerViewModel by lazy {
        // ViewModelProvider(this) scopes this to the fragment, so the PlayerBinder binding and
        // both playlist calls share one instance.
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_local_music
    }

    /**
     * This repeats initView's permission check. When the permission is missing, only the feed ad
     * starts. When it is granted, the list replaces the no-permission panel and the songs load, as
     * in the granted branch of the permission request.
     */
    override fun lazyLoadData() {
        if (!PermissionUtils.isGranted(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            //本地音乐流
            adStartFeed(mDataBinding.flAdContainer)
        } else {
            mDataBinding.llMusicList.show()
            mDataBinding.llNoPer.hide()

            mViewModel.loadMusicInfo(requireContext())
        }
    }

    override fun initView() {
        ImmersionBar.with(this).titleBarMarginTop(mDataBinding.statusBar).init()
        // 通过PlayerBinder.bind方法将播放服务与组件关联起来
        // 通过viewModel获取播放服务的数据及播放状态等数据
        PlayerBinder.bind(requireContext(), playerViewModel)
        val rvSongList = mDataBinding.rvSongList
        rvSongList.layoutManager = LinearLayoutManager(requireContext())
        // Back-button style gets no divider. The play-all style uses a 24dp value and the other
        // style uses 16dp, both converted to pixels.
        if (!isBackButtonStyle()){
            if (isPlayAllStyle()){
                rvSongList.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .j(0)
                        .m(DensityUtil.dpToPx(24))
                        .l()
                        .p()
                )
            } else {
                rvSongList.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .j(0)
                        .m(DensityUtil.dpToPx(16))
                        .l()
                        .p()
                )
            }
        }
        adapter = LocalAdapter(requireActivity())
        rvSongList.adapter = adapter
        //权限
        if (!PermissionUtils.isGranted(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // Without the permission, the list stays hidden behind the no-permission panel until a
            // grant shows it.
            mDataBinding.llMusicList.hide()
            mDataBinding.llNoPer.show()
        }
        initListener()
    }

    private fun initListener() {
        // The permission tip and request only start from the rewarded video's reward callback.
        mDataBinding.llStartScanning.clickDelay {
            startRewardVideoAD(rewardCallBack = {
                showPermissionDialogAndRequest()
            })
        }
        mDataBinding.ivScanning.clickDelay {
            // Tapping the icon replays the scan row's click, so both go through the same reward
            // and permission path.
            mDataBinding.llStartScanning.performClick()
        }
        mDataBinding.tvPlayHome.clickDelay {
            playAllFromStart()
        }
        //item点击播放
        adapter?.setItemClickListener { data, position ->
            playSongAt(position)
        }
        // ivBack is only bound in back-button style, where it closes the host activity.
        if (isBackButtonStyle()){
            mDataBinding.root.findViewById<View>(R.id.ivBack).clickDelay {
                requireActivity().finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initDataObserver() {
        mViewModel.listLiveData.observe(this) {
            // An empty list only swaps in the empty view in play-all style; other styles just
            // receive the empty data.
            if (it.isEmpty()) {
                if (isPlayAllStyle()){
                    val emptyBinding  = CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext()))
                    mDataBinding.root.findViewById<View>(R.id.ll_play_all)?.hide()
                    emptyBinding.root.findViewById<TextView>(R.id.tv_text)?.text = "暂无本地铃声"
                    adapter?.setEmptyView(emptyBinding.root)

                }
            } else {
                if (isPlayAllStyle()){
                    mDataBinding.root.findViewById<View>(R.id.ll_play_all)?.show()
                    // The count is the list size, so 12 songs gives "（共12首）". The empty view is
                    // removed in every style.
                    mDataBinding.root.findViewById<TextView>(R.id.tv_music_total)?.text  = "（共${it.size}首）"
                }
                adapter?.removeEmptyView()
            }
            adapter?.setData(it)
        }
    }


    /**
     * 播放全部
     */
    private fun playAllFromStart() {
        // Adds one entry per song in list order. A null value gives an empty playlist, which is
        // still handed over, and the player screen still opens.
        val builder = Playlist.Builder()
        val songList = mViewModel.listLiveData.value ?: emptyList()
        // Duration is divided by 1000 and truncated, so 183500 becomes 183, matching the seconds
        // shown in the rows.
        for (song in songList) {
            builder.a(
                MusicItem.Builder()
                    .h("")
                    .j(song.song)
                    .d(song.singer)
                    .c("")
                    .f(song.duration / 1000)
                    .a()
                    .i(0)
                    .k(song.path)
                    .g("")
                    .b()
            )
        }

        val playlist = builder.c()
        // 设置播放数据
        playerViewModel.s0(playlist, true)
        startActivity(Intent(requireContext(), PlayLocalMusicActivity::class.java))
    }

    /**
     * Builds the same playlist as playAllFromStart and passes the tapped position with it. The
     * position must index the LiveData list, because the playlist comes from that list and not
     * from the adapter.
     */
    fun playSongAt(index: Int) {
        val builder = Playlist.Builder()
        val songList = mViewModel.listLiveData.value ?: emptyList()

        for (song in songList) {
            builder.a(
                MusicItem.Builder()
                    .h("")
                    .j(song.song)
                    .d(song.singer)
                    .c("")
                    .f(song.duration / 1000)
                    .a()
                    .i(0)
                    .k(song.path)
                    .g("")
                    .b()
            )
        }

        val playlist = builder.c()
        // 设置播放数据
        playerViewModel.r0(playlist, index, true)
        startActivity(Intent(requireContext(), PlayLocalMusicActivity::class.java))
    }

    private fun showPermissionDialogAndRequest() {
        // The host activity must be an AdBaseActivity, or the cast throws. The tip dialog stays
        // open during the system prompt and is dismissed once any result arrives.
        val dialog = DialogFactory.showPermissionTipDialog(
            "存储权限使用说明：",
            "为您提供本地铃声服务" ,
            requireActivity() as AdBaseActivity<*,*>
        )
        PermissionUtils.init(this)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request { isAllGranted, grantedList, deniedList ->
                dialog.dismiss()
                // A grant repeats lazyLoadData's granted branch, so the list appears without
                // reloading the fragment.
                if (isAllGranted) {
                    mDataBinding.llMusicList.show()
                    mDataBinding.llNoPer.hide()
                    mViewModel.loadMusicInfo(requireContext())
                } else {
                    //如果拒绝权限则弹框再次申请
                    DialogFactory.showPermissionDeniedDialog(requireActivity()) {
                        // Each confirmation of the denied dialog restarts the whole flow, tip
                        // dialog included, so the user can be asked again and again.
                        showPermissionDialogAndRequest()
                    }
                }
        }

    }

    companion object{
        /**
         * Takes no arguments; state comes from the view model and the permission check.
         */
        fun newInstance(): LocalMusicFragment {
            return LocalMusicFragment()
        }
    }


}
