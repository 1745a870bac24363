/*
 * Holds optional text, which defaults to null when no value is given.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep

@Keep
data class ToolCopyTextPayload(
    val text: String? = null
)
