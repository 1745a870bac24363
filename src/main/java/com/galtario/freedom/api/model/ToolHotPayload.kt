/*
 * Pairs a nullable list of ToolHotItem rows with a nullable time read from the update_time key.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ToolHotPayload(
    @SerializedName("update_time") val updateTime: String? = null,
    val list: List<ToolHotItem>? = null,
)
