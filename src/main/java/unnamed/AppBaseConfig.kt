package unnamed

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import com.ddx.coolmusic.R
import com.welveno.ad.config.AdConfig
import com.welveno.base.config.AppInfo
import com.welveno.base.config.Config
import com.welveno.base.config.ProjectConfig
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.Utils

/** What the application tells the maker's libraries, plus the ad SDK's start settings. */
interface AppBaseConfig : Config {
    fun getAdConfig(context: Context): AdConfig
}

object AppBaseConfigHolder {
    /**
     * Reading either property before init throws UninitializedPropertyAccessException; only init
     * may set them.
     */
    lateinit var application: Application
        private set
    lateinit var config: AppBaseConfig
        private set

    /**
     * Must run in Application start-up, before any config or ad code reads the holder.
     */
    fun init(app: Application, config: AppBaseConfig) {
        application = app
        this.config = config
    }
}

/** The app's own values; App delegates to it. The ids stay the placeholders the code gives elsewhere. */
class DefaultAppBaseConfig {
    fun getAppId() = "YOUR_APP_ID"
    fun getProjectId() = "YOUR_PROJECT_ID"
    fun getAppClient() = "android"
    fun getAppName(): String = Utils.getApp().getString(R.string.app_name)
    fun getChannel(): String = AppInfo.channel
    fun getVersion(): String = AppInfo.versionName
    /**
     * Kotlin's named infix and binds tighter than !=, so this is (flags and FLAG_DEBUGGABLE) != 0.
     * It reads the installed app's flag, not a build constant.
     */
    fun isDebug() = Utils.getApp().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** isBlack is the ad-switch answer AdHelper saved. */
    fun getAdConfig(context: Context) =
        AdConfig(ProjectConfig.config.pangolinId(), getChannel(), isDebug(), MMKVUtil.get("isBlack", "0") == "1")
}
