/*
 * Carries a single non-null astro string, which must be supplied at construction.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep

@Keep
data class ToolHoroscopeBody(
    val astro: String
)
