/*
 * Carries one required msg string, which can never be null, under @Keep.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep

@Keep
data class ToolSensitiveBody(val msg: String)
