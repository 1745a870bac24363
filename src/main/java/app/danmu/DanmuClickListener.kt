/*
 * Forwards a row click to the adapter's optional item callback, passing the item at the captured
 * position.
 */
package app.danmu

import android.view.View
import com.galtario.kit.widget.DanmuView

class DanmuClickListener(
    private val owner: DanmuView.DanmuAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.onItemClick?.invoke(owner.items[position])
    }
}
