/*
 * Stores search keywords as one Gson JSON array in MMKV; each change reads the whole list,
 * rebuilds it and saves it back.
 */
package unnamed

import com.welveno.base.util.MMKVUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Search keywords, newest first, kept under MMKV key "search_history". */
object SearchHistoryStore {
    private const val KEY = "search_history"

    fun list(): List<String> {
        val json = MMKVUtil.get(KEY, "")
        return if (json.isEmpty()) emptyList() else Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
    }

    /**
     * Example: [b, a] plus a gives [a, b]; the keyword moves to the front and is kept once.
     */
    fun add(keyword: String) = save(listOf(keyword) + list().filter { it != keyword })

    fun remove(keyword: String) = save(list().filter { it != keyword })

    fun clear() = MMKVUtil.delete(KEY)

    private fun save(list: List<String>) = MMKVUtil.save(KEY, Gson().toJson(list))
}
