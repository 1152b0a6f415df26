// Stand-in for the maker's ad library (com.welveno.ad, not served): its MMKV store, sharing the base library's storage.
package com.welveno.ad.util

import com.welveno.base.util.MMKVUtil as Store

object MMKVUtil {
    fun save(key: String, value: Any?) = Store.save(key, value)
    fun <T> get(key: String, default: T): T = Store[key, default]
    fun delete(key: String) = Store.delete(key)
}
