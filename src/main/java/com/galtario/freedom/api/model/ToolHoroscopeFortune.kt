/*
 * Holds a title, an index and a description as nullable strings; the index is text, not a number.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep

@Keep
data class ToolHoroscopeFortune(
    val title: String? = null,
    val index: String? = null,
    val desc: String? = null
)
