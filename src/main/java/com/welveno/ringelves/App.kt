/*
 * Sets up the app's global state and acts as the config object that the networking and ad code
 * query. Construction registers default pull-to-refresh header and footer creators, and onCreate
 * then publishes this instance and starts the helper singletons, passing each this object or the
 * certificate name. Request hooks add session, device and build fields to outgoing parameters, and
 * the response hook decrypts any body that is not a JSON object. Ad state is a single flag, set by
 * setIsInitialized and read by isShowBlackAd through ProjectConfig.config.
 */
package com.welveno.ringelves

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.multidex.MultiDex
import com.bumptech.glide.Glide
import com.welveno.ad.config.AdConfig
import com.welveno.base.config.AppInfo
import com.welveno.base.config.Config
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.teenage.TeenageModeController
import com.welveno.ringelves.util.DownLoadManager
import com.ddx.coolmusic.R
import com.google.gson.JsonParser
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.AppBaseConfig
import unnamed.AppBaseConfigHolder
import unnamed.AppContextHolder
import unnamed.AppState
import unnamed.AppSwitches
import unnamed.BroadcastHelper
import unnamed.CryptoUtil
import unnamed.DefaultAppBaseConfig
import unnamed.UserSession
import unnamed.isFlagM
import unnamed.isFlagS
import kotlin.properties.Delegates

class App : Application(), Config, AppBaseConfig {


    companion object {

        /**
         * Delegates.notNull throws IllegalStateException if read before onCreate assigns it.
         */
        var instance: App by Delegates.notNull()

        /**
         * Java callers see this as app(); getConfig returns the same object.
         */
        @JvmName("app") fun getInstance() = instance
        fun getConfig() = instance
    }

    /**
     * Runs at construction, before onCreate, so every SmartRefreshLayout created afterwards gets
     * this header and footer unless it sets its own.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.color_F5F5F5, android.R.color.white)
            ClassicsHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(
                context
            ).setDrawableSize(
                20.0f
            )
        }
    }

    /**
     * Starts false and is only set true by setIsInitialized; nothing here resets it.
     */
    private var adInitialized = false

    private val delegateConfig: DefaultAppBaseConfig = DefaultAppBaseConfig()
    /**
     * Passed to AppSwitches.init in onCreate.
     */
    private val certPath: String
        /**
         * 证书文件名
         */
        get() = "com.ddx.coolmusic.cert.pem"

    override fun getAppId(): String {
        return delegateConfig.getAppId()
    }

    override fun adIsInitialized(): Boolean {
        return adInitialized
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * Adds the device model to the caller's map, then returns a shallow copy, so later puts on the
     * returned map do not reach params.
     */
    override fun beforeRequest(params: HashMap<String, Any>, url: String): HashMap<String, Any> {
        params["model"] = Build.MODEL
        val newParams = HashMap<String, Any>()

        for ((key, value1) in params) {
            newParams[key] = value1
        }

        return newParams
    }

    /**
     * A JSON object body is returned unchanged; a JSON array or primitive such as "[1]" is
     * decrypted, and text that fails to parse is decrypted in the catch branch, where a decrypt
     * failure propagates to the caller.
     */
    override fun beforeResponse(result: String): String {
        var json = result
        // 非 JSON 对象的响应需要先解密
        try {
            if (!JsonParser.parseString(json).isJsonObject) {
                json = CryptoUtil.decrypt(json, "YOUR_RESPONSE_KEY")
            }
        } catch (e: Exception) {
            json = CryptoUtil.decrypt(json, "YOUR_RESPONSE_KEY")
        }
        return json
    }

    override fun getProjectId(): String {
        return delegateConfig.getProjectId()
    }


    override fun feedADMap(): String {
        return "YOUR_FEED_AD_ID"
    }

    override fun fullVideoADMap(): String {
        return ""
    }


    override fun getAppClient(): String {
        return delegateConfig.getAppClient()
    }


    override fun getChannel(): String {
        return delegateConfig.getChannel()
    }

    /**
     * Pins fontScale to 1.0 so the system font-size setting never enlarges text; e.g. a scale of
     * 1.3 is reset and the configuration updated, while 1.0 skips the update.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val con = res.configuration
        if (con.fontScale != 1.0f) {
            con.fontScale = 1.0f
            res.updateConfiguration(con, res.displayMetrics)
        }
        return res
    }

    override fun getVersion(): String {
        return delegateConfig.getVersion()
    }


    override fun getAdConfig(context: Context): AdConfig {
        return delegateConfig.getAdConfig(context)
    }


    override fun interactionADMap(): String {
        return "YOUR_INTERACTION_AD_ID"

    }

    override fun isADFree(): Boolean {
        return UserSession.isVip()
    }

    override fun isShowAllBlackVideo(): Boolean {
        return isFlagM() || isFlagS()
    }

    /**
     * Stays false until setIsInitialized has run; after that it is true when black ads are
     * enabled, or when they are optional and not blocked.
     */
    override fun isShowBlackAd(): Boolean {
        if (!ProjectConfig.config.adIsInitialized()) return false
        return AppSwitches.isBlackAdEnabled() || (AppSwitches.isBlackAdOptional() && !AppSwitches.isBlackAdBlocked())
    }


    /**
     * The instance and context holders are set before the helpers initialise, and each helper gets
     * this object as its context or config.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        AppContextHolder.setApplication(this)
        ProjectConfig.init(this)
        AppBaseConfigHolder.init(this, this)
        AppSwitches.init(certPath)
        AppState.init(this)
        DownLoadManager.init(this)
        BroadcastHelper.registerReceiver(this)
        TeenageModeController.init(this)
    }


    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    /**
     * On UI_HIDDEN the whole Glide memory cache is cleared, and trimMemory is still applied for
     * every level, that one included.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
    }

    override fun pangolinId(): String {
        return "YOUR_PANGOLIN_APP_ID"
    }

    override fun isDebug(): Boolean {
        return delegateConfig.isDebug()
    }

    /**
     * Mutates and returns the same map, overwriting any existing token, version, channel,
     * appClient or projectId entries.
     */
    override fun requestCommonParams(params: HashMap<String, Any>): HashMap<String, Any> {
        params["token"] = UserSession.getToken()
        params["version"] = AppInfo.versionName
        params["channel"] = AppInfo.channel
        params["appClient"] = getAppClient()
        params["projectId"] = getProjectId()
        return params
    }

    /**
     * 激励视频
     */
    override fun rewardADMap(): String {
        return "YOUR_REWARD_AD_ID"
    }

    override fun setIsInitialized() {
        adInitialized = true
    }


    override fun showWechat(): Boolean {
        return true
    }


    override fun splashADMap(): String {
        return "YOUR_SPLASH_AD_ID"
    }

    override fun getAppName(): String {
        return delegateConfig.getAppName()
    }
}
