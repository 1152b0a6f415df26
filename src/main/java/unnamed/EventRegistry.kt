package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.umeng.analytics.MobclickAgent
import com.welveno.base.util.Utils
import com.welveno.ringelves.event.IncomingPhoneEvent
import org.greenrobot.eventbus.EventBus

/** The app's one event bus. */
object EventRegistry {
    fun getDefault(): EventBus = EventBus.getDefault()

    /** A subscriber the base screen already registered (regEvent) is not registered twice. */
    fun register(subscriber: Any) {
        // EventBus throws when a subscriber registers twice. This check lets screens call register
        // freely.
        if (!getDefault().isRegistered(subscriber)) getDefault().register(subscriber)
    }
}

/**
 * Other names the callers use for the same registry.
 */
typealias EventCenter = EventRegistry
typealias EventPoster = EventRegistry
typealias EventDispatcher = EventRegistry
typealias CallbackRegistry = EventRegistry

/** A yes/no answer from a dialog; it is also the (Boolean) -> Unit the dialogs take. */
interface IMsgCallback : (Boolean) -> Unit {
    fun sure(b: Boolean)

    /**
     * Lets an IMsgCallback go wherever a (Boolean) -> Unit is taken. Invoking it calls sure.
     */
    override fun invoke(b: Boolean) = sure(b)
}

/** Phone-state changes become IncomingPhoneEvents (IncomingPhoneService shows the call video). */
object BroadcastHelper {
    fun registerReceiver(context: Context) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Every state other than RINGING (off-hook, idle) posts ringing = false.
                val ringing = intent.getStringExtra(TelephonyManager.EXTRA_STATE) == TelephonyManager.EXTRA_STATE_RINGING
                // A missing number extra is posted as "".
                EventBus.getDefault().post(IncomingPhoneEvent(ringing, intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER).orEmpty()))
            }
        }
        // Each call registers one more receiver, which stays for the life of context. Two calls
        // post every event twice.
        ContextCompat.registerReceiver(context, receiver, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED), ContextCompat.RECEIVER_EXPORTED)
    }
}

/** Analytics events, through the Umeng SDK. */
object StatsUtil {
    fun logEvent(event: String) = MobclickAgent.onEvent(Utils.getApp(), event)
}
