/*
 * Holds three nullable counts, remaining, used and max, each defaulting to null.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep

@Keep
data class FeatureUnlockConsumePayload(
    val remaining: Int? = null,
    val used: Int? = null,
    val max: Int? = null,
)
