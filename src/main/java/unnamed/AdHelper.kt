/*
 * Starts the ad SDK and the Umeng SDK. initWhenNetworkReady waits for a network, fetches an
 * ad-switch configuration, waits for it to arrive, checks privacy consent and then initializes the
 * SDKs; init goes straight to initialization. The OAID, the switch fields (businessId, blackType,
 * isBlack, compliantAdInit, isCompliant) and a reported flag are kept in MMKV, and later steps
 * read them back from there. Two Timers poll every 100 ms on background threads and pass control
 * to the main thread through mainHandler. Device details are reported until one report succeeds,
 * and a BlackId request rebuilds the ad configuration and pushes it to SQAdManager.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welveno.ad.SQAdManager
import com.welveno.ad.config.AdConfig
import com.welveno.ad.util.MMKVUtil
import com.welveno.base.config.ProjectConfig
import com.welveno.android.sysinfo.CpuDataNativeProvider
import com.welveno.startover_lib.net.failedAndError
import com.welveno.startover_lib.net.success
import com.welveno.startover_lib.repository.ReportRepository
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.google.gson.Gson
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AdHelper(context: Context) {

    /**
     * Kept only for the Battery and DeviceInfo queries that fill the request parameters.
     */
    private val appContext = context

    private val logTag: String = "AdHelperTag"
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private var appConfigRequested = false
    /**
     * Process-wide scope, so the launched requests are not tied to any Activity and keep running
     * across screen changes; its coroutines start on the main thread unless a dispatcher is given.
     */
    private val lifecycleScope: LifecycleCoroutineScope by lazy { ProcessLifecycleOwner.get().lifecycleScope }

    /**
     * Set true by both the success and the failure branch of either switch request, and reset by
     * initWhenNetworkReady; schedulePollForAdReady waits on it.
     */
    var isAdSwitchReady = false
    /**
     * Created only while waiting for connectivity; a cancelled Timer cannot be reused, so each
     * wait makes a new one.
     */
    private var networkTimer: Timer? = null
    private var pollTimer: Timer? = null

    private fun initUmengSdk(application: Application, w: AdListener) {
        AppLog.log(logTag, "初始化um")
        // um sdk
        UmengSdkHelper.init(application)

        // Fired after UmengSdkHelper.init returns; in initSdk it therefore comes after
        // onAdManagerInited.
        w.onUmengInited()
    }

    private fun initAdManager(application: Application, w: AdListener) {
        // 1. 创建广告配置
        val adConfig: AdConfig = ConfigHolder.get().buildAdConfig(application)
        // 2. 初始化
        SQAdManager.init(application = application, config = adConfig)
        // Listener is told before RemoteConfig refreshes, so the refresh runs with the ad manager
        // already initialized.
        w.onAdManagerInited()

        RemoteConfig.refreshAfterAdInit()
    }

    /**
     * Exact string match on the channel, as is the check below; any other value takes the default
     * paths in startAdConfig and initSdk.
     */
    private fun isChannel005(): Boolean = ConfigHolder.get().channel == "005"
    private fun isChannel004(): Boolean = ConfigHolder.get().channel == "004"

    /**
     * MMKVUtil.get returns an untyped value matched to the default, hence the cast; the default
     * false means "not yet reported".
     */
    private fun isSysInfoReported(): Boolean = MMKVUtil.get("sysinfoRepoted", false) as Boolean

    /**
     * 初始化sdk
     */
    private fun initSdk(application: Application, accessPem: String, w: AdListener) {
        // ad sdk
        initAdManager(application, w)

        // init oaid
        initUmengSdk(application, w)
        // Channel 004 takes the OAID from RemoteConfig and never asks Umeng; when it is empty
        // nothing is passed to SQAdManager and nothing is reported.
        if (isChannel004()) {
            // 直接使用远程配置的oaid，然后上报一次即可。
            val oaid = RemoteConfig.getOaid()
            if (oaid.isNotEmpty()) {
                SQAdManager.onOAIDReady(oaid)
                reportSysInfo(oaid)
            }
        } else {
            loadOaid(application)
        }

        // Called synchronously, so it can fire before the asynchronous OAID lookup, report or
        // BlackId request has finished.
        w.onInitFinished()
    }

    /**
     * 判断是否需要上报，
     * 如果需要则上报
     */
    private fun reportSysInfo(oaid: String) {
        // The flag is written only after a successful report, so a failed report is retried the
        // next time this is called.
        if (isSysInfoReported()) {
            // 已成功上报过了
            return
        }
        lifecycleScope.launch {
            val params = HashMap<String, String>().apply {
                // 仅上报这些
                put("oaid", oaid)
                put("cpuName", CpuDataNativeProvider.getCpuName())
                put("isRooted", BoolToString.convert(DeviceInfo.isRooted()))
                val battery = Battery.create(appContext)
                put("isCharging", BoolToString.convert(battery.isCharging()))
                put("chargingType", "${battery.chargingType()}")
                put("adbEnabled", BoolToString.convert(DeviceInfo.isAdbEnabled(appContext)))
                put("hasSimCard", BoolToString.convert(DeviceInfo.hasSimCard(appContext)))
                put("hasVpn", BoolToString.convert(DeviceInfo.hasVpn(appContext)))
                put("hasProxy", BoolToString.convert(DeviceInfo.hasProxy(appContext)))
            }
            AppLog.log(logTag, "上报设备信息。")
            // Only the success branch is handled; on failure the flag stays unset.
            ReportRepository.reportSysInfo(params).success {
                AppLog.log(logTag, "上报设备信息成功！")
                markSysInfoReported()
            }
        }
    }

    private fun markSysInfoReported() {
        MMKVUtil.save("sysinfoRepoted", true)
    }

    private fun startAdConfig(application: Application, accessPem: String, adListener: AdListener) {
        // 发起oaid和adswitch请求
        if (isChannel004() || isChannel005()) {
            // IO dispatcher because fetchOaidSuspend can block waiting for Umeng; the steps in
            // this block run in order.
            lifecycleScope.launch(context = Dispatchers.IO) {
                val oaid = fetchOaidSuspend(application)
                if (!oaid.isNullOrEmpty()) {
                    // 这个去上报，用户信息
                    reportSysInfo(oaid)
                }
                // A null OAID is sent as an empty string. Because requestAdSwitch suspends until
                // its response handler has set isAdSwitchReady, the poll started next normally
                // sees true on its first run.
                requestAdSwitch(oaid)

                // 开始轮询收到oaid和adswitch请求完毕
                schedulePollForAdReady(application, accessPem, adListener)
            }
        } else {
            // Other channels use the RemoteConfig OAID and the once-only V4 request, which runs in
            // its own coroutine, so the poll may tick several times before the flag turns true.
            requestAppConfig(RemoteConfig.getOaid())

            // 开始轮询收到oaid和adswitch请求完毕
            schedulePollForAdReady(application, accessPem, adListener)
        }

    }

    private fun schedulePollForAdReady(application: Application, accessPem: String, adListener: AdListener) {
        // Ticks every 100 ms from time 0 until the flag is seen; the timer thread only checks the
        // flag and hands the real work to the main thread.
        pollTimer = Timer()
        object : TimerTask() {
            override fun run() {
                if (isAdSwitchReady) {
                    cancel()
                    pollTimer?.cancel()
                    // Both the task and the Timer are cancelled first, so checkConsentThenInit is
                    // posted only once per poll.
                    mainHandler.post { checkConsentThenInit(application, accessPem, adListener) }
                }
            }
        }.also { task -> pollTimer?.schedule(task, 0L, 100L) }
    }

    private fun checkConsentThenInit(application: Application, accessPem: String, adListener: AdListener) {
        val isAgree = ConfigHolder.get().isPrivacyAgreed()
        // Trace: when a switch request fails, "0" is stored, so "0" != "1" and a user without
        // consent is still initialized without the dialog; only a stored "1" shows the privacy
        // dialog.
        val isCompliant = MMKVUtil.get("isCompliant", "0")
        if (isAgree) {
            AppLog.log(logTag, "isAgree:true")
            mainHandler.postDelayed({ initSdk(application, accessPem, adListener) }, 0L)
        } else {
            AppLog.log(logTag, "isAgree:false")
            if (isCompliant != "1") {
                AppLog.log(logTag, "**外，初始化")
                mainHandler.postDelayed({ initSdk(application, accessPem, adListener) }, 0L)
            } else {
                // 显示隐私弹窗
                AppLog.log(logTag, "**内，showYinSi")
                // No initSdk call here; the listener must start initialization after consent, for
                // example through init.
                adListener.onShowPrivacy()
            }
        }
    }

    /**
     * 正常加载oaid
     */
    private fun loadOaid(application: Application) {
        // A cached OAID means it was already reported when first obtained, so this branch only
        // passes it on and requests the BlackId.
        val oaid = MMKVUtil.get("appOaid", "") as String
        if (!TextUtils.isEmpty(oaid)) {
            AppLog.log(logTag, "存在oaid:上报")
            // 本次打开有oaid，直接传给广告sdk
            SQAdManager.onOAIDReady(oaid)

            // 进行每次初始化时的网络请求
            fetchBlackId(application, oaid)
        } else {
            AppLog.log(logTag, "不存在oaid:开始获取")
            // 本次打开没有oaid，自己去获取上报。
            UMConfigure.getOaid(application) { oaid ->
                if (null != oaid) {
                    AppLog.logRaw("xcy-oaid:$oaid")
                    // A null or empty OAID is dropped: nothing is saved, passed on or requested.
                    if (!TextUtils.isEmpty(oaid)) {
                        MMKVUtil.save("appOaid", oaid)
                        SQAdManager.onOAIDReady(oaid)

                        // 上报oaid到我们服务端
                        reportSysInfo(oaid)

                        // 进行每次初始化时的网络请求
                        fetchBlackId(application, oaid)
                    }
                }
            }
        }
    }

    /**
     * Suspends until the V5 response is handled. Either way the five switch values are saved
     * before the flag is set, so checkConsentThenInit reads the new isCompliant.
     */
    private suspend fun requestAdSwitch(oaid: String?) {
        val params = HashMap<String, String>().apply {
            // 请求参数：
            put("oaid", oaid ?: "")
            put("businessId", RemoteConfig.getBusinessId())
            put("cpuName", CpuDataNativeProvider.getCpuName())
            put("isRooted", BoolToString.convert(DeviceInfo.isRooted()))
            val battery = Battery.create(appContext)
            put("isCharging", BoolToString.convert(battery.isCharging()))
            put("chargingType", "${battery.chargingType()}")
            put("adbEnabled", BoolToString.convert(DeviceInfo.isAdbEnabled(appContext)))
            put("hasSimCard", BoolToString.convert(DeviceInfo.hasSimCard(appContext)))
            put("hasVpn", BoolToString.convert(DeviceInfo.hasVpn(appContext)))
            put("hasProxy", BoolToString.convert(DeviceInfo.hasProxy(appContext)))
        }
        val result = ReportRepository.getAdSwitchV5(params)
        result.success { bean ->
            MMKVUtil.save("businessId", bean.businessId.toString())
            MMKVUtil.save("blackType", bean.blackType.toString())
            MMKVUtil.save("isBlack", bean.isBlack().toString())
            MMKVUtil.save("compliantAdInit", bean.compliantAdInit.toString())
            MMKVUtil.save("isCompliant", bean.isCompliant().toString())

            isAdSwitchReady = true
        }.failedAndError {
            // Defaults used when the request fails: no businessId, not blacklisted, isCompliant
            // "0", which lets initialization go ahead without the privacy dialog.
            MMKVUtil.save("businessId", "")
            MMKVUtil.save("blackType", "0")
            MMKVUtil.save("isBlack", "0")
            MMKVUtil.save("compliantAdInit", "1")
            MMKVUtil.save("isCompliant", "0")

            isAdSwitchReady = true
        }
    }

    /**
     * 只请求一次广告开关配置
     */
    private fun requestAppConfig(oaid: String?) {
        // Guard flag set before the launch, so a second call is ignored even while the first is
        // still running; initWhenNetworkReady clears it.
        if (appConfigRequested) {
            return
        }
        appConfigRequested = true

        lifecycleScope.launch {

            val params = HashMap<String, String>().apply {
                // 请求参数：
                put("oaid", oaid ?: "")
                put("businessId", RemoteConfig.getBusinessId())
                put("cpuName", CpuDataNativeProvider.getCpuName())
                put("isRooted", BoolToString.convert(DeviceInfo.isRooted()))
                val battery = Battery.create(appContext)
                put("isCharging", BoolToString.convert(battery.isCharging()))
                put("chargingType", "${battery.chargingType()}")
                put("adbEnabled", BoolToString.convert(DeviceInfo.isAdbEnabled(appContext)))
                put("hasSimCard", BoolToString.convert(DeviceInfo.hasSimCard(appContext)))
                put("hasVpn", BoolToString.convert(DeviceInfo.hasVpn(appContext)))
                put("hasProxy", BoolToString.convert(DeviceInfo.hasProxy(appContext)))
            }
            // Same parameters as requestAdSwitch but the V4 endpoint, and the same
            // save-then-set-flag order on both branches.
            val result = ReportRepository.getAdSwitchV4(params)
            result.success { bean ->
                MMKVUtil.save("businessId", bean.businessId.toString())
                MMKVUtil.save("blackType", bean.blackType.toString())
                MMKVUtil.save("isBlack", bean.isBlack().toString())
                MMKVUtil.save("compliantAdInit", bean.compliantAdInit.toString())
                MMKVUtil.save("isCompliant", bean.isCompliant().toString())

                isAdSwitchReady = true
            }.failedAndError {
                MMKVUtil.save("businessId", "")
                MMKVUtil.save("blackType", "0")
                MMKVUtil.save("isBlack", "0")
                MMKVUtil.save("compliantAdInit", "1")
                MMKVUtil.save("isCompliant", "0")

                isAdSwitchReady = true
            }
        }
    }

    /**
     * 挂起直到拿到oaid
     */
    private suspend fun fetchOaidSuspend(context: Context): String? = suspendCoroutine { continuation ->
        // 记录开始时间
        val startTime = System.currentTimeMillis()

        // A non-empty cached OAID resumes at once without calling Umeng.
        val oaid = MMKVUtil.get("appOaid", "") as String
        if (oaid.isEmpty()) {
            AppLog.log(logTag, "不存在oaid:开始获取")
            // 本次打开没有oaid，自己去获取上报。
            UMConfigure.getOaid(context) { oaid ->
                if (!oaid.isNullOrEmpty()) {
                    val cost = System.currentTimeMillis() - startTime
                    AppLog.logRaw("xcy-oaid:${oaid} ，时长： ${cost} ms.")
                    MMKVUtil.save("appOaid", oaid)
                }
                // Resumes with whatever Umeng returned, null or empty included, but only a
                // non-empty value is cached.
                continuation.resume(oaid) // 恢复协程，返回 OAID
            }
        } else {
            // 本次打开有oaid，直接返回
            AppLog.log(logTag, "存在oaid:上报")
            continuation.resume(oaid)
        }
    }

    /**
     * 获取BlackId，然后更新广告配置
     */
    private fun fetchBlackId(application: Application, oaid: String) {
        lifecycleScope.launch {
            // Read from the values saved by a switch request; empty when none has been saved yet.
            val businessId = MMKVUtil.get("businessId", "") as String
            val params = HashMap<String, Any>().apply {
                // 请求参数：
                put("oaid", oaid)
                put("businessId", businessId)
                val blackType = MMKVUtil.get("blackType", "") as? String ?: ""
                val isBlack = MMKVUtil.get("isBlack", "") as? String ?: ""
                // blackType and isBlack are sent only when non-empty, so the request leaves out
                // keys that were never saved.
                if (blackType.isNotEmpty()) {
                    put("blackType", blackType)
                }
                if (isBlack.isNotEmpty()) {
                    put("isBlack", isBlack)
                }
            }
            AppLog.log(logTag, "获取BlackId")
            val result = ReportRepository.getBlackId(params)
            result.success { bean ->
                MMKVUtil.save("isBlack", bean.isBlack().toString())

                AppLog.log(logTag, "获取BlackId成功：${Gson().toJson(bean)}")

                // 修改广告配置
                val adConfig: AdConfig = ConfigHolder.get().buildAdConfig(application)
                // Success saves the new isBlack first, so the rebuilt AdConfig reflects it;
                // failure rebuilds from the values already stored.
                SQAdManager.updateAdConfig(adConfig)
            }.failedAndError {
                AppLog.log(logTag, "获取BlackId失败")

                // 修改广告配置
                val adConfig: AdConfig = ConfigHolder.get().buildAdConfig(application)
                SQAdManager.updateAdConfig(adConfig)
            }
        }
    }

    fun release() {
        // Drops every pending main-thread post, including queued startAdConfig,
        // checkConsentThenInit and initSdk calls, and stops both polling timers.
        mainHandler.removeCallbacksAndMessages(null)
        networkTimer?.cancel()
        pollTimer?.cancel()
    }

    fun init(app: Application, accessPem: String, adListener: AdListener) {
        // Skips the network wait, the switch request and the consent check; the SDKs start at once
        // with whatever MMKV already holds.
        initSdk(app, accessPem, adListener)
    }

    /**
     * 网络可用后，再请求广告配置并初始化。
     */
    fun initWhenNetworkReady(app: Application, accessPem: String, adListener: AdListener) {
        // 如果目前已经是网络可用，就按照原来的方式调用
        // 如果目前是网络不可用，就监听网络状态，一旦可用，再按照原来的方式调用。
        appConfigRequested = false
        // Both flags are cleared so this run waits for a new switch response and may send a new V4
        // request.
        isAdSwitchReady = false
        var isNetworkAvailable = NetworkUtils.isConnected()
        if (!isNetworkAvailable) {
            networkTimer = Timer()
            val task = object : TimerTask() {
                override fun run() {
                    isNetworkAvailable = NetworkUtils.isConnected()
                    if (isNetworkAvailable) {
                        cancel()
                        networkTimer?.cancel()
                        // 说明网络可用了，可以走网络服务了
                        mainHandler.postDelayed({ startAdConfig(app, accessPem, adListener) }, 0)
                    }
                }
            }
            // Checks connectivity every 100 ms, starting immediately, until it is connected; then
            // both the task and the Timer are cancelled and startAdConfig is posted to the main
            // thread.
            networkTimer?.schedule(task, 0L, 100L)
        } else {
            mainHandler.postDelayed({ startAdConfig(app, accessPem, adListener) }, 0)
        }
    }

    companion object {
        /**
         * Reads ProjectConfig on each call; nothing is cached here.
         */
        fun isAdFree(): Boolean = ProjectConfig.config.isADFree

        fun setVisible(view: View?, visible: Boolean) {
            // A null view is ignored; hidden views use GONE, so they take up no layout space.
            view?.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /** 红包图标（iv_red）。 */
        fun updateRedDot(icon: View, show: Boolean, activity: Activity) = RedPacketManager.showRedPacketIfEligible(icon, show, activity)

        /** 红包弹窗显示时隐藏图标。 */
        fun attachDialog(viewLayout: View, dialogFragment: DialogFragment, icon: View) {
            // Only the icon is changed; the layout and dialog arguments are not read.
            icon.visibility = View.GONE
        }

        /** 一个 View 只能有一个父布局。 */
        fun removeFromParent(view: View?) {
            (view?.parent as? ViewGroup)?.removeView(view)
        }

        /**
         * Detaches the ad view from any current parent so it can be added to a new container
         * without the single-parent error; a null or non-ViewGroup parent leaves it untouched.
         */
        fun bindExpressAdView(adView: View) = removeFromParent(adView)
    }
}
