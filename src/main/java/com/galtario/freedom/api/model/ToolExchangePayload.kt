/*
 * Holds an exchange result in which every field is nullable and defaults to null, so absent values
 * stay null. @SerializedName maps the currency and converted fields to snake_case keys.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ToolExchangePayload(
    @SerializedName("from_currency")
    val fromCurrency: String? = null,
    @SerializedName("to_currency")
    val toCurrency: String? = null,
    val amount: Double? = null,
    @SerializedName("converted_amount")
    val convertedAmount: Double? = null,
    val rate: Double? = null
)
