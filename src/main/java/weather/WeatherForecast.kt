package weather

/** 一个城市从今天起的天气预报。 */
data class WeatherForecast(val city: String, val days: List<WeatherDay>)
