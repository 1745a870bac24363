/*
 * Describes one history entry: the year defaults to 0 and each string defaults to null.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep

@Keep
data class ToolHistoryItem(
    val year: Int = 0,
    val title: String? = null,
    val type: String? = null,
    val link: String? = null
)
