package app.calculator

/** 贷款计算结果 */
data class LoanResult(
    val typeLabel: String,
    val monthlyText: String,
    val interestText: String,
    val totalText: String,
    val extraText: String
)
