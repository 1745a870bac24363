package com.galtario.freedom.tool.clock

import android.graphics.Typeface
import android.widget.TextView
import app.common.MmkvHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 悬浮时钟的设置项（MMKV 键 fc_*）与时间文字，设置页和悬浮窗共用。
 */
object FloatClockSettings {
    const val KEY_FLOAT = "fc_float_on"
    const val KEY_MINIMIZE = "fc_minimize"
    const val KEY_COUNTDOWN = "fc_countdown"
    const val KEY_LED = "fc_led"
    const val KEY_SOUND = "fc_sound"
    const val KEY_FORMAT = "fc_time_format"
    const val KEY_FONT_SIZE = "fc_font_size"
    const val KEY_TEXT_COLOR = "fc_text_color"
    const val KEY_BG_COLOR = "fc_bg_color"
    const val KEY_OFFSET = "fc_offset_ms"

    const val DEFAULT_FONT_SIZE = 26
    const val DEFAULT_TEXT_COLOR = -1
    const val DEFAULT_BG_COLOR = -872415232

    /** 时间格式：名称 → SimpleDateFormat 模式 */
    val formats: List<Pair<String, String>> = listOf(
        "时:分:秒" to "HH:mm:ss",
        "时:分:秒.毫秒(1位)" to "HH:mm:ss.S",
        "时:分:秒.毫秒(3位)" to "HH:mm:ss.SSS",
        "12 小时制" to "hh:mm:ss a",
    )

    /** 时间偏移（毫秒），用于对齐其它时钟 */
    val offsets: List<Long> = listOf(-1000L, -500L, -200L, -100L, 0L, 100L, 200L, 500L, 1000L)

    private fun bool(key: String) = MmkvHolder.mmkv?.decodeBool(key, false) ?: false
    private fun int(key: String, def: Int) = MmkvHolder.mmkv?.decodeInt(key, def) ?: def

    val floatOn: Boolean get() = bool(KEY_FLOAT)
    val minimized: Boolean get() = bool(KEY_MINIMIZE)
    val countdown: Boolean get() = bool(KEY_COUNTDOWN)
    val led: Boolean get() = bool(KEY_LED)
    val sound: Boolean get() = bool(KEY_SOUND)
    val formatIndex: Int get() = int(KEY_FORMAT, 0).coerceIn(0, formats.lastIndex)
    val fontSize: Int get() = int(KEY_FONT_SIZE, DEFAULT_FONT_SIZE)
    val textColor: Int get() = int(KEY_TEXT_COLOR, DEFAULT_TEXT_COLOR)
    val bgColor: Int get() = int(KEY_BG_COLOR, DEFAULT_BG_COLOR)
    val offsetMs: Long get() = MmkvHolder.mmkv?.decodeLong(KEY_OFFSET, 0L) ?: 0L

    fun putBool(key: String, value: Boolean) {
        MmkvHolder.mmkv?.encode(key, value)
    }

    /** 本机时间加上偏移 */
    fun now(): Long = System.currentTimeMillis() + offsetMs

    /**
     * 当前要显示的文字：倒计时模式下为距下一个整分的剩余秒数，否则为所选格式的时间。
     */
    fun timeText(nowMs: Long = now()): String {
        if (countdown) {
            val left = 60_000L - nowMs % 60_000L
            return String.format(Locale.CHINA, "倒计时 %d.%d 秒", left / 1000L, (left % 1000L) / 100L)
        }
        return SimpleDateFormat(formats[formatIndex].second, Locale.CHINA).format(Date(nowMs))
    }

    fun offsetLabel(ms: Long = offsetMs): String = if (ms > 0) "+${ms} 毫秒" else "$ms 毫秒"

    /** 按设置给一段时间文字着色、定字号与字体 */
    fun applyTextStyle(view: TextView) {
        view.setTextColor(textColor)
        view.textSize = fontSize.toFloat()
        view.typeface = if (led) Typeface.MONOSPACE else Typeface.DEFAULT_BOLD
    }
}
