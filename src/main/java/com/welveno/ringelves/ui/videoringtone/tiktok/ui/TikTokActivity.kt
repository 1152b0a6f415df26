/*
 * Hosts a full-screen TikTokFragment that pages through videos, configured from intent extras.
 * businessType and videoIndex, read in initVar, decide how each videosList emission is applied:
 * opening a list at a start index or appending to it. Load-more requests from the fragment come
 * back to loadData. For type 4, loadData first replays the list passed in the intent and then
 * fetches more. Returning from the background starts an interstitial ad.
 */
package com.welveno.ringelves.ui.videoringtone.tiktok.ui

import com.welveno.base.base.AdBaseActivity
import com.welveno.base.util.MMKVUtil
import com.welveno.ringelves.databinding.ActivityTikTokBinding
import com.welveno.ringelves.repository.bean.VideoBean
import com.welveno.ringelves.ui.videoringtone.tiktok.viewmodel.TikTokViewModel
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.isFullScreenStyle

class TikTokActivity :
    AdBaseActivity<TikTokViewModel, ActivityTikTokBinding>() {
    private lateinit var videoList: MutableList<VideoBean>
    private lateinit var categoryId: String
    private lateinit var keyword: String
    private var title = ""
    /**
     * Selects the loading mode. Types 3 and 6 never load more, and only type 4 fetches anything in
     * loadData.
     */
    private var businessType = 2
    private var currentPage = 1
    /**
     * Start position for the first list. The value -1 marks that the initial list has been shown,
     * so later emissions are appended.
     */
    private var videoIndex = 0

    private lateinit var tikTokFragment: TikTokFragment

    companion object {}

    override fun getLayoutId(): Int = R.layout.activity_tik_tok

    override fun initVar() {
        businessType = intent.getIntExtra("businessType", businessType)
        title = intent.getStringExtra("title") ?: ""
        keyword = intent.getStringExtra("keyword") ?: ""
        categoryId = intent.getStringExtra("categoryId") ?: ""
        currentPage = intent.getIntExtra("currentPage", currentPage)
        videoIndex = intent.getIntExtra("videoIndex", 0)
        videoList = intent.getParcelableArrayListExtra("videoList") ?: arrayListOf()
        // Stores false under this key each time initVar runs.
        MMKVUtil.save("WallpaperSettingsEvent", false)
    }

    override fun initView() {

        // The full-screen style keeps light status-bar icons over the video and leaves the title
        // unset. Otherwise the back button is pushed below the status bar and the title is shown.
        if (isFullScreenStyle()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        } else {
            ImmersionBar.with(this)
                .titleBarMarginTop(mDataBinding.btnBack)
                .init()
            mDataBinding.tvTitle.text = title
        }
        initFragment()
        mDataBinding.btnBack.setOnClickListener { finish() }
    }

    private fun initFragment() {
        tikTokFragment = TikTokFragment.Factory.newInstance()
        tikTokFragment.setLoadMoreListener(object : TikTokFragment.LoadMoreListener {
            override fun onLoadMore() {
                // Types 3 and 6 show a fixed list, so paging requests are ignored.
                if (businessType != 3 && businessType != 6) loadData()
            }
        })
        // commitNow adds the fragment synchronously, so it is attached by the time initFragment
        // returns.
        supportFragmentManager.beginTransaction()
            .add(com.welveno.ad.R.id.container, tikTokFragment)
            .commitNowAllowingStateLoss()
    }

    override fun initDataObserver() {
        mViewModel.videosList.observe(this) {
            when (businessType) {
                1, 2 -> {
                    // For types 1 and 2, an empty result shows a toast and closes the screen.
                    if (it.isEmpty()) {
                        showToast("未找到相应内容~")
                        finish()
                    }
                    tikTokFragment.appendVideos(it, false)
                }

                3, 6 -> {
                    tikTokFragment.setInitialVideos(it, videoIndex)
                }

                4, 5 -> {
                    // Handles the first emission for types 4 and 5. For example, videoIndex 3
                    // opens the list at item 3; setting videoIndex to -1 then makes every later
                    // emission append.
                    if (videoIndex != -1) {
                        tikTokFragment.setInitialVideos(it, videoIndex)
                        videoIndex = -1
                    } else tikTokFragment.appendVideos(it, false)
                }
            }
        }
    }

    override fun loadData() {

        // Types other than 4 load nothing here.
        if (businessType == 4) {
            if (videoIndex == -1) {
                mViewModel.searchVideosList(categoryId)
            } else {
                // Emits the intent's list so the observer's 4/5 branch can show it at videoIndex.
                // A later load-more, with videoIndex then -1, searches by categoryId instead.
                mViewModel.videosList.value = videoList
                mViewModel.videosListPage(page = currentPage)
            }
        }
    }

    override fun fromBack() {
        super.fromBack()
        // Shows an interstitial ad after the base class handles the return from the background.
        adStartInterstitial()
    }

    /**
     * Opts this screen into the base class's interstitial-ad loading.
     */
    override fun enterLoadInterstitialAd(): Boolean = true

}
