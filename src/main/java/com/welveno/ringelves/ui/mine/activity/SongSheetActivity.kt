/*
 * Shows one song sheet. It reads the sheet's id, name, cover url and description from the
 * launching Intent, asks SongSheetActivityViewModel to load the sheet and its songs, and lists
 * them through one of two adapters that the channel flags choose. The songList LiveData is the
 * hub: its observer switches empty states and count labels, and playRingtoneAt and playAllSongs
 * build a playlist from its current value before opening PlayMusicActivity. Rename and delete go
 * through EditorSongSheetActivityViewModel, whose nameResult and deleteResult observers update the
 * titles or close the screen. The four sheet fields are shared state: initView fills them from
 * extras, updateSongSheetEvent overwrites them, and onResume applies them again.
 */
package com.welveno.ringelves.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.databinding.ActivitySongSheetBinding
import com.welveno.ringelves.databinding.CommonEmptyLayoutBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.event.UpdateSongSheetEvent
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.mine.adapter.SongSheetAdapter
import com.welveno.ringelves.ui.mine.adapter.SongSheetAdapter2
import com.welveno.ringelves.ui.mine.viewmodel.EditorSongSheetActivityViewModel
import com.welveno.ringelves.ui.mine.viewmodel.SongSheetActivityViewModel
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AppSettings
import unnamed.ChannelFlagsKt
import unnamed.ColorUtilKt
import unnamed.DensityUtil
import unnamed.DialogFactory
import unnamed.PlayerBinder
import unnamed.RecyclerViewHelper
import unnamed.RingtoneMoreActions
import unnamed.RingtoneMoreDialog
import unnamed.UserSession
import unnamed.ViewMoreMenu
import unnamed.ViewVisibilityUtil

/**
 * initView creates only one of the two adapter fields, depending on the channel flags, and the
 * other stays null. Because of that, every use of an adapter goes through a safe call.
 */
class SongSheetActivity : AdBaseActivity<SongSheetActivityViewModel, ActivitySongSheetBinding>() {
    private var songSheetAdapter: SongSheetAdapter? = null
    private var songSheetAdapter2: SongSheetAdapter2? = null
    /**
     * Each of the four sheet fields falls back to an empty string when its extra is missing.
     * sheetName is also replaced by the rename observer, and all four are replaced by
     * UpdateSongSheetEvent.
     */
    private var sheetName: String = ""
    private var sheetId: String = ""
    private var sheetUrl: String = ""
    private var sheetDesc: String = ""
    /**
     * Assigned at the start of initView. playRingtoneAt and playAllSongs read it, so they may only
     * run after initView.
     */
    private lateinit var playerViewModel: PlayerViewModel
    /**
     * Created on first use from this activity's ViewModelProvider, so every rename, delete and
     * load call in this screen shares one instance with the observers registered in
     * initDataObserver.
     */
    private val editorViewModel: EditorSongSheetActivityViewModel by lazy {
        ViewModelProvider(this).get(EditorSongSheetActivityViewModel::class.java)
    }

    /**
     * Private accessor that every editor call in this class goes through. The first call is what
     * creates the lazy view model.
     */
    @JvmName("editorVm") private fun getEditorViewModel(): EditorSongSheetActivityViewModel {
        return editorViewModel
    }

    /**
     * Returns null unless initView chose SongSheetAdapter for this channel.
     */
    fun getSongSheetAdapter(): SongSheetAdapter? {
        return songSheetAdapter
    }

    fun getSongSheetAdapter2(): SongSheetAdapter2? {
        return songSheetAdapter2
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_song_sheet
    }

    /**
     * Registers the observers that turn view-model results into UI. The songList branches are
     * tested in order (I, D, N, then all others), so a build with several flags follows the first
     * one that matches.
     */
    override fun initDataObserver() {
        mViewModel.songList.observe(this) { songList ->
            if (ChannelFlagsKt.isFlagI()) {
                if (songList.isEmpty()) {
                    // A new empty layout is inflated on every empty emission. The adapter is given
                    // a fresh empty list rather than songList.
                    val emptyView = CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext()))
                    getSongSheetAdapter2()?.setEmptyView(emptyView.root)
                    getSongSheetAdapter2()?.setData(arrayListOf<RingtoneBean>())
                    // findViewById returns null when the channel's layout has no such view, so the
                    // safe call leaves the screen unchanged in that case.
                    mDataBinding.root.findViewById<View>(R.id.tv_play_all)?.also {
                        ViewVisibilityUtil.gone(it)
                    }
                } else {
                    mDataBinding.root.findViewById<View>(R.id.tv_play_all)?.also {
                        ViewVisibilityUtil.visible(it)
                    }
                    getSongSheetAdapter2()?.removeEmptyView()
                    getSongSheetAdapter2()?.setData(songList)
                }
            } else if (ChannelFlagsKt.isFlagD()) {
                if (songList.isEmpty()) {
                    // The D channel shows the layout's own ll_no_data block and hides the list
                    // itself, instead of giving the adapter an empty view.
                    mDataBinding.root.findViewById<View>(R.id.ll_no_data)?.visibility = View.VISIBLE
                    mDataBinding.recycleView.visibility = View.GONE
                } else {
                    mDataBinding.root.findViewById<View>(R.id.ll_no_data)?.visibility = View.GONE
                    mDataBinding.recycleView.visibility = View.VISIBLE
                    getSongSheetAdapter2()?.removeEmptyView()
                    getSongSheetAdapter2()?.setData(songList)
                }
            } else if (ChannelFlagsKt.isFlagN()) {
                if (songList.isEmpty()) {
                    // The N channel also hides the play-all button through the binding while the
                    // sheet has no songs.
                    mDataBinding.tvPlayAll.visibility = View.GONE
                    mDataBinding.root.findViewById<View>(R.id.ll_no_data)?.visibility = View.VISIBLE
                    mDataBinding.recycleView.visibility = View.GONE
                } else {
                    mDataBinding.tvPlayAll.visibility = View.VISIBLE
                    mDataBinding.root.findViewById<View>(R.id.ll_no_data)?.visibility = View.GONE
                    mDataBinding.recycleView.visibility = View.VISIBLE
                    getSongSheetAdapter2()?.removeEmptyView()
                    getSongSheetAdapter2()?.setData(songList)
                }
            } else {
                // This branch serves every channel not caught above, and those channels use
                // SongSheetAdapter. The empty view is set by layout id.
                if (songList.isEmpty()) {
                    songSheetAdapter?.setEmptyView(R.layout.common_empty_layout)
                    if (ChannelFlagsKt.isFlagV()) {
                        mDataBinding.root.findViewById<View>(R.id.ll_play_all)?.also {
                            ViewVisibilityUtil.gone(it)
                        }
                    } else if (ChannelFlagsKt.isFlagK()) {
                        ViewVisibilityUtil.gone(findViewById<View>(R.id.tv_play_all))
                        ViewVisibilityUtil.gone(findViewById<View>(R.id.tv_music_total))
                    }
                } else {
                    songSheetAdapter?.removeEmptyView()
                    if (ChannelFlagsKt.isFlagV()) {
                        mDataBinding.root.findViewById<View>(R.id.ll_play_all)?.also {
                            ViewVisibilityUtil.visible(it)
                        }
                        // The label shows the song total: with 12 songs it reads "（共12首）".
                        mDataBinding.root.findViewById<TextView>(R.id.tv_music_total)
                            ?.text = "（共${songList.size}首）"
                    } else if (ChannelFlagsKt.isFlagK()) {
                        ViewVisibilityUtil.visible(findViewById<View>(R.id.tv_play_all))
                        ViewVisibilityUtil.visible(findViewById<View>(R.id.tv_music_total))
                        findViewById<TextView>(R.id.tv_music_total).text =
                            "（共${songList.size}首）"
                    }
                }
                // The C channel uses the first song's icon as the sheet cover. An empty list
                // leaves the image as it was.
                if (ChannelFlagsKt.isFlagC()) {
                    val ivSongSheetCover = findViewById<ImageFilterView>(R.id.iv_song_sheet_cover)
                    if (songList.isNotEmpty()) {
                        Glide.with(ivSongSheetCover).load(songList[0].iconUrl)
                            .centerCrop().error(R.drawable.icon_app_logo)
                            .placeholder(R.drawable.icon_app_logo).into(ivSongSheetCover)
                    }
                }
                // setList runs before the R block, so the count read back from the adapter's data
                // already reflects this emission. For example, 3 songs show "(共3首)".
                songSheetAdapter?.setList(songList)
                if (ChannelFlagsKt.isFlagR()) {
                    if (songSheetAdapter?.data?.size == 0) {
                        mDataBinding.root.findViewById<LinearLayout>(R.id.ll_all)?.also {
                            it.visibility = View.GONE
                        }
                    } else {
                        mDataBinding.root.findViewById<LinearLayout>(R.id.ll_all)?.also {
                            it.visibility = View.VISIBLE
                        }
                        mDataBinding.root.findViewById<TextView>(R.id.tv_play_size)?.also {
                            it.text = "(共${songSheetAdapter?.data?.size}首)"
                        }
                    }
                }
            }
        }
        // The rename and delete results are only observed for these channels. Other channels never
        // react to nameResult or deleteResult here.
        if (ChannelFlagsKt.isFlagM() || ChannelFlagsKt.isFlagP() || ChannelFlagsKt.isFlagC() || ChannelFlagsKt.isFlagJ() || ChannelFlagsKt.isFlagB() || ChannelFlagsKt.isFlagH() || ChannelFlagsKt.isFlagN() || ChannelFlagsKt.isFlagI()) {
            // A new name updates the toolbar title, the header name and sheetName. The field
            // matters because later editor launches and onResume read it.
            getEditorViewModel().nameResult.observe(this) { newName ->
                mDataBinding.toolbar.tvTitle.text = newName
                mDataBinding.tvSheetName.text = newName
                sheetName = newName
                if (ChannelFlagsKt.isFlagC()) {
                    findViewById<TextView>(R.id.tv_song_sheet_name).text = sheetName
                } else if (ChannelFlagsKt.isFlagI()) {
                    mDataBinding.root.findViewById<TextView>(com.welveno.ad.R.id.tv_title_name)?.also {
                        it.text = sheetName
                    }
                }
                ToastUtil.showShort("修改成功")
            }
            // A successful delete shows a toast and then closes the screen, since the sheet no
            // longer exists.
            getEditorViewModel().deleteResult.observe(this) {
                ToastUtil.showLong("删除成功")
                finish()
            }
        }
    }

    /**
     * Order matters here. The player view model is bound first, and the extras are read before
     * loadSheet so that sheetId is set. The adapters are created before the loads and initListener
     * at the end, so the first songList emission finds an adapter to fill.
     */
    override fun initView() {
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerBinder.bind(requireContext(), playerViewModel)
        sheetId = intent.getStringExtra("key_id") ?: ""
        sheetName = intent.getStringExtra("key_name") ?: ""
        sheetUrl = intent.getStringExtra("key_url") ?: ""
        sheetDesc = intent.getStringExtra("key_desc") ?: ""
        // The view model receives the sheet id here. The loadSongs and loadSheetDetail calls
        // further down take no id.
        mViewModel.loadSheet(sheetId)
        // The listed channels show the sheet's own name in the toolbar. All others show the fixed
        // "我的铃单" label.
        if (ChannelFlagsKt.isFlagP() || ChannelFlagsKt.isFlagX() || ChannelFlagsKt.isFlagR() ||
            ChannelFlagsKt.isFlagN() || ChannelFlagsKt.isFlagD() || ChannelFlagsKt.isFlagK()
        ) {
            mDataBinding.toolbar.tvTitle.text = sheetName
        } else {
            mDataBinding.toolbar.tvTitle.text = "我的铃单"
        }
        // The R channel first shows the count passed in through key_count. The songList observer
        // replaces it once songs arrive.
        if (ChannelFlagsKt.isFlagR()) {
            val tvFavoritesCount = mDataBinding.root.findViewById<TextView>(R.id.tv_play_size)
            tvFavoritesCount?.also {
                it.text = "(共${intent.getStringExtra("key_count")}首)"
            }
        }
        // P channel: dark status-bar font, the editor's data loaded, and a right toolbar action
        // that plays the first song. The delete button is also wired here.
        if (ChannelFlagsKt.isFlagP()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
            getEditorViewModel().loadEditor(sheetId)
            ViewVisibilityUtil.visible(mDataBinding.toolbar.tvRight)
            // Plays from index 0 of the adapter's current rows. Nothing happens while the list is
            // empty.
            mDataBinding.toolbar.tvRight.clickDelay(500L) {
                val ringtoneBean = songSheetAdapter?.data?.getOrNull(0)
                if (ringtoneBean != null) {
                    playRingtoneAt(ringtoneBean, 0)
                }
            }
            val tvDelete = mDataBinding.root.findViewById<TextView>(R.id.tv_delete)
            tvDelete?.clickDelay {
                // The dialog reports a boolean, and the sheet is deleted only when it is true. The
                // deleteResult observer then closes the screen.
                DialogFactory.showDeleteRingBillDialog(this@SongSheetActivity) {
                    if (it) getEditorViewModel().deleteSheet(sheetId)
                }
            }
        } else if (ChannelFlagsKt.isFlagX() || ChannelFlagsKt.isFlagN() || ChannelFlagsKt.isFlagW()) {
            // These channels keep the default title bar
        } else if (ChannelFlagsKt.isFlagV()) {
            // The V channel has its own title view and back button in the layout. Its play-all
            // button queues every song from the start.
            ImmersionBar.with(this).statusBarDarkFont(true).init()
            val tvTitleName = mDataBinding.root.findViewById<TextView>(com.welveno.ad.R.id.tv_title_name)
            tvTitleName?.also {
                it.text = sheetName
            }
            val ivBack = mDataBinding.root.findViewById<View>(R.id.iv_back)
            ivBack?.setOnClickListener {
                onBackPressed()
            }
            val tvPlayAll = mDataBinding.root.findViewById<View>(R.id.tv_play_all)
            tvPlayAll?.clickDelay {
                playAllSongs()
            }
        } else if (ChannelFlagsKt.isFlagX() || ChannelFlagsKt.isFlagH()) {
            // These channels keep the default title bar
        } else if (ChannelFlagsKt.isFlagD()) {
            // On the D channel the right toolbar text becomes a play-all button with a leading
            // icon. It starts from the first row of SongSheetAdapter2.
            ViewVisibilityUtil.visible(mDataBinding.toolbar.tvRight)
            mDataBinding.toolbar.tvRight.also {
                it.text = "播放全部"
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_play_black, 0, 0, 0
                )
            }.also {
                it.clickDelay(500L) {
                    val ringtoneBean = songSheetAdapter2?.getData()?.getOrNull(0)
                    if (ringtoneBean != null) {
                        playRingtoneAt(ringtoneBean, 0)
                    }
                }
            }
        } else if (ChannelFlagsKt.isFlagI()) {
            getEditorViewModel().loadEditor(sheetId)
            ImmersionBar.with(this).statusBarDarkFont(true).init()
            val tvTitleName = mDataBinding.root.findViewById<TextView>(com.welveno.ad.R.id.tv_title_name)
            tvTitleName?.also {
                it.text = sheetName
            }
            val ivBack = mDataBinding.root.findViewById<View>(R.id.iv_back)
            ivBack?.setOnClickListener {
                onBackPressed()
            }
            val tvPlayAll = mDataBinding.root.findViewById<View>(R.id.tv_play_all)
            tvPlayAll?.clickDelay {
                val ringtoneBean = songSheetAdapter2?.getData()?.getOrNull(0)
                if (ringtoneBean != null) {
                    playRingtoneAt(ringtoneBean, 0)
                }
            }
            val ivUpdateBellSheet =
                mDataBinding.root.findViewById<View>(R.id.iv_update_bell_sheet)
            ivUpdateBellSheet?.clickDelay {
                // The rename only reaches the view model here. The nameResult observer updates the
                // titles and shows the toast.
                DialogFactory.showModifyRingBillNameDialog(requireContext()) { newName ->
                    getEditorViewModel().renameSheet(sheetId, newName)
                }
            }
            val tvDeleteRingSheet =
                mDataBinding.root.findViewById<View>(R.id.tv_delete_ring_sheet)
            tvDeleteRingSheet?.clickDelay {
                DialogFactory.showDeleteRingBillDialog(requireContext()) {
                    if (it) getEditorViewModel().deleteSheet(sheetId)
                }
            }
        } else if (ChannelFlagsKt.isFlagK()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else {
            // The fallback for channels without their own branch is a white toolbar title with a
            // white back icon.
            mDataBinding.toolbar.tvTitle.setTextColor(ColorUtilKt.parseColorOrDefault("#ffffff"))
            mDataBinding.toolbar.ivBack.setImageDrawable(resources.getDrawable(com.welveno.base.R.drawable.icon_back_white))
        }
        // Set for every channel after the branches above, so the toolbar back button always calls
        // onBackPressed.
        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
        // The L channel shows an "编辑铃单" text button that opens the editor. The listener reads the
        // sheet fields at click time, so values updated by UpdateSongSheetEvent are passed on.
        if (ChannelFlagsKt.isFlagL()) {
            mDataBinding.toolbar.tvRight.also {
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    EditorSongSheetActivity.startActivity(
                        requireContext(),
                        sheetId,
                        sheetName,
                        sheetUrl,
                        sheetDesc
                    )
                }
            }.also {
                it.text = "编辑铃单"
            }.also {
                it.setTextColor(Color.WHITE)
            }
        } else if (ChannelFlagsKt.isFlagM() || ChannelFlagsKt.isFlagB() || ChannelFlagsKt.isFlagN()) {
            // The M, B and N channels use a dark toolbar with a more icon. The icon opens
            // showMoreMenu, which offers rename and delete.
            getEditorViewModel().loadEditor(sheetId)
            val toolbar = mDataBinding.toolbar
            toolbar.tvTitle.text = sheetName
            toolbar.tvTitle.setTextColor(ColorUtilKt.parseColorOrDefault("#1A1A1A"))
            toolbar.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_black)
            toolbar.ivRight.also {
                it.visibility = View.VISIBLE
            }.also {
                it.setImageResource(R.drawable.ic_tilte_bar_more)
            }.also {
                it.setOnClickListener { view -> showMoreMenu(view) }
            }
        } else if (ChannelFlagsKt.isFlagH()) {
            // The H channel keeps the default title colours but adds the same more icon and editor
            // loading.
            getEditorViewModel().loadEditor(sheetId)
            val toolbar = mDataBinding.toolbar
            toolbar.tvTitle.text = sheetName
            toolbar.ivRight.also {
                it.visibility = View.VISIBLE
            }.also {
                it.setImageResource(R.drawable.ic_tilte_bar_more)
            }.also {
                it.setOnClickListener { view -> showMoreMenu(view) }
            }
        } else if (ChannelFlagsKt.isFlagC()) {
            // The C channel hides the toolbar title and shows the name in tv_song_sheet_name
            // instead. That view is also updated by the rename observer.
            getEditorViewModel().loadEditor(sheetId)
            val toolbar = mDataBinding.toolbar
            findViewById<TextView>(R.id.tv_song_sheet_name).text = sheetName
            ViewVisibilityUtil.gone(toolbar.tvTitle)
            toolbar.ivBack.setImageResource(com.welveno.base.R.drawable.icon_back_black)
            toolbar.ivRight.also {
                it.visibility = View.VISIBLE
            }.also {
                it.setImageResource(R.drawable.ic_tilte_bar_more)
            }.also {
                it.setOnClickListener { view -> showMoreMenu(view) }
            }
        } else if (ChannelFlagsKt.isFlagJ()) {
            ViewVisibilityUtil.gone(mDataBinding.toolbar.tvTitle)
            findViewById<TextView>(R.id.tv_song_sheet_name).text = sheetName
        }
        // The avatar and nickname come from the current UserSession. The app logo is shown while
        // loading and when loading fails.
        val url = UserSession.avatarUrl()
        Glide.with(mDataBinding.ivAvatar).load(url).centerCrop()
            .error(R.drawable.icon_app_logo)
            .placeholder(R.drawable.icon_app_logo).into(mDataBinding.ivAvatar)
        mDataBinding.tvNickname.text = UserSession.nickname().toString()
        // On P the edit button renames inline through a dialog. Every other channel opens
        // EditorSongSheetActivity with the current sheet fields.
        mDataBinding.tvEdit.setOnClickListener {
            if (ChannelFlagsKt.isFlagP()) {
                DialogFactory.showModifyRingBillNameDialog(this) { newName ->
                    getEditorViewModel().renameSheet(sheetId, newName)
                }
            } else {
                EditorSongSheetActivity.startActivity(this, sheetId, sheetName, sheetUrl, sheetDesc)
            }
        }
        val recyclerView = mDataBinding.recycleView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // No list divider is added for these four flags. Otherwise each channel passes its own dp
        // value to the divider builder (D 10, V 24, N 12, I 16, default 20), and K uses
        // RecyclerViewHelper instead.
        if (!(ChannelFlagsKt.isFlagLowerC() || ChannelFlagsKt.isFlagM() || ChannelFlagsKt.isFlagB() || ChannelFlagsKt.isFlagH())) {
            if (ChannelFlagsKt.isFlagD()) {
                recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .m(DensityUtil.dp(10))
                        .j(0)
                        .p()
                )
            } else if (ChannelFlagsKt.isFlagV()) {
                recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .m(DensityUtil.dp(24))
                        .j(0)
                        .p()
                )
            } else if (ChannelFlagsKt.isFlagN()) {
                recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .m(DensityUtil.dp(12))
                        .j(0)
                        .p()
                )
            } else if (ChannelFlagsKt.isFlagI()) {
                recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .m(DensityUtil.dp(16))
                        .j(0)
                        .p()
                )
            } else if (ChannelFlagsKt.isFlagK()) {
                RecyclerViewHelper.divider(recyclerView) {}
            } else {
                recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .m(DensityUtil.dp(20))
                        .j(0)
                        .p()
                )
            }
        }
        if (ChannelFlagsKt.isFlagN() || ChannelFlagsKt.isFlagD() || ChannelFlagsKt.isFlagI()) {
            songSheetAdapter2 = SongSheetAdapter2(requireActivity()) { ringHistoryEntity, _ ->
                if (ChannelFlagsKt.isFlagI()) {
                    val activity = requireActivity() as AdBaseActivity<*, *>
                    val items = RingtoneMoreActions.basicSheetItems()
                    RingtoneMoreDialog(activity, ringHistoryEntity, items, onResult = {
                        mViewModel.loadSongs()
                    }).show()
                } else {
                    val bottomSheetDialog = MyBottomSheetDialog(requireContext())
                    val bottomSheetDialogBinding =
                        MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
                    val moreRecyclerView = bottomSheetDialogBinding.recyclerView
                    val moreSheetAdapter = MoreSheetAdapter()
                    // In this path only N or D is set. D therefore gets a vertical list, and N
                    // gets a grid with 5 columns when AppSettings is disabled, otherwise 4.
                    val layoutManager: LinearLayoutManager =
                        if (!ChannelFlagsKt.isFlagJ() && !ChannelFlagsKt.isFlagR() && !ChannelFlagsKt.isFlagD()) {
                            val spanCount = if (ChannelFlagsKt.isFlagW()) {
                                3
                            } else if (ChannelFlagsKt.isFlagN() && !AppSettings.isEnabled()) {
                                5
                            } else {
                                4
                            }
                            GridLayoutManager(requireContext(), spanCount)
                        } else {
                            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                        }
                    // The binding is inflated fresh on each tap, so the count is 0 and the spacing
                    // decoration is added once per sheet. Its span mirrors the grid: N with
                    // AppSettings disabled gives 5, and 4 otherwise.
                    if (moreRecyclerView.itemDecorationCount == 0 && !ChannelFlagsKt.isFlagD()) {
                        val decorationSpan = if (ChannelFlagsKt.isFlagW()) {
                            3
                        } else if (!ChannelFlagsKt.isFlagN() || AppSettings.isEnabled()) {
                            4
                        } else {
                            5
                        }
                        val spacing = DensityUtil.dp(10)
                        // Only the lowercase-d flag adds an 8 dp edge spacing. Every other channel
                        // uses 0.
                        val edgeSpacing = if (ChannelFlagsKt.isFlagLowerD()) DensityUtil.dp(8) else DensityUtil.dp(0)
                        moreRecyclerView.addItemDecoration(GridDividerItemDecoration(decorationSpan, spacing, edgeSpacing))
                    }
                    moreRecyclerView.layoutManager = layoutManager
                    moreRecyclerView.adapter = moreSheetAdapter
                    // Since N or D is always set in this path, the else branch runs. It shows
                    // loadedSheetItems and refreshes the list when scheduleFetch calls back for
                    // this song's id.
                    if (!ChannelFlagsKt.isFlagC() && !ChannelFlagsKt.isFlagB() && !ChannelFlagsKt.isFlagH() && !ChannelFlagsKt.isFlagN() && !ChannelFlagsKt.isFlagD()) {
                        if (ChannelFlagsKt.isFlagJ()) {
                            RingtoneMoreActions.scheduleFetch(this@SongSheetActivity, ringHistoryEntity.id) {
                                moreSheetAdapter.notifyDataSetChanged()
                            }
                            moreSheetAdapter.setList(RingtoneMoreActions.buildMoreSheetItems())
                        } else {
                            moreSheetAdapter.setList(RingtoneMoreActions.basicSheetItems())
                        }
                    } else {
                        RingtoneMoreActions.scheduleFetch(
                            requireContext() as AdBaseActivity<*, *>,
                            ringHistoryEntity.id
                        ) {
                            moreSheetAdapter.notifyDataSetChanged()
                        }
                        moreSheetAdapter.setList(RingtoneMoreActions.loadedSheetItems())
                    }
                    // Picking an action passes the chosen MoreSheetBean, the song and the
                    // adapter's favorited state to scheduleSetRing, which reloads the songs when
                    // done. The sheet is dismissed right away without waiting for that to finish.
                    moreSheetAdapter.setOnItemClickListener { adapter, _, position ->
                        val data = adapter.data[position] as MoreSheetBean
                        RingtoneMoreActions.scheduleSetRing(
                            requireActivity() as AdBaseActivity<*, *>,
                            data,
                            ringHistoryEntity,
                            onDone = { mViewModel.loadSongs() },
                            favorited = moreSheetAdapter.favorited
                        )
                        bottomSheetDialog.dismiss()
                    }
                    bottomSheetDialogBinding.tvCancel.setOnClickListener {
                        bottomSheetDialog.dismiss()
                    }
                    bottomSheetDialog.setContentView(bottomSheetDialogBinding.root)
                    // The bottom-sheet container's own background is made transparent, so only the
                    // inflated layout's background is drawn.
                    val inflatedView =
                        bottomSheetDialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)
                    inflatedView?.setBackgroundColor(Color.TRANSPARENT)
                    // On D the sheet opens fully expanded instead of at its default height.
                    if (ChannelFlagsKt.isFlagD()) {
                        bottomSheetDialog.expand()
                    }
                    bottomSheetDialog.show()
                }
            }
            songSheetAdapter2?.attachTo(mDataBinding.recycleView)
        } else {
            // Bottom sheet for the SongSheetAdapter channels. In the when below the first true
            // case wins: for example T gives 6 columns, P gives 1, and H with AppSettings disabled
            // gives 5.
            songSheetAdapter = SongSheetAdapter { ringHistoryEntity, _ ->
                val bottomSheetDialog = MyBottomSheetDialog(requireContext())
                val bottomSheetDialogBinding =
                    MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
                val moreRecyclerView = bottomSheetDialogBinding.recyclerView
                val moreSheetAdapter = MoreSheetAdapter()
                val layoutManager: LinearLayoutManager =
                    if (!ChannelFlagsKt.isFlagJ() && !ChannelFlagsKt.isFlagR()) {
                        // Column count of the more-actions grid differs per channel
                        val spanCount = when {
                            ChannelFlagsKt.isFlagT() -> 6
                            ChannelFlagsKt.isFlagF() || ChannelFlagsKt.isFlagU() || ChannelFlagsKt.isFlagE() -> 5
                            ChannelFlagsKt.isFlagLowerD() -> 3
                            ChannelFlagsKt.isFlagQ() -> 6
                            ChannelFlagsKt.isFlagS() -> 5
                            ChannelFlagsKt.isFlagP() -> 1
                            ChannelFlagsKt.isFlagB() -> 5
                            ChannelFlagsKt.isFlagW() -> 3
                            (if (ChannelFlagsKt.isFlagH()) !AppSettings.isEnabled() else ChannelFlagsKt.isFlagN() && !AppSettings.isEnabled()) -> 5
                            else -> 4
                        }
                        GridLayoutManager(requireContext(), spanCount)
                    } else {
                        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    }
                // The decoration's span mostly follows the same per-channel table as the grid. It
                // is added only once because the binding is new for each sheet.
                if (moreRecyclerView.itemDecorationCount == 0) {
                    val decorationSpan = when {
                        ChannelFlagsKt.isFlagT() -> 6
                        ChannelFlagsKt.isFlagF() || ChannelFlagsKt.isFlagU() -> 5
                        ChannelFlagsKt.isFlagLowerD() -> 3
                        ChannelFlagsKt.isFlagE() -> 5
                        ChannelFlagsKt.isFlagQ() -> 6
                        ChannelFlagsKt.isFlagS() || ChannelFlagsKt.isFlagB() -> 5
                        ChannelFlagsKt.isFlagW() -> 3
                        (if (ChannelFlagsKt.isFlagH()) !AppSettings.isEnabled() else ChannelFlagsKt.isFlagN() && !AppSettings.isEnabled()) -> 5
                        else -> 4
                    }
                    val spacing = DensityUtil.dp(10)
                    val edgeSpacing = if (ChannelFlagsKt.isFlagLowerD()) DensityUtil.dp(8) else DensityUtil.dp(0)
                    moreRecyclerView.addItemDecoration(GridDividerItemDecoration(decorationSpan, spacing, edgeSpacing))
                }
                moreRecyclerView.layoutManager = layoutManager
                moreRecyclerView.adapter = moreSheetAdapter
                // C, B, H and N show loadedSheetItems, which are refreshed when scheduleFetch
                // calls back. J fetches and also uses buildMoreSheetItems. All others get the
                // static basicSheetItems.
                if (!ChannelFlagsKt.isFlagC() && !ChannelFlagsKt.isFlagB() && !ChannelFlagsKt.isFlagH() && !ChannelFlagsKt.isFlagN()) {
                    if (ChannelFlagsKt.isFlagJ()) {
                        RingtoneMoreActions.scheduleFetch(this@SongSheetActivity, ringHistoryEntity.id) {
                            moreSheetAdapter.notifyDataSetChanged()
                        }
                        moreSheetAdapter.setList(RingtoneMoreActions.buildMoreSheetItems())
                    } else {
                        moreSheetAdapter.setList(RingtoneMoreActions.basicSheetItems())
                    }
                } else {
                    RingtoneMoreActions.scheduleFetch(
                        requireContext() as AdBaseActivity<*, *>,
                        ringHistoryEntity.id
                    ) {
                        moreSheetAdapter.notifyDataSetChanged()
                    }
                    moreSheetAdapter.setList(RingtoneMoreActions.loadedSheetItems())
                }
                moreSheetAdapter.setOnItemClickListener { adapter, _, position ->
                    val data = adapter.data[position] as MoreSheetBean
                    RingtoneMoreActions.scheduleSetRing(
                        requireActivity() as AdBaseActivity<*, *>,
                        data,
                        ringHistoryEntity,
                        onDone = { mViewModel.loadSongs() },
                        favorited = moreSheetAdapter.favorited
                    )
                    bottomSheetDialog.dismiss()
                }
                bottomSheetDialogBinding.tvCancel.setOnClickListener {
                    bottomSheetDialog.dismiss()
                }
                bottomSheetDialog.setContentView(bottomSheetDialogBinding.root)
                val inflatedView =
                    bottomSheetDialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)
                inflatedView?.setBackgroundColor(Color.TRANSPARENT)
                bottomSheetDialog.show()
            }
            // Every SongSheetAdapter channel except H and K gets the head_recently_layout header
            // above the songs.
            if (!ChannelFlagsKt.isFlagH() && !ChannelFlagsKt.isFlagK()) {
                val headView = LayoutInflater.from(this)
                    .inflate(R.layout.head_recently_layout, null)
                songSheetAdapter?.addHeaderView(headView)
            }
            recyclerView.adapter = songSheetAdapter
            // On K, tapping the row's iv_play child opens showMoreDialog instead of playing. Plain
            // row clicks still play through initListener.
            if (ChannelFlagsKt.isFlagK()) {
                songSheetAdapter?.setOnItemChildClickListener { adapter, view, position ->
                    val ringtoneBean = adapter.data[position] as RingtoneBean
                    if (view.id == com.welveno.base.R.id.iv_play) {
                        showMoreDialog(ringtoneBean)
                    }
                }
            }
        }
        mDataBinding.tvPlayAll.setOnClickListener {
            if (!ChannelFlagsKt.isFlagN() && !ChannelFlagsKt.isFlagI()) {
                val music = songSheetAdapter?.data?.getOrNull(0)
                if (music != null) {
                    playRingtoneAt(music, 0)
                }
            } else {
                val music = songSheetAdapter2?.getData()?.getOrNull(0)
                if (music != null) {
                    playRingtoneAt(music, 0)
                }
            }
        }
        // The songs and sheet details are requested only after the adapters exist, so the observer
        // always has an adapter to fill.
        mViewModel.loadSongs()
        mViewModel.loadSheetDetail()
        mViewModel.loadSongs()
        // Must run after the adapters are created. Before that both fields are null and no click
        // listener would be attached.
        initListener()
        // These channels show an interstitial ad as the screen opens.
        if (ChannelFlagsKt.isFlagM() || ChannelFlagsKt.isFlagP() || ChannelFlagsKt.isFlagC() || ChannelFlagsKt.isFlagB() || ChannelFlagsKt.isFlagH() || ChannelFlagsKt.isFlagN() || ChannelFlagsKt.isFlagW() || ChannelFlagsKt.isFlagD() || ChannelFlagsKt.isFlagI()) {
            adStartInterstitial()
        }
    }

    /**
     * A row click plays the sheet starting at the clicked position. The song is looked up in the
     * adapter, while the queue is built from songList.
     */
    private fun initListener() {
        songSheetAdapter?.setOnItemClickListener { _, _, position ->
            val ringtoneBean = songSheetAdapter?.data?.getOrNull(position) as RingtoneBean
            playRingtoneAt(ringtoneBean, position)
        }
        songSheetAdapter2?.setItemClickListener { _, position ->
            val ringtoneBean = getSongSheetAdapter2()?.getData()?.getOrNull(position) as RingtoneBean
            playRingtoneAt(ringtoneBean, position)
        }
    }

    /**
     * ViewMoreMenu takes two callbacks: the first renames the sheet and the second asks before
     * deleting it. Both end in the editor view model's observers.
     */
    private fun showMoreMenu(view: View) {
        ViewMoreMenu(view, {
            DialogFactory.showModifyRingBillNameDialog(this) { newName ->
                getEditorViewModel().renameSheet(sheetId, newName)
            }
        }, {
            DialogFactory.showDeleteRingBillDialog(this) {
                if (it) getEditorViewModel().deleteSheet(sheetId)
            }
        }).show()
    }

    /**
     * Used by the K channel. It shows the same more-actions sheet as a divided vertical list of
     * loadedSheetItems, refreshed when scheduleFetch calls back for this song's id.
     */
    private fun showMoreDialog(ringtoneBean: RingtoneBean) {
        val bottomSheetDialog = MyBottomSheetDialog(requireContext())
        val bottomSheetDialogBinding =
            MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val moreSheetAdapter = MoreSheetAdapter()
        val layoutManager = LinearLayoutManager(this)
        bottomSheetDialogBinding.recyclerView.apply {
            RecyclerViewHelper.divider(this) {}
            this.layoutManager = layoutManager
            adapter = moreSheetAdapter
        }
        RingtoneMoreActions.scheduleFetch(
            requireContext() as AdBaseActivity<*, *>,
            ringtoneBean.id
        ) {
            moreSheetAdapter.notifyDataSetChanged()
        }
        moreSheetAdapter.setList(RingtoneMoreActions.loadedSheetItems())
        moreSheetAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as MoreSheetBean
            RingtoneMoreActions.scheduleSetRing(
                requireActivity() as AdBaseActivity<*, *>,
                data,
                ringtoneBean,
                onDone = { mViewModel.loadSongs() },
                favorited = moreSheetAdapter.favorited
            )
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialogBinding.tvCancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.setContentView(bottomSheetDialogBinding.root)
        val inflatedView =
            bottomSheetDialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)
        inflatedView?.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetDialog.show()
    }

    /**
     * Builds a playlist from the whole current songList, not from the adapter, and hands it to the
     * player together with position. It then opens PlayMusicActivity with the tapped song's id.
     * Non-numeric durations and play counts become 0: "180" stays 180, while "abc" gives 0.
     */
    private fun playRingtoneAt(ringtoneBean: RingtoneBean, position: Int) {
        val builder = Playlist.d()
        // A songList with no value yet produces an empty playlist.
        for (item in mViewModel.songList.value ?: emptyList()) {
            val musicItemBuilder = MusicItem.Builder()
                .h(item.id)
                .j(item.musicName)
                .d(item.singer)
                .c(item.desc)
                .f(item.duration.toIntOrNull() ?: 0)
                .a()
            builder.a(
                musicItemBuilder
                    .i(item.playCount.toIntOrNull() ?: 0)
                    .k(item.url)
                    .g(item.iconUrl)
                    .b()
            )
        }
        val playlist = builder.c()
        // position indexes into songList, so the start song is right only while the adapter rows
        // keep songList's order.
        playerViewModel.r0(playlist, position, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java).apply {
            putExtra("ID", ringtoneBean.id)
        }
        startActivity(intent)
    }

    /**
     * Same playlist building as playRingtoneAt, but always starts at index 0. The Intent carries
     * the first song's id.
     */
    private fun playAllSongs() {
        val builder = Playlist.d()
        val songs = mViewModel.songList.value ?: emptyList()

        for (song in songs) {
            val musicItemBuilder = MusicItem.Builder()
                .h(song.id)
                .j(song.musicName)
                .d(song.singer)
                .c(song.desc)
                .f(song.duration.toIntOrNull() ?: 0)
                .a()
            builder.a(
                musicItemBuilder
                    .i(song.playCount.toIntOrNull() ?: 0)
                    .k(song.url)
                    .g(song.iconUrl)
                    .b()
            )
        }
        val playlist = builder.c()
        playerViewModel.r0(playlist, 0, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java).apply {
            putExtra("ID", if (songs.isNotEmpty()) songs[0].id else "")
        }
        startActivity(intent)
    }

    /**
     * Returning to this screen shows an interstitial only on the M channel. The close callback
     * does nothing.
     */
    override fun fromBack() {
        super.fromBack()
        if (ChannelFlagsKt.isFlagM()) {
            adStartInterstitial(onAdClose = {})
        }
    }

    /**
     * Runs on every resume, so the cover and name changed by UpdateSongSheetEvent appear when the
     * user comes back. S only loads the cover into ivSongSheetTop, and W uses its own placeholder
     * image.
     */
    override fun onResume() {
        super.onResume()
        val binding = mDataBinding
        when {
            ChannelFlagsKt.isFlagS() -> {
                findViewById<ImageView>(R.id.ivSongSheetTop).also {
                    Glide.with(it).load(sheetUrl).centerCrop()
                        .error(R.drawable.icon_app_logo)
                        .placeholder(R.drawable.icon_app_logo).into(it)
                }
            }
            ChannelFlagsKt.isFlagW() -> {
                binding.run {
                    Glide.with(ivCover).load(sheetUrl).centerCrop()
                        .error(R.drawable.icon_mine_ring)
                        .placeholder(R.drawable.icon_mine_ring).into(ivCover)
                    tvSheetName.text = sheetName
                }
            }
            else -> {
                binding.run {
                    Glide.with(ivCover).load(sheetUrl).centerCrop()
                        .error(R.drawable.icon_app_logo)
                        .placeholder(R.drawable.icon_app_logo).into(ivCover)
                    tvSheetName.text = sheetName
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun statusBarIsDark() =
        ChannelFlagsKt.isFlagM() || ChannelFlagsKt.isFlagC() || ChannelFlagsKt.isFlagB() ||
                ChannelFlagsKt.isFlagN() || ChannelFlagsKt.isFlagW() || ChannelFlagsKt.isFlagD() ||
                ChannelFlagsKt.isFlagI()

    /**
     * Returns true. updateSongSheetEvent only receives events while the activity is registered
     * with EventBus.
     */
    override fun regEvent() = true

    override fun statusBarView(): View {
        return if (ChannelFlagsKt.isFlagI()) {
            mDataBinding.root.findViewById<View>(R.id.v_status_bar)
        } else {
            mDataBinding.toolbar.vStatusBar
        }
    }

    /**
     * Runs on the main thread and only updates the fields. The views pick up the new cover and
     * name in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSongSheetEvent(event: UpdateSongSheetEvent) {
        sheetName = event.name
        sheetDesc = event.desc
        sheetUrl = event.url
    }

    companion object {
        /**
         * Builds the Intent extras that initView reads. count defaults to null and is read only by
         * the R channel for its initial count label.
         */
        fun startActivity(
            context: Context,
            id: String,
            name: String,
            url: String,
            desc: String,
            count: String? = null,
        ) {
            val intent = Intent(context, SongSheetActivity::class.java).apply {
                putExtra("key_id", id)
                putExtra("key_name", name)
                putExtra("key_url", url)
                putExtra("key_desc", desc)
                putExtra("key_count", count)
            }
            context.startActivity(intent)
        }
    }
}
