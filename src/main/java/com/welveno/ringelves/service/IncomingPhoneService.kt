/*
 * Runs as a foreground service that listens on EventBus for IncomingPhoneEvent. On a ringing event
 * it reads the saved call-show JSON from MMKV and parses a CallShowBean. If the path is non-empty,
 * it adds a full-screen overlay that loops the video and shows the caller's number and name with
 * answer, hang-up and close controls. Any non-ringing event removes the overlay and releases the
 * player. viewAdded keeps adding and removing paired, so at most one overlay exists at a time.
 */
package com.welveno.ringelves.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.welveno.base.util.LogUtil
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.Utils
import com.welveno.ringelves.event.IncomingPhoneEvent
import com.welveno.ringelves.repository.bean.CallShowBean
import com.welveno.ringelves.ui.main.MainActivity
import com.welveno.ringelves.util.NotificationUtils
import com.ddx.coolmusic.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CallActions
import unnamed.CallerNameResolver
import unnamed.GsonProvider
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoView

/**
 * MainScope runs launch blocks on the main thread; cancel in onDestroy stops any that are still
 * pending.
 */
class IncomingPhoneService : Service() , CoroutineScope by MainScope(){

    private lateinit var notificationUtils: NotificationUtils

    /**
     * Built by showNotification; it must be set before startForeground uses it.
     */
    private var notification: Notification? = null

    // 浮窗视图
    private var floatingView: View? = null
    /**
     * Set by createView, then released and cleared by removeView; the delayed start compares
     * against it.
     */
    private var videoView: VideoView? = null

    // 浮窗管理器
    private var windowManager: WindowManager? = null

    // 浮窗是否已添加到 WindowManager
    private var viewAdded = false

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Registering in onCreate makes the subscriber active for the whole service lifetime;
        // onDestroy unregisters it.
        LogUtil.d("zfj","IncomingPhoneService：11111")
        //注册
        EventBus.getDefault().register(this)
        LogUtil.d("zfj","IncomingPhoneService：register")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtil.d("zfj","IncomingPhoneService：onStartCommand")

        // Runs on every start command, so the notification is rebuilt each time before
        // startForeground receives it.
        showNotification()
        //启动前台服务
        startForeground(NOTIFICATION_ID, notification)

        // START_STICKY asks the system to recreate the service after it is killed; the intent may
        // then be null, which is fine because it is not read.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // The coroutine scope is cancelled first, so no pending launch adds an overlay after the
        // subscriber is gone.
        cancel()
        EventBus.getDefault().unregister(this)
        // Passing true also removes the foreground notification.
        stopForeground(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIncomingPhoneEventEvent(event: IncomingPhoneEvent) {
        LogUtil.d("zfj","来电秀：IncomingPhoneEvent")

        // removeView returns early when nothing was added, so repeated idle or hang-up events are
        // harmless.
        if (!event.isRingingState) {
            //挂断状态下移除视图
            removeView()
        } else {
            launch {
                try {
                    // The setting is read on every ringing event, so a newly chosen video applies
                    // from the next call.
                    val json = MMKVUtil.get("call_show", "{}")
                    LogUtil.d("zfj","来电秀：$json")
                    val callShow = GsonProvider.get().fromJson(json, CallShowBean::class.java)
                    if (callShow != null) {
                        val videoPath = callShow.absolutePath
                        LogUtil.d("zfj","来电秀videoPath：$videoPath")

                        if (File(videoPath).isFile){
                            LogUtil.d("zfj","来电秀：是文件")
                        }

                        //添加UI
                        if (videoPath.isNotEmpty()) {
                            // addViewToWindow returns early while an overlay is shown, so repeated
                            // ringing events do not stack windows.
                            addViewToWindow(
                                event.phoneNumber,
                                videoPath,
                                callShow.isMute
                            )
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * 移除 WindowManager 中的浮窗视图。
     */
    private fun removeView() {

        // The close button and the non-ringing event both call this; the guard makes a second call
        // do nothing.
        if (!viewAdded || floatingView == null) return

        videoView?.release()
        videoView = null
        // Removed through the same cached WindowManager that added it.
        windowManager?.removeView(floatingView)

        // Resetting the flag lets the next ringing event add a fresh overlay.
        viewAdded = false

    }

    /**
     * 创建来电秀的浮窗视图。
     *
     * **功能：**
     * - 加载布局并加载视频
     * - 设置点击事件监听器
     *
     * @return 创建的视图根节点
     */
    private fun createView(
        phoneNumber: String,
        videoPath: String,
        isMute: Boolean
    ): View {

        /**视图加到application的context**/
        val context = Utils.app
        // Inflated with the application context and no parent because a service has no activity;
        // the window parameters passed to addView size the root.
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.incoming_phone_layout, null).apply {

            videoView = findViewById<VideoView>(com.welveno.base.R.id.video_view)
            val ivClose: ImageView = findViewById(com.welveno.base.R.id.iv_close)
            val tvPhoneNumber: TextView = findViewById(R.id.tv_phone_numer)
            val tvName: TextView = findViewById(com.welveno.ad.R.id.tv_name)
            val ivHangUp: ImageView = findViewById(R.id.iv_hang_up)

            //接听
            val lavHangOn: View = findViewById(R.id.lav_hang_on)
            // The player factory is set before setUrl is called in the posted block.
            videoView?.setPlayerFactory(AndroidMediaPlayerFactory.create())
            LogUtil.d("zfj","来电秀videoPath：$videoPath")
            videoView?.apply {
                // Setup is posted to run once the view is in a window. start runs 300 ms later and
                // only if videoView still refers to this view, so a player cleared by removeView
                // in the meantime is not started.
                post {
                    setUrl(videoPath)
                    setLooping(true)
                    if (isMute){
                        videoView?.setMute(true)
                    }

                    videoView?.release()
                    postDelayed({
                        if (videoView === this) {
                            start()
                        }
                    }, 300)

                }
            }

            // An empty number is shown as "未知号码".
            tvPhoneNumber.text = phoneNumber.takeIf { it.isNotEmpty() } ?: "未知号码"
            //设置当前来电姓名
            val name = CallerNameResolver.resolve(phoneNumber)
            tvName.text = name

            // Close only removes the overlay; the call itself is left alone.
            ivClose.setOnClickListener {
                removeView()
            }
            // Acts on ACTION_DOWN and returns true for every event, so answering fires as soon as
            // the control is pressed.
            lavHangOn.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    CallActions.hangOn()
                }
                return@setOnTouchListener true
            }

            ivHangUp.setOnClickListener {
                CallActions.hangUp()
            }
        }

        return view
    }

    /**
     * 将浮窗视图添加到 WindowManager。
     *
     * **逻辑拆分：**
     * 1. 检查是否已添加
     * 2. 获取 WindowManager（缓存引用）
     * 3. 创建视图
     * 4. 设置窗口参数（LayoutParams）
     * 5. 调用 windowManager.addView() 添加视图
     */
    private fun addViewToWindow(phoneNumber: String, videoPath: String, isMute: Boolean) {
        // Keeps a single overlay alive while it is shown.
        if (viewAdded) return

        // 第二步：获取 WindowManager（缓存引用）
        if (windowManager == null) {
            // The manager is cached for later add and remove calls; if the service is not a
            // WindowManager, no overlay is shown.
            val wm = Utils.app.getSystemService(WINDOW_SERVICE)

            if (wm is WindowManager) {
                windowManager = wm
            } else {
                return
            }
        }

        // 第三步：创建视图
        floatingView = createView(phoneNumber, videoPath, isMute)

        // 第四步：设置窗口参数（LayoutParams）
        val layoutParams = WindowManager.LayoutParams().apply {
            // Android O and later require TYPE_APPLICATION_OVERLAY, while older versions use
            // TYPE_SYSTEM_ALERT; both need the draw-over-other-apps permission for addView to
            // succeed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }
            flags =
                // 浮窗不获取焦点，不抢占键盘输入
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                        // 保持屏幕常亮
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        // 窗口布局占满整个屏幕
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                        // 锁屏时也显示
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        // 显示时点亮屏幕
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        // 解除锁屏
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            // The window covers the full screen, and the translucent format lets transparent parts
            // of the layout show what is underneath.
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            format = PixelFormat.TRANSLUCENT
        }

        // 第五步：调用 windowManager.addView() 添加视图
        windowManager?.addView(floatingView, layoutParams)
        // The flag is set once the view has been added.
        viewAdded = true
        LogUtil.d("zfj","来电秀：addView")
    }

    /**
     * 显示通知，使服务运行在前台
     */
    private fun showNotification() {

        // The NotificationUtils instance is created once and reused across repeated start
        // commands.
        if (!::notificationUtils.isInitialized) {
            notificationUtils = NotificationUtils(this)
        }

        //创建通知点击后续操作
        val intent = Intent(this, MainActivity::class.java)
        // Uses request code 0; FLAG_IMMUTABLE is added from Android M onward, and older versions
        // pass no flags.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        )
        //创建通知
        notification = notificationUtils.createNotification(
            getString(com.qq.e.R.string.app_name), "正在强力守护你的来电秀",
            pendingIntent
        )

        // Posting with the same id that startForeground uses replaces the existing notification
        // instead of adding a second one.
        notificationUtils.getManager().notify(NOTIFICATION_ID, notification)
    }

    companion object {
        /**
         * Shared by notify and startForeground so both refer to one notification.
         */
        private const val NOTIFICATION_ID = 101
    }
}
