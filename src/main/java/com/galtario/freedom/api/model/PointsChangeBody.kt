/*
 * Requires an integer delta and a reason string, neither of them nullable.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep

@Keep
data class PointsChangeBody(
    val delta: Int,
    val reason: String,
)
