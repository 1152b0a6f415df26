/*
 * Shows a paged ranking of ringtones for the category id and name passed in the launching intent,
 * with pull-to-refresh and load-more driven by the view model. initView wires the rows, the
 * per-row "more" bottom sheet and the play-all button, then starts the first refresh. The two
 * LiveData observers feed each result into the adapter and stop the refresh or load-more spinner.
 * Playback builds a playlist from every row now in the adapter, hands it to the player view model
 * and opens the player screen with the chosen id.
 */
package com.welveno.ringelves.ui.ranking

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivityFreeRingtonesRankListBinding
import com.welveno.ringelves.databinding.CommonEmptyLayoutBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.repository.bean.ColorRingListItemBean
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.ui.play.fragment.BottomBarFragment
import com.welveno.ringelves.ui.ranking.adapter.FreeRingtonesRankListAdapter
import com.welveno.ringelves.ui.ranking.viewmodel.FreeRingtonesRankListViewModel
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DensityUtil
import unnamed.NumberParseUtil
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RingtoneMoreActions

class FreeRingtonesRankListActivity :
    BusinessBaseActivity<FreeRingtonesRankListViewModel, ActivityFreeRingtonesRankListBinding>(),
    OnLoadMoreListener, OnRefreshListener {


    /**
     * Set only in onRefresh and onLoadMore. The first refresh from initView leaves it null, so
     * that first finishRefresh call does nothing.
     */
    private var refreshLayout: RefreshLayout? = null

    /**
     * Assigned in initView. The observers read it, so it must exist before any list emission
     * reaches them.
     */
    private lateinit var mAdapter: FreeRingtonesRankListAdapter

    /**
     * Created on first use and scoped to this activity, so every playlist built here goes to the
     * same instance.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.activity_free_ringtones_rank_list

    override fun initView() {
        PlayerBinder.bind(requireContext(), playerViewModel)
        val binding = mDataBinding
        binding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
        // The toolbar title is blanked because the category name is shown in the body's own title
        // view.
        binding.toolbar.tvTitle.text = ""
        binding.tvTitle.text = intent.getStringExtra("TYPE_NAME")
        // A missing TYPE_ID falls back to 0. It must be set before the refresh at the end of
        // initView so the first request uses it.
        mViewModel.setTypeId(intent.getIntExtra("TYPE_ID", 0))
        mDataBinding.smartRefreshLayout.setEnableLoadMore(true)
        mDataBinding.smartRefreshLayout.setOnRefreshListener(this)
        mDataBinding.smartRefreshLayout.setOnLoadMoreListener(this)
        mAdapter = FreeRingtonesRankListAdapter(requireActivity())
        mAdapter.attachTo(mDataBinding.recyclerView)
        // Tapping a row plays the whole loaded list, starting at that row's adapter position.
        mAdapter.setItemClickListener { data, position ->
            playPlaylistFrom(data.id, position)
        }
        // Registering the id is what lets the child listener below receive taps on that view.
        mAdapter.setClickViewIds(com.welveno.ad.R.id.iv_more)
        mAdapter.setChildClickListener { viewId, data, position ->
            when (viewId) {
                com.welveno.ad.R.id.iv_more -> {
                    // A new dialog and adapter are built on every tap, so nothing carries over
                    // between rows.
                    val dialog = MyBottomSheetDialog(requireContext())
                    val dialogBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
                    val recyclerView = dialogBinding.recyclerView
                    val moreSheetAdapter = MoreSheetAdapter()
                    recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    recyclerView.adapter = moreSheetAdapter
                    // The favorite state arrives in a callback, while the click handler below
                    // reads it at tap time. A tap made before the callback runs sees whatever
                    // value the adapter already holds.
                    RingtoneMoreActions.queryCollectState(
                        requireContext() as AdBaseActivity<*, *>,
                        data.id.orEmpty()
                    ) { favorited ->
                        moreSheetAdapter.setFavorited(favorited)
                    }
                    moreSheetAdapter.setList(RingtoneMoreActions.buildMoreSheetItems())
                    moreSheetAdapter.setOnItemClickListener { adapter, _, position ->
                        val bean = adapter.data[position] as MoreSheetBean
                        // Null fields become empty strings, and the original row is passed along
                        // as the last argument.
                        val ringtoneBean = RingtoneBean(
                            data.id.orEmpty(),
                            data.audiourl.orEmpty(),
                            data.imgurl.orEmpty(),
                            data.title.orEmpty(),
                            data.singer.orEmpty(),
                            data.duration.orEmpty(),
                            data.listencount.orEmpty(),
                            data.aword.orEmpty(),
                            false,
                            data
                        )
                        RingtoneMoreActions.onMoreSheetItemClick(
                            requireActivity() as AdBaseActivity<*, *>,
                            bean,
                            ringtoneBean,
                            isFavorited = moreSheetAdapter.getFavorited()
                        )
                        // The sheet closes after any item is handled, whatever the action was.
                        dialog.dismiss()
                    }
                    dialogBinding.tvCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialog.setContentView(dialogBinding.root)
                    // The standard bottom sheet container is made transparent so the inflated
                    // layout's own background shows.
                    dialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)
                        ?.setBackgroundColor(Color.TRANSPARENT)
                    dialog.show()
                }
            }
        }
        // The divider inset is 24 dp converted to pixels for the current screen density.
        mDataBinding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(
                requireContext()
            )
                .j(0)
                .m(DensityUtil.dp2px(24))
                .p()
        )
        mDataBinding.tvPlayAll.clickDelay {
            // Does nothing on an empty list. Otherwise it plays from index 0 and passes the first
            // row's id to the player screen.
            if (mAdapter.getData().count() > 0) {
                val data = mAdapter.getData()
                val id = data[0].id
                playPlaylistFrom(id, 0)
            }
        }

        // This initial load runs while refreshLayout is still null.
        mViewModel.refresh()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, BottomBarFragment())
            .commit()
    }

    override fun initDataObserver() {
        val listLiveData = mViewModel.listLiveData
        listLiveData.observe(this, Observer {
            // When the result is empty, only the empty layout is set and setData is not called in
            // that branch.
            if (it.isEmpty()) {
                mAdapter.setEmptyView(CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext())).root)
            } else {
                mAdapter.removeEmptyView()
                mAdapter.setData(it)
            }
            // The spinner is finished whether or not the result was empty.
            refreshLayout?.finishRefresh()
        })
        val data = mViewModel.loadMoreLiveData
        data.observe(this, Observer {
            // The page is handed over with the flag true, which the refresh path does not pass.
            mAdapter.setData(it, true)
            refreshLayout?.finishLoadMore()
        })
    }

    /**
     * Only delegates to the base class.
     */
    override fun loadData() {
        super.loadData()
    }

    override fun statusBarIsDark(): Boolean {
        return false
    }

    override fun statusBarView(): View {
        // The base class receives the toolbar's status bar view to use for status bar handling.
        return mDataBinding.toolbar.vStatusBar
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The layout is kept so the observers can stop this spinner once the data arrives.
        this.refreshLayout = refreshLayout
        mViewModel.loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The layout is kept so the list observer can stop this refresh spinner.
        this.refreshLayout = refreshLayout
        mViewModel.refresh()
    }

    /**
     * 播放整首链表歌曲
     */
    private fun playPlaylistFrom(playId: String?, index: Int) {
        // Builds one playlist entry per adapter row, in adapter order, so the index argument
        // selects the matching row. Null strings become "". Duration and listen count are parsed
        // to Int, and 0 is used when the field is null or the parse gives null; a duration of
        // "185" becomes 185.
        val builder = Playlist.d()
        mAdapter.getData().forEach {
            val id = it.id ?: ""
            val title = it.title ?: ""
            val artist = it.singer ?: ""
            val album = it.aword ?: ""
            val duration = it.duration?.let { it1 -> NumberParseUtil.toIntOrNull(it1) } ?: 0
            val url = it.audiourl ?: ""
            val art = it.imgurl ?: ""

            builder.a(
                MusicItem.Builder()
                    .h(id)
                    .j(title)
                    .d(artist)
                    .c(album)
                    .f(duration)
                    .a()
                    .i(it.listencount?.let { it1 ->
                        NumberParseUtil.toIntOrNull(
                            it1
                        )
                    } ?: 0)
                    .k(url)
                    .g(art)
                    .b()
            )
        }
        val playlist = builder.c()
        // Only index chooses the starting entry. playId is used solely as the extra for the player
        // screen.
        playerViewModel.r0(playlist, index, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // A null id is sent as an empty string.
        intent.putExtra("ID", playId ?: "")
        startActivity(intent)
    }

    companion object {
        /**
         * Returns the companion itself, so launcher.startActivity(...) is the same as calling
         * startActivity on the companion directly.
         */
        val launcher: Companion get() = this

        fun startActivity(
            context: Context,
            typeId: Int,
            name: String
        ) {
            // The extra keys match the ones initView reads: TYPE_ID for the view model and
            // TYPE_NAME for the title.
            val intent = Intent(context, FreeRingtonesRankListActivity::class.java)
            intent.putExtra("TYPE_ID", typeId)
            intent.putExtra("TYPE_NAME", name)
            context.startActivity(intent)
        }
    }

}
