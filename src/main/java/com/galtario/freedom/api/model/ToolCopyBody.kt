/*
 * Carries a single type string, and @Keep keeps its class and field names unchanged.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep

@Keep
data class ToolCopyBody(
    val type: String
)
