/*
 * Holds the data payload of a QR code reply, read by Gson from snake_case JSON keys. Every
 * property is nullable and defaults to null, and only imageBase64 is readable from outside the
 * class.
 */
package app.qrcode

import com.google.gson.annotations.SerializedName

data class QrCodeData(
    @SerializedName("image_base64")
    val imageBase64: String? = null,
    @SerializedName("image_url")
    private val imageUrl: String? = null,
    @SerializedName("direct_image_url")
    private val directImageUrl: String? = null,
    @SerializedName("data_content")
    private val dataContent: String? = null,
    @SerializedName("format")
    private val format: String? = null,
    @SerializedName("size")
    private val size: String? = null
)
