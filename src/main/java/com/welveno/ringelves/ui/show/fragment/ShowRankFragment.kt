/*
 * Shows five ranked ringtone lists as tabs with paged loading, and plays a tapped row as part of
 * the whole loaded list. Selecting a tab resets page to 1, records its rank type and asks the view
 * model for that rank. First pages arrive through rankList and are passed to setData, and the list
 * scrolls to the top. Load-more pages arrive through moreRankList and are passed with a true flag.
 * Tapping a row, or the play action in the more sheet, builds a playlist from every adapter item,
 * hands it to the fragment-scoped player view model at the tapped position, then opens
 * PlayMusicActivity.
 */
package com.welveno.ringelves.ui.show.fragment

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.ringelves.databinding.FragmentShowRankBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.repository.bean.ColorRingListItemBean
import com.welveno.ringelves.ui.crbt.viewmodel.CrbtFragmentViewModel
import com.welveno.ringelves.ui.district.adapter.HotFreeTabAdapter
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.welveno.startover_lib.taskchain.TaskType
import com.ddx.coolmusic.R
import com.google.android.material.tabs.TabLayout
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.FragmentCallbacks
import unnamed.PlayerBinder
import unnamed.RingtoneMoreActions
import unnamed.isCompactMoreSheet
import unnamed.isCompactMoreSheetSpan

class ShowRankFragment : AdBaseLazyFragment<CrbtFragmentViewModel, FragmentShowRankBinding>(),
    FragmentCallbacks {
    private var adapter: HotFreeTabAdapter? = null
    /**
     * Holds the last page requested. It is reset to 1 on every tab selection and incremented
     * before each load-more, so the first pull after a tab change asks for page 2.
     */
    private var page: Int = 1
    /**
     * The default of 1 matches the first tab and the request in lazyLoadData.
     */
    private var type: Int = 1 // type 1热门榜2定制榜3搞笑榜4流行榜5怀旧榜
    /**
     * Passing this fragment as the ViewModelProvider owner scopes the player view model to the
     * fragment, not the activity. initVar is the first place that touches it.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    override fun onIdle() {}

    companion object {
        fun newInstance() = ShowRankFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_show_rank

    override fun initDataObserver() = with(mViewModel) {
        // A null data field becomes an empty list, so the load-more state is always ended even
        // when nothing comes back.
        moreRankList().observe(this@ShowRankFragment) {
            adapter?.setData(it.data ?: arrayListOf(), true)
            mDataBinding.refreshLayout.finishLoadMore(true)
        }
        // The list scrolls back to the top so a newly chosen rank does not open at the previous
        // rank's scroll offset.
        rankList().observe(this@ShowRankFragment) {
            adapter?.setData(it.data ?: arrayListOf())
            mDataBinding.refreshLayout.finishLoadMore(true)
            mDataBinding.recyclerView.scrollToPosition(0)
        }
    }

    override fun initView() {
        initController()
    }

    private fun initController() {
        // Adding the first tab before any listener is attached means no selection callback fires
        // for it, so the initial load comes from lazyLoadData instead.
        mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText("热门榜"))
        mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText("流行榜"))
        mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText("怀旧榜"))
        mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText("搞笑榜"))
        mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText("定制榜"))
        // Branches are matched by tab label text, so a label changed above without its branch here
        // would load nothing. For example, selecting 流行榜 sets page 1 and type 4, then requests
        // rank 4.
        mDataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val text = tab?.text
                when (text) {
                    "热门榜" -> {
                        page = 1
                        type = 1
                        mViewModel.loadRankList(1)
                    }

                    "流行榜" -> {
                        page = 1
                        type = 4
                        mViewModel.loadRankList(4)
                    }

                    "怀旧榜" -> {
                        page = 1
                        type = 5
                        mViewModel.loadRankList(5)
                    }

                    "搞笑榜" -> {
                        page = 1
                        type = 3
                        mViewModel.loadRankList(3)
                    }

                    "定制榜" -> {
                        page = 1
                        type = 2
                        mViewModel.loadRankList(2)
                    }
                }
            }

            // Tapping the already-selected tab does not reload.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })
        adapter = HotFreeTabAdapter(requireActivity()).apply {
            setClickViewIds(R.id.cl_main, com.welveno.ad.R.id.iv_more)
        }
        // The position indexes the adapter's current data. The adapter is assigned just above, so
        // the non-null assertion holds once this listener runs.
        adapter?.setChildClickListener { id, _, position ->
            val bean: ColorRingListItemBean = adapter!!.getData()[position]
            when (id) {
                R.id.cl_main -> {
                    playPlaylist(bean.id, position)
                }

                com.welveno.ad.R.id.iv_more -> {
                    // Null fields become empty strings so the bean can be built from partial list
                    // data.
                    val ringtoneBean = RingtoneBean(
                        bean.id ?: "",
                        url = bean.audiourl ?: "",
                        iconUrl = bean.imgurl ?: "",
                        musicName = bean.title ?: "",
                        singer = bean.singer ?: "",
                        duration = bean.duration ?: "",
                        playCount = bean.listencount ?: "",
                        desc = bean.aword ?: "",
                        isCrbt = true,
                        data = 1
                    )
                    showMoreDialog(ringtoneBean, position)
                }
            }
        }
        mDataBinding.recyclerView.adapter = adapter
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The current type and the incremented page are sent together. After switching to 怀旧榜, the
        // first pull requests type 5, page 2.
        mDataBinding.refreshLayout.setOnLoadMoreListener {
            this.page++
            mViewModel.loadMoreRankList(this.type, this.page)
        }
    }

    /**
     * Each call inflates a new binding and a new dialog. The grid uses 4 columns when either
     * compact check is true, otherwise 6. The divider's column count depends on isCompactMoreSheet
     * alone.
     */
    private fun showMoreDialog(ringtoneBean: RingtoneBean, position: Int) {
        val dialog = MyBottomSheetDialog(requireContext())
        val dialogBinding =
            MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val recyclerView = dialogBinding.recyclerView
        val listAdapter = MoreSheetAdapter()
        val layoutManager = GridLayoutManager(
            requireContext(),
            if (isCompactMoreSheet() || isCompactMoreSheetSpan()) 4 else 6
        )
        if (recyclerView.itemDecorationCount == 0) {
            val itemDecoration = GridDividerItemDecoration(
                if (isCompactMoreSheet()) 4 else 6,
                10, 0
            )
            recyclerView.addItemDecoration(itemDecoration)
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = listAdapter
        listAdapter.setList(RingtoneMoreActions.buildDetailMoreItems())
        // Each action goes to RingtoneMoreActions along with a callback that plays from this row,
        // and the sheet is closed afterwards.
        listAdapter.setOnItemClickListener { adapter, _, itemPosition ->
            val item = adapter.data[itemPosition] as MoreSheetBean
            RingtoneMoreActions.onMoreSheetItemClick(
                requireActivity() as AdBaseActivity<*, *>,
                item,
                ringtoneBean,
                { playPlaylist(ringtoneBean.id, position) }
            )
            dialog.dismiss()
        }
        dialogBinding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(dialogBinding.root)
        // The bottom sheet container's background is made transparent so the dialog layout's own
        // background shows through.
        dialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)
        dialog.show()
    }

    private fun playPlaylist(byteId: String?, position: Int) {
        // 增加一波歌单，热歌榜都放进去
        val playlistWrapper = Playlist.d()
        // Every loaded item is added in adapter order, so the tapped position points to the same
        // song in the playlist. A duration or listen count that toIntOrNull cannot parse becomes
        // 0.
        adapter?.getData()?.forEach {
            playlistWrapper.a(
                MusicItem.Builder()
                    .h(it.id ?: "")
                    .j(it.title ?: "")
                    .d(it.singer ?: "")
                    .c(it.aword ?: "")
                    .f(it.duration?.toIntOrNull() ?: 0)
                    .a()
                    .i(it.listencount?.toIntOrNull() ?: 0)
                    .k(it.audiourl ?: "")
                    .g(it.imgurl ?: "")
                    .b()
            )
        }
        val playlist = playlistWrapper.c()
        playerViewModel.r0(playlist, position, true)

        val bundle = Intent(requireContext(), PlayMusicActivity::class.java)
        // A null id is sent as an empty string.
        bundle.putExtra("ID", byteId ?: "")
        startActivity(bundle)
    }

    override fun lazyLoadData() {
        // The first load once the fragment becomes visible requests rank 1, in step with the
        // default type and the first tab.
        mViewModel.loadRankList(1)
    }

    override fun setupTeenageMode() {
    }

    override fun handleTask(type: TaskType) {
    }

    override fun onDialogAttached(viewLayout: View, dialogFragment: DialogFragment) {
    }

    override fun initVar() {
        super.initVar()
        // Reading playerViewModel here creates it, and it is then passed with the context to
        // PlayerBinder before any row can be tapped.
        PlayerBinder.bind(requireContext(), playerViewModel)
    }
}
