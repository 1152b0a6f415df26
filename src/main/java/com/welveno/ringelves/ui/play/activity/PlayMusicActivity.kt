/*
 * Runs the player screen for one music item. The "ID" intent extra goes to the screen's view
 * model, and a PlayerViewModel scoped to this activity is bound; every transport control forwards
 * to calls on that player model. Observers set up in initDataObserver push its LiveData back into
 * the play and mode icons, the time labels and the seek bar, using currentPage to pick white icon
 * variants. A ViewPager2 page callback restyles tabs, icons, bottom layout constraints and the
 * status bar for each page and isFlag check. The settings button can start a reward video, after
 * which startLoop polls every 200 ms until a set-ring dialog is shown.
 */
package com.welveno.ringelves.ui.play.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.allen.library.shape.ShapeConstraintLayout
import com.welveno.base.util.LogUtil
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivityPlayMusicBinding
import com.welveno.ringelves.dialog.ShareDialog
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.dialog.BottomSetRingDialog
import com.welveno.ringelves.ui.play.dialog.BottomSetTimerDialog
import com.welveno.ringelves.ui.play.dialog.RingBillDialog
import com.welveno.ringelves.ui.play.dialog.RingListDialog
import com.welveno.ringelves.ui.play.dialog.SetRingDialog
import com.welveno.ringelves.ui.play.dialog.SetTimerDialog
import com.welveno.ringelves.ui.play.fragment.MusicFragment
import com.welveno.ringelves.ui.play.viewmodel.PlayMusicViewModel
import com.welveno.ringelves.util.WXWrapper
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import snow.player.PlayMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.PlaybackState
import unnamed.bindPlayerViewModel
import unnamed.clearDrawableEnd
import unnamed.dpToPx
import unnamed.gone
import unnamed.invisible
import unnamed.isFlagB
import unnamed.isFlagC
import unnamed.isFlagD
import unnamed.isFlagE
import unnamed.isFlagF
import unnamed.isFlagG
import unnamed.isFlagH
import unnamed.isFlagI
import unnamed.isFlagJ
import unnamed.isFlagK
import unnamed.isFlagL
import unnamed.isFlagM
import unnamed.isFlagN
import unnamed.isFlagO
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
import unnamed.parseColorOrDefault
import unnamed.setDrawableEnd
import unnamed.setDrawableIcon
import unnamed.visible

/**
 * 音乐播放界面
 */
@SuppressLint("SetTextI18n")
class PlayMusicActivity :
    BusinessBaseActivity<PlayMusicViewModel, ActivityPlayMusicBinding>() {

    /**
     * True from onResume to onPause. showSetRingDialog checks it, so a set-ring dialog appears
     * only while this screen is in the foreground; otherwise the pending request waits for a later
     * poll from startLoop. It starts as true, so a request made before the first onPause is not
     * held back by it.
     */
    private var resumed = true
    /**
     * Resolved on first access through the provider of requireActivity(). In this class only
     * onShareClick reads it; every other method goes through mViewModel.
     */
    private val activityViewModel: PlayMusicViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PlayMusicViewModel::class.java)
    }
    /**
     * Assigned only in initVar. The observers, the seek bar listener, every transport click and
     * pageChangeCallback all read it, so they depend on initVar having run first. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var playerViewModel: PlayerViewModel

    //当前的页面
    var currentPage = 0 // 0 铃声 1 视频

    /**
     * Layout inflated for mDataBinding; the views reached through mDataBinding and through
     * findViewById below come from it.
     */
    override fun getLayoutId(): Int = R.layout.activity_play_music
    override fun initVar() {
        super.initVar()
        // A missing intent and a missing "ID" extra both collapse to an empty string, so
        // setMusicId always receives a non-null value.
        val itemId = intent?.getStringExtra("ID") ?: ""
        "initVar: $itemId"
        mViewModel.setMusicId(itemId)
        // ViewModelProvider(this) keeps one PlayerViewModel per activity across configuration
        // changes. Any fragment that asks this activity's provider gets the same object.
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        bindPlayerViewModel(requireContext(), playerViewModel)
    }

    /**
     * Wires every click target once. The isFlag checks choose which handler and which icon each
     * control gets. Several chains test the same flags, so the full behaviour of one flag is
     * spread across the blocks below.
     */
    override fun initView() {
        mDataBinding.run {
            //返回
            ivBack.setOnClickListener {
                onBackPressed()
            }
            //设置按钮
            if (isFlagM()) {
                btSetting.clearDrawableEnd()
                findViewById<View>(R.id.iv_ad)?.visible()
            } else if (isFlagL() || isFlagP() || isFlagUpperC() || isFlagUpperB() || isFlagV()
                || isFlagR() || isFlagH() || isFlagW() || isFlagUpperD()
            ) {
                //保持默认样式
            } else if (isFlagK()) {
                //分享按钮
                fv(R.id.iv_share).setOnClickListener {
                    // For isFlagK, iv_share shares straight through WXWrapper via onShareClick,
                    // with no dialog in between.
                    onShareClick(it)
                }
            } else {
                btSetting.setDrawableIcon(R.drawable.icon_common_ad_video_play)
                // This runs after the icon set on the line above, so for isFlagO, isFlagC or
                // isFlagS the white variant replaces it; the last setDrawableIcon call wins.
                if (isFlagO() || isFlagC() || isFlagS()) {
                    btSetting.setDrawableIcon(R.drawable.icon_common_ad_video_play_white)
                }
            }
            // Chooses what tapping btSetting does. Flags in this list open the share dialog, and
            // all others go to onSettingClick and the reward-video flow. This runs after the icon
            // chain, so isFlagX, which is absent from the first chain, first gets the ad-video
            // icon there and then has it replaced here by the search icon.
            if (isFlagM() || isFlagP() || isFlagUpperC() || isFlagX() || isFlagV() || isFlagV() || isFlagR()
                || isFlagW() || isFlagUpperD()
            ) {
                //分享
                if (isFlagM() || isFlagX()) {
                    btSetting.setDrawableIcon(R.drawable.ic_search_freerings)
                }
                btSetting.setOnClickListener {
                    onShareDialogClick(it)
                }
            } else {
                // onSettingClick sets rewardPending and starts the reward video. The set-ring
                // dialog appears later, from startLoop, not from this click.
                btSetting.setOnClickListener {
                    onSettingClick(it)
                }
                //设置按钮
            }
            //分享
            if (isFlagS()) {
                // Only isFlagS wires tvShare; the ?. call skips layouts that lack that view.
                findViewById<View>(R.id.tvShare)?.setOnClickListener {
                    onShareMusicClick(it)
                }
            }
            //页面
            val cps = listOf(MusicFragment.newInstance())
            viewPager.adapter = null
            // FragmentStateAdapter ties the page fragments to supportFragmentManager and to this
            // activity's lifecycle. createFragment returns the instance already held in cps rather
            // than building a new one on each call.
            viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int = cps.size

                override fun createFragment(position: Int): Fragment = cps[position]
            }
            // Registered here and removed in onDestroy. The callback object is a property
            // initializer, so it already exists when this line runs.
            viewPager.registerOnPageChangeCallback(pageChangeCallback)
            //播放列表
            ivMenu.setOnClickListener {
                onRingListClick(it)
            }
            //播放进度
            sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Progress changes during a drag are ignored here. Only the start and the end of a
                // touch reach the player model, and each passes the SeekBar itself.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    playerViewModel.f0(seekBar)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    playerViewModel.g0(seekBar)
                }

            })
            //播放模式
            ivPlayMode.setOnClickListener {
                onPlayModeClick(it)
            }
            //上一首
            ivPrevious.setOnClickListener {
                onPreviousClick(it)
            }
            //播放按钮
            ivPlay.setOnClickListener {
                onPlayPauseClick(it)
            }
            //下一首
            ivNext.setOnClickListener {
                onNextClick(it)
            }
            tvRing.setOnClickListener {
                onTabFirstClick(it)
            }
            // The video tab and viewPlayMusicVideo are hidden before the listener is attached, so
            // tvVideo keeps a click handler while it cannot be seen.
            tvVideo.setVisibility(View.GONE)
            findViewById<View>(R.id.viewPlayMusicVideo)?.visibility = View.GONE
            tvVideo.setOnClickListener{
                onTabSecondClick(it)
            }

            //处理不同样式的样式
            if (isFlagU() || isFlagQ() || isFlagS()) {
                findViewById<ImageView>(R.id.ivPlayMusicClock)?.clickDelay {
                    (if (isFlagQ()) BottomSetTimerDialog() else SetTimerDialog())
                            .show(supportFragmentManager, SetTimerDialog::class.java.simpleName)
                }
            } else if (isFlagI()) {
                findViewById<ImageView>(R.id.iv_music_share)?.clickDelay {
                    // With no current music item the tap does nothing. Otherwise a RingtoneBean is
                    // filled from the item's fields, with e() and h() converted by toString(), and
                    // the MusicItem itself passed as the last argument.
                    val item = mViewModel.getMusicItem()
                    item?.let {
                        val ringtoneBean = RingtoneBean(
                            it.musicId,
                            it.uri,
                            it.iconUri,
                            it.title,
                            it.artist,
                            it.e().toString(),
                            it.h().toString(),
                            it.album,
                            false,
                            it
                        )
                        ShareDialog(requireContext()).apply {
                            setRingtoneBean(ringtoneBean)
                        }.show()
                    }
                }
                findViewById<ImageView>(R.id.iv_music_collect)?.clickDelay {
                    // The icon is not changed here; it follows the favorite LiveData observed in
                    // initDataObserver.
                    mViewModel.toggleFavorite()
                }
            }
            // Starts an interstitial once per initView call for the listed flags. For isFlagM,
            // fromBack starts another one.
            if (isFlagM() || isFlagP() || isFlagUpperC() || isFlagUpperB() || isFlagV() || isFlagR()
                || isFlagH() || isFlagW() || isFlagUpperD() || isFlagI()
            ) {
                //插屏广告
                adStartInterstitial()
            }
        }
    }

    /**
     * Each observer is bound to this activity's lifecycle, so updates arrive only while the
     * activity is at least started, and the observers are removed when it is destroyed.
     */
    override fun initDataObserver() {
        // The observer is registered under every flag, but only isFlagI changes iv_music_collect;
        // the ?. call skips layouts without that view.
        mViewModel.getFavoriteLiveData().observe(this) { favorite ->
            if (isFlagI()) mDataBinding.root.findViewById<ImageView>(R.id.iv_music_collect)?.setImageResource(
                if (favorite) R.drawable.icon_favorite else R.drawable.icon_favorite_default
            )
        }
        // When c0 reports true, t0 is called, which is the same call onNextClick makes for the
        // next button.
        playerViewModel.c0().observe(this) { isError ->
            if (isError) {
                playerViewModel.t0()
            }
        }
        // White icons are used only when isFlagT, isFlagU or isFlagS holds and currentPage is 1.
        // For example, with isFlagU on page 1 a change to SHUFFLE shows icon_list_random_white; on
        // page 0, or under any other flag, it shows icon_list_random. Other mode values leave the
        // icon as it is. The observer fires only when the mode changes, which is why the page
        // branches redraw this icon themselves.
        playerViewModel.M().observe(this) {mode->
            when (mode) {
                PlayMode.LOOP -> {
                    if (isFlagT() || isFlagU() || isFlagS()) {
                        if (currentPage == 1) {
                            mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_single_cycle_white)
                        } else {
                            mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_single_cycle)
                        }
                    } else {
                        mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_single_cycle)
                    }
                }
                PlayMode.SHUFFLE -> {
                    if (isFlagT() || isFlagU() || isFlagS()) {
                        if (currentPage == 1) {
                            mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_list_random_white)
                        } else {
                            mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_list_random)
                        }
                    } else {
                        mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_list_random)
                    }
                }
                PlayMode.PLAYLIST_LOOP -> {
                    if (isFlagT() || isFlagU() || isFlagS()) {
                        if (currentPage == 1) {
                            mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_list_circle_white)
                        } else {
                            mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_list_circle)
                        }
                    } else {
                        mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_list_circle)
                    }
                }
                else -> {}
            }
        }
        // Same scheme for the play button, but the white-variant test uses isFlagT, isFlagE and
        // isFlagS. So under isFlagU this observer shows dark play icons on page 1 while the mode
        // icon turns white. PLAYING shows a pause icon; PAUSED, STOPPED, ERROR and NONE show a
        // play icon; any other value leaves the icon unchanged.
        playerViewModel.P()
            .observe(this) {
                when (it) {
                    PlaybackState.PLAYING -> {
                        if (isFlagT() || isFlagE() || isFlagS()) {
                            if (currentPage == 1) {
                                mDataBinding.ivPlay.setImageResource(R.drawable.icon_pause_white)
                            } else {
                                mDataBinding.ivPlay.setImageResource(R.drawable.icon_pause)
                            }
                        } else {
                            mDataBinding.ivPlay.setImageResource(
                                R.drawable.icon_pause
                            )
                        }
                    }
                    PlaybackState.PAUSED, PlaybackState.STOPPED, PlaybackState.ERROR, PlaybackState.NONE -> {
                        if (isFlagT() || isFlagE() || isFlagS()) {
                            if (currentPage == 1) {
                                mDataBinding.ivPlay.setImageResource(R.drawable.icon_play_white)
                            } else {
                                mDataBinding.ivPlay.setImageResource(R.drawable.icon_play)
                            }
                        } else {
                            mDataBinding.ivPlay.setImageResource(
                                R.drawable.icon_play
                            )
                        }
                    }
                    else -> {}
                }
            }
        // The text values go straight into the labels; no formatting happens here.
        playerViewModel.U().observe(this) {
            mDataBinding.tvPlayTime.text = it
        }
        // SeekBar.setProgress clamps to the current max. So a progress value that arrives before a
        // larger max from the J observer is cut down until the next progress update. For example,
        // with max 100 and progress 150, the bar shows 100.
        playerViewModel.N().observe(this) {
            mDataBinding.sbProgress.progress = it
        }
        playerViewModel.J().observe(this) {
            mDataBinding.sbProgress.max = it
        }
        playerViewModel.T().observe(this) {
            mDataBinding.tvTotalTime.text = it
        }
    }


    /**
     * Favorite state is loaded only for isFlagI, the only flag whose favorite observer changes the
     * icon.
     */
    override fun loadData() {
        super.loadData()
        if (isFlagI()) {
            mViewModel.loadFavoriteState()
        }
    }

    /**
     * 页面更改监听
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // position is stored in currentPage before any restyling, so later emissions from the M
        // and P observers pick the matching icon variant. Each page branch is a single if/else-if
        // chain. If several isFlag checks are true, only the earliest matching branch runs, so
        // moving a branch changes which style wins.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPage = position
            // Page 0 restyles the ring tab as selected and the video tab as unselected, and puts
            // the bottom controls into this page's layout.
            if (position == 0) { //铃声页
                // btSetting becomes VISIBLE again here and is GONE on page 1. Under isFlagS,
                // btSetting is left alone and tvShare is set to INVISIBLE, which keeps its space,
                // on both pages.
                if (!isFlagS()) {
                    mDataBinding.btSetting.visible()
                } else {
                    findViewById<View>(R.id.tvShare)?.invisible()
                }
                // isFlagUpperA swaps only text size, weight and the iv_ring and iv_video markers;
                // the colours stay as the layout set them.
                if (isFlagUpperA()) {
                    //铃声
                    mDataBinding.tvRing.textSize = 22f
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView>(R.id.iv_ring)?.visibility = View.VISIBLE
                    //视频
                    mDataBinding.tvVideo.textSize = 16f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    findViewById<ImageView>(R.id.iv_video)?.visibility = View.GONE
                } else if (isFlagT()) {
                    //铃声
                    mDataBinding.tvRing.textSize = 18f
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvRing.setTextColor(parseColorOrDefault("#FFFFFF"))
                    mDataBinding.tvRing.setDrawableEnd(R.drawable.divider_icon)
                    //视频
                    mDataBinding.tvVideo.textSize = 16f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#99FFFFFF"))
                    mDataBinding.tvVideo.clearDrawableEnd()
                    //返回
                    mDataBinding.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
                    //功能区
                    mDataBinding.ivPrevious.setImageResource(R.drawable.icon_previous)
                    mDataBinding.ivNext.setImageResource(R.drawable.icon_next)
                    mDataBinding.ivMenu.setImageResource(R.drawable.icon_menu)
                    // The mode and play icons are redrawn here because their observers react only
                    // to value changes, not to page switches; coming back from page 1 would
                    // otherwise leave the white variants in place. A null mode leaves the icon
                    // untouched, since this when has no else branch.
                    when (playerViewModel.M().value) {
                        PlayMode.LOOP -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_single_cycle)
                        PlayMode.SHUFFLE -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_list_random)
                        PlayMode.PLAYLIST_LOOP -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_list_circle)
                    }
                    // Any value other than PLAYING, including null, shows the play icon.
                    if (playerViewModel.P().value == PlaybackState.PLAYING) {
                        mDataBinding.ivPlay.setImageResource(R.drawable.icon_pause)
                    } else {
                        mDataBinding.ivPlay.setImageResource(R.drawable.icon_play)
                    }
                } else if (isFlagF()) {
                    //铃声
                    mDataBinding.tvRing.textSize = 18f
                    mDataBinding.tvRing.setTextColor(Color.parseColor("#000000"))
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView>(R.id.iv_ring)?.visibility = View.VISIBLE
                    //视频
                    mDataBinding.tvVideo.textSize = 16f
                    mDataBinding.tvVideo.setTextColor(Color.parseColor("#131E20"))
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    findViewById<ImageView>(R.id.iv_video)?.visibility = View.INVISIBLE
                    //返回
                    mDataBinding.ivBack.setImageResource(com.welveno.tools.R.drawable.icon_back)
                    mDataBinding.tvPlayTime.setTextColor(Color.parseColor("#000000"))
                    mDataBinding.tvTotalTime.setTextColor(Color.parseColor("#000000"))

                    //功能区
                    //布局
                    val clPlayBottom2 =
                            findViewById<ShapeConstraintLayout>(R.id.clPlayBottom2)
                    // New LayoutParams start with no constraints, so only the ones set here apply
                    // and any constraints from the XML for these views are dropped. On this page
                    // clPlayBottom2 is pinned 50 dp above the parent's bottom, and clPlayBottom1
                    // sits directly above it with a 60 dp gap.
                    val lpBottom21 = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    lpBottom21.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    lpBottom21.setMargins(dpToPx(0), 0, dpToPx(0), dpToPx(50))
                    clPlayBottom2.setLayoutParams(lpBottom21)
                    //内边距
                    clPlayBottom2.setPadding(0, dpToPx(0), 0, dpToPx(0))
                    //背景
                    clPlayBottom2.shapeBuilder
                        ?.setShapeCornersRadius(dpToPx(0).toFloat())
                        ?.setShapeSolidColor(parseColorOrDefault("#00000000"))
                        ?.into(clPlayBottom2)
                    val clPlayBottom1 =
                            findViewById<ConstraintLayout>(R.id.clPlayBottom1)
                    //布局参数
                    val lpBottom1 = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    lpBottom1.bottomToTop = clPlayBottom2.id
                    lpBottom1.setMargins(0, 0, 0, dpToPx(60))
                    clPlayBottom1.setLayoutParams(lpBottom1)

                } else if (isFlagU()) {
                    // isFlagU hides the clock on page 0 with INVISIBLE, which keeps its space, and
                    // shows it again on page 1.
                    findViewById<ImageView>(R.id.ivPlayMusicClock)?.invisible()
                    //铃声
                    mDataBinding.tvRing.textSize = 18f
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvRing.setTextColor(parseColorOrDefault("#02BF77"))
                    mDataBinding.tvRing.clearDrawableEnd()
                    //视频
                    mDataBinding.tvVideo.textSize = 16f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#FFFFFF"))
                    mDataBinding.tvVideo.clearDrawableEnd()

                    //返回
                    mDataBinding.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)

                    //功能区
                    mDataBinding.ivPrevious.setImageResource(R.drawable.icon_previous)
                    mDataBinding.ivNext.setImageResource(R.drawable.icon_next)
                    mDataBinding.ivMenu.setImageResource(R.drawable.icon_menu)
                    mDataBinding.tvPlayTime.setTextColor(parseColorOrDefault("#A7A7A7"))
                    mDataBinding.tvTotalTime.setTextColor(parseColorOrDefault("#A7A7A7"))
                    when (playerViewModel.M().value) {
                        PlayMode.LOOP -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_single_cycle)
                        PlayMode.SHUFFLE -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_list_random)
                        PlayMode.PLAYLIST_LOOP -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_list_circle)
                    }

                    // Unlike most branches, this one edits the views' existing LayoutParams, so
                    // constraints from the XML are kept. The casts require clPlayBottom to sit in
                    // a LinearLayout and the other two views in a ConstraintLayout; any other
                    // parent throws ClassCastException.
                    val clPlayBottom =
                            findViewById<ShapeConstraintLayout>(R.id.clPlayBottom)
                    val clPlayBottom1 =
                            findViewById<ConstraintLayout>(R.id.clPlayBottom1)
                    val clPlayBottom2 =
                            findViewById<ConstraintLayout>(R.id.clPlayBottom2)
                    val lp =
                        clPlayBottom.layoutParams as LinearLayout.LayoutParams
                    val lpBottom1 =
                        clPlayBottom1.layoutParams as ConstraintLayout.LayoutParams
                    val lpBootom2 =
                        clPlayBottom2.layoutParams as ConstraintLayout.LayoutParams
                    // Zero margins, square bottom corners and 44 dp top corners give clPlayBottom
                    // a white sheet shape on this page. Page 1 insets it by 10 dp instead and
                    // rounds all four corners.
                    lp.setMargins(0, 0, 0, 0)
                    //背景
                    clPlayBottom.shapeBuilder
                        ?.setShapeCornersTopLeftRadius(dpToPx(44).toFloat())
                        ?.setShapeCornersTopRightRadius(dpToPx(44).toFloat())
                        ?.setShapeCornersBottomLeftRadius(dpToPx(0).toFloat())
                        ?.setShapeCornersBottomRightRadius(dpToPx(0).toFloat())
                        ?.setShapeSolidColor(parseColorOrDefault("#FFFFFF"))
                        ?.setShapeStrokeColor(parseColorOrDefault("#00000000"))
                        ?.setShapeStrokeWidth(dpToPx(0))
                        ?.into(clPlayBottom)
                    // setLayoutParams is called again even though the object was edited in place;
                    // this makes the view request a new layout with the changed margins.
                    clPlayBottom.setLayoutParams(lp)
                    lpBootom2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    lpBootom2.setMargins(0, 0, 0, dpToPx(30))
                    clPlayBottom2.setLayoutParams(lpBootom2)

                    lpBottom1.bottomToTop = clPlayBottom2.id
                    // With constraints to the parent's top and to clPlayBottom2's top,
                    // clPlayBottom1 is centred between them by the default bias, with a 40 dp
                    // margin above and 20 dp below.
                    lpBottom1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    lpBottom1.setMargins(
                            dpToPx(0), dpToPx(40),
                            dpToPx(0), dpToPx(20)
                    )
                    clPlayBottom1.setLayoutParams(lpBottom1)
                } else if (isFlagE()) {
                    //铃声
                    mDataBinding.tvRing.setTextColor(parseColorOrDefault("#FFFFFF"))
                    // isFlagE keeps the text sizes and only moves colour and the divider drawable
                    // between the tabs.
                    mDataBinding.tvRing.setDrawableEnd(R.drawable.divider_icon)
                    //视频
                    mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#99FFFFFF"))
                    mDataBinding.tvVideo.clearDrawableEnd()
                    //播放时间
                    mDataBinding.tvPlayTime.setTextColor(parseColorOrDefault("#66FFFFFF"))
                    mDataBinding.tvTotalTime.setTextColor(parseColorOrDefault("#66FFFFFF"))
                    //功能区
                    when (playerViewModel.P().value) {
                        // The play icon is redrawn in its dark variant for page 0; a null value
                        // counts as not playing.
                        PlaybackState.PLAYING -> mDataBinding.ivPlay.setImageResource(R.drawable.icon_pause)
                        else -> mDataBinding.ivPlay.setImageResource(R.drawable.icon_play)
                    }
                    val clPlayBottom1 =
                            findViewById<ConstraintLayout>(R.id.clPlayBottom1)
                    val clPlayBottom2 =
                            findViewById<ConstraintLayout>(R.id.clPlayBottom2)
                    //布局参数
                    val lpBottom1 = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Fresh params drop the XML constraints. clPlayBottom2 goes 135 dp above the
                    // parent's bottom, and clPlayBottom1 sits 20 dp above it. On page 1, isFlagE
                    // reverses this order.
                    val lpBottom2 = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    lpBottom2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    lpBottom2.setMargins(
                            dpToPx(0),
                            dpToPx(0),
                            dpToPx(0),
                            dpToPx(135)
                    )
                    clPlayBottom2.setLayoutParams(lpBottom2)
                    lpBottom1.bottomToTop = clPlayBottom2.id
                    lpBottom1.setMargins(
                            dpToPx(0),
                            dpToPx(0),
                            dpToPx(0),
                            dpToPx(20)
                    )
                    clPlayBottom1.setLayoutParams(lpBottom1)

                } else if (isFlagD()) {
                    //背景透明
                    findViewById<View>(R.id.ll_play_bg).setBackgroundColor(
                            resources.getColor(
                                    android.R.color.transparent
                            )
                    )

                    //铃声
                    mDataBinding.tvRing.textSize = 18f
                    // On this page isFlagD also clears ll_play_bg to transparent; page 1 sets it
                    // to #99000000.
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvRing.setTextColor(parseColorOrDefault("#02BF77"))
                    mDataBinding.tvRing.setDrawableEnd(R.drawable.divider_icon)
                    //视频
                    mDataBinding.tvVideo.textSize = 16f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#FFFFFF"))
                    mDataBinding.tvVideo.clearDrawableEnd()
                    //返回
                    mDataBinding.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)

                    //功能区
                    mDataBinding.ivPrevious.setImageResource(R.drawable.icon_previous)
                    mDataBinding.ivNext.setImageResource(R.drawable.icon_next)
                    mDataBinding.ivMenu.setImageResource(R.drawable.icon_menu)
                    mDataBinding.tvPlayTime.setTextColor(parseColorOrDefault("#A7A7A7"))
                    mDataBinding.tvTotalTime.setTextColor(parseColorOrDefault("#A7A7A7"))
                    when (playerViewModel.M().value) {
                        PlayMode.LOOP -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_single_cycle)
                        PlayMode.SHUFFLE -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_list_random)
                        PlayMode.PLAYLIST_LOOP -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_list_circle)
                    }
                } else if (isFlagB()) {
                    //铃声
                    mDataBinding.tvRing.textSize = 18f
                    // Under isFlagB, each switch to page 0 re-initialises ImmersionBar with light
                    // status-bar text, as the isFlagO and isFlagC branches also do.
                    mDataBinding.tvRing.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView>(R.id.iv_ring)?.visibility = View.VISIBLE
                    //视频
                    mDataBinding.tvVideo.textSize = 16f
                    mDataBinding.tvVideo.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    findViewById<ImageView>(R.id.iv_video)?.visibility = View.INVISIBLE
                    //返回
                    mDataBinding.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
                    //沉浸式
                    ImmersionBar.with(this@PlayMusicActivity)
                            .autoDarkModeEnable(true)
                            .statusBarDarkFont(false)
                            .init()
                } else if (isFlagO()) {
                    //铃声
                    mDataBinding.tvRing.textSize = 18f
                    mDataBinding.tvRing.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView>(R.id.iv_ring)?.visibility = View.VISIBLE
                    //视频
                    mDataBinding.tvVideo.textSize = 16f
                    mDataBinding.tvVideo.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    findViewById<ImageView>(R.id.iv_video)?.visibility = View.INVISIBLE
                    //返回
                    mDataBinding.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
                    //播放
                    mDataBinding.tvPlayTime.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.tvTotalTime.setTextColor(Color.parseColor("#ffffff"))
                    //沉浸式
                    ImmersionBar.with(this@PlayMusicActivity)
                            .autoDarkModeEnable(true)
                            .statusBarDarkFont(false)
                            .init()
                } else if (isFlagQ()) {
                    findViewById<ImageView>(R.id.ivPlayMusicClock)?.invisible()
                    //铃声
                    mDataBinding.tvRing.textSize = 18f
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvRing.setTextColor(parseColorOrDefault("#FFFFFF"))
                    mDataBinding.tvRing.setDrawableEnd(R.drawable.divider_icon)
                    //视频
                    mDataBinding.tvVideo.textSize = 16f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#FFFFFF"))
                    mDataBinding.tvVideo.clearDrawableEnd()
                } else if (isFlagC()) {
                    //铃声
                    mDataBinding.tvRing.textSize = 18f
                    // isFlagC tints the selected tab text with its accent colour. It places
                    // clPlayBottom2 flat at the bottom here, and page 1 gives that same view 14 dp
                    // side margins and a rounded translucent background.
                    mDataBinding.tvRing.setTextColor(Color.parseColor("#2752FA"))
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView>(R.id.iv_ring)?.visibility = View.VISIBLE
                    //视频
                    mDataBinding.tvVideo.textSize = 16f
                    mDataBinding.tvVideo.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    findViewById<ImageView>(R.id.iv_video)?.visibility = View.INVISIBLE
                    //返回
                    mDataBinding.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
                    //功能区
                    mDataBinding.tvPlayTime.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.tvTotalTime.setTextColor(Color.parseColor("#ffffff"))
                    //沉浸式
                    ImmersionBar.with(this@PlayMusicActivity)
                            .autoDarkModeEnable(true)
                            .statusBarDarkFont(false)
                            .init()

                    //功能区
                    //布局
                    val clPlayBottom2 =
                            findViewById<ShapeConstraintLayout>(R.id.clPlayBottom2)
                    // Same rebuild as in the isFlagF branch: fresh params drop the XML
                    // constraints, clPlayBottom2 sits 50 dp from the bottom, and clPlayBottom1
                    // sits above it with a 60 dp gap. A solid colour of 0 leaves the shape fully
                    // transparent.
                    val lpBottom2 = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    lpBottom2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    lpBottom2.setMargins(dpToPx(0), 0, dpToPx(0), dpToPx(50))
                    clPlayBottom2.setLayoutParams(lpBottom2)
                    //内边距
                    clPlayBottom2.setPadding(0, dpToPx(0), 0, dpToPx(0))
                    //背景
                    clPlayBottom2.shapeBuilder
                        ?.setShapeCornersRadius(dpToPx(0).toFloat())
                        ?.setShapeSolidColor(0)
                        ?.into(clPlayBottom2)
                    val clPlayBottom1 =
                            findViewById<ConstraintLayout>(R.id.clPlayBottom1)
                    //布局参数
                    val lpBottom1 = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    lpBottom1.bottomToTop = clPlayBottom2.id
                    lpBottom1.setMargins(0, 0, 0, dpToPx(60))
                    clPlayBottom1.setLayoutParams(lpBottom1)
                } else if (isFlagZ()) {
                    //铃声
                    mDataBinding.tvRing.textSize = 22f
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvRing.setTextColor(parseColorOrDefault("#ffffff"))
                    mDataBinding.tvRing.setDrawableEnd(R.drawable.divider_icon)
                    //视频
                    mDataBinding.tvVideo.textSize = 16f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#ffffff"))
                    mDataBinding.tvVideo.clearDrawableEnd()
                    // Only isFlagZ shows iv_playa_btm_bg, on page 0; page 1 hides it with gone().
                    // No ?. is used here, so the view is expected to exist in the layout.
                    mDataBinding.root.findViewById<View>(R.id.iv_playa_btm_bg).visible()
                } else if (isFlagS()) {
                    // On page 0, isFlagS uses dark tab text, a dark back icon and dark transport
                    // icons. It redraws the play and mode icons from their current values and
                    // removes the rounding and fill from clPlayBottom.
                    findViewById<ImageView>(R.id.ivPlayMusicClock)?.invisible()
                    //返回
                    mDataBinding.ivBack.setImageResource(com.welveno.tools.R.drawable.icon_back)
                    //铃声
                    mDataBinding.tvRing.textSize = 18f
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvRing.setTextColor(parseColorOrDefault("#333333"))
                    //视频
                    mDataBinding.tvVideo.textSize = 18f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#7D787F"))

                    //功能区
                    mDataBinding.ivPrevious.setImageResource(R.drawable.icon_previous)
                    mDataBinding.ivNext.setImageResource(R.drawable.icon_next)
                    mDataBinding.ivMenu.setImageResource(R.drawable.icon_menu)
                    mDataBinding.tvPlayTime.setTextColor(parseColorOrDefault("#666666"))
                    mDataBinding.tvTotalTime.setTextColor(parseColorOrDefault("#666666"))
                    when (playerViewModel.P().value) {
                        PlaybackState.PLAYING -> mDataBinding.ivPlay.setImageResource(R.drawable.icon_pause)
                        else -> mDataBinding.ivPlay.setImageResource(R.drawable.icon_play)
                    }
                    when (playerViewModel.M().value) {
                        PlayMode.LOOP -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_single_cycle)
                        PlayMode.SHUFFLE -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_list_random)
                        PlayMode.PLAYLIST_LOOP -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_list_circle)
                    }

                    val clPlayBottom =
                            findViewById<ShapeConstraintLayout>(R.id.clPlayBottom)
                    //内背景
                    clPlayBottom.shapeBuilder
                        ?.setShapeCornersRadius(0f)
                        ?.setShapeSolidColor(parseColorOrDefault("#00000000"))
                        ?.into(clPlayBottom)

                } else if (isFlagG()) {
                    //铃声
                    mDataBinding.tvRing.textSize = 18f
                    mDataBinding.tvRing.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView>(R.id.iv_ring)?.visibility = View.VISIBLE
                    //视频
                    mDataBinding.tvVideo.textSize = 16f
                    mDataBinding.tvVideo.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    findViewById<ImageView>(R.id.iv_video)?.visibility = View.INVISIBLE
                    //返回
                    mDataBinding.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
                } else if (isFlagL()) {
                    //铃声
                    mDataBinding.tvRing.textSize = 18f
                    // isFlagL restyles only the ring tab text; other views keep whatever an
                    // earlier switch left. On page 1 it has no branch and takes the final else.
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvRing.setTextColor(parseColorOrDefault("#ffffff"))
                } else if (isFlagP()) {
                    //沉浸式
                    ImmersionBar.with(this@PlayMusicActivity)
                            .transparentStatusBar()
                            .statusBarDarkFont(true)
                            .init()
                } else if (isFlagM()) {
                    //铃声
                    mDataBinding.tvRing.textSize = 18f
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvRing.setTextColor(parseColorOrDefault("#ffffff"))
                    //返回
                    mDataBinding.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
                    //沉浸式
                    ImmersionBar.with(this@PlayMusicActivity)
                            .transparentStatusBar()
                            .statusBarDarkFont(false)
                            .init()
                } else if (isFlagUpperC() || isFlagJ() || isFlagUpperB() || isFlagV()) {
                    //保持默认样式
                } else if (isFlagR() || isFlagN()) {
                    //沉浸式
                    ImmersionBar.with(this@PlayMusicActivity)
                            .statusBarDarkFont(false)
                            .statusBarView(mDataBinding.vStatusBar)
                            .init()
                } else if (isFlagH() || isFlagUpperD()) {
                    //沉浸式
                    ImmersionBar.with(this@PlayMusicActivity)
                            .transparentStatusBar()
                            .statusBarDarkFont(false)
                            .init()
                } else if (isFlagW()) {
                    //沉浸式
                    ImmersionBar.with(this@PlayMusicActivity)
                            .transparentStatusBar()
                            .statusBarDarkFont(true)
                            .init()
                    //返回
                    mDataBinding.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_black)
                } else if (isFlagI()) {
                    // On page 0, isFlagI only sets dark status-bar text. On page 1 it reaches the
                    // final else, which switches to light text.
                    ImmersionBar.with(this@PlayMusicActivity)
                            .statusBarDarkFont(true)
                            .init()
                } else {
                    //铃声
                    mDataBinding.tvRing.textSize = 18f
                    // Default page-0 style for flags without a branch: dark tab text, the divider
                    // under the ring tab, a black back icon and dark status-bar text over a
                    // transparent status bar.
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvRing.setTextColor(parseColorOrDefault("#000000"))
                    mDataBinding.tvRing.setDrawableEnd(R.drawable.divider_icon)
                    //视频
                    mDataBinding.tvVideo.textSize = 16f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#131E20"))
                    mDataBinding.tvVideo.clearDrawableEnd()
                    //返回
                    mDataBinding.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_black)
                    //沉浸式
                    ImmersionBar.with(this@PlayMusicActivity)
                            .transparentStatusBar()
                            .statusBarDarkFont(true)
                            .init()
                }

            } else {
                //视频页
                if (!isFlagS()) {
                    // GONE removes btSetting from the layout on page 1, whereas tvShare keeps its
                    // space through INVISIBLE.
                    mDataBinding.btSetting.gone()
                } else {
                    findViewById<View>(R.id.tvShare)?.invisible()
                }

                // The page-1 chain lists fewer flags than page 0. isFlagL, isFlagM, isFlagH,
                // isFlagUpperD, isFlagW, isFlagI, isFlagN and isFlagUpperB have no branch here and
                // take the final else.
                if (isFlagUpperA()) {
                    //铃声
                    mDataBinding.tvRing.textSize = 16f
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                    findViewById<ImageView>(R.id.iv_ring)?.visibility = View.GONE
                    //视频
                    mDataBinding.tvVideo.textSize = 22f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView>(R.id.iv_video)?.visibility = View.VISIBLE

                } else if (isFlagT()) {
                    //视频
                    mDataBinding.tvVideo.textSize = 18f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#FFFFFF"))
                    mDataBinding.tvVideo.setDrawableEnd(R.drawable.divider_icon)
                    //铃声
                    mDataBinding.tvRing.textSize = 16f
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvRing.setTextColor(parseColorOrDefault("#99FFFFFF"))
                    mDataBinding.tvRing.clearDrawableEnd()
                    //功能区
                    mDataBinding.ivPrevious.setImageResource(R.drawable.icon_previous_white)
                    mDataBinding.ivNext.setImageResource(R.drawable.icon_next_white)
                    mDataBinding.ivMenu.setImageResource(R.drawable.icon_menu_white)
                    // On page 1, isFlagT redraws the mode and play icons in their white variants
                    // from the current values. This matches what the observers choose while
                    // currentPage is 1.
                    when (playerViewModel.M().value) {
                        PlayMode.LOOP -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_single_cycle_white)
                        PlayMode.SHUFFLE -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_list_random_white)
                        PlayMode.PLAYLIST_LOOP -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_list_circle_white)
                    }
                    if (playerViewModel.P().value == PlaybackState.PLAYING) {
                        mDataBinding.ivPlay.setImageResource(R.drawable.icon_pause_white)
                    } else {
                        mDataBinding.ivPlay.setImageResource(R.drawable.icon_play_white)
                    }
                } else if (isFlagF()) {
                    //铃声
                    mDataBinding.tvRing.textSize = 16f
                    mDataBinding.tvRing.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                    findViewById<ImageView>(R.id.iv_ring)?.visibility = View.INVISIBLE
                    //视频
                    mDataBinding.tvVideo.textSize = 18f
                    mDataBinding.tvVideo.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView>(R.id.iv_video)?.visibility = View.VISIBLE
                    //返回
                    mDataBinding.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
                    //功能区
                    mDataBinding.tvPlayTime.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.tvTotalTime.setTextColor(Color.parseColor("#FFFFFF"))

                    //功能区
                    val clPlayBottom1 =
                            findViewById<ConstraintLayout>(R.id.clPlayBottom1)
                    //布局参数
                    val lpBottom1111 = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    // On page 1 the stacking flips. clPlayBottom1 is pinned 8 dp above the
                    // parent's bottom, and clPlayBottom2 sits above it, inset 14 dp on each side
                    // and 28 dp higher, with 8 dp vertical padding and a 38 dp rounded #80000000
                    // background. Page 0 puts clPlayBottom2 at the bottom instead.
                    lpBottom1111.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    lpBottom1111.setMargins(0, 0, 0, dpToPx(8))
                    clPlayBottom1.setLayoutParams(lpBottom1111)

                    //布局
                    val clPlayBottom2 =
                            findViewById<ShapeConstraintLayout>(R.id.clPlayBottom2)
                    val lpBottom21111 = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    lpBottom21111.bottomToTop = clPlayBottom1.id
                    lpBottom21111.setMargins(
                            dpToPx(14),
                            0,
                            dpToPx(14),
                            dpToPx(28)
                    )
                    clPlayBottom2.setLayoutParams(lpBottom21111)
                    //内边距
                    clPlayBottom2.setPadding(0, dpToPx(8), 0, dpToPx(8))
                    //背景
                    clPlayBottom2.shapeBuilder
                        ?.setShapeCornersRadius(dpToPx(38).toFloat())
                        ?.setShapeSolidColor(parseColorOrDefault("#80000000"))
                        ?.into(clPlayBottom2)

                } else if (isFlagU()) {
                    // The clock hidden on page 0 reappears for isFlagU, and the green accent moves
                    // from the ring tab to the video tab.
                    findViewById<ImageView>(R.id.ivPlayMusicClock)?.visible()
                    //铃声
                    mDataBinding.tvRing.textSize = 16f
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvRing.setTextColor(parseColorOrDefault("#FFFFFF"))
                    mDataBinding.tvRing.clearDrawableEnd()
                    //视频
                    mDataBinding.tvVideo.textSize = 18f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#02BF77"))
                    mDataBinding.tvVideo.clearDrawableEnd()
                    //返回

                    mDataBinding.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)

                    //功能区
                    mDataBinding.ivPrevious.setImageResource(R.drawable.icon_previous_white)
                    mDataBinding.ivNext.setImageResource(R.drawable.icon_next_white)
                    mDataBinding.ivMenu.setImageResource(R.drawable.icon_menu_white)
                    mDataBinding.tvPlayTime.setTextColor(parseColorOrDefault("#FFFFFF"))
                    mDataBinding.tvTotalTime.setTextColor(parseColorOrDefault("#FFFFFF"))
                    when (playerViewModel.M().value) {
                        PlayMode.LOOP -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_single_cycle_white)
                        PlayMode.SHUFFLE -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_list_random_white)
                        PlayMode.PLAYLIST_LOOP -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_list_circle_white)
                    }
                    val clPlayBottom =
                            findViewById<ShapeConstraintLayout>(R.id.clPlayBottom)
                    val clPlayBottom1 =
                            findViewById<ConstraintLayout>(R.id.clPlayBottom1)
                    val clPlayBottom2 =
                            findViewById<ConstraintLayout>(R.id.clPlayBottom2)
                    val lp =
                        clPlayBottom.layoutParams as LinearLayout.LayoutParams
                    val lpBottom1 =
                        clPlayBottom1.layoutParams as ConstraintLayout.LayoutParams
                    val lpBootom2 =
                        clPlayBottom2.layoutParams as ConstraintLayout.LayoutParams
                    // clPlayBottom becomes a card inset by 10 dp, with all corners at 15 dp, a
                    // half-transparent white fill and a 1 dp stroke. Page 0 resets its margins to
                    // zero.
                    lp.setMargins(
                            dpToPx(10),
                            0,
                            dpToPx(10),
                            dpToPx(10)
                    )
                    clPlayBottom.shapeBuilder
                        ?.setShapeCornersTopLeftRadius(dpToPx(15).toFloat())
                        ?.setShapeCornersTopRightRadius(dpToPx(15).toFloat())
                        ?.setShapeCornersBottomLeftRadius(dpToPx(15).toFloat())
                        ?.setShapeCornersBottomRightRadius(dpToPx(15).toFloat())
                        ?.setShapeSolidColor(parseColorOrDefault("#80FFFFFF"))
                        ?.setShapeStrokeColor(parseColorOrDefault("#CCFFFFFF"))
                        ?.setShapeStrokeWidth(dpToPx(1))
                        ?.into(clPlayBottom)
                    clPlayBottom.setLayoutParams(lp)
                    // clPlayBottom2 moves to 10 dp above the parent's bottom. clPlayBottom1 is
                    // again constrained between the parent's top and clPlayBottom2, now with 15 dp
                    // above and 2 dp below.
                    lpBootom2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    lpBootom2.setMargins(0, 0, 0, dpToPx(10))
                    clPlayBottom2.setLayoutParams(lpBootom2)

                    //功能键位置
                    lpBottom1.bottomToTop = clPlayBottom2.id
                    lpBottom1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    lpBottom1.setMargins(
                            dpToPx(0), dpToPx(15),
                            dpToPx(0), dpToPx(2)
                    )
                    clPlayBottom1.setLayoutParams(lpBottom1)
                } else if (isFlagE()) {
                    //铃声
                    mDataBinding.tvRing.setTextColor(parseColorOrDefault("#99FFFFFF"))
                    mDataBinding.tvRing.clearDrawableEnd()
                    //视频
                    mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#FFFFFF"))
                    mDataBinding.tvVideo.setDrawableEnd(R.drawable.divider_icon)
                    //播放时间
                    mDataBinding.tvPlayTime.setTextColor(parseColorOrDefault("#FFFFFF"))
                    mDataBinding.tvTotalTime.setTextColor(parseColorOrDefault("#FFFFFF"))

                    //功能区
                    when (playerViewModel.P().value) {
                        PlaybackState.PLAYING -> mDataBinding.ivPlay.setImageResource(R.drawable.icon_pause_white)
                        else -> mDataBinding.ivPlay.setImageResource(R.drawable.icon_play_white)
                    }
                    val clPlayBottom1 =
                            findViewById<ConstraintLayout>(R.id.clPlayBottom1)
                    val clPlayBottom2 =
                            findViewById<ConstraintLayout>(R.id.clPlayBottom2)
                    //布局参数
                    val lpBottom1111 = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    val lpBottom211 = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Whatever the variable names suggest, lpBottom211 goes to clPlayBottom1 and
                    // lpBottom1111 to clPlayBottom2. clPlayBottom1 sits 60 dp above the bottom and
                    // clPlayBottom2 20 dp above it, the reverse of page 0's order.
                    lpBottom211.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    lpBottom211.setMargins(
                            dpToPx(0),
                            dpToPx(0),
                            dpToPx(0),
                            dpToPx(60)
                    )
                    clPlayBottom1.setLayoutParams(lpBottom211)
                    lpBottom1111.bottomToTop = clPlayBottom1.id
                    lpBottom1111.setMargins(
                            dpToPx(0),
                            dpToPx(0),
                            dpToPx(0),
                            dpToPx(20)
                    )
                    clPlayBottom2.setLayoutParams(lpBottom1111)

                } else if (isFlagD()) {
                    //背景
                    findViewById<View>(R.id.ll_play_bg)
                            .setBackgroundColor(Color.parseColor("#99000000"))
                    //铃声
                    mDataBinding.tvRing.textSize = 16f
                    // On page 1, isFlagD darkens ll_play_bg with #99000000 and moves the accent
                    // colour and divider to the video tab, while the mode icon keeps its dark
                    // variant.
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvRing.setTextColor(parseColorOrDefault("#FFFFFF"))
                    mDataBinding.tvRing.clearDrawableEnd()
                    //视频
                    mDataBinding.tvVideo.textSize = 18f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#02BF77"))
                    mDataBinding.tvVideo.setDrawableEnd(R.drawable.divider_icon)
                    //返回

                    mDataBinding.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)

                    //功能区
                    mDataBinding.ivPrevious.setImageResource(R.drawable.icon_previous_white)
                    mDataBinding.ivNext.setImageResource(R.drawable.icon_next_white)
                    mDataBinding.ivMenu.setImageResource(R.drawable.icon_menu_white)
                    mDataBinding.tvPlayTime.setTextColor(parseColorOrDefault("#A7A7A7"))
                    mDataBinding.tvTotalTime.setTextColor(parseColorOrDefault("#A7A7A7"))
                    when (playerViewModel.M().value) {
                        PlayMode.LOOP -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_single_cycle)
                        PlayMode.SHUFFLE -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_list_random)
                        PlayMode.PLAYLIST_LOOP -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_list_circle)
                    }
                } else if (isFlagB()) {
                    //铃声
                    mDataBinding.tvRing.textSize = 16f
                    mDataBinding.tvRing.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                    findViewById<ImageView>(R.id.iv_ring)?.visibility = View.INVISIBLE
                    //视频
                    mDataBinding.tvVideo.textSize = 18f
                    mDataBinding.tvVideo.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView>(R.id.iv_video)?.visibility = View.VISIBLE
                    //返回
                    mDataBinding.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
                } else if (isFlagO()) {
                    //铃声
                    mDataBinding.tvRing.textSize = 16f
                    mDataBinding.tvRing.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                    findViewById<ImageView>(R.id.iv_ring)?.visibility = View.INVISIBLE
                    //视频
                    mDataBinding.tvVideo.textSize = 18f
                    mDataBinding.tvVideo.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView>(R.id.iv_video)?.visibility = View.VISIBLE

                    //返回
                    mDataBinding.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
                    //播放
                    mDataBinding.tvPlayTime.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.tvTotalTime.setTextColor(Color.parseColor("#FFFFFF"))
                    findViewById<ConstraintLayout>(R.id.clPlayBottom1)
                } else if (isFlagC()) {
                    //铃声
                    mDataBinding.tvRing.textSize = 16f
                    mDataBinding.tvRing.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                    findViewById<ImageView>(R.id.iv_ring)?.visibility = View.INVISIBLE
                    //视频
                    mDataBinding.tvVideo.textSize = 18f
                    mDataBinding.tvVideo.setTextColor(Color.parseColor("#2752FA"))
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView>(R.id.iv_video)?.visibility = View.VISIBLE
                    //返回
                    mDataBinding.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
                    //功能区
                    mDataBinding.tvPlayTime.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.tvTotalTime.setTextColor(Color.parseColor("#FFFFFF"))

                    //功能区
                    //布局
                    val clPlayBottom2 =
                            findViewById<ShapeConstraintLayout>(R.id.clPlayBottom2)
                    val lpBottom2 = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    lpBottom2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    // Rounded pill for clPlayBottom2 on page 1: 14 dp side insets, 50 dp above the
                    // bottom, 4 dp vertical padding and 34 dp corners over #80000000.
                    lpBottom2.setMargins(dpToPx(14), 0, dpToPx(14), dpToPx(50))
                    clPlayBottom2.setLayoutParams(lpBottom2)
                    //内边距
                    clPlayBottom2.setPadding(0, dpToPx(4), 0, dpToPx(4))
                    //背景
                    clPlayBottom2.shapeBuilder
                        ?.setShapeCornersRadius(dpToPx(34).toFloat())
                        ?.setShapeSolidColor(Color.parseColor("#80000000"))
                        ?.into(clPlayBottom2)
                    val clPlayBottom1 =
                            findViewById<ConstraintLayout>(R.id.clPlayBottom1)
                    //布局参数
                    val lpBottom1 = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                } else if (isFlagQ()) {
                    // isFlagQ shows the clock again on page 1 and moves the divider to the video
                    // tab; both tabs stay white.
                    findViewById<ImageView>(R.id.ivPlayMusicClock)?.visible()
                    //铃声
                    mDataBinding.tvRing.textSize = 16f
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvRing.setTextColor(parseColorOrDefault("#FFFFFF"))
                    mDataBinding.tvRing.clearDrawableEnd()
                    //视频
                    mDataBinding.tvVideo.textSize = 18f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#FFFFFF"))
                    mDataBinding.tvVideo.setDrawableEnd(R.drawable.divider_icon)
                } else if (isFlagZ()) {
                    //铃声
                    mDataBinding.tvRing.textSize = 16f
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvRing.setTextColor(parseColorOrDefault("#ffffff"))
                    mDataBinding.tvRing.clearDrawableEnd()
                    //视频
                    mDataBinding.tvVideo.textSize = 22f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#ffffff"))
                    mDataBinding.tvVideo.setDrawableEnd(R.drawable.divider_icon)
                    // The bottom background shown on page 0 under isFlagZ is removed from the
                    // layout here.
                    mDataBinding.root.findViewById<View>(R.id.iv_playa_btm_bg).gone()
                } else if (isFlagS()) {
                    // On page 1, isFlagS switches to white back, tab and transport icons. It gives
                    // clPlayBottom a #66000000 fill with a radius of 24f, a value passed as pixels
                    // without dpToPx.
                    findViewById<ImageView>(R.id.ivPlayMusicClock)?.visible()
                    //返回
                    mDataBinding.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)

                    //铃声
                    mDataBinding.tvRing.textSize = 18f
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvRing.setTextColor(parseColorOrDefault("#FFFFFF"))
                    //视频
                    mDataBinding.tvVideo.textSize = 18f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#FFFFFF"))

                    //功能区
                    mDataBinding.ivPrevious.setImageResource(R.drawable.icon_previous_white)
                    mDataBinding.ivNext.setImageResource(R.drawable.icon_next_white)
                    mDataBinding.ivMenu.setImageResource(R.drawable.icon_menu_white)
                    mDataBinding.tvPlayTime.setTextColor(parseColorOrDefault("#FFFFFF"))
                    mDataBinding.tvTotalTime.setTextColor(parseColorOrDefault("#FFFFFF"))
                    when (playerViewModel.P().value) {
                        PlaybackState.PLAYING -> mDataBinding.ivPlay.setImageResource(R.drawable.icon_pause_white)
                        else -> mDataBinding.ivPlay.setImageResource(R.drawable.icon_play_white)
                    }
                    when (playerViewModel.M().value) {
                        PlayMode.LOOP -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_single_cycle_white)
                        PlayMode.SHUFFLE -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_list_random_white)
                        PlayMode.PLAYLIST_LOOP -> mDataBinding.ivPlayMode.setImageResource(R.drawable.icon_list_circle_white)
                    }

                    val clPlayBottom =
                            findViewById<ShapeConstraintLayout>(R.id.clPlayBottom)
                    //内背景
                    clPlayBottom.shapeBuilder
                        ?.setShapeCornersRadius(24f)
                        ?.setShapeSolidColor(parseColorOrDefault("#66000000"))
                        ?.into(clPlayBottom)

                } else if (isFlagG()) {

                    //铃声
                    mDataBinding.tvRing.textSize = 16f
                    mDataBinding.tvRing.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                    findViewById<ImageView>(R.id.iv_ring)?.visibility = View.INVISIBLE
                    //视频
                    mDataBinding.tvVideo.textSize = 18f
                    mDataBinding.tvVideo.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView>(R.id.iv_video)?.visibility = View.VISIBLE
                    //返回
                    mDataBinding.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
                } else if (isFlagP()) {
                    //返回
                    mDataBinding.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
                    //沉浸式
                    ImmersionBar.with(this@PlayMusicActivity)
                            .transparentStatusBar()
                            .statusBarDarkFont(false)
                            .init()
                } else if (isFlagUpperC() || isFlagJ() || isFlagV()) {
                    //保持默认样式
                } else if (isFlagR()) {
                    //返回
                    mDataBinding.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
                    //沉浸式
                    ImmersionBar.with(this@PlayMusicActivity)
                            .statusBarDarkFont(false)
                            .statusBarView(mDataBinding.vStatusBar)
                            .init()
                } else {
                    //铃声
                    mDataBinding.tvRing.textSize = 16f
                    // Default page-1 style: a white, normal-weight ring tab, a bold white video
                    // tab with the divider, a white back icon and light status-bar text.
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvRing.setTextColor(parseColorOrDefault("#ffffff"))
                    mDataBinding.tvRing.clearDrawableEnd()
                    //视频
                    mDataBinding.tvVideo.textSize = 18f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvVideo.setTextColor(parseColorOrDefault("#ffffff"))
                    mDataBinding.tvVideo.setDrawableEnd(R.drawable.divider_icon)
                    //返回
                    mDataBinding.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_white)
                    //沉浸式
                    ImmersionBar.with(this@PlayMusicActivity)
                            .transparentStatusBar()
                            .statusBarDarkFont(false)
                            .init()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // After this, showSetRingDialog polls do nothing except let startLoop re-arm, until
        // onResume sets the flag again.
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // For the listed flags, the status-bar text is forced light on every resume, whatever a
        // page branch set before.
        if (isFlagC() || isFlagG() || isFlagM() || isFlagUpperB() || isFlagR() || isFlagH() || isFlagUpperD()) {
            //沉浸式
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        }
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so that the ViewPager2 drops its reference to the
        // callback, which reads this activity's fields.
        mDataBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    override fun fromBack() {
        super.fromBack()
        // Under isFlagM, each fromBack call starts an interstitial with an empty completion
        // callback.
        if (isFlagM()) {
            adStartInterstitial {
            }
        }
    }

    /**
     * Polls every 200 ms while rewardPending is true; each tick calls showSetRingDialog and then
     * schedules the next tick. The loop ends on the first tick that finds rewardPending false. For
     * example, if startLoop is called while the screen is paused, two ticks pass with resumed
     * false and nothing shown. The first tick after onResume shows the dialog and clears the flag,
     * and the tick after that stops.
     */
    private fun startLoop() {
        LogUtil.d("xyz",  "-------loop-----------")
        // postDelayed on btSetting runs the check on the UI thread, where dialogs can be shown.
        mDataBinding.btSetting.postDelayed({ // 每200毫秒检查一次是否需要弹出设置铃声
            if (rewardPending) {
                showSetRingDialog()
                startLoop()
            }
        }, 200)

    }
    /**
     * Set only in onSettingClick and cleared only in showSetRingDialog when resumed is true. While
     * it stays true, startLoop keeps rescheduling itself.
     */
    private var rewardPending: Boolean = false
    /**
     * When resumed is true, fetches the current music item and shows a set-ring dialog for it. It
     * then clears rewardPending even if no item was available, which ends the polling. When
     * resumed is false nothing happens, and the flag stays set for the next tick.
     */
    private fun showSetRingDialog() {
        if (resumed) {
            val musicItem = mViewModel.getMusicItem()
            musicItem?.let {
                val setRingCallback = SetRingCallback(musicItem, this)
                // The listed flags get BottomSetRingDialog and all others get SetRingDialog. Both
                // receive the same SetRingCallback and use SetRingDialog's simple name as the tag.
                if (isFlagU() || isFlagD() || isFlagQ() || isFlagUpperB() || isFlagN() || isFlagW()) {
                    BottomSetRingDialog(setRingCallback).show(
                        supportFragmentManager,
                        SetRingDialog::class.java.simpleName
                    )
                } else {
                    SetRingDialog(setRingCallback).show(
                        supportFragmentManager,
                        SetRingDialog::class.java.simpleName
                    )
                }
            }

            rewardPending = false

        }
    }
    /**
     * Hands vStatusBar to the base class. statusBarIsDark returns false for isFlagE, isFlagZ and
     * isFlagJ and otherwise defers to the base.
     */
    override fun statusBarView(): View? = mDataBinding.vStatusBar
    override fun statusBarIsDark(): Boolean {
        if (isFlagE() || isFlagZ() || isFlagJ()) {
            return false
        }
        return super.statusBarIsDark()
    }

    //分享
    private fun onShareClick(view: View) {
        // Reads the item from activityViewModel, not mViewModel, and shares it through WXWrapper;
        // without an item nothing happens.
        activityViewModel.getMusicItem()?.let {
            val ringtoneBean = RingtoneBean(
                it.musicId,
                it.uri,
                it.iconUri,
                it.title,
                it.artist,
                it.e().toString(),
                it.h().toString(),
                it.album,
                false,
                it
            )
            WXWrapper(requireContext()).shareMusic(ringtoneBean, requireContext())
        }
    }

    private fun onTabFirstClick(view: View) {
        // Switching pages runs pageChangeCallback.onPageSelected, which does all the restyling.
        // Selecting the page already shown does not call it again.
        mDataBinding.viewPager.currentItem = 0
    }

    private fun onTabSecondClick(view: View) {
        // ViewPager2 limits the index to the last page the adapter reports, which is based on
        // cps.size.
        mDataBinding.viewPager.currentItem = 1
    }

    // 播放列表
    private fun onRingListClick(view: View) {
        // The listed flags open RingListDialog; every other flag opens RingBillDialog.
        if (isFlagM() || isFlagP() || isFlagUpperC() || isFlagX() || isFlagJ() || isFlagUpperB() || isFlagV()
            || isFlagR() || isFlagH() || isFlagN() || isFlagW() || isFlagUpperD() || isFlagI() || isFlagK()){
            RingListDialog().show(supportFragmentManager,RingListDialog::class.java.simpleName)
        }else{
            RingBillDialog().show(supportFragmentManager, RingBillDialog::class.java.simpleName)
        }
    }

    /**
     * Cycles LOOP to SHUFFLE to PLAYLIST_LOOP and back to LOOP through q0, and shows a toast
     * naming the new mode. A null current value is treated as PLAYLIST_LOOP, so the first tap sets
     * LOOP. This method does not touch ivPlayMode; the icon changes only through the M observer.
     */
    private fun onPlayModeClick(view: View) {
        val playMode = playerViewModel.M().value ?: PlayMode.PLAYLIST_LOOP
        when (playMode) {
            PlayMode.LOOP -> {
                playerViewModel.q0(PlayMode.SHUFFLE)
                showToast("列表随机")
            }

            PlayMode.SHUFFLE -> {
                playerViewModel.q0(PlayMode.PLAYLIST_LOOP)
                showToast("列表循环")
            }

            PlayMode.PLAYLIST_LOOP -> {
                playerViewModel.q0(PlayMode.LOOP)
                showToast("单曲循环")
            }

            else -> {}
        }
    }

    // 上一首
    private fun onPreviousClick(view: View) {
        playerViewModel.u0()
    }

    // 下一首
    private fun onNextClick(view: View) {
        // Same call the c0 observer makes when it reports true.
        playerViewModel.t0()
    }

    // 播放
    private fun onPlayPauseClick(view: View) {
        // The player model is called first, then mViewModel.onPlayPause, so both see every tap.
        // The play icon changes only through the P observer.
        playerViewModel.j0()
        mViewModel.onPlayPause()
    }

    /**
     * Click handler of btSetting for the share-listed flags. It opens ShareDialog with a
     * RingtoneBean built the same way as in onShareClick, or does nothing when there is no current
     * item.
     */
    private fun onShareDialogClick(view: View) {
        mViewModel.getMusicItem()?.let {
            val ringtoneBean = RingtoneBean(
                it.musicId,
                it.uri,
                it.iconUri,
                it.title,
                it.artist,
                it.e().toString(),
                it.h().toString(),
                it.album,
                false,
                it
            )
            val shareDialog = ShareDialog(requireContext())
            shareDialog.setRingtoneBean(ringtoneBean)
            shareDialog.show()
        }
    }

    /**
     * rewardPending is set before the ad starts, so when the ad's callback calls startLoop, the
     * first tick finds it true. h0 is called on the player model before the ad begins.
     */
    private fun onSettingClick(view: View) {
        rewardPending = true
        playerViewModel.h0()
        startRewardVideoAD(callback = { startLoop() })
    }

    /**
     * Same as onShareClick except that the item comes from mViewModel. It is wired only for
     * isFlagS, through tvShare.
     */
    private fun onShareMusicClick(view: View) {
        mViewModel.getMusicItem()?.let {
            val ringtoneBean = RingtoneBean(
                it.musicId,
                it.uri,
                it.iconUri,
                it.title,
                it.artist,
                it.e().toString(),
                it.h().toString(),
                it.album,
                false,
                it
            )
            WXWrapper(requireContext()).shareMusic(ringtoneBean, requireContext())
        }
    }

    // 设置铃声
    private class SetRingCallback(
        private val musicItem: MusicItem,
        private val activity: PlayMusicActivity
    ) : SetRingDialog.SureListener {
        /**
         * Dismissal needs no action here.
         */
        override fun dismiss() {}
        /**
         * Passes the chosen setType to SetRingUtil.setRing, with the activity as context and a
         * RingCallback built from the same activity and type.
         */
        override fun onRingSelected(setType: Int) {
            SetRingUtil.setRing(
                setType,
                activity,
                musicItem,
                SetRingUtil.RingCallback(activity, setType)
            )
        }
    }

    companion object
}
