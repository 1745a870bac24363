/*
 * Routes a view click to one of three handlers chosen by the integer actionId, using owner and
 * extra as the two objects each handler needs. Both are held as Any and cast on every click, so
 * the pair must match the types the chosen branch expects or the cast throws ClassCastException.
 */
package app.capture

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FloatManualInputBinding
import feed.RecordListAdapter
import com.zenretra.zjivf.floatbrowser.FloatBrowserService
import com.zenretra.zjivf.fragment.hot.HotBoardsFragment
import com.galtario.freedom.tool.hot.HotBoard

class BindingClickListener(
    @JvmField val actionId: Int,
    @JvmField val owner: Any,
    @JvmField val extra: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any actionId other than 0 or 1, including negative or unknown ids, falls to the
        // record-list branch.
        when (actionId) {
            0 -> {
                val binding = owner as FloatManualInputBinding
                val service = extra as FloatBrowserService
                FloatBrowserService.handleManualInput(binding, service)
            }

            1 -> {
                val target = owner as HotBoardsFragment
                val hotBoard = extra as HotBoard
                target.selectBoard(hotBoard)
            }

            else -> {
                val holder = owner as RecordListAdapter.RecordHolder
                val adapter = extra as RecordListAdapter
                // bindingAdapterPosition is NO_POSITION when the holder has no current adapter
                // position. The click is then dropped rather than indexing items with -1.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    // onItemClick is nullable, so with no handler set the click does nothing.
                    adapter.onItemClick?.invoke(adapter.items[pos], pos)
                }
            }
        }
    }
}
