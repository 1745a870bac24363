/*
 * Carries luck, fitting, avoid and fortune values, each nullable and null by default.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep

@Keep
data class ToolHoroscopePayload(
    val luck: ToolHoroscopeLuck? = null,
    val fitting: String? = null,
    val avoid: String? = null,
    val fortune: List<ToolHoroscopeFortune>? = null,
)
