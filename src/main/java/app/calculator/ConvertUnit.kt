package app.calculator

/** 单位表项：统一以"基准单位"的倍率换算 */
data class ConvertUnit(val code: String, val label: String, val toBase: Double)
