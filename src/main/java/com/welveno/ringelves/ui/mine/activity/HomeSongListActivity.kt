/*
 * Shows one of two song catalogues, chosen by the "type" intent extra: "1" loads the selected
 * songs, and any other value (or none) loads the hot songs. Both view-model LiveData streams feed
 * the same adapter and replace its data. Tapping a row builds a playlist from every row in the
 * adapter, hands it to the player view model with the tapped position, and opens PlayMusicActivity
 * with that row's id. The more icon opens a bottom sheet of ringtone actions for that row.
 * Whenever type is "1", the id comes from media_id, and otherwise from id.
 */
package com.welveno.ringelves.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.databinding.ActivitySongListBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.ui.district.adapter.HomeSongListAdapter
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.mine.viewmodel.SongListViewModel
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.ddx.coolmusic.R
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DensityUtil
import unnamed.PlayerBinder
import unnamed.RingtoneMoreActions
import unnamed.isFlagL

class HomeSongListActivity : AdBaseActivity<SongListViewModel, ActivitySongListBinding>() {

    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }
    /**
     * Resolved on first access. A missing extra gives null, which falls into the else branches, so
     * it behaves like the hot-songs catalogue.
     */
    private val type by lazy {
        intent.getStringExtra("type")
    }

    /**
     * Created in initView. Every use goes through ?., so anything that arrives while it is still
     * null is ignored rather than crashing.
     */
    private var adapter: HomeSongListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_song_list
    }

    override fun initDataObserver() {
        // A response with null data is turned into an empty list, so the grid is cleared instead
        // of keeping stale rows.
        mViewModel.selectedSongs().observe(this) {
            adapter?.setData(it.data ?: arrayListOf())
        }
        mViewModel.hotSongs().observe(this) {
            adapter?.setData(it.data ?: arrayListOf())
        }
    }

    override fun initView() {
        adapter = HomeSongListAdapter(this)
        adStartInterstitial()
        // Only the exact string "1" selects the selected-songs title, loader and banner. Every
        // other value takes the second branch.
        when (type) {
            "1" -> {
                mDataBinding.toolbar.tvTitle.text = "网友精选"
                mViewModel.loadSelectedSongs()
                mDataBinding.ivBanner.setImageResource(R.drawable.banner01)
            }
            else -> {
                mDataBinding.toolbar.tvTitle.text = "抖音神曲"
                mViewModel.loadHotSongs()
                mDataBinding.ivBanner.setImageResource(R.drawable.banner02)
            }
        }
        PlayerBinder.bind(requireContext(), playerViewModel)
        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
        adapter?.let {
            // Only clicks on these two child views reach the listener below. The other views in a
            // row do nothing.
            it.setClickViewIds(R.id.cl_main, com.welveno.ad.R.id.iv_more)
            it.setChildClickListener { viewId, _, position ->
                val bean = adapter!!.getData()[position]
                // The row is looked up by the position reported at click time, so it reflects
                // whatever data the adapter holds at that moment.
                when (viewId) {
                    R.id.cl_main -> {
                        val id = if (type == "1") {
                            bean.media_id
                        } else {
                            bean.id
                        }
                        // A null id becomes "", and that empty string is sent as the "ID" extra.
                        playPlaylist(id ?: "", position)
                    }
                    com.welveno.ad.R.id.iv_more -> {
                        val id = if (type == "1") {
                            bean.media_id ?: ""
                        } else {
                            bean.id ?: ""
                        }
                        val audiourl = bean.audiourl ?: ""
                        val imgurl = bean.imgurl ?: ""
                        val title = bean.title ?: ""
                        val singer = bean.singer ?: ""
                        val duration = bean.duration ?: ""
                        val listencount = bean.listencount ?: ""
                        val aword = bean.aword ?: ""
                        // Missing text fields become empty strings. Duration and listen count stay
                        // as strings here, whereas playPlaylist parses them into ints.
                        showMoreDialog(
                            RingtoneBean(
                                id,
                                audiourl,
                                imgurl,
                                title,
                                singer,
                                duration,
                                listencount,
                                aword,
                                true,
                                1
                            ), position
                        )
                    }
                }
            }
        }
        mDataBinding.recyclerView.adapter = adapter
    }

    /**
     * Every adapter row is added in order and none is skipped, so position matches the playlist
     * index. For example, tapping the third row gives position 2, and index 2 of the playlist is
     * that same row.
     */
    private fun playPlaylist(id: String, position: Int) {
        val playlistBuilder = Playlist.d()
        adapter?.getData()?.forEach {
            // toIntOrNull turns null or non-numeric duration and listen-count text into 0. For
            // example, "3:20" becomes 0.
            val music = MusicItem.Builder()
                .h(if (type == "1") it.media_id ?: "" else it.id ?: "")
                .j(it.title ?: "")
                .d(it.singer ?: "")
                .c(it.aword ?: "")
                .f(it.duration?.toIntOrNull() ?: 0)
                .a()
                .i(it.listencount?.toIntOrNull() ?: 0)
                .k(it.audiourl ?: "")
                .g(it.imgurl ?: "")
                .b()
            playlistBuilder.a(music)
        }
        val playlist = playlistBuilder.c()
        playerViewModel.r0(
            playlist,  // The playlist wants to play
            position,        // Which music should be the one to start playing
            true            // If true, the music will be started play when setup done.
        )
        // The player screen is started right after the playlist is handed over, without waiting
        // for playback to begin.
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java).apply {
            putExtra("ID", id)
        })
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    private fun showMoreDialog(bean: RingtoneBean, position: Int) {
        // A new dialog, binding and adapter are built on every call, so no sheet state carries
        // over between rows.
        val dialog = MyBottomSheetDialog(requireContext())
        val moreDialogBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val recyclerView = moreDialogBinding.recyclerView
        val moreSheetAdapter = MoreSheetAdapter()
        // The grid has 4 columns when isFlagL() is true and 6 otherwise. The divider decoration
        // below uses the same count so that spacing lines up with the columns.
        val manager = GridLayoutManager(requireContext(), if (isFlagL()) 4 else 6)
        // This guard keeps at most one divider decoration on the list, whatever happens before
        // this point.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(
                    if (isFlagL()) 4 else 6,
                    DensityUtil.dp2px(10),
                    DensityUtil.dp2px(0)
                )
            )
        }
        recyclerView.layoutManager = manager
        recyclerView.adapter = moreSheetAdapter
        moreSheetAdapter.setList(RingtoneMoreActions.buildDetailMoreItems())
        // The chosen action runs first and then the sheet closes, whether or not the action
        // completed anything visible.
        moreSheetAdapter.setOnItemClickListener { adapter, _, itemPosition ->
            val item = adapter.data[itemPosition] as MoreSheetBean
            RingtoneMoreActions.onMoreSheetItemClick(
                requireActivity() as AdBaseActivity<*, *>,
                item,
                bean,
                {
                    // Only the row that opened the sheet is redrawn, using the position captured
                    // when the sheet was shown.
                    this@HomeSongListActivity.adapter?.notifyItemChanged(position)
                }
            )
            dialog.dismiss()
        }
        moreDialogBinding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(moreDialogBinding.root)
        dialog.show()
    }


    companion object {
        /**
         * Pass "1" for the selected-songs list. Any other string opens the hot-songs list.
         */
        fun startActivity(context: Context, type: String) {
            val intent = Intent(context, HomeSongListActivity::class.java).apply {
                putExtra("type", type)
            }
            context.startActivity(intent)
        }
    }

}
