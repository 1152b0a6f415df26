// Stand-in for the maker's base library (com.welveno.base, not served): MMKV key-value store, kept in SharedPreferences (MMKV's native library cannot load here).
package com.welveno.base.util

import android.content.Context
import android.content.SharedPreferences

object MMKVUtil {
    private val prefs: SharedPreferences get() = Utils.getApp().getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun save(key: String, value: Any?) {
        prefs.edit().apply {
            when (value) {
                null -> remove(key)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }

    /** The stored value, or [default] when there is none. */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, default: T): T = (prefs.all[key] ?: default) as T

    fun delete(key: String) = prefs.edit().remove(key).apply()
}
