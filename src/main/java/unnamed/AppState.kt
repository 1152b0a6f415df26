package unnamed

import android.app.Application
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.welveno.base.config.AppInfo
import com.welveno.base.config.ProjectConfig
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.Utils

/** The state the start-up task chains are built from. */
class AppState private constructor() {
    /** Saved when the user agrees in the privacy dialog. */
    fun isPrivacyAgreed(): Boolean = MMKVUtil.get("has_show_agreement", false)

    companion object {
        // Read only after init; touching it earlier throws.
        lateinit var instance: AppState
            private set

        fun init(app: Application) {
            // Repeated calls keep the first instance.
            if (!::instance.isInitialized) instance = AppState()
        }

        fun isPrivacyAccepted() = instance.isPrivacyAgreed()
        fun isLogin() = UserSession.isLoggedIn()
        // Three names for the same VIP check, all from UserSession.
        fun isVip() = UserSession.isVip()
        fun isVipUser() = UserSession.isVip()
        fun isMember() = UserSession.isVip()

        /** Review mode: the review gate the other variant checks use (DateUtils). */
        fun isExamine() = DateUtils.isCurrentTimeRestricted()
        fun isLimitedMode() = isExamine()

        /** MainActivity builds the same chain from the privacy-agreed state. */
        fun shouldShowInterstitial() = instance.isPrivacyAgreed()
    }
}

object StartupState {
    /**
     * Utils.getApp() must already hold the application.
     */
    fun prepare() = AppState.init(Utils.getApp())
    fun isSimplified() = AppState.isExamine()
}

/**
 * Old names for StartupState.
 */
typealias StartupHelper = StartupState
typealias StartupConfig = StartupState

/**
 * Switches the maker grants through a certificate file in assets (its name comes from App). None
 * ships with this app, so every switch keeps its default (off); the file name is handed on to the
 * ad start-up (SdkInitializer).
 */
object AppSwitches {
    /**
     * Empty until init runs.
     */
    var certPath = ""
        private set

    fun init(certPath: String) {
        this.certPath = certPath
    }

    /**
     * Fixed at false whatever the certificate path holds.
     */
    fun isBlackAdEnabled() = false
    fun isBlackAdOptional() = false
    fun isBlackAdBlocked() = false
}

object AppSdkConfig {
    fun getInfo() = this
    fun getUmengAppKey() = "YOUR_UMENG_APP_KEY"
    fun getChannel(): String = AppInfo.channel
}

/** The colour-ring layout replaces the call-video tab while the review gate hides videos. */
object CrbtModeConfig {
    /**
     * Both this and CallVideoSwitch read the same gate, so the colour-ring layout and the closed
     * video tab always switch together.
     */
    fun isCrbtMode() = DateUtils.shouldHideVideo()
}

object CallVideoSwitch {
    fun isClosed() = DateUtils.shouldHideVideo()
}

/** The dynamic ad switch: black ads as App.isShowBlackAd decides. */
object AdSwitch {
    fun isEnabled() = ProjectConfig.config.isShowBlackAd
}

/** Counters of the video feed's ad pacing (per process). */
object AdInsertCounter {
    /**
     * Plain in-memory counts, so they start again from 0 each time the process starts.
     */
    private var interstitials = 0
    private var plays = 0

    fun interstitialCount() = interstitials
    fun setInterstitialCount(count: Int) { interstitials = count }
    fun playCount() = plays
    fun setPlayCount(count: Int) { plays = count }
    /**
     * Both intervals are fixed at 5.
     */
    fun interstitialInterval() = 5
    fun adInsertInterval() = 5

    /** No ad is held outside the feed. */
    fun currentAd(): TTNativeExpressAd? = null
}

object MemberBenefitStore {
    /**
     * False until the benefit flag has been stored.
     */
    fun hasReceivedBenefit(): Boolean = MMKVUtil.get("is_receive_member_benefit", false)
}
