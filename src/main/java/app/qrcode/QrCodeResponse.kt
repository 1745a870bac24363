/*
 * Wraps a QR code reply parsed by Gson: a numeric status code, an optional message and the
 * QrCodeData payload.
 */
package app.qrcode

import com.google.gson.annotations.SerializedName

data class QrCodeResponse(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: QrCodeData? = null
)
