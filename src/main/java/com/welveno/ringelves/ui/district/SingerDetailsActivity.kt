/*
 * Shows a singer's page with a header (cover, blurred background, counts), a grid of category
 * labels and a paged list of ringtones loaded through SingerViewModel. Callers pass either a whole
 * Singer or only an id. That choice decides which id the view model loads on refresh and
 * load-more, and whether the header counts come from the Singer or from the first response. The
 * refresh and load-more callbacks store the RefreshLayout so the LiveData observers can stop its
 * spinner once results arrive. Tapping a row turns every loaded row into a player playlist and
 * opens the play screen, while the row's menu opens a bottom sheet of actions.
 */
package com.welveno.ringelves.ui.district

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.welveno.ad.R
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivitySingerDetailsBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.repository.bean.RingGetRingListBean
import com.welveno.ringelves.repository.bean.Singer
import com.welveno.ringelves.ui.district.adapter.MusicTemplateAdapter
import com.welveno.ringelves.ui.district.adapter.SingerLabelAdapter
import com.welveno.ringelves.ui.district.viewmodel.SingerViewModel
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.util.BlurTransformation
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R as AppR
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DensityUtil
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RingtoneMoreActions
import unnamed.gone
import unnamed.isFlagX

class SingerDetailsActivity :
    BusinessBaseActivity<SingerViewModel, ActivitySingerDetailsBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * There are two entry points, and initView reads whichever extra was set, so the keys
     * "singer_data" and "singer_id" must match those used there.
     */
    companion object {
        fun startActivity(
            context: Context,
            singer: Singer
        ) {
            val intent = Intent(context, SingerDetailsActivity::class.java)
            intent.putExtra("singer_data", singer)
            context.startActivity(intent)
        }

        fun startActivity(
            context: Context,
            id: Int
        ) {
            val intent = Intent(context, SingerDetailsActivity::class.java)
            intent.putExtra("singer_id", id)
            context.startActivity(intent)
        }
    }

    /**
     * Both adapters are created in initView, so observers that touch them need initView to have
     * run first.
     */
    private lateinit var musicTemplateAdapter: MusicTemplateAdapter
    private lateinit var singerLabelAdapter: SingerLabelAdapter
    /**
     * Lazy creation means initVar binds, and playFromList later uses, the same PlayerViewModel
     * instance.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }
    /**
     * This is set on each refresh or load-more callback. Until the first one it is null, and the
     * observers then skip finishing the spinner.
     */
    var refreshLayout: RefreshLayout? = null
        private set
    var singer: Singer? = null
        private set
    /**
     * This holds 0 when no id extra exists, and it is used only when singer or its id is null.
     */
    private var singerId = 0
    override fun getLayoutId(): Int {
        return AppR.layout.activity_singer_details
    }

    @SuppressLint("SetTextI18n")
    override fun initDataObserver() {
        // The first page replaces the list and the labels. A null or empty data list shows the
        // shared empty layout instead of rows.
        mViewModel.refreshLiveData.observe(this) { ringGetRingListBean ->
            if ((ringGetRingListBean.data?.size ?: 0) > 0) {
                musicTemplateAdapter.removeEmptyView()
            } else {
                musicTemplateAdapter.setEmptyView(AppR.layout.common_empty_layout)
            }
            singerLabelAdapter.setList(ringGetRingListBean.category_list)
            run {
                // Header counts come from the response only when no Singer was passed. Otherwise
                // initView has already filled them. listen_count uses integer division by 10000,
                // so 123456 shows as 12 followed by the ten-thousand unit.
                if (singer == null) {
                    "${ringGetRingListBean.all_count}".also { mDataBinding.tvAllCount.text = it }
                    "${ringGetRingListBean.listen_count!! / 10000}万".also { mDataBinding.tvListenCount.text = it }
                    "${ringGetRingListBean.collect_count}".also { mDataBinding.tvCollectCount.text = it }
                }
            }
            val musicTemplates = ringGetRingListBean.toRingtoneBeans()
            musicTemplateAdapter.setList(musicTemplates)
            refreshLayout?.finishRefresh()
        }
        // A later page is appended here. There is no empty-view handling, so an empty page simply
        // adds nothing.
        mViewModel.loadMoreLiveData.observe(this) { ringGetRingListBean ->
            val musicTemplates = ringGetRingListBean.toRingtoneBeans()
            musicTemplateAdapter.addData(musicTemplates)
            refreshLayout?.finishLoadMore()
        }
    }

    /**
     * Each raw item becomes a RingtoneBean, and every null field becomes an empty string. duration
     * fills both desc and duration, and the raw item is kept in data. A null data list yields an
     * empty list.
     */
    private fun RingGetRingListBean.toRingtoneBeans(): MutableList<RingtoneBean> {
        val singerBeans = mutableListOf<RingtoneBean>()
        data?.forEach {
            val singerBean = RingtoneBean(
                id = it.id ?: "",
                url = it.audiourl ?: "",
                iconUrl = it.imgurl ?: "",
                musicName = it.title ?: "",
                singer = it.singer ?: "",
                desc = it.duration ?: "",
                playCount = it.listencount ?: "",
                duration = it.duration ?: "",
                isCrbt = false,
                data = it
            )
            singerBeans.add(singerBean)
        }
        return singerBeans
    }

    override fun initVar() {
        super.initVar()
        // Binding happens here, before initView, so playFromList can hand playlists to the player.
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(AppR.id.toolbar)
            .init()
        // Either extra may be absent, in which case singer stays null and singerId stays 0.
        singer = intent.getParcelableExtra("singer_data")
        singerId = intent.getIntExtra("singer_id", 0)
        if (isFlagX()) {
            findViewById<View>(R.id.tv_title).gone()
        }
        mDataBinding.let {
            // With no Singer, a bundled default drawable is loaded instead of the singer's image.
            Glide.with(it.ivSinger)
                .load(if (singer == null) AppR.drawable.bg_default_singer else singer?.img)
                .placeholder(AppR.drawable.ic_default_singer)
                .into(it.ivSinger)
            if (!isFlagX()) {
                // When isFlagX() is true the blurred copy is skipped entirely, and the root
                // background is left unchanged.
                Glide.with(requireContext())
                    .load(
                        if (singer == null) AppR.drawable.bg_default_singer else singer?.img
                    )//加载的图片(网络,本地,资源文件都可以
                    .error(AppR.drawable.icon_app_logo)//错误图片显示
                    .apply(
                        RequestOptions.bitmapTransform(
                            BlurTransformation(
                                requireContext(), 30, 1
                            )
                        )
                    )
                    .into(object : CustomTarget<Drawable>() {
                        // the blurred cover becomes the page background
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            it.root.background = resource
                        }

                        // There is nothing to release here, because the drawable was given to the
                        // root view rather than held by this target.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
            // Without a Singer the name is a fixed string, and the counts wait for the first
            // refresh response.
            if (singer == null) {
                it.tvSingerName.text = "刀郎"
            } else {
                it.tvSingerName.text = singer?.name
                "${singer?.all_count}".also { str -> it.tvAllCount.text = str }
                "${singer?.listen_count!! / 10000}万".also { str -> it.tvListenCount.text = str }
                "${singer?.collect_count}".also { str -> it.tvCollectCount.text = str }
            }
            findViewById<TextView>(R.id.tv_title).text = "歌手"
            findViewById<ImageView>(AppR.id.iv_back).setOnClickListener {
                finish()
            }

            // The activity itself handles both gestures, in onRefresh and onLoadMore.
            it.refreshLayout.setOnRefreshLoadMoreListener(this)

            it.rvMusic.run {
                // The lambda receives the row's bean and its position and opens the action sheet
                // for that row.
                musicTemplateAdapter = MusicTemplateAdapter(
                    { ringtoneBean, i ->
                        showMoreSheet(ringtoneBean, i)
                    })
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .m(DensityUtil.dp2px(12))
                        .j(0)
                        .p()
                )
                adapter = musicTemplateAdapter

                // The tapped position can be used as the start index because playFromList adds
                // rows in adapter order, so adapter index equals playlist index.
                musicTemplateAdapter.setOnItemClickListener { _, _, position ->
                    val singerBean = musicTemplateAdapter.data[position]
                    playFromList(singerBean.id, position)
                }
            }
            it.rvLabel.run {
                singerLabelAdapter = SingerLabelAdapter()
                // The label grid has four columns. The decoration's column count of 4 must match
                // this span count for the spacing to line up.
                layoutManager = GridLayoutManager(requireContext(), 4)
                addItemDecoration(
                    GridDividerItemDecoration(
                        4,
                        DensityUtil.dp2px(7),
                        DensityUtil.dp2px(7)
                    )
                )
                adapter = singerLabelAdapter
            }

            // The play-all button is wired only when isFlagX() is true, and it starts playback
            // from the first row.
            if (isFlagX()) {
                it.root.findViewById<View>(AppR.id.tv_play_all).clickDelay {
                    if (musicTemplateAdapter.data.size > 0) {
                        val musicTemplateBean = musicTemplateAdapter.data.getOrNull(0) as RingtoneBean
                        playFromList(musicTemplateBean.id, 0)
                    }
                }
            }
        }
    }

    /**
     * The playlist is built from every loaded row, not only the tapped one. A duration or play
     * count that does not parse as an integer becomes 0. playPosition indexes this same list, so
     * tapping the third row passes 2.
     */
    private fun playFromList(id: String?, playPosition: Int) {
        val playlist = Playlist.Builder()
        musicTemplateAdapter.data.forEach {
            playlist.a(
                MusicItem.Builder()
                    .h(it.id)
                    .j(it.musicName)
                    .d(it.singer)
                    .c(it.desc)
                    .f(it.duration.toIntOrNull() ?: 0)
                    .a()
                    .i(it.playCount.toIntOrNull() ?: 0)
                    .k(it.url)
                    .g(it.iconUrl)
                    .b()
            )

        }
        playerViewModel.r0(playlist.c(), playPosition, true)
        // The selected row's id goes to the play screen, and a null id becomes an empty string.
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", id ?: "")
        startActivity(intent)
    }

    override fun loadData() {
        super<BusinessBaseActivity>.loadData()
        // This fires onRefresh through the listener set in initView, which loads the first page.
        mDataBinding.refreshLayout.autoRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        // The passed Singer's id is preferred, with singerId as the fallback. The result arrives
        // on loadMoreLiveData.
        singer?.id?.let {
            mViewModel.loadMore(it)
        } ?: run {
            mViewModel.loadMore(singerId)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        // The id is chosen the same way as in onLoadMore. The result arrives on refreshLiveData,
        // whose observer also finishes the spinner.
        singer?.id?.let {
            mViewModel.onRefresh(it)
        } ?: run {
            mViewModel.onRefresh(singerId)
        }
    }

    /**
     * A fresh dialog and binding are built on each call, so the itemDecorationCount check always
     * finds zero and adds exactly one decoration.
     */
    private fun showMoreSheet(ringtoneBean: RingtoneBean, position: Int) {
        val dialog = MyBottomSheetDialog(requireContext())
        val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val recyclerView = binding.recyclerView
        val adapter = MoreSheetAdapter()
        // The column count depends on isFlagX(): four when it is true, six otherwise.
        val layoutManager = if (isFlagX()) {
            GridLayoutManager(requireContext(), 4)
        } else {
            GridLayoutManager(requireContext(), 6)
        }
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(6, DensityUtil.dp2px(10), DensityUtil.dp2px(0))
            )
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        adapter.setList(RingtoneMoreActions.buildDetailMoreItems())
        // The chosen action is passed on together with a callback holding this activity, the row
        // and its position, and then the sheet closes.
        adapter.setOnItemClickListener { sheetAdapter, _, itemPosition ->
            val bean = sheetAdapter.data[itemPosition] as MoreSheetBean
            RingtoneMoreActions.onMoreSheetItemClick(
                requireActivity() as AdBaseActivity<*, *>, bean, ringtoneBean,
                RingtoneSetCallback(this, ringtoneBean, position)
            )
            dialog.dismiss()
        }
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
        // The bottom sheet container's background is cleared so that the inflated layout's own
        // background shows through.
        dialog.window?.let {
            val parentLayout =
                it.findViewById<View>(R.id.design_bottom_sheet)
            parentLayout?.setBackgroundColor(Color.TRANSPARENT)
        }
        dialog.show()
    }

}
