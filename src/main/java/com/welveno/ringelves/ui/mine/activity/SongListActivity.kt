/*
 * Shows one song list with its cover image and the songs it contains, opened through Launcher with
 * a cover url and a list id. initView creates the adapter, binds the player view model, starts
 * loading the list and wires the row clicks. initDataObserver pushes each loaded result into the
 * adapter. Tapping a row hands the whole current list to the player and opens the player screen.
 * Tapping the more icon opens a bottom sheet of actions for that song.
 */
package com.welveno.ringelves.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.databinding.ActivitySongListBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.repository.bean.ColorRingListItemBean
import com.welveno.ringelves.ui.district.adapter.SongListAdapter
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.mine.viewmodel.SongListViewModel
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration

import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist

import unnamed.DensityUtil
import unnamed.PlayerBinder
import unnamed.RingtoneMoreActions
import unnamed.useFourColumnGrid

/**
 * 单个歌单
 */
class SongListActivity : AdBaseActivity<SongListViewModel, ActivitySongListBinding>() {

    /**
     * The url and id extras are read from the launching intent on first access, and are null if
     * the activity was started without them.
     */
    private val urlLazy = lazy { intent.getStringExtra("url") }
    private val url by urlLazy
    private val playerViewModelLazy = lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }
    private val playerViewModel by playerViewModelLazy
    private val songIdLazy = lazy { intent.getStringExtra("id") }
    private val songId by songIdLazy

    /**
     * The adapter is created in initView, so the null-safe calls below do nothing if they run
     * before initView.
     */
    private var songListAdapter: SongListAdapter? = null
    companion object Launcher {
        /**
         * The extra keys "url" and "id" must match the keys the lazy properties read.
         */
        fun startActivity(context: Context, url: String, id: String) {
            val intent = Intent(context, SongListActivity::class.java).apply {
                putExtra("url", url)
                putExtra("id", id)
            }
            context.startActivity(intent)
        }
    }
    override fun getLayoutId() = com.ddx.coolmusic.R.layout.activity_song_list

    override fun statusBarView() = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        adStartInterstitial()
        songListAdapter = SongListAdapter(this)
        PlayerBinder.bind(requireContext(), playerViewModel)
        // A missing id is sent to the view model as an empty string rather than null.
        mViewModel.loadSongList(songId ?: "")
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.toolbar.tvTitle.text = "歌单"
        // If the url is null or fails to load, the app logo is shown as the cover.
        Glide.with(this).load(url).error(com.ddx.coolmusic.R.drawable.icon_app_logo).into(mDataBinding.ivCover)
        songListAdapter?.run {
            setClickViewIds(
                com.ddx.coolmusic.R.id.cl_main,
                com.welveno.ad.R.id.iv_more
            )
            // The item argument is ignored and the row is read again from the adapter by position,
            // so it reflects the adapter's current list.
            setChildClickListener { viewId, _: ColorRingListItemBean, position ->
                val data = songListAdapter!!.getData()[position] as ColorRingListItemBean
                when(viewId) {
                    com.ddx.coolmusic.R.id.cl_main -> playSongList(data.id, position)
                    // Null fields of the row become empty strings, so the bean never holds null
                    // text.
                    com.welveno.ad.R.id.iv_more -> showMoreDialog(RingtoneBean(data.id ?: "", data.audiourl ?: "", data.imgurl ?: "", data.title ?: "", data.singer ?: "", data.duration ?: "", data.listencount ?: "", data.aword ?: "", true, 1), position)
                }
            }
        }
        mDataBinding.recyclerView.adapter = songListAdapter
    }

    override fun initDataObserver() {
        // A null list in the response becomes an empty list, which clears the rows already shown.
        mViewModel.getSongListData().observe(this) { data ->
            songListAdapter?.setData(data.data ?: arrayListOf())
        }
    }

    /**
     * 播放
     */
    private fun playSongList(
        id: String?,
        index: Int,
    ) {
        val playlist = Playlist.d()

        // Every row is converted, not only the tapped one, so the playlist keeps the adapter's
        // order and the tapped position can serve as the start index. Null text becomes an empty
        // string, and a duration or listen count that is not a number becomes 0, for example "215"
        // gives 215 and "abc" gives 0.
        songListAdapter?.getData()?.forEach {
            val musicItem = MusicItem.Builder().h(it.id ?: "").j(it.title ?: "").d(it.singer ?: "").c(it.aword ?: "").f(it.duration?.toIntOrNull() ?: 0).a()
            playlist.a(musicItem.i(it.listencount?.toIntOrNull() ?: 0).k(it.audiourl ?: "").g(it.imgurl ?: "").b())
        }
        val defaultPlaylist = playlist.c()

        // The index passed here is the adapter position of the tapped row, which matches its place
        // in the playlist built above.
        playerViewModel.r0(
            defaultPlaylist,
            index,
            true
        )
        // A null song id is passed to the player screen as an empty "ID" extra.
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java).apply { putExtra("ID", id ?: "") })
    }

    private fun showMoreDialog(ringtoneBean: RingtoneBean, position: Int) {
        // A new dialog and a freshly inflated layout are built on every call.
        val bottomSheetDialog = MyBottomSheetDialog(requireContext())

        val dialogMoreBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))

        val rvMore = dialogMoreBinding.recyclerView
        val adapter = MoreSheetAdapter()
        // The same column choice, 4 or 6, is given to the layout manager and to the divider
        // decoration, so the spacing lines up with the columns.
        val manager = GridLayoutManager(requireContext(), if(useFourColumnGrid()) 4 else 6)
        if (rvMore.itemDecorationCount == 0) {
            rvMore.addItemDecoration(
                GridDividerItemDecoration(
                    if(useFourColumnGrid()) 4 else 6,
                    DensityUtil.dp2px(10),
                    DensityUtil.dp2px(0)
                )
            )
        }
        rvMore.layoutManager = manager
        rvMore.adapter = adapter

        adapter.setList(RingtoneMoreActions.buildDetailMoreItems())

        // The chosen action receives the song bean and a callback that redraws only the row at the
        // original position, and the sheet closes after the action is started.
        adapter.setOnItemClickListener { adapter, view, itemPosition ->
            val item = adapter.data[itemPosition] as MoreSheetBean
            RingtoneMoreActions.onMoreSheetItemClick(
                requireActivity() as AdBaseActivity<*, *>,
                item,
                ringtoneBean,
                { songListAdapter?.notifyItemChanged(position) }
            )
            bottomSheetDialog.dismiss()
        }
        // Cancel only closes the sheet and runs no action.
        dialogMoreBinding.tvCancel.setOnClickListener { bottomSheetDialog.dismiss() }
        bottomSheetDialog.setContentView(dialogMoreBinding.root)
        bottomSheetDialog.show()
    }
}
