package model

/** 一条文案（已去掉首尾空白）。 */
data class CopyTextResult(val text: String)
