package app.calculator

/** 币种展示信息 */
data class ExchangeCurrency(val code: String, val name: String)
