/*
 * Shows a paged, pull-to-refresh list of frequently played ringtones and starts playback from it.
 * The view model sends data through two LiveData streams: a full list on refresh and an extra page
 * on load-more. The observers push each into the adapter and then stop the matching refresh-layout
 * animation. Tapping a row or the play-all button rebuilds a player queue from every item in the
 * adapter and opens the player screen. The adapter's callback opens a bottom sheet of actions
 * handled by RingtoneMoreActions, and flavor flags choose the title, dividers, sheet layout and
 * status-bar style.
 */
package com.welveno.ringelves.ui.mine.activity

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.databinding.ActivityUsuallyRingBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.repository.bean.UsuallyBean
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.mine.adapter.UsuallyRingAdapter
import com.welveno.ringelves.ui.mine.viewmodel.UsuallyRingActivityViewModel
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DateUtils
import unnamed.DensityUtil
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RingtoneMoreActions
import unnamed.isCompactFlavor
import unnamed.isLightBarFlavor
import unnamed.isListSheetFlavor
import unnamed.isRecentPlayFlavor

class UsuallyRingActivity : AdBaseActivity<UsuallyRingActivityViewModel, ActivityUsuallyRingBinding>(),
    OnLoadMoreListener, OnRefreshListener {

    /**
     * Created in initView. Observers and click handlers reach it through safe calls, so anything
     * that arrives before then is ignored.
     */
    var mAdapter: UsuallyRingAdapter? = null
        private set

    private var isFirst = true

    override fun getLayoutId(): Int {
        return R.layout.activity_usually_ring
    }

    override fun initDataObserver() {
        // Handles a refresh result by replacing the whole list. An empty result shows the shared
        // empty layout and hides play-all, since there is nothing to queue; any other result
        // restores both.
        mViewModel.listLiveData.observe(this){list->
            if(list.isEmpty()){
                mAdapter?.setEmptyView(R.layout.common_empty_layout)
                mDataBinding.tvPlayAll.visibility = View.GONE
            }else{
                mAdapter?.removeEmptyView()
                mDataBinding.tvPlayAll.visibility = View.VISIBLE
            }
            mAdapter?.setList(list)
            // This is the layout instance handed to onRefresh. If no refresh callback has run yet
            // it is null, and the animation is left alone.
            refreshLayout?.finishRefresh()
        }
        // Appends a load-more page after the existing rows instead of replacing them, so earlier
        // rows keep their positions.
        mViewModel.loadMoreLiveData.observe(this){list->
            mAdapter?.addData(list)
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initView() {
        // Must be set before any row is tapped, because playPlaylist reads this lateinit field and
        // would throw if it were still unset.
        playerViewModel =
            ViewModelProvider(this)[PlayerViewModel::class.java]
        PlayerBinder.bind(requireContext(), playerViewModel)
        // Picks the title by flavor. Compact and light-bar share one title, list-sheet gets an
        // empty string, and recent-play and the default each have their own.
        mDataBinding.toolbar.tvTitle.text = when{
            isCompactFlavor || isLightBarFlavor ->{
                "我的常听"
            }

            isListSheetFlavor ->{
                ""
            }

            isRecentPlayFlavor ->{
                "最近播放"
            }

            else -> {
                "常听铃音"
            }
        }

        //播放全部
        mDataBinding.tvPlayAll.visibility = View.GONE
        // Plays the whole list starting from its first item; with zero items nothing happens.
        mDataBinding.tvPlayAll.clickDelay{
            mAdapter?.data?.size?.let { size ->
                if(size > 0){
                    playPlaylist(mAdapter?.data?.getOrNull(0) as UsuallyBean, 0)
                }
            }
        }

        mDataBinding.refreshLayout.setEnableLoadMore(true)
        mDataBinding.refreshLayout.setOnRefreshListener(this@UsuallyRingActivity)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this@UsuallyRingActivity)
        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackClick(it)
        }
        val recyclerView = mDataBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Compact and light-bar flavors get no divider. List-sheet rows are separated by a 20 dp
        // divider and all other flavors by 12 dp.
        when{
            isCompactFlavor || isLightBarFlavor ->{

            }

            isListSheetFlavor ->{
                recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext()).m(DensityUtil.dp2px(20))
                        .j(0).p()
                )
            }

            else -> {
                recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext()).m(DensityUtil.dp2px(12))
                        .j(0).p()
                )
            }
        }

        // Builds a fresh dialog, binding and sheet adapter on every callback, so no sheet state
        // carries over between rows.
        mAdapter = UsuallyRingAdapter { ringUsuallyEntity, _ ->
            val plu = RingtoneMoreActions
            val mSheetDialog = MyBottomSheetDialog(requireContext())
            val bottomLayoutBinding: MoreBottomSheetDialogBinding =
                MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
            val recyclerView: RecyclerView = bottomLayoutBinding.recyclerView
            val sheetAdapter = MoreSheetAdapter()
            if (isListSheetFlavor) {
                recyclerView.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false))
            } else {
                // Sets the column count. Compact always gets 5, and light-bar gets 5 only while
                // DateUtils.isDateReached() is false, because && binds tighter than ||. Every
                // other case gets 4.
                recyclerView.setLayoutManager(
                    GridLayoutManager(
                        requireContext(), if (isCompactFlavor || isLightBarFlavor && !DateUtils.isDateReached()) { 5 } else { 4 }
                    )
                )
                if (recyclerView.itemDecorationCount == 0) {
                    // The divider uses the same column count as the layout manager so that spacing
                    // lines up with the grid. The count check keeps a second decoration from being
                    // stacked on the same RecyclerView.
                    recyclerView.addItemDecoration(
                        GridDividerItemDecoration(
                            if (isCompactFlavor || isLightBarFlavor && !DateUtils.isDateReached()) { 5 } else { 4 },
                            DensityUtil.dp2px(10), DensityUtil.dp2px(0)
                        )
                    )
                }
            }
            recyclerView.setAdapter(sheetAdapter)
            // The callback stores the favorite state on the sheet adapter. The click handler reads
            // sheetAdapter.favorited at click time, so it sees whatever value was last stored.
            plu.checkFavorite(this, ringUsuallyEntity.mediaId) { value -> sheetAdapter.favorited = value }
            sheetAdapter.setList(
                if (isListSheetFlavor) plu.buildListSheetItems() else plu.buildGridSheetItems()
            )
            sheetAdapter.setOnItemClickListener{ adapter, _, position ->
                val moreSheetBean = adapter.data[position] as MoreSheetBean
                // Converts the row into a RingtoneBean, turning duration and listen count into
                // strings and passing the original row as the last argument.
                plu.onSheetItemClick(
                    requireActivity() as AdBaseActivity<*, *>,
                    moreSheetBean, RingtoneBean(
                        ringUsuallyEntity.mediaId, ringUsuallyEntity.audioUrl, ringUsuallyEntity.imgUrl,
                        ringUsuallyEntity.title, ringUsuallyEntity.singer,
                        ringUsuallyEntity.duration.toString(), ringUsuallyEntity.listenCount.toString(),
                        ringUsuallyEntity.desc, false, ringUsuallyEntity
                    ), isFavorited = sheetAdapter.favorited
                )
                mSheetDialog.dismiss()
            }
            bottomLayoutBinding.tvCancel.setOnClickListener { mSheetDialog.dismiss() }
            mSheetDialog.setContentView(bottomLayoutBinding.root)
            // Clears the bottom sheet container's background so only the inflated layout's own
            // background is seen.
            mSheetDialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
            mSheetDialog.show()
        }
        // Every flavor except light-bar gets the header row above the list.
        if (!isLightBarFlavor) {
            val header = LayoutInflater.from(this).inflate(R.layout.head_recently_layout, null)
            mAdapter?.addHeaderView(header)
        }
        recyclerView.adapter = mAdapter
        initListener()
        adStartInterstitial()
    }

    private fun initListener() {
        mAdapter?.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }
    }

    private fun onItemClick(position: Int) {
        // The clicked position is also the start index in the queue, since playPlaylist adds every
        // adapter item in order.
        val music = mAdapter?.data?.getOrNull(position) as UsuallyBean
        playPlaylist(music, position)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    override fun loadData() {
        // Starts the first load through the refresh path. onRefresh then stores the layout, and
        // the result arrives on listLiveData.
        mDataBinding.refreshLayout.autoRefresh()
    }

    var refreshLayout: RefreshLayout? = null
        private set

    /**
     * Stores the layout so the loadMoreLiveData observer can end this animation once the page
     * arrives.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.refresh()
    }

    private lateinit var playerViewModel: PlayerViewModel

    /**
     * For example, with five rows loaded and the third one tapped, all five go into the queue and
     * playback starts at index 2. The media id is also passed to the player screen under the key
     * ID.
     */
    private fun playPlaylist(music: UsuallyBean, position: Int){
        val builder = Playlist.d()
        // The queue is rebuilt from the adapter's data, including appended pages. If nothing is
        // shown yet, it is empty.
        val list = mAdapter?.data ?: mutableListOf()
        for (ringtone in list) {
            val bean = MusicItem.Builder().h(ringtone.mediaId).j(ringtone.title)
                .d(ringtone.singer).c(ringtone.desc).f(ringtone.duration).a()
                .i(ringtone.listenCount).k(ringtone.audioUrl).g(ringtone.imgUrl).b()
            builder.a(bean)
        }
        val playlist = builder.c()
        playerViewModel.r0(playlist, position, true)
        val intent =Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", music.mediaId)
        startActivity(intent)
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    override fun statusBarIsDark(): Boolean {
        // Dark status-bar content is used for every flavor except list-sheet and light-bar.
        return !isListSheetFlavor && !isLightBarFlavor
    }
}
