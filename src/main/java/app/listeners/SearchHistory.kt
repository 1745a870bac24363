package app.listeners

import app.common.MmkvHolder
import org.json.JSONArray

/**
 * 搜索历史：保存在 MMKV（键 search_history，JSON 数组），最新的在前，去重，最多 [MAX_SIZE] 条。
 */
object SearchHistory {
    private const val KEY = "search_history"
    private const val MAX_SIZE = 20

    fun getHistory(): List<String> {
        val raw = MmkvHolder.settings?.decodeString(KEY, null) ?: return emptyList()
        return try {
            val array = JSONArray(raw)
            (0 until array.length()).map { array.optString(it) }.filter { it.isNotBlank() }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /** 空白关键词不保存；已有的移到最前。 */
    fun saveKeyword(keyword: String) {
        val value = keyword.trim()
        if (value.isEmpty()) return
        val list = getHistory().toMutableList()
        list.remove(value)
        list.add(0, value)
        MmkvHolder.settings?.encode(KEY, JSONArray(list.take(MAX_SIZE)).toString())
    }

    fun clear() {
        MmkvHolder.settings?.removeValueForKey(KEY)
    }
}
