/*
 * Holds a hit flag defaulting to false, num and code defaulting to zero, and a nullable desc.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep

@Keep
data class ToolSensitivePayload(
    val hit: Boolean = false,
    val num: Int = 0,
    val code: Int = 0,
    val desc: String? = null,
)
