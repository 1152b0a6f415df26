package unnamed

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ddx.coolmusic.R
import com.welveno.ad.SQAdManager
import com.welveno.ad.config.AdConfig
import com.welveno.ad.util.MMKVUtil
import com.welveno.base.config.ProjectConfig
import com.welveno.base.util.LogUtil
import com.welveno.base.util.Utils
import com.welveno.startover_lib.taskchain.TaskType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AppLog {
    fun log(tag: String, msg: String) = LogUtil.d(tag, msg)
    /**
     * Every raw log goes under the one tag "AppLog".
     */
    fun logRaw(msg: String) = LogUtil.d("AppLog", msg)
}

object TraceLogger {
    fun log(msg: String) = AppLog.logRaw(msg)
}

/** What AdHelper's start-up is told (SdkInitializer passes the splash screen's steps). */
interface AdListener {
    fun onUmengInited()
    fun onAdManagerInited()
    fun onInitFinished()
    fun onShowPrivacy()
}

/** The application's configuration as AdHelper reads it. */
object ConfigHolder {
    fun get() = this
    /**
     * Reads the holder's config, so it throws if AppBaseConfigHolder.init has not run.
     */
    val channel: String get() = AppBaseConfigHolder.config.channel
    fun buildAdConfig(application: Application): AdConfig = AppBaseConfigHolder.config.getAdConfig(application)
    fun isPrivacyAgreed() = AppState.instance.isPrivacyAgreed()
}

/** Values the ad-switch answer and the oaid lookup leave behind (no remote config host serves this app). */
object RemoteConfig {
    /**
     * Empty until a value has been stored.
     */
    fun getOaid(): String = MMKVUtil.get("appOaid", "")
    fun getBusinessId(): String = MMKVUtil.get("businessId", "")

    /** A started ad manager is given the oaid already known. */
    fun refreshAfterAdInit() {
        // An empty oaid counts as not known yet, and nothing is handed on.
        getOaid().takeIf { it.isNotEmpty() }?.let(SQAdManager::onOAIDReady)
    }
}

/** Store review mode, in which refusing the privacy terms closes the app at once: this build is never in it. */
object AuditConfig {
    fun isAuditMode() = false
}

/** The ad placements the extra-info strip loads. */
interface AdConfigProvider {
    fun adIds(): List<String>
    fun applet(): String
}

class AdConfigProviderImpl : AdConfigProvider {
    /**
     * The single feed id is dropped if empty, so the list may be empty and no ad loads.
     */
    override fun adIds() = listOf(ProjectConfig.config.feedADMap()).filter { it.isNotEmpty() }
    override fun applet() = ""
}

object AdConfigProviderHolder {
    private val provider: AdConfigProvider = AdConfigProviderImpl()
    fun provider() = provider
}

object AdFeedUtils {
    /** A feed container the ad left empty is hidden. */
    fun afterStartFeed(container: ViewGroup) {
        // This only hides; making the container visible again is up to the caller.
        if (container.childCount == 0) container.visibility = View.GONE
    }
}

/** The card style of the home screens' reward card; null means the card's own default. */
class AdCardStyleDelegate : AdCardStyle {
    override val layoutId2 = R.layout.item_common_ad_layout
    override val appName: String get() = Utils.getApp().getString(R.string.app_name)
    override val iconRes: Int? = R.mipmap.ic_launcher
    override val itemType2 = 2

    /**
     * Views that are not TextViews are left alone. The value is cut toward zero, so 12.7 shows as
     * "12" after the date.
     */
    override fun bindDateView(container: View, date: Date, value: Double) {
        (container as? TextView)?.text = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date) + " " + value.toInt()
    }

    override fun updateState(container: View, senderId: Int, throttle: Boolean, fireZero: Boolean) {
        // throttle drives the selected state and fireZero the activated state, so a state-list
        // background can style each.
        container.isSelected = throttle
        container.isActivated = fireZero
    }

    override val badgeRes: Int? = null
    override val paddingRes: Int? = null
    override val marginRes: Int? = null
    override val drawableRes: Int? = null
    override val tintRes: Int? = null
    override val backgroundRes: Int? = null
    override val textColor: Int? = null
    override val isSelectable: Boolean? = null
    override val textSize: Int? = null
}

object RedIconHelper {
    fun update(icon: View, show: Boolean, activity: android.app.Activity) = RedPacketManager.showRedPacketIfEligible(icon, show, activity)
    fun bindDialog(viewLayout: View, dialogFragment: DialogFragment, icon: View) =
        RedPacketManager.showPrivacyAndTeenageDialogs(viewLayout, dialogFragment, icon)
}

/**
 * A screen that runs a start-up task chain (TaskChainHelper). The screens name their hooks differently,
 * so every name is here, each doing nothing unless the screen overrides it.
 */
interface FragmentCallbacks {
    fun handleTask(type: TaskType) {}
    fun onTaskRun(type: TaskType) {}
    fun onTaskAction(type: TaskType) {}
    fun onTaskExecute(type: TaskType) {}
    fun onTaskType(type: TaskType) {}
    fun onTaskResult(type: TaskType) {}
    fun onTaskStep(type: TaskType) {}
    fun onTaskRequired(type: TaskType) {}

    /** A dialog (privacy, teenage, red packet) was shown over the screen. */
    fun onDialogShow(viewLayout: View, dialogFragment: DialogFragment) {}
    fun onDialogView(viewLayout: View, dialog: DialogFragment) {}
    fun attachDialog(viewLayout: View, dialogFragment: DialogFragment) {}
    fun onDialogAttached(viewLayout: View, dialogFragment: DialogFragment) {}
    fun onDialogViewCreated(viewLayout: View, dialogFragment: DialogFragment) {}
    fun onDialogShown(viewLayout: View, dialogFragment: DialogFragment) {}
    fun onDialogViewShown(viewLayout: View, dialogFragment: DialogFragment) {}
    fun onDialogViewReady(viewLayout: View, dialogFragment: DialogFragment) {}

    /** The chain has nothing left to run. */
    fun onIdle() {}
    fun onTaskChainEnd() {}
    fun onTaskChainFinished() {}
    fun onCallbackEmpty() {}
    fun onStartupDone() {}
    fun onEmptyHook() {}
    fun onAdInit() {}
    fun onAdDismissed() {}
    fun onAdFinished() {}
    fun onAgreementAccepted() {}

    fun onTeenageCheck() {}
    fun onStartTeenageCheck() {}
    fun startTeenageMode() {}
    fun setupTeenageMode() {}
    fun resetTeenageMode() {}
    fun exitTeenageMode() {}

    fun hideRedDot() {}
    fun refreshRedIcon() {}
    fun onFragmentEvent() {}
    fun initListener() {}
}

/** Posted when setting the live wallpaper ended: data is whether it was set. */
class WallpaperSettingsEvent(val data: Boolean)

/** The JavaScript object the colour-ring order page calls (as KuYinExt) to close itself. */
class KuYinJsBridge {
    private var onClose: (() -> Unit)? = null

    fun setOnCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    @JavascriptInterface
    fun close() {
        // Methods called from JavaScript run on a WebView background thread, so the close is
        // posted to the main thread. The listener is read when the post runs, and with none set
        // nothing happens.
        Handler(Looper.getMainLooper()).post { onClose?.invoke() }
    }
}
