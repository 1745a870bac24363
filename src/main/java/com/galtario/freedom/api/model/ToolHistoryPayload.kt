/*
 * Groups a month and a day, both defaulting to 0, with an optional list of ToolHistoryItem
 * entries.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep

@Keep
data class ToolHistoryPayload(
    val month: Int = 0,
    val day: Int = 0,
    val list: List<ToolHistoryItem>? = null
)
