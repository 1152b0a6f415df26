/*
 * Reads device and phone facts and performs a few phone actions: root, ADB, SIM, VPN and proxy
 * checks, the battery state, a live-wallpaper folder, answering or ending a ringing call,
 * contact-name lookup and Glide image loading. Nothing here keeps state; each call reads the
 * system afresh. DeviceInfo works from the Context it is given, while StorageDirs, CallActions and
 * CallerNameResolver take the application from Utils.getApp().
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.provider.ContactsContract
import android.provider.Settings
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.welveno.base.util.Utils
import java.io.File

object NetworkUtil {
    /**
     * The context is not read; the answer comes from the base NetworkUtil.isConnected().
     */
    fun isNetworkAvailable(context: Context) = com.welveno.base.util.NetworkUtil.isConnected()
}

/** The device facts the ad-switch and system-info reports send. */
object DeviceInfo {
    /**
     * This only tests whether an su binary exists at one of four fixed paths; any one found gives
     * true.
     */
    fun isRooted(): Boolean = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su").any { File(it).exists() }

    /**
     * When the setting is absent, the default 0 makes the answer false.
     */
    fun isAdbEnabled(context: Context) = Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1

    /**
     * Only SIM_STATE_READY counts, so an absent, locked or unknown SIM, or no telephony service,
     * gives false.
     */
    fun hasSimCard(context: Context) =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simState == TelephonyManager.SIM_STATE_READY

    fun hasVpn(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // The answer is false with no connectivity service or no active network; only the active
        // network's transports are checked.
        return cm.getNetworkCapabilities(cm.activeNetwork ?: return false)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }

    /**
     * The context is not read; only the JVM property http.proxyHost decides the result.
     */
    fun hasProxy(context: Context) = !System.getProperty("http.proxyHost").isNullOrEmpty()
}

/** The battery's state when it is read: charging or not, and from what (BatteryManager.BATTERY_PLUGGED_*, 0 = unplugged). */
class Battery private constructor(private val plugged: Int, private val status: Int) {
    /**
     * A full battery also counts as charging.
     */
    fun isCharging() = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL

    fun chargingType() = plugged

    companion object {
        fun create(context: Context): Battery {
            // With a null receiver, registerReceiver registers nothing and returns the current
            // sticky battery intent. If that intent is null, both values become 0, which reads as
            // unplugged and not charging.
            val sticky: Intent? = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            return Battery(sticky?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0, sticky?.getIntExtra(BatteryManager.EXTRA_STATUS, 0) ?: 0)
        }
    }
}

object BoolToString {
    fun convert(value: Boolean) = if (value) "1" else "0"
}

object StorageDirs {
    /** Where downloaded live-wallpaper videos are kept. */
    fun liveWallpaperDir(): File {
        val app = Utils.getApp()
        // This falls back to internal filesDir when external storage is not available. mkdirs runs
        // on every call and does nothing if the folder already exists.
        return File(app.getExternalFilesDir(null) ?: app.filesDir, "live_wallpaper").apply { mkdirs() }
    }
}

/** Answers or ends the ringing call (needs ANSWER_PHONE_CALLS). */
object CallActions {
    private val telecom get() = Utils.getApp().getSystemService(Context.TELECOM_SERVICE) as? TelecomManager

    private fun allowed() = ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED

    @SuppressLint("MissingPermission")
    fun hangOn() {
        // Without the permission, nothing happens and no error is raised.
        if (allowed()) telecom?.acceptRingingCall()
    }

    @SuppressLint("MissingPermission")
    fun hangUp() {
        // endCall is only called on API 28 and above; on older systems the call is left ringing.
        if (allowed() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) telecom?.endCall()
    }
}

/** The contact name saved for a phone number, "" when none is (or contacts may not be read). */
object CallerNameResolver {
    fun resolve(number: String): String {
        val app = Utils.getApp()
        if (number.isEmpty() || ContextCompat.checkSelfPermission(app, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) return ""
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        return runCatching {
            // The name comes from the first matching row. An empty number, a missing permission, a
            // failed query or no row all give "".
            app.contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }.getOrNull() ?: ""
    }
}

class ImageLoaderManager private constructor() {
    fun loadImage(context: Context, url: String?, view: ImageView) {
        Glide.with(context).load(url).into(view)
    }

    companion object {
        /**
         * The single instance is created lazily on the first getInstance().
         */
        private val manager by lazy { ImageLoaderManager() }
        fun getInstance() = manager
    }
}
