/*
 * Holds one required, non-null board string; @Keep stops shrinking from removing or renaming it.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep

@Keep
data class ToolHotBody(
    val board: String,
)
