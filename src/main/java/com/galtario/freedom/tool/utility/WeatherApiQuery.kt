/*
 * Sends the trimmed city and query type to the weather API and maps each response row to a
 * WeatherDay, with missing fields left blank. It keeps today and later days and returns them with
 * the city name. Every failure is thrown with a message the caller shows.
 */
package com.galtario.freedom.tool.utility

import com.google.android.libraries.vision.visionkit.pipeline.alt.ApiHolder
import com.galtario.freedom.api.model.ToolWeatherBody
import weather.WeatherDay
import weather.WeatherForecast
import app.calculator.WeekdayParser

internal suspend fun fetchWeather(cityInput: String, queryType: String): WeatherForecast {
    val city = cityInput.trim()
    // require throws IllegalArgumentException carrying this message.
    require(city.isNotEmpty()) { "请输入城市" }

    val response = ApiHolder.api.getWeather(
        ToolWeatherBody(msg = city, type = queryType),
    )
    if (!response.isOk) {
        // error throws IllegalStateException with the server message or the fallback.
        error(response.msg ?: "查询失败")
    }
    val payload = response.data ?: error("数据为空")
    val days = payload.list.orEmpty().map {
        WeatherDay(
            weekday = it.weekday.orEmpty(),
            temp = it.temp.orEmpty(),
            weather = it.weather.orEmpty(),
            wind = it.wind.orEmpty(),
            aqi = it.aqi.orEmpty(),
        )
    }
    // Drops the days that lie before today's weekday.
    val todayOnly = WeekdayParser.filterFromToday(days)
    if (todayOnly.isEmpty()) {
        error("暂无今天及之后的天气预报")
    }
    return WeatherForecast(
        city = payload.city.orEmpty().ifBlank { city },
        days = todayOnly,
    )
}
