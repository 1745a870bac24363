/*
 * Carries a single reason string, kept from build-time shrinking by @Keep.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep

@Keep
data class ReportBlacklistBody(
    val reason: String
)
