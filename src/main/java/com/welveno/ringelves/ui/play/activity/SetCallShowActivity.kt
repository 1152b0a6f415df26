/*
 * Everything hangs on one button. initView wires the preview fragment and the button. setCallShow
 * chooses between the cached path and a download. apply is the single end point for both routes:
 * it stores the path and starts the service.
 */
package com.welveno.ringelves.ui.play.activity

import android.content.Intent
import android.os.Build
import android.os.Environment
import android.view.View
import com.ddx.coolmusic.R
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.LoadingUtils
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivitySetWallpagerBinding
import com.welveno.ringelves.repository.bean.CallShowBean
import com.welveno.ringelves.repository.bean.VideoBean
import com.welveno.ringelves.service.IncomingPhoneService
import com.welveno.ringelves.ui.play.fragment.SetWallFragment
import com.welveno.ringelves.ui.video.CheckPermissionActivity
import com.welveno.ringelves.util.DownLoadManager
import unnamed.GsonProvider
import unnamed.PermissionHelper

/**
 * Previews the video of the "data" extra and sets it as the call show: once the phone permissions are granted
 * (else the permission guide opens), the video file ("path" extra when cached, else downloaded) is kept under
 * "call_show" and IncomingPhoneService starts showing it on incoming calls.
 */
class SetCallShowActivity : BusinessBaseActivity<BaseViewModel<*>, ActivitySetWallpagerBinding>() {

    override fun getLayoutId() = R.layout.activity_set_wallpager

    override fun statusBarView(): View? = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        // A missing extra becomes an empty list. The preview then has nothing to play, and the
        // button does nothing because firstOrNull returns null.
        @Suppress("DEPRECATION") val videos = intent.getParcelableArrayListExtra<VideoBean>("data") ?: arrayListOf()
        mDataBinding.toolbar.tvTitle.text = "设置来电秀"
        mDataBinding.toolbar.ivBack.setOnClickListener { finish() }
        // The commit runs synchronously, so the preview is in place before the button is wired. It
        // previews index 0, the same video the button sets.
        supportFragmentManager.beginTransaction().add(R.id.container, SetWallFragment.newInstance(0, videos, true)).commitNowAllowingStateLoss()
        mDataBinding.btnSetWallpaper.text = "设为来电秀"
        mDataBinding.btnSetWallpaper.setOnClickListener { videos.firstOrNull()?.let { setCallShow(it) } }
    }

    private fun setCallShow(video: VideoBean) {
        // The permission check comes first, so nothing is downloaded or stored until every
        // permission is granted. The user has to tap the button again after returning from the
        // guide.
        if (!PermissionHelper.hasAllPermissions()) {
            startActivity(Intent(this, CheckPermissionActivity::class.java))
            return
        }
        val cached = intent.getStringExtra("path")
        // A non-empty cached path skips both the loading dialog and the download.
        if (!cached.isNullOrEmpty()) return apply(cached)
        LoadingUtils.showLoadingDialog(this)
        // Falls back to the internal filesDir when getExternalFilesDir returns null.
        val dir = (getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: filesDir).absolutePath
        // The file name carries the video id, so each video gets its own name; for example, id 42
        // gives call_show_42. apply runs from the success callback with the saved path.
        DownLoadManager.download(this, video.videoUrl, "call_show_${video.id}", dir, false, { apply(it) })
    }

    private fun apply(path: String) {
        LoadingUtils.closeDialog()
        // The path is stored as JSON under call_show before the service is started.
        MMKVUtil.save("call_show", GsonProvider.get().toJson(CallShowBean(path)))
        val service = Intent(this, IncomingPhoneService::class.java)
        // From API 26 the service is started with startForegroundService; older versions use
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(service) else startService(service)
        ToastUtil.showShort("来电秀设置成功")
    }
}
