/*
 * Weather request body: a required msg, and a type that defaults to "1".
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class ToolWeatherBody(
    val msg: String,
    val type: String = "1"
)
