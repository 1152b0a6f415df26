/*
 * Keeps the Application in a process-wide object; setApplication must run before context is read,
 * or the lateinit property throws.
 */
package unnamed

import android.app.Application
import android.content.Context

object AppContextHolder {
    private lateinit var application: Application

    fun setApplication(app: Application) {
        application = app
    }

    val context: Context
        get() = application.applicationContext
}
