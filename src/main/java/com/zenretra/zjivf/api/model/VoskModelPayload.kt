/*
 * Carries a nullable url, null by default; @Keep stops shrinkers from renaming or removing the
 * class.
 */
package com.zenretra.zjivf.api.model

import androidx.annotation.Keep

@Keep
data class VoskModelPayload(
    val url: String? = null,
)
