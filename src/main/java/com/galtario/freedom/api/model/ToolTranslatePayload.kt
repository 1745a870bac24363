package com.galtario.freedom.api.model

import androidx.annotation.Keep

/**
 * 文本翻译结果。
 *
 * @property type '翻译方向'
 * @property desc '语言方向说明'
 * @property text '翻译结果'
 */
@Keep
data class ToolTranslatePayload(
    val type: String? = null,
    val desc: String? = null,
    val text: String? = null
)
