/*
 * Clears the stored history first and only then asks the activity to refresh, so the grid is
 * redrawn from the emptied history.
 */
package app.listeners

import android.view.View
import com.zenretra.zjivf.browser.BrowserSearchActivity

/** 清空搜索历史并刷新网格。 */
class ActionClickListener(private val activity: BrowserSearchActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SearchHistory.clear()
        activity.refreshHistory()
    }
}
