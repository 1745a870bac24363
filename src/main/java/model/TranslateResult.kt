package model

/** 翻译结果：译文、翻译方向与说明。 */
data class TranslateResult(val text: String, val type: String, val desc: String)
