package com.galtario.freedom.api.model

import androidx.annotation.Keep

/**
 * 单日天气预报
 *
 * @property weekday 星期
 * @property temp 温度范围
 * @property weather 天气概况
 * @property wind 风向风力
 * @property aqi 空气质量指数
 */
@Keep
data class ToolWeatherDay(
    val weekday: String? = null,
    val temp: String? = null,
    val weather: String? = null,
    val wind: String? = null,
    val aqi: String? = null
)
