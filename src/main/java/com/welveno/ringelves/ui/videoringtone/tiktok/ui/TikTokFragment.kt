/*
 * Shows a vertical, full-screen pager of videos that plays one shared VideoView inside whichever
 * page is selected, with ad pages mixed into the list. Video beans arrive through the fragment
 * arguments, setInitialVideos or appendVideos, and are wrapped as VIDEO items in datas, which the
 * adapter displays. When a page settles, onPageSelected posts startPlay. startPlay finds the
 * attached view holder, moves the player into its container, starts it and updates the ad counters
 * that decide when interstitials appear. The adapter and the inner RecyclerView are created in
 * setupPager, so setInitialVideos, appendVideos, onResume and startPlay all depend on initView
 * having run first.
 */
package com.welveno.ringelves.ui.videoringtone.tiktok.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.arialyy.aria.core.Aria
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseFragment
import com.welveno.base.util.LoadingUtils
import com.welveno.base.util.LogUtil
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.NetworkUtil
import com.welveno.base.util.Utils
import com.welveno.ringelves.databinding.FragmentTiktokBinding
import com.welveno.ringelves.repository.bean.VideoBean
import com.welveno.ringelves.repository.bean.VideoMultiItem
import com.welveno.ringelves.ui.video.TikTokController
import com.welveno.ringelves.ui.video.TikTokView
import com.welveno.ringelves.ui.videoringtone.tiktok.adapter.TikTokAdapter2
import com.welveno.ringelves.ui.videoringtone.tiktok.viewmodel.TikTokViewModel
import com.ddx.coolmusic.R
import com.umeng.analytics.MobclickAgent
import unnamed.AdInsertCounter
import unnamed.AdHelper
import unnamed.AdSwitch
import unnamed.DialogFactory
import unnamed.EventDispatcher
import unnamed.PreloadManager
import unnamed.TikTokRenderViewProvider
import unnamed.RingtoneMoreActions
import unnamed.ListUtils
import unnamed.ToastUtil2
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class TikTokFragment : BaseFragment<TikTokViewModel, FragmentTiktokBinding>() {
    private var player: VideoView? = null
    private var controller: TikTokController? = null
    private lateinit var tikTokAdapter: TikTokAdapter2
    private lateinit var mViewPagerImpl: RecyclerView
    private lateinit var mPreloadManager: PreloadManager
    /**
     * Page whose holder last received the player in startPlay; onPageSelected ignores reselecting
     * it, and preloading pauses or resumes around it.
     */
    private var currentPosition = 0
    private var initialIndex = 0
    /**
     * True when the last drag moved toward a lower index; it sets the preload direction and makes
     * maybeInsertAd skip counting.
     */
    private var scrollingUp = false
    /**
     * Backing list for the pager; appendVideos and maybeInsertAd add to it and then tell the
     * adapter which range changed.
     */
    private val datas = ArrayList<VideoMultiItem>()
    private var loadMoreListener: LoadMoreListener? = null
    override val layoutId: Int
        get() = R.layout.fragment_tiktok

    companion object Factory {
        /**
         * Packs the start index and videos under "index" and "data", which initVar reads back; the
         * defaults give page 0 and an empty list.
         */
        fun newInstance(index: Int = 0, videoList: ArrayList<VideoBean> = ArrayList()) =
            TikTokFragment().apply {
                arguments = Bundle().apply {
                    putInt("index", index)
                    putParcelableArrayList("data", videoList)
                }
            }

        // 视频类型
        const val VIDEO = 1

        // 广告类型
        const val AD = 2
    }

    override fun initDataObserver() {
    }

    override fun initVar() {
        // Registers this fragment with the download library; onDestroy removes its tasks and
        // unregisters it.
        Aria.download(this).register()
        mPreloadManager = PreloadManager.getInstance(requireContext())
        arguments?.let { bundle ->
            initialIndex = bundle.getInt("index")
            // A missing or empty list leaves datas unchanged.
            val videoList = bundle.getParcelableArrayList<VideoBean>("data") ?: arrayListOf()
            if (videoList.isNotEmpty()) {
                datas.clear()
                datas.addAll(videoList.toMultiItems())
            }
        }
    }

    override fun initView() {
        setupPlayer()
        setupPager()
        // startPlay only scans attached children, so the jump waits for a layout pass.
        mDataBinding.viewPager.post {
            // 在 ViewPager 准备好后恢复初始位置
            restoreInitialPosition()
        }
        initListener()
    }

    override fun regEvent() = false

    override fun loadData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        LoadingUtils.closeDialog()
        player?.release()
        EventDispatcher.getDefault().unregister(this)
        Aria.download(this).removeAllTask(true)
        Aria.download(this).unRegister()
        // Each loaded native ad is destroyed except the one AdInsertCounter still reports as
        // current.
        ads.forEach {
            if (AdInsertCounter.currentAd() != it) {
                it.destroy()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The pause runs 200 ms later through the main-thread handler rather than at once.
        mPlayHandler.postDelayed({
            player?.pause()
        }, 200)
    }

    override fun onResume() {
        super.onResume()
        // Only a VIDEO page resumes playback; on an AD page the player stays paused.
        if (tikTokAdapter.getItemViewType(mDataBinding.viewPager.currentItem) == VIDEO) {
            player?.resume()
        }
    }

    /**
     * 设置初始视频列表并跳转到指定位置
     */
    fun setInitialVideos(list: List<VideoBean>, index: Int) {
        // Appends to whatever datas already holds, replaces the adapter list, then jumps without
        // animation; the jump triggers onPageSelected, which posts startPlay.
        initialIndex = index
        datas.addAll(list.toMultiItems())
        tikTokAdapter.setList(datas)
        mDataBinding.viewPager.setCurrentItem(index, false)
    }

    /**
     * 追加视频列表数据
     */
    fun appendVideos(list: List<VideoBean>, isFirstPage: Boolean) {
        // Clearing on the first page sends the list down the fresh-list branch below.
        if (isFirstPage) {
            datas.clear()
        }
        // An empty list is set whole and playback starts at page 0 after layout; otherwise only
        // the tail is announced, e.g. 10 items plus 5 new gives start 10 and count 5.
        if (datas.isEmpty()) {
            datas.addAll(list.toMultiItems())
            tikTokAdapter.setList(datas)
            mDataBinding.viewPager.post {
                startPlay(0)
            }
        } else {
            val start = datas.size
            datas.addAll(list.toMultiItems())
            // Calculate the range for notifying the adapter.
            tikTokAdapter.notifyItemRangeInserted(start, datas.size - start)
        }
    }

    /**
     * 设置加载更多监听
     */
    fun setLoadMoreListener(listener: LoadMoreListener?) {
        loadMoreListener = listener
    }

    /**
     * Set when the player pauses and cleared at the next PLAYING state, so that branch can tell a
     * resume from a fresh start.
     */
    private var pendingStart = false

    private fun setupPlayer() {
        player = VideoView(requireContext()).apply {
            setLooping(true)
            setRenderViewFactory(TikTokRenderViewProvider.create())
        }
        controller = TikTokController(requireContext())
        player?.setVideoController(controller)
        // When playback resumes after a pause on the same page, that page gets one interstitial
        // check, which shows an ad only if the agreement flag is stored and the page is not the
        // first.
        player?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {

            private var lastPosition: Int = 0

            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    BaseVideoView.STATE_PAUSED -> {
                        // Remembering the page lets the PLAYING branch tell a resume on the same
                        // page from a switch to another page.
                        lastPosition = mDataBinding.viewPager.currentItem
                        pendingStart = true
                    }

                    BaseVideoView.STATE_PLAYING -> if (pendingStart) {
                        val currentPosition = mDataBinding.viewPager.currentItem
                        if (lastPosition == currentPosition) {
                            if (!shownPositions.contains(currentPosition)) {
                                val hasShowAgreement = MMKVUtil.get("has_show_agreement", false)
                                if (hasShowAgreement && currentPosition > 0) {
                                    showInterstitialAd()
                                }
                                // Recorded even when no ad was shown, so each page index is
                                // checked at most once.
                                shownPositions.add(mDataBinding.viewPager.currentItem)
                            }
                        }
                        pendingStart = false
                    }
                }
            }
        }
        )
    }

    private fun setupPager() {
        // Keeps up to four neighbouring pages on each side laid out.
        mDataBinding.viewPager.offscreenPageLimit = 4
        tikTokAdapter = TikTokAdapter2(datas)
        mDataBinding.viewPager.adapter = tikTokAdapter
        // Shown while the adapter list is empty.
        tikTokAdapter.setEmptyView(R.layout.common_list_loading_layout)
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            private var lastPosition: Int = 0

            // Preloading pauses for any dragging or settling state and resumes only at idle, keyed
            // to the last played page and the scroll direction.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (ViewPager2.SCROLL_STATE_DRAGGING == state) {
                    // Page at the start of a drag, which onPageScrolled compares against to get
                    // the direction.
                    lastPosition = mDataBinding.viewPager.currentItem
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // 滚动静止时
                    mPreloadManager.resumePreload(currentPosition, scrollingUp)
                } else {
                    // 开始滚动时
                    mPreloadManager.pausePreload(currentPosition, scrollingUp)
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Dragging from page 5 toward page 4 reports position 4 and sets scrollingUp.
                // Dragging toward page 6 reports position 5 and returns here, so the previous
                // value is kept.
                if (position == lastPosition) return
                scrollingUp = position < lastPosition
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The play is posted so the newly selected holder is attached before startPlay
                // searches for it.
                if (position == currentPosition) return
                mDataBinding.viewPager.post {
                    startPlay(position)
                }
            }
        })
        // ViewPager2's first child is its internal RecyclerView; startPlay walks its children to
        // find the holder for a position.
        mViewPagerImpl = mDataBinding.viewPager.getChildAt(0) as RecyclerView
    }

    /**
     * Page indices that have already had the resume-interstitial check; the contains test keeps
     * entries unique.
     */
    private val shownPositions = mutableListOf<Int>()

    private val mPlayHandler by lazy { Handler(Looper.getMainLooper()) }

    private val ads: MutableList<TTNativeExpressAd> = mutableListOf()

    private fun startPlay(position: Int) {
        // Returns with nothing playing when the list is empty or, after a toast, when there is no
        // network.
        if (datas.isEmpty()) {
            return
        }
        if (!NetworkUtil.isConnected()) {
            ToastUtil2.show("加载失败")
            return
        }
        // Only attached children are searched; if the target page is not laid out yet, nothing
        // plays and currentPosition is unchanged.
        for (i in 0 until mViewPagerImpl.childCount) {
            val itemView = mViewPagerImpl.getChildAt(i)
            val viewHolder = itemView.tag as? BaseViewHolder ?: continue
            if (viewHolder.layoutPosition == position) {
                currentPosition = position
                // 尝试加载更多
                if (position == datas.size - 2) {
                    loadMoreListener?.onLoadMore()
                }
                when (viewHolder.itemViewType) {
                    VIDEO -> {
                        MobclickAgent.onEvent(Utils.getApp(), "user_video")
                        // The shared player is released and detached from its old container before
                        // getting a new URL, so it sits in only one page at a time.
                        player?.release()
                        AdHelper.removeFromParent(player)
                        // The preload manager turns the bean's URL into the one actually handed to
                        // the player.
                        val url = mPreloadManager.getPlayUrl(
                            datas[position].videoBean?.videoUrl
                        )
                        LogUtil.e("startPlay: position: $position  url: $url")
                        player?.setUrl(url) // Set the video URL to play
                        val tiktokView = viewHolder.getView<TikTokView>(R.id.tiktok_View) // Get custom view
                        val container = viewHolder.getView<ConstraintLayout>(R.id.cl_container) // Get container
                        controller?.addControlComponent(tiktokView, true) // Add component to controller
                        // Index 0 places the video beneath the container's other children.
                        container.addView(player, 0) // Add player to container
                        player?.start() // Start playback
                        maybeInsertAd() // Check if ad should be inserted
                    }

                    AD -> {
                        // 暂停视频
                        player?.pause()
                    }

                }
                break
            }
        }
    }

    private fun maybeInsertAd() {
        // Scrolling up counts nothing, so revisiting earlier videos does not advance the ad
        // counters.
        if (scrollingUp) return // Skip insertion logic if scrolling up
        AdInsertCounter.setInterstitialCount(AdInsertCounter.interstitialCount() + 1) // Increment show time counter
        AdInsertCounter.setPlayCount(AdInsertCounter.playCount() + 1) // Increment play counter
        // The interstitial fires only when the count equals the interval exactly.
        if (AdInsertCounter.interstitialCount() == AdInsertCounter.interstitialInterval()) { // Check if it's time to show an interstitial ad
            showInterstitialAd() // Show interstitial ad
        }
        val currentPosition = mDataBinding.viewPager.currentItem // Get the current playback position
        when (AdInsertCounter.playCount()) {
            0 -> {
                if (ads.isNotEmpty()) {
                    // Create an ad item and add it after the current video
                    val adItem = VideoMultiItem(null, AD, ListUtils.firstItem(ads))
                    // Inserted right after the current page, so the next forward swipe lands on
                    // it.
                    datas.add(currentPosition + 1, adItem)
                    tikTokAdapter.notifyItemInserted(currentPosition + 1)
                }
            }

            (AdInsertCounter.adInsertInterval() - 2) -> {
            }

            AdInsertCounter.adInsertInterval() -> {
                if (ads.isNotEmpty()) {
                    ListUtils.firstItem(ads)
                } else {
                    AdInsertCounter.currentAd()
                }
            }
        }
    }

    private fun showInterstitialAd() {
        // A null activity makes both branches below do nothing.
        val vpActivity = activity as AdBaseActivity<*, *>?
        //    获取动态开关状态
        if (AdSwitch.isEnabled()) {
            //    展示插屏广告
            vpActivity?.adStartInterstitial {
            }
        } else {
            vpActivity?.adStartInterstitial(pangleCallback = {
            })
        }
    }

    /**
     * 转换VideoMultiItem
     */
    private fun List<VideoBean>.toMultiItems(): List<VideoMultiItem> {
        // Every bean becomes a VIDEO item with no ad attached.
        return map { VideoMultiItem(it, VIDEO) }
    }

    private fun initListener() {
        tikTokAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = tikTokAdapter.data[position] as VideoMultiItem
            // The non-null assertion assumes these child clicks only come from VIDEO items.
            val videoBean = item.videoBean!!
            when (view.id) {
                // 彩铃按钮点击
                R.id.tv_color_ringtone -> {
                    DialogFactory.showOrderRingtoneDialog(
                        activity = requireActivity(),
                        videoId = videoBean.id,
                    )
                }

                // 铃声按钮点击
                R.id.tv_ringtone -> {
                    // The ringtone file is named after the video id with an .aac suffix.
                    val fileName = videoBean.id + ".aac"
                    //  显示广告后执行点击事件
                    val activity = requireActivity() as AdBaseActivity<*, *>
                    val fileManager = childFragmentManager
                    RingtoneMoreActions.showRewardVideoThenSet(
                        activity = activity,
                        fileManager = fileManager,
                        item = RingtoneMoreActions.createMusicItem(videoBean.id, fileName, videoBean.videoUrl)
                    )
                }
            }
        }
    }

    // Interface for load more callback
    interface LoadMoreListener {
        fun onLoadMore()
    }

    /**
     * 恢复初始位置的方法
     */
    private fun restoreInitialPosition() {
        // Index 0 must start playback directly, because selecting the page already shown fires no
        // onPageSelected; any other index plays through that callback.
        if (initialIndex == 0) {
            startPlay(0)
        } else {
            mDataBinding.viewPager.setCurrentItem(initialIndex, false)
        }
    }
}
