/*
 * Gson body for a tracked event: the key is serialized as event_key, with optional string tags.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrackBody(
    @SerializedName("event_key") val eventKey: String,
    val tags: Map<String, String>? = null
)
