package weather

/** 一天的天气预报。 */
data class WeatherDay(
    val weekday: String,
    val temp: String,
    val weather: String,
    val wind: String,
    val aqi: String,
)
