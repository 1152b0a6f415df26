/*
 * Shows a ranked list of ringtones for one category, identified by the id, name and cover URL
 * passed in through the launching intent. initView wires the toolbar, cover, pull-to-refresh, list
 * adapter, per-row "more" sheet and the play-all button, then asks the view model for the first
 * page. Two LiveData observers fill the list: a refresh replaces the rows and a page load appends
 * them, and each closes the matching refresh-layout animation. Tapping a row or play-all turns
 * every loaded row into a playlist, hands it to the player view model at the chosen position, and
 * opens the play screen.
 */
package com.welveno.ringelves.ui.ranking

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivityHotSingerListBinding
import com.welveno.ringelves.databinding.CommonEmptyLayoutBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.ui.home.adapter.XreeRingListAdapter
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.ui.play.fragment.BottomBarFragment
import com.welveno.ringelves.ui.ranking.viewmodel.HotSingerListViewModel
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

class HotSingerListActivity : BusinessBaseActivity<HotSingerListViewModel, ActivityHotSingerListBinding>(),
    OnLoadMoreListener,OnRefreshListener {
    /**
     * Created lazily and scoped to this activity, so the instance first touched by
     * PlayerBinder.bind in initView is the same one playRingList later hands the playlist to.
     */
    private val playerViewModel: PlayerViewModel by lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }

    /**
     * Stays null until the user first pulls to refresh or load more, so the finish calls in the
     * observers do nothing for the first load started from initView.
     */
    private var refreshLayout: RefreshLayout? = null
    /**
     * Assigned in initView; reading it before that throws UninitializedPropertyAccessException,
     * and both observers and playRingList depend on it.
     */
    private lateinit var mAdapter : XreeRingListAdapter

    companion object Launcher{
        /**
         * The three extra keys written here are the ones initView reads back; a missing TYPE_ID is
         * read there as 0.
         */
        fun startActivity(context : Context,id : Int,name : String,url : String){
            val intent = Intent(context, HotSingerListActivity::class.java)
            intent.putExtra("TYPE_ID",id)
            intent.putExtra("TYPE_NAME",name)
            intent.putExtra("TYPE_URL",url)
            context.startActivity(intent)
        }
    }
    override fun getLayoutId() = R.layout.activity_hot_singer_list
    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun statusBarIsDark() = false
    override fun initView() {
        PlayerBinder.bind(requireContext(),playerViewModel)


        mDataBinding.apply {
            toolbar.apply {
                ivBack.setOnClickListener {
                    onBackPressed()
                }
                titleTV.text = intent.getStringExtra("TYPE_NAME")
            }

            // The type id has to reach the view model before refreshList is called further down,
            // because that call loads the list for this id.
            mViewModel.setTypeId(intent.getIntExtra("TYPE_ID",0))

            // The singer placeholder stays visible while the image loads, and also when TYPE_URL
            // is absent.
            Glide.with(ivCover).load(intent.getStringExtra("TYPE_URL")).placeholder(R.drawable.ic_default_singer).into(ivCover)

            SmartRefreshLayout.apply {
                setEnableLoadMore(true)
                setOnRefreshListener(this@HotSingerListActivity)
                setOnLoadMoreListener(this@HotSingerListActivity)
            }

            mAdapter = XreeRingListAdapter(requireActivity())
            mAdapter.attachTo(recyclerView)
            // The tapped row's position goes straight to playRingList, where it is used as an
            // index into a playlist built in getData() order.
            mAdapter.setItemClickListener { data, position ->
                playRingList(data.id,position)
            }

            mAdapter.apply {
                setClickViewIds(com.welveno.ad.R.id.iv_more)
                setChildClickListener { id, data, position ->
                    if (id == com.welveno.ad.R.id.iv_more) {
                        val dialog = MyBottomSheetDialog(requireContext())
                        val sheetBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
                        val rv = sheetBinding.recyclerView
                        val moreAdapter = MoreSheetAdapter()
                        rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                        rv.adapter = moreAdapter
                        // The callback redraws the sheet rows when the favourite-state query
                        // answers, which may happen after the items below have already been set.
                        RingtoneMoreActions.queryCollectState(requireContext() as AdBaseActivity<*, *>, data.id ?: "") {
                            moreAdapter.notifyDataSetChanged()
                        }
                        val items = RingtoneMoreActions.buildMoreSheetItems()
                        moreAdapter.setList(items)
                        moreAdapter.setOnItemClickListener { adapter, _, adapterPosition ->
                            val item = adapter.data[adapterPosition] as MoreSheetBean
                            // Each nullable field of the row becomes "" so the bean never holds
                            // null text, and the raw row object is kept in data.
                            val bean = RingtoneBean(
                                id = data.id ?: "",
                                url = data.audiourl ?: "",
                                iconUrl = data.imgurl ?: "",
                                musicName = data.title ?: "",
                                singer = data.singer ?: "",
                                duration = data.duration ?: "",
                                playCount = data.listencount ?: "",
                                desc = data.aword ?: "",
                                isCrbt = false,
                                data = data
                            )
                            // moreAdapter.favorited is read when the user taps, so it reflects
                            // whatever the earlier collect-state query has set by then.
                            RingtoneMoreActions.onMoreSheetItemClick(
                                requireActivity() as AdBaseActivity<*, *>,
                                item,
                                bean,
                                null,
                                null,
                                moreAdapter.favorited
                            )
                            dialog.dismiss()
                        }
                        sheetBinding.tvCancel.setOnClickListener { dialog.dismiss() }
                        dialog.setContentView(sheetBinding.root)
                        (dialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet))?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                        dialog.show()
                    }
                }
            }
            recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .j(0)
                    .m(DensityUtil.dp2px(24))
                    .p()
            )

            tvPlayAll.apply {
                this.clickDelay {
                    // The size check keeps an empty list from indexing getData()[0]; otherwise it
                    // plays from the first row, at position 0.
                    if (mAdapter.getData().size > 0) {
                        mAdapter.apply {
                            this@HotSingerListActivity.playRingList(
                                getData()[0].id,
                                0
                            )
                        }
                    }
                }
            }

            mViewModel.refreshList()

            // Puts a new BottomBarFragment into fragmentContainer each time initView runs.
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, BottomBarFragment()).commit()

        }
    }

    /**
     * Only calls the base implementation, so all loading starts from initView and the refresh
     * callbacks.
     */
    override fun loadData() {
        super.loadData()
    }

    override fun initDataObserver() {
        mViewModel.listLiveData.observe(this){ data ->
            if (data.isEmpty()) {
                mAdapter.apply {
                    setEmptyView(CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext())).root)
                }
            } else {
                mAdapter.apply {
                    removeEmptyView()
                    setData(data)
                }
            }
            // Closes the pull-to-refresh animation on the layout saved by onRefresh.
            refreshLayout?.finishRefresh()
        }

        // 分页数据观察者
        mViewModel.loadMoreLiveData.observe(this) { data ->
            mAdapter.setData(data, true)
            // Closes the load-more animation on the same saved layout.
            refreshLayout?.finishLoadMore()
        }
    }

    /**
     * Saves the layout so loadMoreLiveData's observer can later finish its animation.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.loadMoreList()
    }

    /**
     * Saves the layout so listLiveData's observer can later finish its refresh animation.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.refreshList()
    }

    /**
     * Rebuilds the whole playlist from every loaded row on each call, so rows added later by
     * load-more are only included from the next tap onward.
     */
    private fun playRingList(id : String?,position : Int){
        val builder = Playlist.d()
        mAdapter.getData().forEach {
                data ->
            val uid = data.id ?: ""
            val title = data.title ?: ""
            val author = data.singer ?: ""
            val lyric = data.aword ?: ""
            // A null duration, or a null result from parsing it, becomes 0; for example "30" gives
            // 30 when it parses.
            val duration = data.duration?.let { NumberParseUtil.toIntOrNull(it) } ?: 0
            val url = data.audiourl ?: ""
            val cover = data.imgurl ?: ""

            // 将Data封装为MusicItem对象。
            val musicItem = MusicItem.Builder()
                .h(uid)
                .j(title)
                .d(author)
                .c(lyric)
                .f(duration)
                .a()
                .i(data.listencount?.let { NumberParseUtil.toIntOrNull(it) } ?: 0)
                .k(url)
                .g(cover)
                .b()
            // 将MusicItem添加到Playlist中。
            builder.a(musicItem)
        }
        // 使用playlist播放指定位置的音乐
        playerViewModel.r0(builder.c(), position, true)

        // Opens the play screen with the tapped row's id, or "" if the id is null, right after the
        // playlist is handed to the player view model.
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java).putExtra("ID", id ?: ""))
    }
}
