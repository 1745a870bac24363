/*
 * Holds nullable switches and info maps plus a device id and a free-remaining count; Gson reads
 * the snake_case keys into camelCase fields.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InitPayload(
    val switches: Map<String, Boolean>? = null,
    val info: Map<String, String>? = null,
    @SerializedName("device_id") val deviceId: String? = null,
    @SerializedName("feature_unlock_free_remaining") val featureUnlockFreeRemaining: Int? = null,
)
