/*
 * Requires a page key and an action; the duration in milliseconds and the title default to null
 * and use snake_case keys.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PageRetentionBody(
    @SerializedName("page_key") val pageKey: String,
    val action: String,
    @SerializedName("duration_ms") val durationMs: Long? = null,
    @SerializedName("page_title") val pageTitle: String? = null,
)
