/*
 * Stores the second value of the text-colour option at index which, then closes the dialog and
 * calls refreshSwitchStates. An index out of range, or a null mmkv, stores nothing.
 */
package app.floatclock

import android.content.DialogInterface
import app.common.MmkvHolder
import com.galtario.freedom.tool.clock.FloatClockActivity

/** 文字颜色单选：写入 fc_text_color，关闭对话框并刷新设置页与悬浮窗 */
class TextColorClickListener(private val activity: FloatClockActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.textColorOptions.getOrNull(which)?.let { MmkvHolder.mmkv?.encode("fc_text_color", it.second) }
        dialog.dismiss()
        activity.refreshSwitchStates()
    }
}
