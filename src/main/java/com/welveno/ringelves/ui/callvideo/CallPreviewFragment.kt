/*
 * Shows a vertically paged list of videos and plays the selected one with a single VideoView that
 * moves into that page's container. initVar reads the newInstance arguments into datas. initView
 * then builds the player and the pager, starts the first playback once the pager has laid out, and
 * wires the item clicks. Page-change callbacks keep scrollingUp up to date, drive the preload
 * manager and schedule playAt. playAt rebinds the player and the page's share, cover and like
 * views, and the lifecycle callbacks pause, resume and release that same player.
 */
package com.welveno.ringelves.ui.callvideo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.arialyy.aria.core.Aria
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.util.LoadingUtils
import com.welveno.base.util.LogUtil
import com.welveno.base.util.Utils
import com.welveno.ringelves.databinding.FragmentTiktokBinding
import com.welveno.ringelves.repository.bean.VideoBean
import com.welveno.ringelves.repository.bean.VideoMultiItem
import com.welveno.ringelves.ui.callvideo.adapter.CallPreviewAdapter
import com.welveno.ringelves.ui.callvideo.viewmodel.CallPreviewViewModel
import com.welveno.ringelves.ui.play.activity.SetCallShowActivity
import com.welveno.ringelves.ui.play.activity.SetWallpagerActivity
import com.welveno.ringelves.ui.video.TikTokController
import com.welveno.ringelves.ui.video.TikTokView
import com.welveno.ringelves.util.RingHelper
import com.welveno.ringelves.util.WXWrapper
import com.ddx.coolmusic.R
import com.like.LikeButton
import unnamed.CdHelper
import unnamed.DialogFactory
import unnamed.PreloadManager
import unnamed.RenderViewFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import java.util.Locale

/**
 * Must be created through newInstance. datas is lateinit and is assigned only when arguments
 * exist, yet initViewPager and playAt read it.
 */
class CallPreviewFragment : AdBaseLazyFragment<CallPreviewViewModel, FragmentTiktokBinding>() {

    private lateinit var mPreloadManager: PreloadManager
    /**
     * Index of the page playAt last attached the player to. Because it starts at 0, onPageSelected
     * ignores a selection of page 0 until some other page has played.
     */
    private var currentPosition: Int = 0
    /**
     * Set when the player reports a pause and cleared on the next play state; only the state
     * listener reads it.
     */
    private var wasPaused: Boolean = false
    /**
     * True when the last drag moved to a lower index than where it began; it is passed to the
     * preload manager together with currentPosition.
     */
    private var scrollingUp: Boolean = false
    private var initialIndex = 0

    /**
     * Items built from the "data" argument. The adapter's list and playAt's lookups by index both
     * use this list.
     */
    private lateinit var datas: List<VideoMultiItem>

    private lateinit var mViewPagerImpl: RecyclerView
    /**
     * A single player for the whole pager; playAt detaches it from its previous parent and adds it
     * to the selected page.
     */
    private var videoView: VideoView? = null

    private var tikTokController: TikTokController? = null
    private lateinit var tikTokAdapter: CallPreviewAdapter
    private var showVideoLabel: Boolean = true

    companion object {
        /**
         * Stores the start page, video list and label flag under the keys that initVar and
         * lazyLoadData read back, so those keys must stay in step.
         */
        fun newInstance(index: Int, videoList: ArrayList<VideoBean>, showVideoLabel: Boolean): CallPreviewFragment {
            return CallPreviewFragment().apply {
                arguments = Bundle().apply {
                    putInt("index", index)
                    putParcelableArrayList("data", videoList)
                    putBoolean("show_video_label", showVideoLabel)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok
    }

    override fun initDataObserver() {
    }

    override fun initVar() {
        // Registers this fragment with Aria's download scope; onDestroy removes its tasks and
        // unregisters it.
        Aria.download(this).register()
        mPreloadManager = PreloadManager.getInstance(requireContext())

        arguments?.let {
            initialIndex = it.getInt("index")
            datas = toMultiItems(it.getParcelableArrayList("data") ?: arrayListOf())
            showVideoLabel = it.getBoolean("show_video_label")
        }
    }

    override fun initView() {
        initPlayer()
        initViewPager()
        // Posted so the pager's pages exist before playAt scans them. Page 0 is played directly
        // because onPageSelected returns early for position 0 while currentPosition is still 0.
        // Any other index goes through a page selection.
        mDataBinding.viewPager.post {
            if (initialIndex == 0) {
                playAt(0)
            } else {
                // Without animation; the resulting selection schedules playAt(initialIndex) 200 ms
                // later.
                mDataBinding.viewPager.setCurrentItem(initialIndex, false)
            }
        }
        initListener()
    }

    override fun loadData() {
    }

    override fun lazyLoadData() {
        val data: ArrayList<VideoBean> = arguments?.getParcelableArrayList("data") ?: arrayListOf()
        if (!data.isNullOrEmpty()) {
        }
    }

    /**
     * Asks the view model for the like state of vid and, on success, updates the given count text
     * and button; a status equal to vid means liked. On failure, a non-empty message is shown as a
     * toast and the views stay as they were.
     */
    private fun requestLikeStatus(vid: String, likeNum: TextView, likeButton: LikeButton) {
        mViewModel.loadLikeStatus(vid, object : RequestApiCallbackListener<String> {
            override fun onSuccess(status: String?) {
                // An empty or null status, or the video id (the liked case), leaves the count text
                // unchanged. Any other status is the count and must parse as an integer.
                if (!status.isNullOrEmpty() && status != vid) {
                    likeNum.text = String.format(Locale.getDefault(), "%d", status.toInt())
                }
                // The bean is looked up by currentPosition when the response arrives, not by the
                // page that sent the request.
                val videoBean = (tikTokAdapter.data[currentPosition] as VideoMultiItem).videoBean
                if (vid == status) {
                    likeButton.setLiked(true)
                    videoBean?.isLickStatus = true
                } else {
                    likeButton.setLiked(false)
                    videoBean?.isLickStatus = false
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                if (!msg.isNullOrEmpty()) {
                    Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Builds the looping player and its controller once. playAt later adds each page's TikTokView
     * to this controller and moves the player between pages.
     */
    private fun initPlayer() {
        videoView = VideoView(requireContext())
        videoView?.let {
            it.setLooping(true)
            it.setRenderViewFactory(RenderViewFactory.create())
            tikTokController = TikTokController(requireContext())
            it.setVideoController(tikTokController)
            it.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
                // Page that was current when playback last paused.
                private var checkPosition = 0

                override fun onPlayStateChanged(playState: Int) {
                    // 4：暂停时记下当前页；3：恢复播放时若仍是同一页则记录该位置
                    when (playState) {
                        4 -> {
                            checkPosition = mDataBinding.viewPager.currentItem
                            wasPaused = true
                        }
                        3 -> {
                            // Example: playback pauses on page 3 and resumes still on page 3, so 3
                            // is added once. If the page had changed to 4 before resuming, nothing
                            // is added.
                            if (wasPaused && checkPosition == mDataBinding.viewPager.currentItem && !playedPositions.contains(
                                    mDataBinding.viewPager.currentItem
                                )
                            ) {
                                playedPositions.add(mDataBinding.viewPager.currentItem)
                            }
                            wasPaused = false
                        }
                    }
                }
            })
        }
    }

    /**
     * Pages whose video was paused and then resumed on the same page, with no duplicates; only the
     * state listener fills it.
     */
    private val playedPositions = arrayListOf<Int>()
    private fun initViewPager() {
        // Keeps up to four pages on each side of the current one attached, so their holders stay
        // among the RecyclerView children that playAt scans.
        mDataBinding.viewPager.offscreenPageLimit = 4
        val data: ArrayList<VideoMultiItem> = arrayListOf()
        // The adapter starts empty, so the loading layout shows until setList at the end of this
        // method supplies datas.
        tikTokAdapter = CallPreviewAdapter(data, showVideoLabel)
        mDataBinding.viewPager.adapter = tikTokAdapter
        tikTokAdapter.setEmptyView(R.layout.common_list_loading_layout)
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var lastPosition = 0
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // The page at the start of a drag is the reference point for scrollingUp.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPosition = mDataBinding.viewPager.currentItem
                }
                // Preloading runs only while the pager is idle and is paused during dragging or
                // settling. Both calls use currentPosition, which still names the playing page
                // until playAt runs.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    mPreloadManager.preload(currentPosition, scrollingUp)
                } else {
                    mPreloadManager.pausePreload(currentPosition, scrollingUp)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Example: on a drag that starts at page 5, a backward move reports position 4, so
                // scrollingUp becomes true. A forward move reports 5 until it settles on 6, which
                // sets it false.
                if (position == lastPosition) return
                scrollingUp = position < lastPosition
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Selecting the page that is already playing does nothing.
                if (position == currentPosition) return
                // playAt then looks among the attached children for the holder at this position;
                // if it finds none, nothing plays.
                mDataBinding.viewPager.postDelayed({ playAt(position) }, 200)
            }
        })
        // ViewPager2's first child is its internal RecyclerView, whose children playAt scans.
        mViewPagerImpl = mDataBinding.viewPager.getChildAt(0) as RecyclerView
        tikTokAdapter.setList(datas)
    }

    /**
     * If the video is already in the preload cache, its local path goes along as "path" with the
     * bean; otherwise only the bean is sent.
     */
    private fun openCallShow(videoBean: VideoBean) {
        val preloadManager: PreloadManager = PreloadManager.getInstance(Utils.getApp())
        if (preloadManager.isCached(videoBean.videoUrl)) {
            val cachePath = preloadManager.getCachePath(videoBean.videoUrl)
            val intent = Intent(requireContext(), SetCallShowActivity::class.java)
            intent.putParcelableArrayListExtra("data", arrayListOf(videoBean))
            intent.putExtra("path", cachePath)
            startActivity(intent)
        } else {
            val intent = Intent(requireContext(), SetCallShowActivity::class.java)
            intent.putParcelableArrayListExtra("data", arrayListOf(videoBean))
            startActivity(intent)
        }
    }

    private fun openWallpaper(videoBean: VideoBean) {
        val intent = Intent(requireContext(), SetWallpagerActivity::class.java)
        intent.putParcelableArrayListExtra("data", arrayListOf(videoBean))
        intent.putExtra("show_video_label", showVideoLabel)
        startActivity(intent)
    }

    /**
     * Looks among the attached RecyclerView children for the holder whose layoutPosition equals
     * index. With no match, or with an empty datas, the player and currentPosition stay as they
     * were. Only the first match is handled before the loop breaks.
     */
    private fun playAt(index: Int) {
        if (datas.isEmpty()) return
        val childCount = mViewPagerImpl.childCount
        val itemCount = tikTokAdapter.itemCount
        LogUtil.d("wlh", "position: $index ")
        LogUtil.d("wlh", "childCount: $childCount ")
        LogUtil.d("wlh", "itemCount: $itemCount ")
        for (i in 0 until childCount) {
            val itemView: View = mViewPagerImpl.getChildAt(i)
            // Each holder is read from its item view's tag; views without a BaseViewHolder tag are
            // skipped.
            val viewHolder = itemView.tag as? BaseViewHolder
            LogUtil.d("wlh", "layoutPosition: ${viewHolder?.layoutPosition} ")
            if (viewHolder == null || viewHolder.layoutPosition != index) continue
            currentPosition = index
            val adCount = datas.size - 2
            when (viewHolder.itemViewType) {
                1 -> {
                    // On a type 1 page, the player is released and removed from its previous page
                    // before it gets the new URL. It is then added at index 0 of this page's
                    // container, behind the page's other views.
                    videoView?.release()
                    (videoView?.parent as? ViewGroup)?.removeView(videoView)
                    val item = datas[index]
                    // The URL comes from the preload manager, which is given the bean's videoUrl,
                    // possibly null.
                    val playUrl: String = mPreloadManager.getPlayUrl(item.videoBean?.videoUrl)
                    LogUtil.d("wlh", "startPlay: position: $index  url: $playUrl")
                    videoView?.setUrl(playUrl)

                    val tiktokView: TikTokView = viewHolder.getView(R.id.tiktok_View)
                    val likeButton: LikeButton = viewHolder.getView(R.id.btn_like)
                    val likeNum: TextView = viewHolder.getView(R.id.tv_like_num)
                    val clContainer: ConstraintLayout = viewHolder.getView(R.id.cl_container)
                    val ivHead: ImageView = viewHolder.getView(R.id.iv_head)
                    val share: View = viewHolder.getView(R.id.tv_share)
                    // The listener is set again each time the page plays, so it captures this
                    // item.
                    share.setOnClickListener {
                        item.videoBean?.let {
                            WXWrapper(requireContext()).share(it, requireContext())
                        }
                    }
                    // The cover load is deferred by 200 ms after the page is bound, the same delay
                    // used before playback. A fragment detached by then loads nothing.
                    ivHead.postDelayed({
                        Glide.with(context ?: return@postDelayed)
                            .load(item.videoBean?.coverImgUrl.orEmpty())
                            .error(R.drawable.icon_app_logo)
                            .into(ivHead)
                    }, 200)
                    tikTokController?.addControlComponent(tiktokView, true)
                    clContainer.addView(videoView, 0)
                    videoView?.setMute(false)
                    videoView?.start()
                    // A missing id is sent as an empty string.
                    requestLikeStatus(item.videoBean?.id ?: "", likeNum, likeButton)
                }
                2 -> {
                    // On a type 2 page the player is only paused and stays attached to its
                    // previous page.
                    videoView?.pause()
                }
                else -> {
                }
            }
            break
        }
    }

    /**
     * Wraps every bean as item type 1, so every page takes playAt's playback branch. An empty list
     * gives no pages, and playAt then returns at once.
     */
    private fun toMultiItems(data: List<VideoBean>): List<VideoMultiItem> {
        val result = arrayListOf<VideoMultiItem>()
        data.forEachIndexed { _, videoBean ->
            result.add(VideoMultiItem(videoBean, 1))
        }
        return result
    }

    private fun initListener() {
        tikTokAdapter.listener = object : CallPreviewAdapter.LikeListener {
            override fun onLikeChanged(isLiked: Boolean, position: Int) {
                val videoBean = (tikTokAdapter.data[position] as VideoMultiItem).videoBean!!
            }
        }
        // index is the adapter position of the clicked page; a null bean there throws.
        tikTokAdapter.setOnItemChildClickListener { adapter, view, index ->
            val videoBean = (adapter.data[index] as VideoMultiItem).videoBean!!
            when (view.id) {
                R.id.tv_call_show -> {
                    openCallShow(videoBean)
                }
                R.id.tv_ring -> {
                    // Both casts require the host activity to be an AdBaseActivity; any other host
                    // throws ClassCastException.
                    RingHelper.setRing(1, videoBean.title, videoBean.id, videoBean.videoUrl, requireActivity() as AdBaseActivity<*, *>)
                }
                R.id.tv_crb_ring -> {
                    DialogFactory.showOrderRingtoneDialog(requireActivity(), videoBean.id, true)
                }
                R.id.tv_cd -> {
                    CdHelper.download(videoBean.videoUrl, videoBean.title ?: "", videoBean.id, requireActivity() as AdBaseActivity<*, *>)
                }
                R.id.tv_wallpaper -> {
                    openWallpaper(videoBean)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The pause is posted on the player view and runs 200 ms after onPause.
        videoView?.postDelayed({
            videoView?.pause()
        }, 200)
    }

    override fun onResume() {
        super.onResume()
        // Resumes only when the current page is a type 1 video page.
        if (tikTokAdapter.getItemViewType(mDataBinding.viewPager.currentItem) == 1) videoView?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        LoadingUtils.closeDialog()
        // Releases the player, then drops all of this fragment's Aria download tasks before
        // unregistering, matching the registration in initVar.
        videoView?.release()
        Aria.download(this).removeAllTask(true)
        Aria.download(this).unRegister()
    }
}
