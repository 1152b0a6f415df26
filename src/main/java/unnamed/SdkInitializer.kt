package unnamed

import android.app.Application

/** The splash screen's side of the start sequence that SdkInitializer drives. */
interface SplashCallbacks {
    /** The SDKs are up: the splash goes on to the network check. */
    fun onAdReady()

    /** Privacy consent is needed before any SDK starts. */
    fun showAgreementDialogs()

    /**
     * Called once the ad manager is up (onAdManagerInited).
     */
    fun initAdSdk()

    /**
     * Called once Umeng is up (onUmengInited).
     */
    fun logLaunchSplash()
}

/**
 * Starts the SDKs through AdHelper: load waits for the network and the ad switch, then asks for
 * consent (showAgreementDialogs) or starts them; init starts them at once (after consent).
 */
object SdkInitializer {
    /**
     * A single AdHelper is shared by load and init until release; a later call creates a new one.
     */
    private var helper: AdHelper? = null

    fun load(application: Application, callbacks: SplashCallbacks) =
        helper(application).initWhenNetworkReady(application, AppSwitches.certPath, listener(callbacks))

    fun init(application: Application, callbacks: SplashCallbacks) =
        helper(application).init(application, AppSwitches.certPath, listener(callbacks))

    /**
     * Released first, then dropped, so the next load or init starts from a fresh helper.
     */
    fun release() {
        helper?.release()
        helper = null
    }

    private fun helper(application: Application) = helper ?: AdHelper(application).also { helper = it }

    /**
     * Maps the helper's events onto the splash callbacks; each load or init builds its own
     * listener.
     */
    private fun listener(callbacks: SplashCallbacks) = object : AdListener {
        override fun onAdManagerInited() = callbacks.initAdSdk()
        override fun onUmengInited() = callbacks.logLaunchSplash()
        override fun onInitFinished() = callbacks.onAdReady()
        override fun onShowPrivacy() = callbacks.showAgreementDialogs()
    }
}

/** The consent dialogs are DialogFactory's: agree goes on, refuse asks again, a second refusal closes. */
typealias PrivacyHelper = DialogFactory
/**
 * Both names refer to DialogFactory.
 */
typealias PrivacyDialogHelper = DialogFactory
