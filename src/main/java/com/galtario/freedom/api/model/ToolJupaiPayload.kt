package com.galtario.freedom.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Base64-encoded image with its MIME type */
@Keep
data class ToolJupaiPayload(
    @SerializedName("image_base64") val imageBase64: String? = null,
    val mime: String? = null,
)
