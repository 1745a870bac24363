/*
 * Handles a tap in one of the floating clock's colour dialogs. kind picks both the option list
 * that which indexes and the key that gets written.
 */
package app.floatclock

import android.content.DialogInterface
import app.common.MmkvHolder
import com.galtario.freedom.tool.clock.FloatClockActivity

/**
 * 悬浮时钟颜色单选：kind 0 为背景色（fc_bg_color），其余为文字颜色（fc_text_color）。
 * 写入后关闭对话框并刷新设置页与悬浮窗。
 */
class MultiChoiceDialogListener(
    private val activity: FloatClockActivity,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (kind == 0) {
            // Only the pair's second value is stored; for example, which 2 writes
            // bgColorOptions[2].second, and an index out of range writes nothing.
            activity.bgColorOptions.getOrNull(which)?.let { MmkvHolder.mmkv?.encode("fc_bg_color", it.second) }
        } else {
            activity.textColorOptions.getOrNull(which)?.let { MmkvHolder.mmkv?.encode("fc_text_color", it.second) }
        }
        dialog.dismiss()
        activity.refreshSwitchStates()
    }
}
