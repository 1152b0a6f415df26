/*
 * Lists the items of the player's current playlist in a bottom sheet and marks the row whose item
 * matches the one held by the view model's R(). The callback passed to Q().a rebuilds every row
 * from a Playlist. The R() observer only re-marks the rows already shown, and a row tap passes its
 * position to k0. Flags decide the list decoration and which close controls get wired.
 */
package com.welveno.ringelves.ui.play.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welveno.ringelves.databinding.FragmentDialogRingListBinding
import com.welveno.ringelves.ui.play.adapter.RingListAdapter
import com.welveno.ringelves.ui.play.adapter.RingListModel
import com.welveno.tools.util.clickDelay
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DensityUtil
import unnamed.PlayerBinder
import unnamed.RecyclerViewHelper
import unnamed.isFlagH
import unnamed.isFlagJ
import unnamed.isFlagK
import unnamed.isFlagQ
import unnamed.isFlagUpperD
import unnamed.isFlagV

class RingListDialog : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentDialogRingListBinding
    /**
     * Created lazily on first use, which is the PlayerBinder.bind call at the start of
     * onCreateView.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }
    private val ringListAdapter: RingListAdapter by lazy { RingListAdapter() }

    companion object {
        /**
         * Each row's select flag compares its i() with the i() of the item held by R() when the
         * playlist arrives. Rows keep the playlist's order.
         */
        private fun submitPlaylist(dialog: RingListDialog, it: Playlist) {
            dialog.ringListAdapter.setList(it.allMusicItem.mapIndexed { _, musicItem ->
                RingListModel(musicItem, musicItem.i() == (dialog.playerViewModel.R().value as MusicItem?)?.i() ?: "")
            })
        }

        private fun onSelectItem(
            dialog: RingListDialog,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            // The tapped adapter position is passed straight to k0, which relies on the rows being
            // in the same order as the playlist.
            dialog.playerViewModel.k0(position)
        }

        private fun onCloseClick(dialog: RingListDialog, view: View?) {
            dialog.dismiss()
        }
    }

    /**
     * Select flags are rewritten in place on the adapter's own models, then the list is handed
     * back to setList so the rows are redrawn.
     */
    private fun updateSelection(it: MusicItem?) {
        val data = ringListAdapter.data
        for (model in data) {
            model.select = model.musicItem.i() == (it?.i() ?: "")
        }
        ringListAdapter.setList(data)
    }

    override fun getTheme(): Int {
        return com.welveno.base.R.style.DialogFragmentStyle
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        PlayerBinder.bind(requireContext(), playerViewModel)
        binding = FragmentDialogRingListBinding.inflate(
            LayoutInflater.from(requireContext())
        )

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            // The layout manager is linear in every case. Only isFlagQ, tested first, and isFlagK
            // add styling; with neither flag set, the list has no divider.
            when {
                isFlagQ() -> {
                    addItemDecoration(
                        VerticalDividerItemDecoration.Builder(requireContext())
                            .j(0)
                            .m(DensityUtil.dp(24)).p()
                    )
                }
                isFlagK() -> {
                    RecyclerViewHelper.applyListStyle(this@with) { }
                }
            }
            adapter = ringListAdapter
        }
        // iv_dismiss is looked up without a safe call, so the layout must contain it whenever any
        // of these three flags is set.
        if (isFlagJ() || isFlagH() || isFlagUpperD()) {
            binding.root.findViewById<View>(com.ddx.coolmusic.R.id.iv_dismiss).clickDelay { dismiss() }
        }
        // The observer is tied to the fragment's lifecycle, and each change of R() re-marks the
        // rows without rebuilding them.
        playerViewModel.R().observe(this) {
            updateSelection(it)
        }
        playerViewModel.Q().a { submitPlaylist(this, it) }
        ringListAdapter.setOnItemClickListener { adapter, view, position ->
            onSelectItem(this, adapter, view, position)
        }
        if (isFlagV()) {
            // tv_close_ring_list is looked up with a safe call, so a layout without it leaves no
            // close handler.
            binding.root.findViewById<View>(com.ddx.coolmusic.R.id.tv_close_ring_list)
                ?.setOnClickListener {
                    onCloseClick(this, it)
                }
        }
        return binding.root
    }

}
