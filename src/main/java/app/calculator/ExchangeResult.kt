package app.calculator

/** 汇率换算结果 */
data class ExchangeResult(
    val amount: Double,
    val from: String,
    val toCurrency: String,
    val converted: Double,
    val rate: Double
)
