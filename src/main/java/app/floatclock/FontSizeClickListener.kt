/*
 * A tap in the font-size dialog uses which as an index into sizes. An index outside the list, or a
 * null mmkv, stores nothing, yet the dialog still closes and refreshSwitchStates still runs.
 */
package app.floatclock

import android.content.DialogInterface
import app.common.MmkvHolder
import com.galtario.freedom.tool.clock.FloatClockActivity

/** 字体大小单选：写入 fc_font_size，关闭对话框并刷新设置页与悬浮窗 */
class FontSizeClickListener(
    private val sizes: List<Int>,
    private val activity: FloatClockActivity,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        sizes.getOrNull(which)?.let { MmkvHolder.mmkv?.encode("fc_font_size", it) }
        dialog.dismiss()
        activity.refreshSwitchStates()
    }
}
