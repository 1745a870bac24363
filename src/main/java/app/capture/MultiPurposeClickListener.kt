/*
 * Dispatches a click to one of four actions chosen by actionId, using owner and extra as the pair
 * of objects each action needs. Both are cast on every click, so their runtime types must match
 * the branch or ClassCastException is thrown. Any id above 2 or below 0 is handled as a record
 * selection.
 */
package app.capture

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.binding2.FloatManualInputBinding
import app.feed.ItemAdapter
import app.home.HomeGridItem
import feed.RecordListAdapter
import app.video.VideoRecord
import com.zenretra.zjivf.floatbrowser.FloatBrowserService

class MultiPurposeClickListener(
    @JvmField val actionId: Int,
    @JvmField val owner: Any,
    @JvmField val extra: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val service = owner as FloatBrowserService
                val binding = extra as FloatManualInputBinding
                // The keyboard is hidden using the window token of etManualInput, read before
                // removeToolbarView and showBall run.
                val inputMethodManager = service.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(binding.etManualInput.windowToken, 0)
                service.removeToolbarView()
                service.showBall()
            }
            1 -> {
                val container = owner as ViewGroup
                val callback = extra as () -> Unit
                Log.i("KitAdHelper", "广告关闭按钮被点击")
                // Children are cleared and the container is hidden before the callback runs, so
                // the callback sees the container already empty and gone.
                container.removeAllViews()
                container.visibility = View.GONE
                callback.invoke()
            }
            2 -> {
                val adapter = owner as ItemAdapter
                val item = extra as HomeGridItem
                // onItemClick is called without a safe call, unlike onRecordSelected in the last
                // branch.
                adapter.onItemClick.invoke(item)
            }
            else -> {
                val adapter = owner as RecordListAdapter
                val item = extra as VideoRecord
                // onRecordSelected is nullable, so with none set the click is ignored.
                adapter.onRecordSelected?.invoke(item)
            }
        }
    }
}
