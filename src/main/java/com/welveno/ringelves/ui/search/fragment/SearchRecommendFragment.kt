/*
 * Builds the search landing screen from three feeds in the view model: past queries in a flow
 * layout, hot-search tags in a grid and discovered ringtones in a list. initView sets up the
 * recyclers and the delete controls, initDataObserver pushes each LiveData emission into the
 * matching adapter, and lazyLoadData starts the three loads that fill them. Tapping a history
 * entry or a hot tag passes the keyword to the host SearchActivity or the parent SearchFragment.
 * Tapping a discovered item queues the whole discovered list in the player and opens
 * PlayMusicActivity. The isFlag checks pick the layouts and the history-delete behaviour, and
 * EventBus events show or hide the feed ad slot.
 */
package com.welveno.ringelves.ui.search.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.config.AppInfo
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.databinding.FlowItemLayoutBinding
import com.welveno.ringelves.databinding.FragmentSearchRecommendBinding
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.event.RemoveAdStartFeed
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.search.SearchActivity
import com.welveno.ringelves.ui.search.SearchFragment
import com.welveno.ringelves.ui.search.adapter.SearchDiscoveredAdapter
import com.welveno.ringelves.ui.search.adapter.TagsAdapter
import com.welveno.ringelves.ui.search.viewmodel.SearchRecommendFragmentViewModel
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.*

class SearchRecommendFragment : AdBaseLazyFragment<SearchRecommendFragmentViewModel, FragmentSearchRecommendBinding>() {

    // Created in initView and null until then; the observers reach both adapters through safe
    // calls, so an emission handled before initView updates nothing.
    private var tagsAdapter: TagsAdapter? = null
    private var discoveredAdapter: SearchDiscoveredAdapter? = null

    // Scoped to this fragment through ViewModelProvider(this) and created on first access;
    // initView passes it to PlayerBinder.bind, and playRingtone hands it each new playlist.
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    companion object {
        fun create() = SearchRecommendFragment()
        /**
         * Same as create(): both return a new fragment built with no arguments.
         */
        fun newInstance() = create()
    }

    override fun getLayoutId(): Int = R.layout.fragment_search_recommend

    // The fragment itself is the lifecycle owner here. Each history emission builds a new flow
    // adapter and a new click listener instead of updating the old ones.
    override fun initDataObserver() {
        mViewModel.historyListLiveData.observe(this, Observer { social ->
            val list = arrayListOf<String>()
            list.addAll(social)
            // An empty history hides the whole history card; one or more entries show it.
            if (social.isEmpty()) {
                ViewVisibilityUtil.hide(mDataBinding.shapeConstraintLayout)
            } else {
                ViewVisibilityUtil.show(mDataBinding.shapeConstraintLayout)
            }
            // The same entries serve as the adapter's labels and as the historyList that getView
            // indexes by position.
            mDataBinding.tagFlowLayout.adapter = HistoryTagAdapter(this, social, social.toMutableList())
            mDataBinding.tagFlowLayout.setOnTagClickListener { view, position, parent ->
                val historyList = mViewModel.historyListLiveData.value
                if (historyList != null && historyList.size > position) {
                    // Entries holding a comma search for the part after the first comma
                    val tag = if (isFlagV() || isFlagR() || isFlagK()) {
                        val social1 = historyList[position]
                        if (social1.contains(",")) {
                            // For "12,rain" the split gives ["12", "rain"] and list[1] is "rain";
                            // anything after a second comma is left out.
                            val list = historyList[position].split(",")
                            list[1]
                        } else {
                            social1
                        }
                    } else {
                        historyList[position]
                    }
                    // The host activity is checked first. Only when it is not a SearchActivity
                    // does the keyword go to a parent SearchFragment.
                    if (requireActivity() is SearchActivity) {
                        (requireActivity() as SearchActivity).applyKeyword(tag)
                    } else if (requireParentFragment() is SearchFragment) {
                        (requireParentFragment() as SearchFragment).searchKeyword(tag)
                    }
                }
                // Returning true tells the flow layout that the tag click was handled.
                true
            }
        })
        mViewModel.hotSearchLiveData.observe(this, Observer { data ->
            tagsAdapter?.setList(data)
        })
        mViewModel.discoveredLiveData.observe(this, Observer { data ->
            discoveredAdapter?.setList(data)
        })
    }

    override fun initView() {
        PlayerBinder.bind(requireContext(), playerViewModel)

        val ivDeleteHistory = view?.findViewById<View>(R.id.iv_delete_history)
        // Under upper-C, a dialog with DeleteSearchHistoryListener takes over. Under V, R or K,
        // the icon is swapped for the delete panel. Every other case clears the history at once.
        ivDeleteHistory?.clickDelay {
            if (isFlagUpperC()) {
                DialogFactory.showDeleteSearchHistoryDialog(requireActivity(), DeleteSearchHistoryListener(this@SearchRecommendFragment))
            } else {
                if (isFlagV()) {
                    val delHistory = view?.findViewById<View>(R.id.iv_delete_history)
                    delHistory?.let { it1 -> ViewVisibilityUtil.invisible(it1) }
                    val llDeleteHistory = view?.findViewById<View>(R.id.ll_delete_history)
                    llDeleteHistory?.let { it1 -> ViewVisibilityUtil.show(it1) }
                    // Rebinding every tag makes getView read the icon's new visibility, which
                    // turns on the per-entry delete buttons.
                    mDataBinding.tagFlowLayout.adapter.notifyDataChanged()
                } else if (isFlagR()) {
                    val delHistory = view?.findViewById<View>(R.id.iv_delete_history)
                    delHistory?.visibility = View.GONE
                    val llDeleteHistory = view?.findViewById<View>(R.id.ll_delete_history)
                    llDeleteHistory?.visibility = View.VISIBLE
                    mDataBinding.tagFlowLayout.adapter.notifyDataChanged()
                } else if (isFlagK()) {
                    val delHistory = view?.findViewById<View>(R.id.iv_delete_history)
                    delHistory?.visibility = View.GONE
                    val llDeleteHistory = view?.findViewById<View>(R.id.ll_delete_history)
                    llDeleteHistory?.visibility = View.VISIBLE
                    mDataBinding.tagFlowLayout.adapter.notifyDataChanged()
                } else {
                    mViewModel.clearHistory()
                }
            }
        }
        // Only the V, R and K variants wire the panel: one button clears all history, the other
        // leaves the per-entry delete state.
        if (isFlagV() || isFlagR() || isFlagK()) {
            val tvDeleteHistory = view?.findViewById<View>(R.id.tv_delete_history)
            tvDeleteHistory?.clickDelay {
                mViewModel.clearHistory()
            }
            val tvDeleteCompleteHistory = view?.findViewById<View>(R.id.tv_delete_history_complete)
            tvDeleteCompleteHistory?.clickDelay {
                val delHistory = view?.findViewById<View>(R.id.iv_delete_history)
                delHistory?.let { it1 -> ViewVisibilityUtil.show(it1) }
                val llDeleteHistory = view?.findViewById<View>(R.id.ll_delete_history)
                llDeleteHistory?.let { it1 -> ViewVisibilityUtil.hide(it1) }
                // Showing the icon again and rebinding the tags makes getView hide the per-entry
                // delete buttons.
                mDataBinding.tagFlowLayout.adapter.notifyDataChanged()
            }
        }
        val rvTags = mDataBinding.rvTags
        tagsAdapter = TagsAdapter()
        // Column count of the hot-search grid. The first check that passes wins: O gives 2, M or W
        // gives 3, anything else gives 4.
        val spanCount = if (isFlagO()) {
            2
        } else if (isFlagM() || isFlagW()) {
            3
        } else {
            4
        }
        rvTags.layoutManager = GridLayoutManager(requireContext(), spanCount)
        tagsAdapter?.setOnItemClickListener { adapter, view, position ->
            onTagItemClick(adapter, view, position)
        }
        rvTags.adapter = tagsAdapter

        val rvDiscovered = mDataBinding.rvDiscovered
        discoveredAdapter = SearchDiscoveredAdapter()
        // Checks run in order, so a build matching several takes the first branch. Some branches
        // add a horizontal divider built with DensityUtil.dp values between 5 and 22, and an
        // unmatched build falls back to a two-column grid.
        if (isFlagUpperA() || isFlagM() || isFlagP() || isFlagUpperC()
            || isFlagUpperB() || isFlagJ() || isFlagH() || isFlagN() || isFlagUpperD()
        ) {
            rvDiscovered.layoutManager = LinearLayoutManager(requireContext())
        } else if (isFlagF()) {
            rvDiscovered.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .m(DensityUtil.dp(18))
                    .j(0).l()
                    .p()
            )
            rvDiscovered.layoutManager = LinearLayoutManager(requireContext())
        } else if (isFlagB()) {
            rvDiscovered.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .m(DensityUtil.dp(5))
                    .j(0).l()
                    .p()
            )
            rvDiscovered.layoutManager = LinearLayoutManager(requireContext())
        } else if (isFlagU()) {
            rvDiscovered.layoutManager = LinearLayoutManager(requireContext())
        } else if (isFlagO()) {
            rvDiscovered.layoutManager = LinearLayoutManager(requireContext())
        } else if (isFlagQ()) {
            rvDiscovered.layoutManager = LinearLayoutManager(requireContext())
        } else if (isFlagC()) {
            rvDiscovered.layoutManager = LinearLayoutManager(requireContext())
        } else if (isFlagZ()) {
            rvDiscovered.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .m(DensityUtil.dp(5))
                    .j(0).l()
                    .p()
            )
            rvDiscovered.layoutManager = LinearLayoutManager(requireContext())
        } else if (isFlagS()) {
            rvDiscovered.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .m(DensityUtil.dp(20))
                    .j(0).l()
                    .p()
            )
            rvDiscovered.layoutManager = LinearLayoutManager(requireContext())
        } else if (isFlagG()) {
            rvDiscovered.layoutManager = LinearLayoutManager(requireContext())
        } else if (isFlagX()) {
            rvDiscovered.layoutManager = LinearLayoutManager(requireContext())
        } else if (isFlagV() || isFlagW()) {
            rvDiscovered.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .m(DensityUtil.dp(16))
                    .j(0).l()
                    .p()
            )
            rvDiscovered.layoutManager = LinearLayoutManager(requireContext())
        } else if (isFlagI()) {
            rvDiscovered.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .m(DensityUtil.dp(22))
                    .j(0).l()
                    .p()
            )
            rvDiscovered.layoutManager = LinearLayoutManager(requireContext())
        } else {
            rvDiscovered.layoutManager = GridLayoutManager(requireContext(), 2)
        }
        discoveredAdapter?.setOnItemClickListener { adapter, view, position ->
            onDiscoveredItemClick(adapter, view, position)
        }
        rvDiscovered.adapter = discoveredAdapter

        // Under upper-C, the play icon starts the first discovered item at index 0, so the whole
        // list plays from its start; an empty list does nothing.
        if (isFlagUpperC()) {
            mDataBinding.root.findViewById<View>(R.id.iv_search_play).clickDelay {
                val size = discoveredAdapter?.data?.size ?: 0
                if (size > 0) {
                    val ringtoneBean = discoveredAdapter?.data?.getOrNull(0)!!
                    playRingtone(ringtoneBean.id, 0)
                }
            }
        } else {
            if (isFlagJ()) {
                val tvSearch = view?.findViewById<TextView>(R.id.tv_search_recommend)
                tvSearch?.let {
                    // The heading text is replaced only for this channel value; other channels
                    // keep the layout's text.
                    if (AppInfo.channel == "004") {
                        tvSearch.text = "猜你喜欢"
                    }
                }
            }
        }

    }

    // Each load reports back through the observers registered in initDataObserver. The feed ad is
    // requested into fl_ad only under P.
    override fun lazyLoadData() {
        mViewModel.loadHistory()
        mViewModel.loadHotSearch()
        mViewModel.loadDiscovered()

        if (isFlagP()) {
            adStartFeed(mDataBinding.root.findViewById<ViewGroup>(R.id.fl_ad))
        }
    }


    private fun onTagItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Hot tags can carry '#' marks, which are stripped before searching; for example "#rain#"
        // becomes "rain".
        var tag = adapter.data[position] as String
        if (tag.contains("#")) {
            tag = tag.replace("#", "")
        }
        if (requireActivity() is SearchActivity) {
            (requireActivity() as SearchActivity).applyKeyword(tag)
        } else if (requireParentFragment() is SearchFragment) {
            (requireParentFragment() as SearchFragment).searchKeyword(tag)
        }
    }

    private fun onDiscoveredItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped position becomes the playlist start index, which lines up because
        // playRingtone builds the playlist from this same adapter data.
        val ringtoneBean = adapter.data[position] as RingtoneBean
        playRingtone(ringtoneBean.id, position)
    }

    // Builds the playlist from every discovered item, not just the chosen one, so position indexes
    // into it. The id is only sent as the "ID" extra, with null sent as an empty string.
    private fun playRingtone(id: String?, position: Int) {
        val playlistBuilder = Playlist.d()
        val ringData: List<RingtoneBean> = discoveredAdapter?.data ?: emptyList()
        for (data in ringData) {
            // A duration or play count that is not a valid integer becomes 0 through toIntOrNull
            // instead of throwing.
            playlistBuilder.a(
                MusicItem.Builder()
                    .h(data.id)
                    .j(data.musicName)
                    .d(data.singer)
                    .c(data.desc)
                    .f(data.duration.toIntOrNull() ?: 0)
                    .a()
                    .i(data.playCount.toIntOrNull() ?: 0)
                    .k(data.url)
                    .g(data.iconUrl)
                    .b()
            )
        }
        // The playlist and start position go to the player view model before PlayMusicActivity is
        // started.
        playerViewModel.r0(playlistBuilder.c(), position, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", id ?: "")
        startActivity(intent)
    }


    // Draws the history tags. historyList holds the same entries as the adapter's data, and the
    // fragment reference lets each tag check the delete icon's current state.
    class HistoryTagAdapter(private val fragment: SearchRecommendFragment, private val historyList: List<String>, social: MutableList<String>) : TagAdapter<String>(social) {
        override fun getView(parent: FlowLayout, position: Int, s: String): View {
            // A new binding is inflated on every call, so every notifyDataChanged rebuilds all the
            // tag views.
            val suggestionTagBinding = FlowItemLayoutBinding.inflate(LayoutInflater.from(fragment.requireContext()))
            if (isFlagV() || isFlagR() || isFlagK()) {
                val value = historyList[position]
                // Under V, R or K, text and a delete button are bound here only for entries that
                // contain a comma.
                if (value.contains(",")) {
                    val list = historyList[position].split(",")
                    val ivDeleteSingleHistory = suggestionTagBinding.root.findViewById<View>(R.id.iv_delete_single_history)
                    var flag = false
                    val delHistory = fragment.view?.findViewById<View>(R.id.iv_delete_history)
                    if (delHistory != null) {
                        // A visible delete icon means the normal state, so the per-entry button is
                        // hidden. A missing or hidden icon means the delete panel is open, so the
                        // button is shown.
                        flag = delHistory.visibility == View.VISIBLE
                    }
                    if (flag) {
                        ivDeleteSingleHistory?.let { ViewVisibilityUtil.hide(it) }
                    } else {
                        ivDeleteSingleHistory?.let { ViewVisibilityUtil.show(it) }
                    }
                    val tvHistory = suggestionTagBinding.root.findViewById<TextView>(R.id.tv_history)
                    tvHistory?.text = list[1]

                    ivDeleteSingleHistory?.clickDelay {
                        // The listener gets both parts of this entry's comma split.
                        DeleteSingleHistoryListener(fragment, list).invoke(it)
                    }
                }
            } else {
                suggestionTagBinding.tvHistory.text = historyList[position]
            }
            return suggestionTagBinding.root
        }
    }

    // EventBus delivers this on the main thread. It sets the global ProjectConfig.removeAdFeed
    // and, under P, hides fl_ad if it is found.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        ProjectConfig.removeAdFeed = true
        if (isFlagP()) {
            val adView = mDataBinding.root.findViewById<FrameLayout>(R.id.fl_ad)
            if (adView != null) {
                ViewVisibilityUtil.hide(adView)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        if (isFlagP()) {
            val adView = mDataBinding.root.findViewById<FrameLayout>(R.id.fl_ad)
            ViewVisibilityUtil.show(adView)
            adStartFeed(adView)
        }
    }
}
