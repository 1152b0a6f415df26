/*
 * Runs a playback screen that binds a PlayerViewModel through PlayerBinder and mirrors its
 * LiveData streams into cover images, title texts, the seek bar and the play and mode buttons.
 * Button taps and seek-bar drags go back into the view model, so the view model is the only source
 * the screen reads from. The isFlag checks pick the status-bar style, toolbar colors and which
 * view rotates, and some of them start a delayed cover rotation whose padding comes from the
 * container width. initDataObserver reads playerViewModel, which only initView assigns, so
 * initView must run first or the lateinit access throws.
 */
package com.welveno.ringelves.ui.play.activity

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.LogUtil
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivityPlayLocalMusicBinding
import com.welveno.ringelves.ui.play.dialog.RingListDialog
import com.ddx.coolmusic.R
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import snow.player.audio.MusicItem
import snow.player.b
import snow.player.lifecycle.PlayerViewModel
import snow.player.PlaybackState as PlayState
import unnamed.PlayerBinder
import unnamed.hide
import unnamed.isFlagB
import unnamed.isFlagD
import unnamed.isFlagE
import unnamed.isFlagI
import unnamed.isFlagK
import unnamed.isFlagL
import unnamed.isFlagM
import unnamed.isFlagN
import unnamed.isFlagP
import unnamed.isFlagQ
import unnamed.isFlagR
import unnamed.isFlagS
import unnamed.isFlagT
import unnamed.isFlagU
import unnamed.isFlagUpperA
import unnamed.isFlagUpperB
import unnamed.isFlagUpperC
import unnamed.isFlagUpperD
import unnamed.isFlagV
import unnamed.isFlagW
import unnamed.isFlagX
import unnamed.isFlagZ

/**
 * 播放本地铃声
 */
class PlayLocalMusicActivity : BusinessBaseActivity<BaseViewModel<*>,ActivityPlayLocalMusicBinding>() {

    private val binding: ActivityPlayLocalMusicBinding get() = mDataBinding
    /**
     * Assigned in initView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var playerViewModel: PlayerViewModel

    override fun statusBarIsDark() : Boolean {
        // Returns false when any of these eight flags is set, otherwise the base class decides.
        if (isFlagUpperA() || isFlagU() || isFlagE() || isFlagQ()|| isFlagZ() || isFlagM() || isFlagR() || isFlagUpperD()){
            return false
        }
        return super.statusBarIsDark()
    }

    override fun statusBarView(): View? {
        return binding.toolbar.vStatusBar
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_play_local_music
    }

    // 横向与纵向使用相同比例
    private fun rotateCover(xRatio: Double) {
        // Passes the same ratio for both axes, so horizontal and vertical padding come out equal.
        delayRotateCover(xRatio, xRatio)
    }

    private fun delayRotateCover(xRatio: Double, yRatio: Double) {
        // The cover stays hidden for the 1000 ms wait, so it never shows before its padding is
        // set. The container width is read only after the delay, once layout has had time to run;
        // a width still at 0 would give zero padding.
        binding.ivLocalCover.visibility = View.GONE
        // 1秒后执行
        Handler(Looper.getMainLooper()).postDelayed({
            startCoverRotation(xRatio, yRatio)
        }, 1000L)
    }

    private fun startCoverRotation(xRatio: Double, yRatio: Double) {
        // 修改内边距
        val totalWidth = binding.coverContainer.width
        // With a container 300 px wide and xRatio 0.33, 300 * 0.33 / 2 = 49.5, which toInt
        // truncates to 49.
        val left = (totalWidth * xRatio / 2).toInt()
        val top = (totalWidth * yRatio / 2).toInt()
        // setPadding takes left, top, right, bottom, so the yRatio value (top) pads left and right
        // and the xRatio value (left) pads top and bottom. For 0.48/0.47 on 400 px this gives left
        // and right 94 and top and bottom 96.
        binding.ivLocalCover.setPadding(top, left, top, left)
        val rotationAnim: Animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim)
        // If initView already started rotate_anim on this view, this call replaces that animation.
        binding.ivLocalCover.startAnimation(rotationAnim)
        binding.ivLocalCover.visibility = View.VISIBLE
    }

    /**
     *  观察数据更新
     */
    override fun initDataObserver() {
        // 观察当前音乐信息
        playerViewModel.R().observe(this) { item ->
            updateMusicInfo(item)
        }

        // 观察播放出错
        playerViewModel.c0().observe(this) { isError ->
            if (isError) {
                // 播放错误处理
                playerViewModel.t0() // 播放下一首
            }
        }

        // 观察播放模式
        playerViewModel.M().observe(this) { playMode ->
            if (playMode != null) {
                // Null modes are dropped, so the icon keeps its previous image.
                updatePlayModeIcon(playMode)
            }
        }

        // 观察播放/暂停状态
        playerViewModel.P().observe(this) { actionState ->
            if (actionState != null) {
                updatePlayStateIcon(actionState)
            }
        }

        // 观察播放总时长
        playerViewModel.T().observe(this) {
            // The total-length text is shown as the stream emits it, with no formatting here.
            totalTime -> binding.tvTotalLength.text = totalTime
        }

        // 订阅播放进度
        playerViewModel.N().observe(this) {
            // 更新当前位置
                position -> setProgressValue(position)
        }

        // 订阅播放最大值
        playerViewModel.J().observe(this) {
                // SeekBar clamps progress to max, so a position that arrives before its max may be
                // cut short until the next position update.
                maxDuration -> setProgressMax(maxDuration)
        }

        // 订阅当前已经播放的时长
        playerViewModel.U().observe(this) {
                formatPosition -> binding.tvPlayedTime.text = formatPosition
        }

    }

    /**
     * Applies the toolbar look first, then creates and binds the view model, then wires the views.
     */
    override fun initView() {
        // 0. 初始化View,以及修改布局
        binding.toolbar.headerView.visibility = View.GONE
        // The title is left empty for any of these four flags.
        binding.toolbar.tvTitle.text = if (isFlagUpperB()||isFlagN()|| isFlagI() || isFlagK()){
            ""
        } else "本地铃声"
        // 1. 设置标题栏样式
        if (isFlagUpperA() || isFlagT() || isFlagU() || isFlagE() || isFlagD() || isFlagQ() || isFlagB() || isFlagZ()|| isFlagL() || isFlagM() || isFlagUpperC() || isFlagV()) {
            // Only the first branch whose flag is set applies, so a flag in this group overrides
            // the later single-flag branches.
            binding.toolbar.tvTitle.setTextColor(Color.WHITE)
            binding.toolbar.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
        } else if (isFlagN()) {
            // This branch turns the back icon white but leaves the title color unchanged.
            binding.toolbar.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        } else if (isFlagR()) {
            binding.toolbar.tvTitle.setTextColor(Color.WHITE)
            binding.toolbar.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
            // Pads the status-bar area using the view with id view_bg from the root layout.
            ImmersionBar.with(this)
                .titleBar(binding.root.findViewById(R.id.view_bg))
                .statusBarDarkFont(false)
                .init()
        } else if (isFlagP()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
            binding.toolbar.tvTitle.setTextColor(Color.WHITE)
            binding.toolbar.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
        } else if (isFlagX()) {
            binding.toolbar.tvTitle.hide()
        }
        binding.toolbar.ivBack.setOnClickListener {
            onBackClick(it)
        }
        // 2. 初始化PlayerViewModel,并且设置PlayerBinder
        // 初始化ViewModel
        playerViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]
        // Binding happens before initDataObserver attaches its observers.
        PlayerBinder.bind(requireContext(), playerViewModel)

        // 3. 设置View相关内容
        binding.apply {
            // When any of these four flags is set, no rotation starts here.
            if (!isFlagUpperB() && !isFlagN() && !isFlagT() && !isFlagE()) {
                // 4. 设置动画属性
                if (isFlagUpperD() || isFlagK()) {
                    val rotationAnim: Animation =
                        AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim)
                    // Rotates the whole container, so both covers inside it turn together.
                    binding.coverContainer.startAnimation(rotationAnim)
                } else {
                    // 播放器封面旋转
                    val rotationAnim: Animation =
                        AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim)
                    binding.ivLocalCover.startAnimation(rotationAnim)
                }
            }
            // 5. 设置进度条的SeekBar
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Left empty, so progress changes during a drag are not sent on; the view model
                // only receives the SeekBar at drag start and drag end.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // 进度变化回调（可选）
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // 开始拖动
                    playerViewModel.f0(seekBar)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // 停止拖动
                    playerViewModel.g0(seekBar)
                }
            })

            // 6. 设置点击事件
            btnPlay.setOnClickListener {
                onPlayClick(it)
            }

            btnPrevious.setOnClickListener {
                onPreviousClick(it)
            }

            btnNext.setOnClickListener {
                onNextClick(it)
            }

            btnPlaylist.setOnClickListener {
                onPlaylistClick(it)
            }

            btnPlayMode.setOnClickListener {
                onPlayModeClick(it)
            }
        }

        // 按版本调整封面内边距后延迟旋转
        if (isFlagUpperA()) {
            // The first matching flag decides the ratio, and with none of the five flags set no
            // delayed rotation is scheduled. For 0.0 the cover still hides, waits and restarts its
            // rotation, but with no padding.
            rotateCover(0.33)
        } else if (isFlagU()) {
            rotateCover(0.17)
        } else if (isFlagQ()) {
            rotateCover(0.35)
        } else if (isFlagS()) {
            delayRotateCover(0.48, 0.47)
        } else if (isFlagM()) {
            rotateCover(0.0)
        }
    }

    private fun onBackClick(it: View?) {
        onBackPressed()
    }

    private fun onPlayModeClick(it: View) {
        // A null mode is treated as PLAYLIST_LOOP, so the first tap then selects LOOP.
        val currentMode = playerViewModel.M().value ?: b.PLAYLIST_LOOP
        // Cycles PLAYLIST_LOOP to LOOP to SHUFFLE and back, with a toast naming the new mode.
        // Other values do nothing. The icon is not set here; only the M() observer updates it.
        when (currentMode) {
            b.PLAYLIST_LOOP -> {
                playerViewModel.q0(b.LOOP)
                showToast("单曲循环")
            }
            b.LOOP -> {
                playerViewModel.q0(b.SHUFFLE)
                showToast("列表随机")
            }
            b.SHUFFLE -> {
                playerViewModel.q0(b.PLAYLIST_LOOP)
                showToast("列表循环")
            }
            else -> {}
        }
    }

    private fun onPlaylistClick(it: View) {
        // Each tap creates a new dialog, tagged with its class's simple name.
        val dialog = RingListDialog()
        dialog.show(supportFragmentManager, RingListDialog::class.java.simpleName)
    }

    private fun onNextClick(it: View?) {
        playerViewModel.t0()
    }

    private fun onPreviousClick(it: View?) {
        playerViewModel.u0()
    }

    private fun onPlayClick(it: View) {
        playerViewModel.j0()
    }

    /**
     * A null item still runs: both image loads get an empty string and fall back to their error
     * drawables if the load fails, and all three texts are cleared.
     */
    private fun updateMusicInfo(musicItem: MusicItem?) {
        // 更新音乐信息
        musicItem?.let {
            // Only non-null items are serialized, once per emission.
            LogUtil.d("dev","当前播放的音乐:"+ Gson().toJson(it))
        }

        // Only the large cover's fallback depends on the flag; ivMusicCover below always falls
        // back to the app logo.
        if (isFlagW()){
            Glide.with(requireContext())
                .load(musicItem?.f() ?: "")
                .error(R.drawable.img_local_ring)
                .into(binding.ivLocalCover)
        }else{
            Glide.with(requireContext())
                .load(musicItem?.f() ?: "")
                .error(R.drawable.icon_app_logo)
                .into(binding.ivLocalCover)
        }
        Glide.with(requireContext())
            .load(musicItem?.f() ?: "")
            .error(R.drawable.icon_app_logo)
            .into(binding.ivMusicCover)
        // The view model's i(), d() and c() values fill the name, artist and subtitle fields, with
        // blank text when any of them is null.
        binding.tvMusicName.text = musicItem?.i() ?: ""
        binding.tvMusicArtist.text = musicItem?.d() ?: ""
        binding.tvMusicSubtitle.text = musicItem?.c() ?: ""
    }

    private fun updatePlayModeIcon(playMode: b) {
        when (playMode) {
            b.PLAYLIST_LOOP -> binding.btnPlayMode.setImageResource(R.drawable.icon_list_circle)
            b.LOOP -> binding.btnPlayMode.setImageResource(R.drawable.icon_single_cycle)
            b.SHUFFLE -> binding.btnPlayMode.setImageResource(R.drawable.icon_list_random)
            else -> {}
        }
    }

    /**
     * Only PLAYING shows the pause icon; each other listed state shows the play icon, and any
     * other value keeps the current image.
     */
    private fun updatePlayStateIcon(playbackState: PlayState) {
        when (playbackState) {
            PlayState.PLAYING -> binding.btnPlay.setImageResource(R.drawable.icon_pause)
            PlayState.PAUSED -> binding.btnPlay.setImageResource(R.drawable.icon_play)
            PlayState.STOPPED -> binding.btnPlay.setImageResource(R.drawable.icon_play)
            PlayState.ERROR -> binding.btnPlay.setImageResource(R.drawable.icon_play)
            PlayState.NONE -> binding.btnPlay.setImageResource(R.drawable.icon_play)
            else -> {}
        }
    }

    /**
     * Receives the position as emitted by the N() stream, in whatever unit it uses.
     */
    private fun setProgressValue(position : Int) {
        // 设置进度值
        binding.seekBar.progress = position
    }
    /**
     * The value comes from the J() stream.
     */
    private fun setProgressMax(max : Int) {
        // 设置进度最大值
        binding.seekBar.max = max
    }

}
