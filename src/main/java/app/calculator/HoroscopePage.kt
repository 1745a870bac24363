/*
 * One sign's horoscope page: lucky colour and number, fitting and avoid texts, fortune items.
 */
package app.calculator

data class HoroscopePage(
    val sign: String,
    val luckyColor: String,
    val luckyNumber: String,
    val fitting: String,
    val avoid: String,
    val items: List<HoroscopeFortuneItem>
)
