/*
 * Holds question, answer, type and hint strings, any of which may stay null.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep

@Keep
data class ToolRiddlePayload(
    val question: String? = null,
    val answer: String? = null,
    val type: String? = null,
    val hint: String? = null,
)
