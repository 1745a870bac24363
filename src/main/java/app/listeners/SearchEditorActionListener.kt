package app.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zenretra.zjivf.browser.BrowserSearchActivity

/** 搜索页输入框：键盘搜索键或回车时执行搜索。 */
class SearchEditorActionListener(private val activity: BrowserSearchActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
            (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
        ) {
            activity.performSearch(v?.text?.toString().orEmpty())
            return true
        }
        return false
    }
}
