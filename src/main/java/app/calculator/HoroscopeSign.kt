/*
 * A zodiac sign's display name paired with its date range text.
 */
package app.calculator

data class HoroscopeSign(val name: String, val dateRange: String)
