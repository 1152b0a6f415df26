/*
 * Runs the player's bottom bar: it wires the download, play/pause and ring buttons to player view
 * model calls or helper objects, and redraws the bar from that view model's LiveData. The view
 * model is created and connected in initVar, and initView and initDataObserver then read it. The
 * observer on R() stores each MusicItem in musicItem. openPlayer and onRingClick read it later,
 * and a null item hides the whole bar. AppFlavor checks pick the album animation, the menu button
 * action, the title format and the placeholder image.
 */
package com.welveno.ringelves.ui.play.fragment

import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.databinding.FragmentBottomBarBinding
import com.welveno.ringelves.ui.play.activity.PlayLocalMusicActivity
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.dialog.RingListDialog
import com.welveno.ringelves.util.RingActionHelper
import com.welveno.ringelves.util.RingHelper
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R

import kotlinx.coroutines.launch

import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel

import unnamed.AppFlavor
import unnamed.PlayerConnector
import snow.player.PlaybackState as PlayerState
import unnamed.RingRewardHelper
import unnamed.gone
import unnamed.invisible
import unnamed.visible

class BottomBarFragment : AdBaseLazyFragment<BaseViewModel<*>, FragmentBottomBarBinding>() {
    /**
     * Scoped to this fragment through ViewModelProvider(this). It is lateinit, so it has to be set
     * in initVar before any view or observer code reads it.
     */
    private lateinit var playerViewModel: PlayerViewModel
    /**
     * Last item received from the R() observer, or null before the first one arrives. Click
     * handlers that run outside the observer read it.
     */
    private var musicItem: MusicItem? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_bottom_bar
    }

    override fun initVar() {
        super.initVar()
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerConnector.connect(requireContext(), playerViewModel)
    }

    override fun initView() {
        mDataBinding.run {
        btDownload.setOnClickListener {

                onDownloadClick()

        }
        // Reads the value once, during view setup. Later items change the download views through
        // updateDownloadState.
        val song = playerViewModel.R().value
        val id = song?.musicId
        if ( !id.isNullOrEmpty()) {
            ivDownloadAd.visible()
        }
        btPlay.setOnClickListener {

                onPlayPauseClick()

        }

        btNext.setOnClickListener {
            onRingClick()

        }
        when {
            // These flavors get neither the album rotation nor a menu button action.
            AppFlavor.isAltFlavorA() || AppFlavor.isFlavorT() || AppFlavor.isFlavorF() || AppFlavor.isFlavorU() || AppFlavor.isFlavorE() || AppFlavor.isFlavorQ() || AppFlavor.isFlavorB() || AppFlavor.isAltFlavorB() || AppFlavor.isFlavorH() -> {}

            AppFlavor.isAltFlavorC() || AppFlavor.isFlavorJ() || AppFlavor.isFlavorR() || AppFlavor.isFlavorI() -> {
                val rotate = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim)
                ivAlbum.startAnimation(rotate)
                // btMenu is looked up by id as a nullable View, so the click is attached only when
                // the inflated layout contains it.
                val bt: View? = mDataBinding.root.findViewById(R.id.btMenu)
                bt?.clickDelay { RingListDialog().show(childFragmentManager, RingListDialog::class.java.simpleName) }
            }

            AppFlavor.isFlavorN() || AppFlavor.isAltFlavorD() || AppFlavor.isFlavorK() -> {
                if (AppFlavor.isFlavorK()) {
                    val rotate = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim)
                    ivAlbum.startAnimation(rotate)
                }
                val bt: View? = mDataBinding.root.findViewById(R.id.btMenu)
                // The menu shows a reward video first, and rewardCallback then opens the player
                // screen through openPlayer.
                bt?.clickDelay {
                    startRewardVideoAD(callback = rewardCallback)
                }
            }

            else -> {
                val rotate = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim)
                ivAlbum.startAnimation(rotate)
            }
        }
        }

    }


    override fun initDataObserver() = mDataBinding.run {
        // Each time c0() emits true, t0() is called. A false value does nothing.
        playerViewModel.c0().observe(this@BottomBarFragment, {
            if (it) {
                playerViewModel.t0()
            }
        })
        playerViewModel.P().observe(this@BottomBarFragment, { state: PlayerState? ->

                state?.let {
                    mDataBinding.let {
                        when(state){
                            // Any of these four states shows the play icon, and flavor T uses its
                            // own play drawable. States not listed leave the current icon as it
                            // is.
                            PlayerState.STOPPED, PlayerState.ERROR, PlayerState.PAUSED, PlayerState.NONE -> {
                                val id = if (AppFlavor.isFlavorT()) R.drawable.icon_bar_play2 else R.drawable.icon_bar_play
                                it.btPlay.setImageResource(id)
                            }
                            PlayerState.PLAYING -> it.btPlay.setImageResource(R.drawable.icon_bar_pause)
                            else->{}
                        }
                    }
                }
            })


        playerViewModel.R().observe(this@BottomBarFragment, { musicItem: MusicItem? ->
            this@BottomBarFragment.setMusicItem( musicItem)
            mDataBinding.let {
                val root = it.root
                // A null item hides the bar and returns before any text, image or click is set.
                // musicItem has already been cleared, so openPlayer also does nothing.
                if (musicItem == null) {
                    root.visibility = View.GONE
                    return@observe
                }
                root.visibility = View.VISIBLE
                this@BottomBarFragment.updateDownloadState(musicItem)
                when {
                    // These flavors put the title and d() into separate text views. tvMusicArtist
                    // is found through the fragment view and skipped if the layout lacks it.
                    AppFlavor.isFlavorE() || AppFlavor.isFlavorQ() || AppFlavor.isFlavorS() || AppFlavor.isFlavorL() || AppFlavor.isFlavorM() || AppFlavor.isFlavorP() || AppFlavor.isAltFlavorC() || AppFlavor.isFlavorJ() || AppFlavor.isAltFlavorB() || AppFlavor.isFlavorV() || AppFlavor.isFlavorR() || AppFlavor.isFlavorH() || AppFlavor.isFlavorW() || AppFlavor.isAltFlavorD() || AppFlavor.isFlavorI() || AppFlavor.isFlavorK() -> {
                        it.tvMusicName.text = musicItem.title

                        this@BottomBarFragment.view?.findViewById<TextView>(R.id.tvMusicArtist)?.text = musicItem.d()
                    }
                    AppFlavor.isFlavorN() -> {
                        // The title keeps a trailing " - " because d() is shown in its own view
                        // beside it.
                        it.tvMusicName.text = musicItem.title + " - "
                        this@BottomBarFragment.view?.findViewById<TextView>(R.id.tvMusicArtist)?.text = musicItem.d()
                    }
                    else -> {
                        // Joins the three values in one view. For example, title "X", d() "Y" and
                        // c() "Z" give "X-Y/Z".
                        it.tvMusicName.text = musicItem.title + "-" + musicItem.d() + "/" + musicItem.c()
                    }
                }

                when {
                    // Only the fallback drawable differs by flavor; it is shown when f() cannot be
                    // loaded.
                    AppFlavor.isFlavorW() -> Glide.with(requireContext())
                        .load(musicItem.f())
                        .error(R.drawable.img_local_ring)
                        .into(it.ivAlbum)
                    AppFlavor.isFlavorI() -> Glide.with(requireContext())
                        .load(musicItem.f())
                        .error(R.drawable.ic_disc)
                        .into(it.ivAlbum)
                    else -> Glide.with(requireContext())
                        .load(musicItem.f())
                        .error(R.drawable.icon_app_logo)
                        .into(it.ivAlbum)
                }

                // This follows the same routing as openPlayer. An empty musicId opens the local
                // player with no extras, and any other id opens PlayMusicActivity with it under
                // "ID".
                it.root.setOnClickListener {
                    if (musicItem.musicId.isNotEmpty()) {
                        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
                        intent.putExtra("ID", musicItem.musicId)
                        startActivity(intent)
                    }else{
                        val intent = Intent(requireContext(), PlayLocalMusicActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        })
    }

    override fun lazyLoadData() {
    }

    /**
     * Created on first use and then reused for every reward request from the menu button.
     */
    private val rewardCallback by lazy {
        AdBaseActivity.PlayCompletionCallback {
            openPlayer()
        }
    }

    private fun setMusicItem(musicItem: MusicItem?) {
        this.musicItem = musicItem
    }

    private fun openPlayer() {
        // Returns without any action if no item has been observed yet.
        val mus: MusicItem = musicItem ?: return
        if (mus.musicId.isEmpty()) {
            val intent =
                Intent(requireContext(), PlayLocalMusicActivity::class.java)
            startActivity(intent)
            return;
        }
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", mus.musicId)
        startActivity(intent)
    }

    private fun updateDownloadState(musicItem: MusicItem) = mDataBinding.run {
        // Items with an empty musicId have no download button, so both download views are hidden.
        if (musicItem.musicId.isEmpty()) {

            btDownload.gone()
            ivDownloadAd.invisible()
        } else {

            btDownload.visible()
            ivDownloadAd.visible()
            // Runs in the fragment's lifecycleScope, so the work is cancelled when the fragment is
            // destroyed.
            lifecycleScope.launch { loadDownloadState(musicItem) }
        }
    }

    private suspend fun loadDownloadState(musicItem: MusicItem) {
    }

    private fun onDownloadClick() = mDataBinding.run {
        // Reads the view model's current value at click time rather than the cached musicItem. A
        // null value makes the click a no-op.
        val item = playerViewModel.R().value
        item?.let {
            // These four flavors call h0() and then go through the reward video flow. All others
            // download directly. In both cases the host activity has to be an AdBaseActivity, or
            // the cast throws.
            if (AppFlavor.isFlavorM()||AppFlavor.isFlavorX()||AppFlavor.isAltFlavorB()||AppFlavor.isFlavorH()) {
                playerViewModel.h0()
                RingRewardHelper.showRewardVideoThenSet(requireActivity() as AdBaseActivity<*, *>, childFragmentManager, item)
            }else
                RingActionHelper.download(requireActivity() as AdBaseActivity<*, *>, item) }

    }

    private fun onRingClick() {
        if ( AppFlavor.isFlavorP()||AppFlavor.isFlavorV()||AppFlavor.isFlavorR()) {
            // Only these flavors set a ring here, using the cached item and nothing happening if
            // it is null. Every other flavor calls t0() instead.
            musicItem?.let { RingHelper.setRing(1, it.title, it.musicId, it.uri, requireActivity() as AdBaseActivity<*, *>) }
        } else {
            playerViewModel.t0()

        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun onPlayPauseClick() {
        // The button icon is not changed here. It follows the next state emitted by P().
        playerViewModel.j0()
    }

}
