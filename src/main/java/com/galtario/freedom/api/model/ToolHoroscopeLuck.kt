/*
 * Holds color, number and astro as nullable strings that default to null.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep

@Keep
data class ToolHoroscopeLuck(
    val color: String? = null,
    val number: String? = null,
    val astro: String? = null
)
