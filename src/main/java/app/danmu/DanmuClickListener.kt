package app.danmu

import android.view.View
import com.galtario.kit.widget.DanmuView

class DanmuClickListener(
    private val owner: DanmuView.DanmuAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val adapter = owner
        val p = position
        adapter.onItemClick?.invoke(adapter.items[p])
    }
}
