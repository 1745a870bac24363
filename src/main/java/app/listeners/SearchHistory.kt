package app.listeners

import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.MmkvHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.youmin.xunjiebrowser.R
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

    /**
     * 底部弹窗：输入框 + 历史网格。确认搜索或点历史时关闭弹窗并回调 (关键词, 是否来自历史)。
     * 空关键词提示 browser_empty_keyword，不回调。
     */
    fun showSearchHistoryBottomSheet(fragment: Fragment, onSearch: (String, Boolean) -> Unit) {
        val context = fragment.context ?: return
        val dialog = BottomSheetDialog(context)
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val input = EditText(context).apply {
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setHint(R.string.browser_empty_keyword)
        }
        val adapter = SearchHistoryAdapter { keyword ->
            dialog.dismiss()
            onSearch(keyword, true)
        }
        adapter.items.addAll(getHistory())
        val grid = RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 3)
            this.adapter = adapter
        }
        input.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                val keyword = v.text?.toString().orEmpty().trim()
                if (keyword.isEmpty()) {
                    Toast.makeText(context, R.string.browser_empty_keyword, Toast.LENGTH_SHORT).show()
                } else {
                    dialog.dismiss()
                    onSearch(keyword, false)
                }
                true
            } else {
                false
            }
        }
        content.addView(input, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        content.addView(grid, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        dialog.setContentView(content)
        dialog.show()
    }
}
