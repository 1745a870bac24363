/*
 * Holds four nullable fields; Gson maps the snake_case keys vest_id and device_id onto vestId and
 * deviceId.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AuthPayload(
    val token: String? = null,
    val account: String? = null,
    @SerializedName("vest_id") val vestId: String? = null,
    @SerializedName("device_id") val deviceId: String? = null,
)
