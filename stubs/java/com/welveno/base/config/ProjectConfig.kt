// Stand-in for the maker's base library (com.welveno.base, not served): the library's set-up and shared switches.
package com.welveno.base.config

import android.app.Application
import com.welveno.base.util.Utils

object ProjectConfig {

    private var cfg: Config? = null

    /** The application, which implements Config. */
    val config: Config @JvmName("config") get() = cfg ?: error("ProjectConfig.init not called")

    /** True while feed ads are to be left out. */
    @get:JvmName("removeAdFeed")
    @set:JvmName("removeAdFeed")
    var removeAdFeed = false

    var isRemoveAdFeed: Boolean
        @JvmName("isRemoveAdFeedValue") get() = removeAdFeed
        @JvmName("isRemoveAdFeedValue") set(value) { removeAdFeed = value }

    fun init(app: Application) {
        Utils.application = app
        cfg = app as Config
    }

    fun getConfig(): Config = config
    fun getRemoveAdFeed(): Boolean = removeAdFeed
    fun setRemoveAdFeed(remove: Boolean) { removeAdFeed = remove }
}
