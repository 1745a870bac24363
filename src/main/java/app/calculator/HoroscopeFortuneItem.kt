/*
 * One fortune entry of a horoscope page: title, index value and description.
 */
package app.calculator

data class HoroscopeFortuneItem(val title: String, val index: String, val desc: String)
