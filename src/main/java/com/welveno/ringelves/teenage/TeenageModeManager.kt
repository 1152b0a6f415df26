package com.welveno.ringelves.teenage

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.welveno.base.util.Utils
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Teenage mode: a guardian password, the on/off state, the once-a-day prompt, and the time lock. While the mode
 * is on (and the start-up chain is over), use in the night hours (22:00-06:00) or past 40 minutes a day opens
 * TeenageLockScreenActivity until the guardian password lifts it (until 06:00, or for the rest of the day).
 */
class TeenageModeManager {
    private var app: Application? = null
    /**
     * Before init, Utils.getApp() supplies the context.
     */
    private val prefs get() = (app ?: Utils.getApp()).getSharedPreferences("teenage_mode", Context.MODE_PRIVATE)
    /**
     * Copy-on-write, so a listener may add or remove itself inside a callback. Adding the same
     * listener twice keeps one.
     */
    private val listeners = CopyOnWriteArraySet<TeenageListener>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs once a minute while any activity is started, so time and the night hours are checked
     * during long use.
     */
    private val tick = object : Runnable {
        override fun run() {
            check()
            handler.postDelayed(this, 60_000)
        }
    }
    /**
     * Count of started activities; 0 means the app is in the background.
     */
    private var started = 0
    private var since = 0L
    private var tracking = false
    private var locked = false
    private var lockedAtNight = false

    /** Ties the manager to [application], a new process's start: nothing of it is in use or locked yet. */
    fun init(application: Application) {
        app = application
        handler.removeCallbacks(tick)
        started = 0
        tracking = false
        locked = false
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // The first started activity opens a foreground interval and begins the minute
                // tick.
                if (started++ == 0) {
                    since = SystemClock.elapsedRealtime()
                    handler.postDelayed(tick, 60_000)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // Counted before the decrement, because addUsage returns early once started is 0.
                if (started == 1) addUsage()
                if (--started == 0) {
                    handler.removeCallbacks(tick)
                }
            }

            // Re-checked on every resume, e.g. when coming back after 22:00.
            override fun onActivityResumed(activity: Activity) = check()
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun isEnabled() = prefs.getBoolean("enabled", false)

    /** A guardian password has been set, so switching the mode on only asks for it. */
    fun isTeenageActive() = !prefs.getString("password", null).isNullOrEmpty()

    /**
     * Shows at most once per calendar day.
     */
    fun shouldShowDialog() = prefs.getInt("prompt_day", 0) != today()

    fun markDialogShown() = prefs.edit().putInt("prompt_day", today()).apply()

    /** Keeps [password] as the guardian password (the set-password flow passes the confirmed entry). */
    fun verifyPassword(password: String): Boolean {
        prefs.edit().putString("password", password).apply()
        return true
    }

    /**
     * False when no password is set, so no entry matches then.
     */
    fun verifyGuardianPassword(password: String) = isTeenageActive() && prefs.getString("password", null) == password

    /** Switches the mode on. */
    fun unlock() = setEnabled(true)

    /** Switches the mode off; the password stays. */
    fun reset() {
        locked = false
        setEnabled(false)
    }

    /** The start-up chain is over: the time lock applies from now on. */
    fun exitMode() {
        tracking = true
        check()
    }

    /** The guardian lifted the lock: free until 06:00 in the night hours, else for the rest of the day. */
    fun clearState() {
        // E.g. at 23:30 this gives 06:00 next day, at 02:00 06:00 today, at 15:00 00:00 next day.
        val until = Calendar.getInstance().apply {
            if (inNight()) {
                if (get(Calendar.HOUR_OF_DAY) >= 22) add(Calendar.DAY_OF_YEAR, 1)
                set(Calendar.HOUR_OF_DAY, 6)
            } else {
                add(Calendar.DAY_OF_YEAR, 1)
                set(Calendar.HOUR_OF_DAY, 0)
            }
            set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
        }.timeInMillis
        prefs.edit().putLong("free_until", until).apply()
        locked = false
        listeners.forEach { it.refreshTeenageMode() }
    }

    fun addListener(listener: TeenageListener) = listeners.add(listener)

    fun removeListener(listener: TeenageListener) = listeners.remove(listener)

    private fun setEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("enabled", enabled).apply()
        listeners.forEach {
            it.onTeenageStateChanged(enabled)
            it.onTeenageModeChanged(enabled)
            it.setSwitchChecked(enabled)
        }
    }

    private fun check() {
        // A lock caused by the night hours alone lifts itself after 06:00, on the next tick or
        // resume.
        if (locked && lockedAtNight && !inNight()) {
            locked = false
            listeners.forEach { it.onForbiddenPeriodLeft() }
        }
        // While locked, checks stop, so the lock screen is not opened again every minute.
        if (!isEnabled() || !tracking || locked) return
        // Counted first, so the limit sees use up to this moment.
        addUsage()
        val overTime = prefs.getLong("used_ms", 0) >= DAILY_LIMIT
        val night = inNight()
        // free_until defaults to 0, so without a guardian unlock any over-limit or night use
        // locks.
        if ((overTime || night) && System.currentTimeMillis() >= prefs.getLong("free_until", 0)) {
            locked = true
            // An over-time lock never lifts at 06:00; only the guardian clears it.
            lockedAtNight = night && !overTime
            // 0 means the daily limit was reached, 1 the night hours.
            TeenageLockScreenActivity.start(app ?: Utils.getApp(), if (overTime) 0 else 1)
        }
    }

    /** Adds the foreground time since the last count to today's use. */
    private fun addUsage() {
        // A new day (Y*1000 + day of year, e.g. Y*1000+45) resets the used time to 0.
        if (prefs.getInt("used_day", 0) != today()) prefs.edit().putInt("used_day", today()).putLong("used_ms", 0).apply()
        if (started == 0) return
        val now = SystemClock.elapsedRealtime()
        // Time with the mode off is not added. since still moves on, so switching the mode on does
        // not count earlier time.
        if (isEnabled()) prefs.edit().putLong("used_ms", prefs.getLong("used_ms", 0) + now - since).apply()
        since = now
    }

    /**
     * 22:00 up to 05:59 inclusive.
     */
    private fun inNight() = Calendar.getInstance().get(Calendar.HOUR_OF_DAY).let { it >= 22 || it < 6 }

    private fun today() = Calendar.getInstance().let { it.get(Calendar.YEAR) * 1000 + it.get(Calendar.DAY_OF_YEAR) }

    private companion object {
        /**
         * 40 minutes, 2,400,000 ms.
         */
        const val DAILY_LIMIT = 40 * 60_000L
    }
}
