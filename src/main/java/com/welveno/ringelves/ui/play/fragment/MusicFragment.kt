/*
 * Drives the now-playing screen: it shows the current track's cover, text and favorite state, and
 * connects the toolbar buttons to dialogs, sharing, downloading and reward-video flows.
 * initDataObserver subscribes to two view models. playerViewModel is scoped to this fragment.
 * playMusicViewModel is scoped to the activity and holds the current MusicItem and favorite state
 * that the click handlers read back. Almost every branch is chosen by BuildProfile flags, so the
 * same layout can show different widgets and dialogs. Reward-gated actions set rewardPending
 * before the ad starts; startSettingLoop and showRingSetDialog then poll that flag until the
 * fragment is resumed and the ring-setting dialog can be shown.
 */
package com.welveno.ringelves.ui.play.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.shape.ShapeButton
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.LogUtil
import com.welveno.ringelves.databinding.FragmentMusicBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.ui.play.dialog.AddRingBillDialog
import com.welveno.ringelves.ui.play.dialog.BottomSetRingDialog
import com.welveno.ringelves.ui.play.dialog.BottomSetTimerDialog
import com.welveno.ringelves.ui.play.dialog.RingBillDialog
import com.welveno.ringelves.ui.play.dialog.RingListDialog
import com.welveno.ringelves.ui.play.dialog.SetMoreCenterDialog
import com.welveno.ringelves.ui.play.dialog.SetMoreDialog
import com.welveno.ringelves.ui.play.dialog.SetRingDialog
import com.welveno.ringelves.ui.play.dialog.SetTimerDialog
import com.welveno.ringelves.ui.play.viewmodel.PlayMusicViewModel
import com.welveno.ringelves.util.BlurTransformation
import com.welveno.ringelves.util.RingActionHelper
import com.welveno.ringelves.util.WXWrapper
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import unnamed.BuildProfile
import unnamed.DateUtils
import unnamed.DialogFactory
import unnamed.PlayerBinder
import unnamed.RingtoneMoreActions
import unnamed.ViewVisibilityUtil
import unnamed.bind
import unnamed.setIcon

class MusicFragment : AdBaseLazyFragment<BaseViewModel<*>, FragmentMusicBinding>() {

    /**
     * Holds the latest Boolean emitted by playerViewModel.S(); it is written only by the observer
     * in initDataObserver.
     */
    private var started: Boolean = false

    /**
     * Set to true by each reward-gated click before the ad starts. It is cleared only inside
     * showRingSetDialog's resumed branch, so the polling loop keeps running while the fragment is
     * paused.
     */
    private var rewardPending = false

    /**
     * Polls every 200 ms on btnSetting's handler. Each tick that still sees rewardPending calls
     * showRingSetDialog and schedules the next tick. When the fragment is resumed, the first tick
     * clears the flag, so the tick after it ends the loop. If btnSetting is missing from the
     * layout, nothing is posted.
     */
    fun startSettingLoop() {
        LogUtil.d("dbg", "-------loop-----------")
        mDataBinding.root.findViewById<View>(R.id.btnSetting)?.postDelayed({
            if (this@MusicFragment.rewardPending) {
                this@MusicFragment.showRingSetDialog()
                this@MusicFragment.startSettingLoop()
            }
        }, 200L)
    }

    private fun startCoverLoop() {
        LogUtil.d("dbg", "-------loop-----------")
        mDataBinding.ivShare.postDelayed({
            if (this@MusicFragment.rewardPending) {
                this@MusicFragment.showRingSetDialog()
                this@MusicFragment.startCoverLoop()
            }
        },  200L)
    }


    companion object {

        /**
         * Takes no arguments; every instance is configured by BuildProfile flags, not by a bundle.
         */
        fun newInstance(): MusicFragment {
            return MusicFragment()
        }
    }

    /**
     * Created lazily on first access with this fragment as owner, so it is cleared with the
     * fragment; initVar is the first caller, through PlayerBinder.bind.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }

    /**
     * Starts true so a dialog request made before the first onPause is honored; onPause and
     * onResume keep it in step with the fragment lifecycle.
     */
    private var resumed = true

    /**
     * Scoped to the host activity, so other fragments and dialogs of the same activity share the
     * current item and favorite state stored here.
     */
    private val playMusicViewModel: PlayMusicViewModel by lazy {
        ViewModelProvider(requireActivity())[PlayMusicViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_music
    }

    override fun lazyLoadData() {
    }

    override fun initVar() {
        super.initVar()
        // Must run before initDataObserver subscribes, since the observers read LiveData from this
        // same playerViewModel instance.
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initDataObserver() {

        // A non-null item is pushed into the activity-scoped view model and the favorite lookup is
        // refreshed. A null item still falls through to the UI code below, which then sets every
        // text view to an empty string.
        playerViewModel.R().observe(this) {
            if (it != null) {
                handleMusicItem(it)
                LogUtil.d("dbg","当前播放的音乐:${Gson().toJson(it)}")
                playMusicViewModel.updateMusicId(it.musicId)
                playMusicViewModel.updateMusicItem(it)
                playMusicViewModel.refreshFavorite()
            }
            val binding = getMDataBinding()
            if (BuildProfile.isFlagUpperB()) {

                Glide.with(requireContext()).load(it?.iconUri.orEmpty()).into(binding.ivCover)
            } else if (BuildProfile.isFlagH()) {

            } else if (BuildProfile.isFlagI()) {
                val ivCd = mDataBinding.root.findViewById<ImageFilterView>(R.id.iv_music_cover)
                ivCd?.let { cover ->
                    Glide.with(requireContext()).load(it?.iconUri.orEmpty())
                        .error(R.drawable.img_local_ring)
                        .into(cover)
                }
            } else {
                Glide.with(requireContext()).load(it?.iconUri.orEmpty())
                    .error(R.drawable.icon_app_logo)
                    .into(binding.ivCover)
            }
            // Both background covers are loaded on every emission, whichever flag branch ran
            // above.
            Glide.with(requireContext()).load(it?.iconUri.orEmpty()).into(binding.ivBgCover)
            Glide.with(requireContext()).load(it?.iconUri.orEmpty()).into(binding.ivBgCover2)

            // Builds with flag H prefix the artist with a Chinese label; the second artist view
            // never gets the prefix.
            binding.tvArtist.text = if (BuildProfile.isFlagH()) "歌手：${it?.artist.orEmpty()}" else it?.artist.orEmpty()

            binding.tvTitle.text = it?.title.orEmpty()

            binding.tvLyrics.text = it?.album.orEmpty()

            binding.tvArtist2.text = it?.artist.orEmpty()

            binding.tvTitle2.text = it?.title.orEmpty()

            binding.tvLyrics2.text = it?.album.orEmpty()

            // Flag D rewrites the titles as album plus bracketed title. For example, album "A" and
            // title "T" give "A(T)", while an empty title leaves just "A". The first lyrics line
            // is hidden because its album text would repeat the title.
            if (BuildProfile.isFlagD()) {
                var albumName = it?.title.orEmpty()
                if (!TextUtils.isEmpty(albumName)) {
                    albumName = "($albumName)"
                }
                binding.tvTitle.text = it?.album.orEmpty() + albumName
                binding.tvLyrics.visibility = View.GONE

                binding.tvTitle2.text = it?.album.orEmpty() + albumName

                binding.tvLyrics2.text = it?.album.orEmpty()
            }

            // Flag Q also loads the cover through BlurTransformation into a custom target and uses
            // the resulting drawable as the background of llMusicBg, looked up again when the
            // image is ready.
            if (BuildProfile.isFlagQ()) {
                Glide.with(requireContext())
                    .load(it?.iconUri)
                    .error(R.drawable.icon_app_logo)
                    .apply(
                        RequestOptions.bitmapTransform(
                            BlurTransformation(
                                requireContext(), 150, 1
                            )
                        )
                    )
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            val llMusicBg = this@MusicFragment.view?.findViewById<View>(R.id.llMusicBg)
                            llMusicBg?.background = resource
                        }
                    })
            }

        }
        // Updates the main favorite icon for every build, and extra widgets for flags S and N,
        // which share the ivFavorite2 id.
        playMusicViewModel.favoriteState().observe(this) { favorite ->
            val ivFavorite = mDataBinding.ivFavorite
            ivFavorite.setImageResource(if (favorite) R.drawable.icon_favorite else R.drawable.icon_favorite_default)

            if (BuildProfile.isFlagS()) {
                val ivFavorite2 = mDataBinding.root.findViewById<ImageView>(R.id.ivFavorite2)
                ivFavorite2?.setImageResource(if (favorite) R.drawable.icon_favorite else R.drawable.icon_favorite_default)
            }

            // Flag N pairs the icon with a Chinese "favorited" or "favorite" caption on
            // tv_favorite; either view may be absent, hence the null-safe lookups.
            if (BuildProfile.isFlagN()) {
                if (favorite) {
                    mDataBinding.root.findViewById<TextView>(R.id.tv_favorite)?.let { tvFavorite ->
                        tvFavorite.text = "已收藏"
                    }
                    mDataBinding.root.findViewById<ImageView>(R.id.ivFavorite2)?.let { ivFavorite2 ->
                        ivFavorite2.setImageResource(R.drawable.icon_favorite)
                    }
                } else {
                    mDataBinding.root.findViewById<TextView>(R.id.tv_favorite)?.let { tvFavorite ->
                        tvFavorite.text = "收藏"
                    }
                    mDataBinding.root.findViewById<ImageView>(R.id.ivFavorite2)?.let { ivFavorite2 ->
                        ivFavorite2.setImageResource(R.drawable.icon_favorite_default)
                    }
                }
            }
        }
        playerViewModel.S().observe(this) { isStarted ->
            started = isStarted
        }
    }

    override fun initView() {
        // Runs only when the DateUtils feature switch is on. Builds outside the listed flag set
        // show ivCrbt, except flag N; builds inside it hide the whole ll_crbt row. With the switch
        // off, neither view is touched.
        if (DateUtils.isFeatureEnabled()) {
            if (!BuildProfile.isFlagP() && !BuildProfile.isFlagM() && !BuildProfile.isFlagUpperC()
                && !BuildProfile.isFlagX() && !BuildProfile.isFlagUpperB() && !BuildProfile.isFlagV() && !BuildProfile.isFlagR() && !BuildProfile.isFlagH() && !BuildProfile.isFlagI()) {
                if (!BuildProfile.isFlagN()) {
                    this@MusicFragment.view?.findViewById<View>(R.id.ivCrbt)?.let {
                        ViewVisibilityUtil.show(it)
                    }
                }
            } else {
                this@MusicFragment.view?.findViewById<View>(R.id.ll_crbt)?.let {
                    ViewVisibilityUtil.hide(it)
                }
            }
        }
        this@MusicFragment.view?.findViewById<View>(R.id.ivCrbt)?.let {
            // Flag N reuses this button to share the current track, building a RingtoneBean with
            // the same field order as the share and more-sheet handlers. Other builds open the
            // privacy intro for the current musicId, or an empty id if nothing is playing.
            it.bind {
                if (BuildProfile.isFlagN()) {
                    playMusicViewModel.currentMusicItem()?.let { musicItem ->
                        val ringtone = RingtoneBean(
                            musicItem.musicId,
                            musicItem.uri,
                            musicItem.iconUri,
                            musicItem.title,
                            musicItem.artist,
                            musicItem.e().toString(),
                            musicItem.h().toString(),
                            musicItem.album,
                            false,
                            musicItem
                        )
                        WXWrapper(requireContext()).share(ringtone, requireContext())
                    }
                } else {
                    DialogFactory.showPrivacyIntro(
                        requireActivity(),
                        playMusicViewModel.currentMusicItem()?.musicId.orEmpty()
                    )
                }
            }
        }
        // The add-to-sheet button is wired only for the listed flags. P and V open
        // AddRingBillDialog and the rest open RingBillDialog, both under RingBillDialog's tag.
        if (BuildProfile.isFlagP() || BuildProfile.isFlagUpperC() || BuildProfile.isFlagUpperB() || BuildProfile.isFlagV() || BuildProfile.isFlagR() || BuildProfile.isFlagH() || BuildProfile.isFlagN() || BuildProfile.isFlagW() || BuildProfile.isFlagUpperD()) {
            this@MusicFragment.view?.findViewById<ImageView>(R.id.iv_add_sheet)?.let {
                it.bind {
                    if (BuildProfile.isFlagP() || BuildProfile.isFlagV()) {
                        AddRingBillDialog().show(
                            childFragmentManager,
                            RingBillDialog::class.java.simpleName
                        )
                    } else {
                        RingBillDialog().show(
                            childFragmentManager,
                            RingBillDialog::class.java.simpleName
                        )
                    }
                }
            }
        }
        // Only asks the view model to toggle; the icon changes later through the favoriteState
        // observer above.
        mDataBinding.ivFavorite.bind {
            playMusicViewModel.toggleFavorite()
        }
        // For flags S and N, btnSetting sets rewardPending before the ad starts, so the reward
        // callback and the polling loop can open the ring dialog.
        if (BuildProfile.isFlagS() || BuildProfile.isFlagN()) {
            this@MusicFragment.mDataBinding.root.findViewById<ImageView>(R.id.ivFavorite2)
                ?.let {
                    it.bind {
                        playMusicViewModel.toggleFavorite()
                    }
                }
            this@MusicFragment.mDataBinding.root.findViewById<View>(R.id.btnSetting)?.let {
                it.setOnClickListener {
                    rewardPending = true
                    playerViewModel.h0()
                    startRewardVideoAD(onReward = SettingRewardCallback(this@MusicFragment))
                }
            }
        }
        // Same setup with a different reward callback. setOnClickListener replaces any earlier
        // listener, so a build matching both flag groups keeps only this one.
        if (BuildProfile.isFlagP() || BuildProfile.isFlagUpperC() || BuildProfile.isFlagV() || BuildProfile.isFlagR() || BuildProfile.isFlagUpperD() || BuildProfile.isFlagI()) {
            this@MusicFragment.mDataBinding.root.findViewById<View>(R.id.btnSetting)?.let {
                it.setOnClickListener {
                    rewardPending = true
                    playerViewModel.h0()
                    startRewardVideoAD(onReward = SetRingRewardCallback(this@MusicFragment))
                }
            }
        }
        ViewVisibilityUtil.applyAdVisibility(mDataBinding.ivDownloadAd)
        // The first matching flag wins. For example, a build with both P and M gets
        // SetTimerDialog. That dialog alone is shown on the activity's fragment manager; every
        // other choice is a child of this fragment.
        mDataBinding.ivMore.bind {
            if (BuildProfile.isFlagP() || BuildProfile.isFlagV() || BuildProfile.isFlagR() || BuildProfile.isFlagI()) {
                SetTimerDialog().show(
                    requireActivity().supportFragmentManager,
                    SetTimerDialog::class.java.simpleName
                )
            } else if (BuildProfile.isFlagM() || BuildProfile.isFlagUpperC() || BuildProfile.isFlagX()) {
                RingBillDialog().show(
                    childFragmentManager,
                    RingBillDialog::class.java.simpleName
                )
            } else if (BuildProfile.isFlagJ()) {
                openMoreSheet()
            } else if (BuildProfile.isFlagH()) {
                SetMoreCenterDialog(MoreCenterCallback(this@MusicFragment)).show(
                    childFragmentManager,
                    SetMoreDialog::class.java.simpleName
                )
            } else if (BuildProfile.isFlagUpperB() || BuildProfile.isFlagN()) {
                SetMoreDialog(MoreCallback(this@MusicFragment)).show(
                    childFragmentManager,
                    SetMoreDialog::class.java.simpleName
                )
            } else if (BuildProfile.isFlagK()) {
                AddRingBillDialog().show(
                    childFragmentManager,
                    AddRingBillDialog::class.java.simpleName
                )
            } else {
                RingListDialog().show(
                    childFragmentManager,
                    RingListDialog::class.java.simpleName
                )
            }
        }
        // Q, M, UpperC and X get BottomSetTimerDialog and every other build gets SetTimerDialog,
        // both under SetTimerDialog's tag.
        this@MusicFragment.view?.findViewById<View>(R.id.ivTimeToClose)?.let {
            it.bind {
                if (BuildProfile.isFlagQ() || BuildProfile.isFlagM() || BuildProfile.isFlagUpperC() || BuildProfile.isFlagX()) {
                    BottomSetTimerDialog().show(
                        childFragmentManager,
                        SetTimerDialog::class.java.simpleName
                    )
                } else {
                    SetTimerDialog().show(
                        childFragmentManager,
                        SetTimerDialog::class.java.simpleName
                    )
                }
            }
        }
        // Each lyrics area hands the binding, and for the containers this fragment, to its own
        // action object, which is created and invoked on each click.
        mDataBinding.clLyrics.bind {
            LyricsClickAction(
                mDataBinding, this
            ).invoke()
        }
        mDataBinding.clLyrics2.bind {
            SecondLyricsClickAction(
                mDataBinding, this
            ).invoke()
        }
        mDataBinding.tvLyrics2.bind {
            LyricsTextClickAction(
                mDataBinding
            ).invoke()
        }
        // Does nothing while no item is stored; the cast assumes the host is an AdBaseActivity and
        // fails at runtime otherwise.
        mDataBinding.ivDownload.bind {
            playMusicViewModel.currentMusicItem()?.let {
                RingActionHelper.download(
                    requireActivity() as AdBaseActivity<*, *>,
                    it
                )
            }
        }
        // For M, X, W and K, sharing is gated behind a reward video using the same pending-flag
        // steps as btnSetting. Other builds share at once if a current item exists.
        mDataBinding.ivShare.bind {
            if (BuildProfile.isFlagM() || BuildProfile.isFlagX() || BuildProfile.isFlagW() || BuildProfile.isFlagK()) {
                rewardPending = true
                playerViewModel.h0()
                startRewardVideoAD(onReward = ShareRewardCallback(this@MusicFragment))
            } else {
                playMusicViewModel.currentMusicItem()?.let { musicItem ->
                    val ringtone = RingtoneBean(
                        musicItem.musicId,
                        musicItem.uri,
                        musicItem.iconUri,
                        musicItem.title,
                        musicItem.artist,
                        musicItem.e().toString(),
                        musicItem.h().toString(),
                        musicItem.album,
                        false,
                        musicItem
                    )
                    WXWrapper(requireContext()).share(ringtone, requireContext())
                }
            }
        }

        // findViewById is typed as ShapeButton here, so flag S layouts are expected to use that
        // widget for btnSetting.
        if (BuildProfile.isFlagS()) {
            this@MusicFragment.mDataBinding.root.findViewById<ShapeButton>(R.id.btnSetting).let {
                it?.setIcon(R.drawable.icon_common_ad_video_play_white)
            }
        }

        if (BuildProfile.isFlagM() || BuildProfile.isFlagX()) {
            mDataBinding.root.findViewById<View>(R.id.ivSetAd)?.visibility = View.VISIBLE
        }

        if (BuildProfile.isFlagI()) {
            getMDataBinding().root.findViewById<View>(R.id.tv_add_bell_list)?.clickDelay {
                AddRingBillDialog().show(childFragmentManager, RingBillDialog::class.java.simpleName)
            }
            getMDataBinding().root.findViewById<View>(R.id.ll_crbt)?.clickDelay {
                DialogFactory.showPrivacyIntro(requireActivity(), playMusicViewModel.currentMusicItem()?.musicId
                    ?: "")
            }
        } else {
            if (BuildProfile.isFlagK()) {
                fv<View>(R.id.ll_crbt).clickDelay {
                    DialogFactory.showPrivacyIntro(requireActivity(), playMusicViewModel.currentMusicItem()?.musicId
                        ?: "")
                }
                fv<View>(R.id.ll_share).clickDelay {
                    // Same reward order as the other gated buttons: mark pending, call h0, then
                    // start the ad with the share-button callback.
                    rewardPending = true
                    playerViewModel.h0()
                    startRewardVideoAD(onReward = ShareButtonRewardCallback(this@MusicFragment))
                }
                fv<View>(com.welveno.ad.R.id.ll_download).clickDelay {
                    playMusicViewModel.currentMusicItem()?.let {
                        RingActionHelper.download(
                            requireActivity() as AdBaseActivity<*, *>,
                            it
                        )
                    }
                }
            }
        }
    }

    private fun handleMusicItem(musicItem: MusicItem) {
        if (musicItem.musicId.isEmpty()) return
        lifecycleScope.launch {
        }
    }

    /**
     * Clearing resumed here makes showRingSetDialog defer, so any pending reward request waits
     * until the next onResume.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Chooses how ImmersionBar fits the status bar around titleBar. F and S use dark status
        // text with a status-bar view, U, E, Q and H use light text, UpperC adds a top margin, R
        // treats titleBar as a title bar, and the rest add a plain status-bar view.
        if (BuildProfile.isFlagF() || BuildProfile.isFlagS()) {
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(mDataBinding.titleBar).init()
        } else if (BuildProfile.isFlagU() || BuildProfile.isFlagE() || BuildProfile.isFlagQ() || BuildProfile.isFlagH()) {
            ImmersionBar.with(this).statusBarDarkFont(false).statusBarView(mDataBinding.titleBar).init()
        } else {
            if (BuildProfile.isFlagUpperC()) {
                ImmersionBar.with(this).titleBarMarginTop(mDataBinding.titleBar).init()
            } else if (BuildProfile.isFlagR()) {
                ImmersionBar.with(this).statusBarDarkFont(false).titleBar(mDataBinding.titleBar).init()
            } else ImmersionBar.with(this).statusBarView(mDataBinding.titleBar).init()
        }
        // Picks which image spins on resume; the first flag group has no rotation. When an
        // animation already exists it is restarted rather than reloaded, except for UpperD, which
        // loads a fresh rotate_anim on every resume.
        if (BuildProfile.isFlagT() || BuildProfile.isFlagE() || BuildProfile.isFlagG() || BuildProfile.isFlagV() || BuildProfile.isFlagR() || BuildProfile.isFlagW() || BuildProfile.isFlagP() || BuildProfile.isFlagJ() || BuildProfile.isFlagUpperB() || BuildProfile.isFlagH()) {
        } else if (BuildProfile.isFlagX() || BuildProfile.isFlagK()) {
            val animation = mDataBinding.ivRecord.animation
            if (animation == null) {
                AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim)
                    .also { mDataBinding.ivRecord.startAnimation(it) }
            } else animation.start()
        } else if (BuildProfile.isFlagUpperD()) {
            AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim)
                .also { mDataBinding.ivRecord.startAnimation(it) }
        } else if (BuildProfile.isFlagI()) {
            mDataBinding.root.findViewById<ImageFilterView>(R.id.iv_music_cover)?.let {
                val animation = it.animation
                if (animation == null) {
                    AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim)
                        .also { anim -> it.startAnimation(anim) }
                } else animation.start()
            }
        } else {
            mDataBinding.ivCover.animation.let {
                if (it == null) {
                    AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim)
                        .also { anim -> mDataBinding.ivCover.startAnimation(anim) }
                } else it.start()
            }
        }
    }

    /**
     * Builds the flag J "more" bottom sheet. Its list comes from RingtoneMoreActions, and a tap
     * builds a RingtoneBean from the current item and hands the action to RingtoneMoreActions. The
     * sheet is dismissed after a tap even when no item is playing.
     */
    private fun openMoreSheet() {
        val dialog = MyBottomSheetDialog(requireContext())
        val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val rv: RecyclerView = binding.recyclerView
        val adapter = MoreSheetAdapter()
        rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rv.adapter = adapter
        adapter.setList(RingtoneMoreActions.buildMoreSheetItems(false, true))
        adapter.setOnItemClickListener { clickedAdapter, _, pos ->
            val action = clickedAdapter.data[pos] as MoreSheetBean
            playMusicViewModel.currentMusicItem()?.let { musicItem ->
                val ringtone = RingtoneBean(
                    musicItem.musicId,
                    musicItem.uri,
                    musicItem.iconUri,
                    musicItem.title,
                    musicItem.artist,
                    musicItem.e().toString(),
                    musicItem.h().toString(),
                    musicItem.album,
                    false,
                    musicItem
                )
                RingtoneMoreActions.onMoreSheetItemClick(
                    activity = requireActivity() as AdBaseActivity<*, *>,
                    item = action,
                    ringtone = ringtone,
                    favorited = adapter.favorited
                )
            }
            dialog.dismiss()
        }
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
        // Runs after setContentView so the lookup sees the installed content; if the container id
        // is missing, the default background is kept.
        dialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        dialog.show()
    }

    /**
     * Shown only while resumed; otherwise rewardPending stays set and the polling loop retries
     * later. U, D, Q, M, X and UpperC get BottomSetRingDialog and the rest get SetRingDialog, both
     * under SetRingDialog's tag.
     */
    private fun showRingSetDialog() {
        if (resumed) {
            playMusicViewModel.currentMusicItem()?.let { musicItem ->
                val callback = RingSetCallback(musicItem, this@MusicFragment)
                (if (BuildProfile.isFlagU() || BuildProfile.isFlagD() || BuildProfile.isFlagQ() || BuildProfile.isFlagM() || BuildProfile.isFlagX() || BuildProfile.isFlagUpperC()) BottomSetRingDialog(
                    callback
                ) else SetRingDialog(
                    callback
                )).show(
                    childFragmentManager, SetRingDialog::class.java.simpleName
                )
            }
            // Cleared even when no current item exists, so a resumed fragment with nothing playing
            // ends the polling loop without showing a dialog.
            rewardPending = false
        }
    }

}
