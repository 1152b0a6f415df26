/*
 * Shows the videos passed in the intent's "data" extra in a SetWallFragment, and the button sets
 * the first of them as the live wallpaper. A click first waits for the reward ad callback, then
 * asks for storage permission, then takes the video's path from PreloadManager's cache or
 * downloads it into StorageDirs.liveWallpaperDir(). The path goes to the view model's
 * applyWallpaper, whose callback closes the loading dialog, clears the static wallpaper and opens
 * the system live wallpaper screen for VideoWallpaperService. A WallpaperSettingsEvent received on
 * the main thread shows a dialog.
 */
package com.welveno.ringelves.ui.play.activity

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.util.LoadingUtils
import com.welveno.base.util.ToastUtil
import com.welveno.base.util.Utils
import com.welveno.ringelves.databinding.ActivitySetWallpagerBinding
import com.welveno.ringelves.repository.bean.VideoBean
import com.welveno.ringelves.service.VideoWallpaperService
import com.welveno.ringelves.ui.play.fragment.SetWallFragment
import com.welveno.ringelves.ui.play.viewmodel.SetVideoRingViewModel
import com.welveno.ringelves.util.DownLoadManager
import com.ddx.coolmusic.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DialogFactory
import unnamed.PermissionHelper
import unnamed.PreloadManager
import unnamed.StorageDirs
import unnamed.ViewVisibilityUtil
import unnamed.WallpaperSettingsEvent

class SetWallpagerActivity : AdBaseActivity<SetVideoRingViewModel, ActivitySetWallpagerBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_set_wallpager
    private lateinit var videoFragment: SetWallFragment
    /**
     * In this class it is assigned only in initView, from the first list element, so with an empty
     * list it stays null and the button does nothing.
     */
    private var currentVideo: VideoBean? = null

    override fun statusBarView(): View? = mDataBinding.toolbar.vStatusBar

    override fun initDataObserver() {

    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = ""
        mDataBinding.toolbar.ivBack.setImageDrawable(resources.getDrawable(com.welveno.base.R.drawable.icon_back_white))
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackClicked(it) }

        // A missing extra gives an empty list, and the fragment is still added with it.
        val videoList = intent.getParcelableArrayListExtra<VideoBean>("data") ?: arrayListOf()

        videoFragment = SetWallFragment.newInstance(0, ArrayList(videoList), false)
        val fm = supportFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        // The commit runs at once, so the fragment is attached before initView returns, and it
        // does not throw if the activity state was already saved.
        fragmentTransaction.add(com.welveno.ad.R.id.container, videoFragment).commitNowAllowingStateLoss()


        if (videoList.isNotEmpty()) {
            currentVideo = videoList[0]
        }

        ViewVisibilityUtil.show(mDataBinding.ivAd)

        mDataBinding.btnSetWallpaper.setOnClickListener { onSetWallpaperClicked(it) }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onSetWallpaperClicked(view: View) {
        // The ad callback is the only path to the permission check and download, so no download
        // starts until it fires.
        currentVideo?.let { video ->
            startRewardVideoAD(callback = { checkPermissionAndDownload(video) })
        }
    }

    private fun checkPermissionAndDownload(currentVideo: VideoBean) {
        PermissionHelper.requestStoragePermissionsFromActivity(this) { granted, _, _ ->
            if (granted) {
                // This dialog is closed only in the applyWallpaper callback, after either the
                // cached path or the downloaded path has been applied.
                LoadingUtils.showLoadingDialog(requireActivity())
                // A video that is already cached is reused by its cache path and is not downloaded
                // again.
                if (PreloadManager.getInstance(Utils.getApp()).isCached(currentVideo.videoUrl)) {
                    val cachePath =
                        PreloadManager.getInstance(Utils.getApp()).getCachePath(currentVideo.videoUrl)
                    applyLiveWallpaper(currentVideo, cachePath)
                } else {
                    val dir = StorageDirs.liveWallpaperDir().absolutePath
                    DownLoadManager.download(
                        this,
                        currentVideo.videoUrl,
                        "live_wallpaper",
                        dir,
                        true,
                        { path -> applyLiveWallpaper(currentVideo, path) })
                }
            }

            // The toast shows only when access is denied and the system would not show a
            // rationale, such as after the user has turned the permission off for good.
            if (!granted && !ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                ToastUtil.showLong("未开启该应用存储权限，无法设置壁纸")
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun applyLiveWallpaper(currentVideo: VideoBean, path: String) {
        // Everything below runs in the view model's completion callback, so the system chooser
        // opens only after the wallpaper data has been applied.
        mViewModel.applyWallpaper(currentVideo, path) {
            LoadingUtils.closeDialog()
            // 清除静态壁纸
            runCatching {
                // Failures from clearing are swallowed by runCatching, so the live wallpaper
                // screen still opens.
                WallpaperManager.getInstance(Utils.getApp()).clear()
            }
            // The component extra makes the system show a preview of this app's
            // VideoWallpaperService rather than the general wallpaper list.
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(requireContext(), VideoWallpaperService::class.java)
            )
            requireContext().startActivity(intent)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun regEvent(): Boolean = true

    @TargetApi(Build.VERSION_CODES.KITKAT)
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * MAIN thread delivery is needed because the handler shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWallpaperSettingsEvent(wallpaperSettingsEvent: WallpaperSettingsEvent) {
        DialogFactory.show(requireActivity(), 2, wallpaperSettingsEvent.data)
    }
}
