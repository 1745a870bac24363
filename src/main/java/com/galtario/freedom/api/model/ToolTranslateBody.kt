/*
 * Pairs a required msg string with a required type string, neither nullable.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep

@Keep
data class ToolTranslateBody(
    val msg: String,
    val type: String,
)
