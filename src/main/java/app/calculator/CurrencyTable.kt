/*
 * Holds the static currency list used for exchange display and formats amounts. formatAmount picks
 * a pattern by magnitude, formats with the China locale, then trims trailing zeros; 250 takes the
 * first band, 3.5 the second, 0.2 the last, with negatives judged by absolute value.
 */
package app.calculator

import java.util.Locale
import kotlin.math.abs

/** 汇率静态数据 */
object CurrencyTable {

    val currencies = listOf(
        ExchangeCurrency("", ""),
        ExchangeCurrency("", ""),
        ExchangeCurrency("", ""),
        ExchangeCurrency("", ""),
        ExchangeCurrency("", ""),
        ExchangeCurrency("", ""),
        ExchangeCurrency("", ""),
        ExchangeCurrency("", ""),
        ExchangeCurrency("", "")
    )

    fun formatAmount(value: Double): String {
        val abs = abs(value)
        val pattern = when {
            abs >= 100 -> ""
            abs >= 1 -> ""
            else -> ""
        }
        return pattern.format(Locale.CHINA, value).trimEnd('0').trimEnd(*charArrayOf())
    }
}
