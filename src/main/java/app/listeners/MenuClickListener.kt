/*
 * Shows a popup of the engine names. On a choice, it stores the name under browserType and puts it
 * on the clicked view when that view is a TextView.
 */
package app.listeners

import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import app.common.MmkvHolder

/** 搜索引擎选择：弹出 百度 / 搜狗 / 头条，写入 browserType 并更新显示。 */
class MenuClickListener(private val activity: android.app.Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        val popup = PopupMenu(activity, v)
        // Each item's ID and order equal its index in the list, which is how the click handler
        // maps an item back to its name.
        ENGINES.forEachIndexed { index, name -> popup.menu.add(0, index, index, name) }
        popup.setOnMenuItemClickListener { item ->
            val engine = ENGINES[item.itemId]
            MmkvHolder.settings?.encode("browserType", engine)
            (v as? TextView)?.text = engine
            true
        }
        popup.show()
    }

    companion object {
        val ENGINES = listOf("百度", "搜狗", "头条")
    }
}
